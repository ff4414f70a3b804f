/*
 * Runs the streamer's data panel: elapsed live time, download speed and network quality, and
 * audience counters fetched from the server. Two runnables on a Handler each post themselves again
 * every second. One samples received bytes and sends message 500, the other sends message 1, and
 * MyHandler.handleMessage writes both to the TextViews. getLiveDataWarehouse fills the counters
 * and the server times that the clock uses, and runs from initData and whenever the fragment
 * becomes visible. The loops start from initView, setUserVisibleHint(true) and onResume, and stop
 * in onPause and onDestroy.
 */
package com.jq.mz.fragments.living;

import android.annotation.SuppressLint;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.CloseLivingRequest;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.living.LiveDataWarehouseResponse;
import com.jq.mz.utils.Tool;

import java.util.Objects;

/**
 * @Description: 推流页面数据面板
 */
public class LivePushDatashowFragment extends BaseCommonFragment {
    /**
     * The request sends this empty id until setMainfragmentInitdata provides one.
     */
    private String liveSceneId = "";

    public LivePushDatashowFragment() {
    }

    private TextView tv_living_time;//直播时间
    private long initTimeStartSystemClock;//服务器返回直播开始时间节点的时候手机当前系统时间
    private long initTimeStartingSystemClock;//服务器返回直播开始时间节点
    private long initTimeCurturnSystemClock;//服务器返回当前时间节点
    private TextView tv_network_statu;//网络状态
    private TextView tv_network_speed;//网速
    private long lastTotalRxBytes = 0;//上一次的接收流量总数
    private long lastTimeStamp = 0;//上一次的系统时间搓
    private TextView tv_living_peoplecount_live;//实时人数
    private TextView tv_living_peoplecount_look;//累计观看人数
    private TextView tv_living_peoplecount_zan;//点赞
    private TextView tv_living_peoplecount_order;//下单数

    /**
     * A Handler with no explicit Looper, bound to the thread that constructs the fragment; its
     * runnables and messages run there and update views.
     */
    private MyHandler myHandle = new MyHandler();
    private LivePageInfoResponse dataInit;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_living_datashow;
    }

    @Override
    protected void initView(View view) {
        tv_living_time = view.findViewById(R.id.tv_living_time);
        tv_network_statu = view.findViewById(R.id.tv_network_statu);
        tv_network_speed = view.findViewById(R.id.tv_network_speed);
        tv_living_peoplecount_live = view.findViewById(R.id.tv_living_peoplecount_live);
        tv_living_peoplecount_look = view.findViewById(R.id.tv_living_peoplecount_look);
        tv_living_peoplecount_zan = view.findViewById(R.id.tv_living_peoplecount_zan);
        tv_living_peoplecount_order = view.findViewById(R.id.tv_living_peoplecount_order);
        // Callbacks are removed before posting so that each loop runs once, even when initView,
        // setUserVisibleHint and onResume all start them.
        myHandle.removeCallbacks(myRunnable);
        myHandle.removeCallbacks(myTimeRunnable);
        myHandle.post(myRunnable);
        myHandle.post(myTimeRunnable);
        lastTotalRxBytes = 0;
    }

    @Override
    protected void initData() {
        getLiveDataWarehouse();
    }

    public void setMainfragmentInitdata(LivePageInfoResponse data, String liveSceneId) {
        dataInit = data;
        this.liveSceneId = liveSceneId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The hint can arrive before the view exists. In that case it returns, and initView
            // and initData start the loops and the request later.
            if (getView() == null) {
                return;
            }
            getLiveDataWarehouse();
            myHandle.removeCallbacks(myRunnable);
            myHandle.removeCallbacks(myTimeRunnable);
            myHandle.post(myRunnable);
            myHandle.post(myTimeRunnable);
            lastTotalRxBytes = 0;
        }
    }

    /**
     * 获取直播数仓数据
     */
    public void getLiveDataWarehouse() {
        String PlayerId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CloseLivingRequest request = new CloseLivingRequest();
        request.setLiveSceneId(liveSceneId);
        request.setMemberId(PlayerId);
        InterfaceManager service = new InterfaceManager();
        service.getLiveDataWarehouse(request, new ResultResponseListener<LiveDataWarehouseResponse>() {
            @Override
            public void success(LiveDataWarehouseResponse returnData, String code, String format, String describe) {
                // Stores the server's start and current times together with the local
                // elapsedRealtime when the response arrived. The clock then adds the local time
                // elapsed since arrival to the server-side gap: begin 1,000,000 and now 1,300,000,
                // 20,000 ms later, gives (20,000 + 300,000) / 1000 = 320 s.
                initTimeStartingSystemClock = returnData.getBeginDate();
                initTimeCurturnSystemClock = returnData.getNowDate();
                initTimeStartSystemClock = SystemClock.elapsedRealtime();
                tv_living_peoplecount_live.setText(getResources().getString(R.string.live_push_datashow_online, returnData.getOnlineNumber()));
                tv_living_peoplecount_look.setText(getResources().getString(R.string.live_push_datashow_viewnum, returnData.getViewNumber()));
                tv_living_peoplecount_zan.setText(getResources().getString(R.string.live_push_datashow_like, returnData.getLikeCount()));
                tv_living_peoplecount_order.setText(getResources().getString(R.string.live_push_datashow_ordercount, returnData.getOrderCount()));
            }

            @Override
            public void fialed(String code, String error, boolean networkError) {
                onErrorHandle(networkError, code, error,  null);
            }
        });
    }

    /**
     * Kept as fields so that removeCallbacks gets the same instances that were posted.
     */
    Runnable myRunnable = (() -> showNetSpeed());
    Runnable myTimeRunnable = (() -> showLivingTime());

    private void showNetSpeed() {
        // Value is in kB/s. Above 1024 it is divided down and labelled MB/s: 2048 becomes "2
        // MB/s". The network status is judged on the kB/s value.
        long speed = getNetSpeed(Objects.requireNonNull(getActivity()).getApplicationInfo().uid);
        long speedKb = speed;
        Message msg = myHandle.obtainMessage();
        msg.what = 500;
        if (speed > 1024) {
            speed /= 1024;
            msg.obj = speed + " MB/s";
        } else {
            msg.obj = speed + " kB/s";
        }
        // Only values below 1000 after conversion are sent; otherwise the label keeps its last
        // text. For example, 5,000,000 kB/s becomes 4882 MB/s and is not shown.
        if (speed < 1000) {
            myHandle.sendMessage(msg);
        }
        if (tv_network_statu != null) {
            String statu;
            // Below 100 kB/s the status reads as poor, otherwise as good.
            if (speedKb < 100) {
                statu = "差";
            } else {
                statu = "良好";
            }
            tv_network_statu.setText(getResources().getString(R.string.live_push_datashow_netstate, statu));
        }
        // Posting itself again keeps the one-second loop going until its callbacks are removed.
        myHandle.postDelayed(myRunnable, 1000);

    }

    private void showLivingTime() {
        Message msgTime = myHandle.obtainMessage();
        msgTime.what = 1;
        myHandle.sendMessage(msgTime);
        myHandle.postDelayed(myTimeRunnable, 1000);
    }

    private long getNetSpeed(int uid) {
        long nowTotalRxBytes = getTotalRxBytes1(uid);
        long nowTimeStamp = System.currentTimeMillis();
        // The byte counter is already in kB, so the delta times 1000 over the elapsed milliseconds
        // gives kB/s: 2048 kB over 1000 ms gives 2048.
        long speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp);
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return speed;
    }

    private long getTotalRxBytes1(int uid) {
        // Returns 0 when per-uid stats are unsupported; otherwise it returns the device-wide
        // received total divided down to kB.
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    /**
     * Message 500 carries the speed label in obj; message 1 redraws the elapsed time.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 500) {
                if (tv_network_speed != null) {
                    tv_network_speed.setText(getResources().getString(R.string.live_push_datashow_netspeed, msg.obj));
                }
            }
            if (msg.what == 1) {

                // The clock is shown only under LivePushstreanActivity. A begin time above 0 means
                // a server response has arrived, so the earlier ticks leave the label untouched.
                if (tv_living_time != null && getActivity() instanceof LivePushstreanActivity) {
                    long liveTotelmillis = (SystemClock.elapsedRealtime() - initTimeStartSystemClock + (initTimeCurturnSystemClock - initTimeStartingSystemClock)) / 1000;
                    if (initTimeStartingSystemClock > 0) {
                        String timeStampToStr = Tool.getLostTimeAll(liveTotelmillis);
                        tv_living_time.setText(timeStampToStr);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again the loops that onPause stopped.
        myHandle.removeCallbacks(myRunnable);
        myHandle.removeCallbacks(myTimeRunnable);
        myHandle.post(myRunnable);
        myHandle.post(myTimeRunnable);
    }


    @Override
    public void onPause() {
        // Removes both repeating runnables and any pending messages. The loops restart from
        // onResume, initView or setUserVisibleHint(true).
        super.onPause();
        if (myHandle != null) {
            myHandle.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the queue once more, so no runnable or message touches the views after
        // destruction.
        if (myHandle != null) {
            myHandle.removeCallbacksAndMessages(null);
        }
    }
}
