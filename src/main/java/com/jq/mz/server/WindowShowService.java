package com.jq.mz.server;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jq.mz.server.living.VideoFloatWindowShowService;

/**
 * The floating window service for short videos; it works as the live one does.
 */
public class WindowShowService extends VideoFloatWindowShowService {

    @Override
    public IBinder onBind(Intent intent) {
        return new MyVideoBind();
    }

    public class MyVideoBind extends Binder {

        public WindowShowService getService() {
            return WindowShowService.this;
        }
    }
}
