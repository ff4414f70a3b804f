/*
 * Turns connectivity broadcasts into EventBus events: a wifi-state broadcast is handled on its own
 * and posts only when wifi is turned off, while any other broadcast asks NetUtil for the current
 * state and posts connect or disconnect.
 */
package com.jq.mz.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts network changes as EventBusNormal "0001": message "connect" or "disconnect", status the
 * network state (NetUtil); wifi switched off posts "disconnect" with status "1".
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Any other wifi state posts nothing, and so does a missing extra, which reads as 0.
            if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0) == WifiManager.WIFI_STATE_DISABLED) {
                EventBus.getDefault().post(new EventBusNormal("0001", "disconnect", String.valueOf(NetUtil.NETWORK_WIFI)));
            }
            // Returns so that a wifi-state broadcast never also reaches the general connectivity
            // post below.
            return;
        }
        int state = NetUtil.getNetWorkState(context);
        EventBus.getDefault().post(new EventBusNormal("0001", state == NetUtil.NETWORK_NONE ? "disconnect" : "connect", String.valueOf(state)));
    }
}
