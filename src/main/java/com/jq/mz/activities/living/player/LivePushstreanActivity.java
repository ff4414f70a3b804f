/*
 * Runs the streamer's side of a live broadcast: a camera preview, a three-page pager of host
 * panels, and a websocket feed of room events. initSetData asks the presenter for page info by the
 * scene id from the launching intent. Its result builds the pages, then a push-code request
 * supplies the streaming address that is handed to the base class. A bound socket service delivers
 * server events as local broadcasts; the receiver decodes them by message type and updates the
 * main panel, while join and mute notices pass through a handler queue that shows them one at a
 * time. A comment input fragment is added on demand and follows keyboard height changes while the
 * activity is resumed.
 */
package com.jq.mz.activities.living.player;

import android.os.Build;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jq.mz.R;
import com.jq.mz.contract.living.LivePushContract;
import com.jq.mz.fragments.living.LivePlayerCommentInputFragment;
import com.jq.mz.fragments.living.LivePushDatashowFragment;
import com.jq.mz.fragments.living.LivePushMainfragment;
import com.jq.mz.fragments.living.findDynamic.AddGoodHomeFragment;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.socket.MessageCommentOrderModel;
import com.jq.mz.models.socket.MessageEnterRoomModel;
import com.jq.mz.models.socket.MessageExitModel;
import com.jq.mz.models.socket.MessageOnlineAndLikeCount;
import com.jq.mz.models.socket.MessageProcutChangpruceModel;
import com.jq.mz.models.socket.MessageProductCardModel;
import com.jq.mz.models.socket.MessageProductCountModel;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;
import com.jq.mz.presenterimpl.living.player.LivePushImpl;
import com.jq.mz.presenterimpl.living.player.LivePushMainImpl;
import com.jq.mz.server.living.JWebSocketClientService;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.utils.KeyboardHeightObserver;
import com.jq.mz.utils.KeyboardHeightProvider;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.CommonScrollViewPager;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.ossrs.yasea.SrsCameraView;

/*
 * 直播推流
 * */
public class LivePushstreanActivity extends LivePushstreamBaseActivity implements LivePushContract.LivePushView, KeyboardHeightObserver {
    private SrsCameraView mCameraView;
    private CommonScrollViewPager mViewpager;
    private RelativeLayout rlRoot;
    /**
     * Assigned only through setPresenter; initSetData and the request methods below call it
     * without a null check, so it must be set before they run.
     */
    LivePushContract.LivePushPresenter presenter;

    /**
     * Filled from the "liveSceneId" intent extra in creatView and used in the socket address, the
     * page arguments and every presenter request; until then it is the empty string.
     */
    String liveSceneId = "";
    private LivePushImpl livePush;
    private LivePushMainImpl livePushMain;
    private LivePushMainfragment fragmentMain;
    private LivePushDatashowFragment fragmentDatashow;
    private LivePlayerCommentInputFragment commentFragment;

    /**
     * Backs the pager adapter; the order of entries fixes the indexes 1 and 2 that initFragment
     * casts to the main and data panels.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    KeyboardHeightProvider keyboardHeightProvider;

    /**
     * First-in, first-out queue of notices waiting for the banner on the main panel.
     */
    private List<String> remindMsgList = new ArrayList<>();
    /**
     * 1 while a notice is on screen, 0 when the banner is free; getRemindMessage starts the
     * display loop only at 0.
     */
    private int messageStatu = 0;
    private int countTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The comment fragment is restored under the same key onSaveInstanceState writes; the key
        // is absent if the fragment was not attached at save time, so a new one is made and the
        // field is never null after this.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            commentFragment = (LivePlayerCommentInputFragment) fm.getFragment(savedInstanceState, LivePlayerCommentInputFragment.class.getSimpleName());
            if (commentFragment == null) {
                commentFragment = new LivePlayerCommentInputFragment();
            }
        } else {
            commentFragment = new LivePlayerCommentInputFragment();
        }
        // Both bindings made here are undone in onDestroy, by unbindService and
        // unregisterReceiver.
        bindSocketService();
        initReceive();
    }

    @Override
    public int getLayoutId() {
        // Builds the page presenter with this view, which is why the layout getter has a side
        // effect.
        livePush = new LivePushImpl(this);
        return R.layout.live_activity_pushstream;
    }

    @Override
    protected void creatView() {
        liveSceneId = getIntent().getStringExtra("liveSceneId");
        mCameraView = findViewById(R.id.glsurfaceview_camera);
        mViewpager = findViewById(R.id.mViewpager);
        rlRoot = findViewById(R.id.rl_root);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // Posting defers start() until the root view has been attached and laid out, since the
        // runnable runs from that view's message queue.
        rlRoot.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    private JWebSocketClientService socketService;
    /**
     * Runs when the bind from bindSocketService completes, opening the websocket for this room;
     * socketService stays null until then.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String token = UserSpreManager.getInstance().getLoginResponseCache().getToken();
            // Uses the liveSceneId value at connect time, plus the member id and login token read
            // from the login cache.
            String socketurl = "ws://chat.shop.example/chatService/chatWebsocket/" + liveSceneId + "?userId=" + userId + "&token=" + token;
            socketService = ((JWebSocketClientService.JWebSocketClientBinder) service).getService();
            socketService.setUri(socketurl);
            socketService.creatSocketClient();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // socketService is only non-null here if onServiceConnected ran before.
            socketService.closeConnect();
        }
    };

    private void bindSocketService() {
        Intent intent = new Intent(getActivity(), JWebSocketClientService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private MySocketReceiver mySocketReceiver;

    private void initReceive() {
        mySocketReceiver = new MySocketReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_websocket");
        // androidx core 1.3 has no registerReceiver with flags; the platform call takes them from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mySocketReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(mySocketReceiver, intentFilter);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Height changes are forwarded only while the comment fragment is attached and are
        // otherwise dropped.
        if (commentFragment == null) {
            return;
        }
        if (commentFragment.isAdded()) {
            commentFragment.onKeyboardHeightChanged(height, orientation);
        }
    }

    public void getCommentMessage(String commentstr) {
        if (TextUtils.isEmpty(commentstr)) {
            return;
        }
        // Comments arriving before initFragment builds the pages are dropped, not queued.
        if (fragmentMain != null) {
            fragmentMain.setCommentMessage(commentstr);
        }
    }

    public void getRemindMessage(String remindstr) {
        if (TextUtils.isEmpty(remindstr)) {
            return;
        }
        // Every notice is queued, but the loop is kicked only when the banner is free; a notice
        // arriving during the 500 ms gap after a hide cancels that delayed run and starts the next
        // display at once.
        remindMsgList.add(remindstr);
        if (messageStatu == 0) {
            myHandle.removeCallbacks(myRunnable);
            myHandle.post(myRunnable);
        }
    }

    public class MySocketReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("broad_cast_websocket".equals(action)) {
                // A missing type reads as 0 and falls to the default branch, so the broadcast is
                // ignored.
                int messagetype = intent.getIntExtra("messageType", 0);
                String messageData = intent.getStringExtra("messageData");
                switch (messagetype) {
                    case 1001:
                        //进入房间
                        MessageEnterRoomModel messageEnterRoomModel = GsonInstance.getInstance().fromJson(messageData, MessageEnterRoomModel.class);
                        getRemindMessage(messageEnterRoomModel.getMessage());
                        if (fragmentMain != null) {
                            fragmentMain.setViewCount(messageEnterRoomModel.getOnlineCount());
                        }
                        break;
                    case 1002:
                        //评论
                        MessageCommentOrderModel messageCommentModel = GsonInstance.getInstance().fromJson(messageData, MessageCommentOrderModel.class);
                        getCommentMessage(messageCommentModel.getMessage());
                        break;
                    case 1004:
                        //禁播
                    case 1005:
                        stopPublish();
                        // The dialog cannot be cancelled, and only the positive button has a
                        // listener, which finishes the activity.
                        final MyAlertDialog dialog = new MyAlertDialog(getActivity(), false);
                        dialog.show();
                        dialog.setCancleAble(false);
                        dialog.setTitle("提示");
                        dialog.setContent("直播间存在违规行为，按相关规则关闭直播！");
                        dialog.setLeftText("确认");
                        dialog.setRightText("取消");
                        dialog.setOnPositiveListener(v -> {
                            finish();
                            dialog.dismiss();
                        });
                        break;
                    case 1008:
                        //离开房间
                    case 1015:
                        //直播结束
                        if (messagetype == 1015) {
                            stopPublish();
                        }
                        MessageExitModel messageExitModel = GsonInstance.getInstance().fromJson(messageData, MessageExitModel.class);
                        if (fragmentMain != null) {
                            fragmentMain.setViewCount(messageExitModel.getOnlineCount());
                        }
                        break;
                    case 1009:
                        //禁言提示
                        MessageCommentOrderModel messagemuteModel = GsonInstance.getInstance().fromJson(messageData, MessageCommentOrderModel.class);
                        getRemindMessage(messagemuteModel.getMessage());
                        break;
                    case 1010:
                        //商品信息
                        MessageProductCardModel messagecardModel = GsonInstance.getInstance().fromJson(messageData, MessageProductCardModel.class);
                        if (fragmentMain != null) {
                            fragmentMain.setMechtCard(messagecardModel.getProductList());
                        }
                        break;
                    case 1011:
                        // Replaces the product count and the card list in one step.
                        MessageProductCountModel messagecountModel = GsonInstance.getInstance().fromJson(messageData, MessageProductCountModel.class);
                        if (fragmentMain != null) {
                            fragmentMain.setProductCount(messagecountModel.getProductCount());
                            fragmentMain.setMechtCard(messagecountModel.getProductList());
                        }
                        break;
                    case 1019:
                        // The whole price-change model is passed on for the main panel to apply.
                        MessageProcutChangpruceModel messagePriceModel = GsonInstance.getInstance().fromJson(messageData, MessageProcutChangpruceModel.class);
                        if (fragmentMain != null) {
                            fragmentMain.setMechtCardPriceChange(messagePriceModel);
                        }
                        break;
                    case 2020:
                        //在线人数与点赞数
                        MessageOnlineAndLikeCount messageOnlineAndLike = GsonInstance.getInstance().fromJson(messageData, MessageOnlineAndLikeCount.class);
                        if (fragmentMain != null) {
                            fragmentMain.setViewCount(messageOnlineAndLike.getOnlineCount());
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Created on the activity's thread, so the notice loop and the receiver touch remindMsgList on
     * the same thread.
     */
    private MyHandler myHandle = new MyHandler();

    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 shows the head of the queue and removes it, so each notice is shown once.
            if (msg.what == 0) {
                if (remindMsgList.size() > 0) {
                    String msgTemp = remindMsgList.get(0);
                    if (fragmentMain != null) {
                        fragmentMain.setRemindMessage(msgTemp);
                    }
                    remindMsgList.remove(0);
                }
            } else if (msg.what == 1) {
                if (fragmentMain != null) {
                    fragmentMain.setRemindMessageGone();
                }
                if (remindMsgList.size() > 0 && messageStatu == 0) {
                    myHandle.removeCallbacks(myRunnable);
                    myHandle.postDelayed(myRunnable, 500);
                }
            }
        }
    }

    /**
     * Tick loop for one notice. From countTime 0, the first run sets the busy flag, sends 0 to
     * show a notice and reposts after 1000 ms. Runs two and three only count. When the fourth run
     * finds countTime at 3, it resets both counters and sends 1. So a notice stays visible about
     * three seconds.
     */
    Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            if (countTime == 3) {
                messageStatu = 0;
                countTime = 0;
                myHandle.sendEmptyMessage(1);
            } else {
                countTime++;
                if (messageStatu == 0) {
                    messageStatu = 1;
                    myHandle.sendEmptyMessage(0);
                }
                myHandle.postDelayed(this, 1000);
            }
        }
    };

    private void initFragment(String mechtcard) {
        // Page 0 is the goods-adding panel, given add type "3", the scene id and the merchant code
        // as arguments.
        Fragment fragmentZero = new AddGoodHomeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("add_good_type", "3");
        bundle1.putString("publishLiveGoodsId", "");
        bundle1.putString("liveSceneId", liveSceneId);
        bundle1.putString("publishLiveMechat", mechtcard);
        bundle1.putBoolean("isLiveScenePage", true);
        fragmentZero.setArguments(bundle1);

        fragmentList.add(fragmentZero);
        // Pages are added after whatever the list already holds, so positions 1 and 2 hold the
        // main and data panels only on the first call.
        fragmentList.add(new LivePushMainfragment());
        fragmentList.add(new LivePushDatashowFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // After a restore the pager shows the pages the fragment manager restored, not the ones
        // built above; the adapter gives the page it shows at each position.
        fragmentMain = (LivePushMainfragment) adapter.instantiateItem(mViewpager, 1);
        fragmentDatashow = (LivePushDatashowFragment) adapter.instantiateItem(mViewpager, 2);
        fragmentMain.setMechtCode(mechtcard);
        livePushMain = new LivePushMainImpl(fragmentMain);
        fragmentDatashow.setMainfragmentInitdata(null, liveSceneId);
        // A limit equal to the page count keeps every panel created, so the casts above and later
        // fragmentMain calls find live fragments.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        // Opens on the main panel, with the goods panel to the left and the data panel to the
        // right.
        mViewpager.setCurrentItem(1);
    }

    @Override
    protected void initSetData() {
        // Starts the load chain; the page-info result arrives in setMainfragmentInitdata.
        presenter.getLiveInitLivePageInfo(liveSceneId);
    }

    @Override
    protected void setViewClick() {
        mCameraView.setCameraCallbacksHandler(new SrsCameraView.CameraCallbacksHandler() {
            @Override
            public void onCameraParameters(Camera.Parameters params) {
                // Sizes are chosen against the full display metrics, in pixels.
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                int screenWidth = metric.widthPixels;
                int screenHight = metric.heightPixels;
                List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
                List<Camera.Size> supportedPictureSizes = params.getSupportedPictureSizes();
                // The preview size comes from Tool's pick among supported sizes for the screen's
                // width and height; only that choice is applied to params.
                Camera.Size optimalSize = Tool.getOptimalSizeDefault(supportedPreviewSizes, screenWidth, screenHight);
                Tool.getPictureOptimalSize(supportedPictureSizes, screenWidth, screenHight);

                params.setPreviewSize(optimalSize.width, optimalSize.height);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected SrsCameraView getSrsCameraView() {
        return mCameraView;
    }

    /**
     * 自定义FragmentStatePagerAdapter
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Left empty, so the adapter never removes a page fragment or saves its state; with the
         * offscreen limit set in initFragment every panel stays attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so after notifyDataSetChanged the pager asks for all
            // pages again.
            return POSITION_NONE;
        }
    }

    @Override
    public void setPresenter(LivePushContract.LivePushPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public boolean isActive() {
        // Reports the view inactive once finishing has begun, so later results can be skipped.
        return !isFinishing();
    }

    @Override
    public void handleErrorMsg(boolean isMsgResponse, String code, String msg) {
        onErrorHandle(isMsgResponse, code, msg);
    }

    @Override
    public void getPushcodeResult(PushcodeResponse res) {
        if (fragmentMain != null) {
            // The main panel gets the push code with null page info; the streaming address then
            // goes to the base class for publishing.
            fragmentMain.setMainfragmentInitdata(null, res, liveSceneId);
        }
        setRtmpUrl(res.getStreamingAddress());
    }

    @Override
    public void resultStartPush() {
        // Publishing starts before the panel is switched to status 1.
        startPush();
        if (fragmentMain != null) {
            fragmentMain.setPushStatu(1);
        }
    }

    @Override
    public void setMainfragmentInitdata(LivePageInfoResponse res) {
        // Pages must exist before the push code is requested and before the panels are filled,
        // since both paths go through fragmentMain.
        initFragment(res.getMchtCode());
        presenter.getPusherCode(liveSceneId);
        if (fragmentMain != null) {
            fragmentMain.setMainfragmentInitdata(res, null, liveSceneId);
            fragmentMain.setMechtCard(res.getCardProductList());
        }
        if (fragmentDatashow != null) {
            fragmentDatashow.setMainfragmentInitdata(res, liveSceneId);
        }
        // Only "0" and "1" set a push status; any other value leaves the panel as it is. A null
        // status throws here.
        if (res.getLiveStatus().equals("0")) {
            if (fragmentMain != null) {
                fragmentMain.setPushStatu(0);
            }
        } else if (res.getLiveStatus().equals("1")) {
            if (fragmentMain != null) {
                fragmentMain.setPushStatu(1);
            }
        }
    }

    public void startLivingSelf() {
        // Asks the presenter to save stream mode 2 for this scene.
        presenter.saveLiveStreamMode(liveSceneId, 2);
    }

    public void giveupLiving() {
        presenter.giveupLiving(liveSceneId);
    }

    public void setViewpagerScroll(boolean flag) {
        // The flag is inverted: true allows swiping between panels, false locks the pager.
        mViewpager.setNoScroll(!flag);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    public void commintCommemntListener() {
        if (commentFragment == null) {
            return;
        }
        if (!commentFragment.isAdded()) {
            // The fragment is added once into fragment_contain; later calls only show it.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_contain, commentFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(commentFragment).commit();
    }

    public void sendComment(String comment) {
        if (socketService != null) {
            // Sent with message type "2001"; before the service connects, the comment is dropped
            // silently.
            socketService.sendSocketMessage(comment,"2001");
        }
    }

    public void closeCommentFragment() {
        // Removed rather than hidden, so the next open goes through the add branch again.
        if (commentFragment != null && commentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(commentFragment).commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        FragmentManager fm = getSupportFragmentManager();
        // Stored only while attached; this is the key onCreate reads back.
        if (commentFragment != null && commentFragment.isAdded()) {
            fm.putFragment(outState, LivePlayerCommentInputFragment.class.getSimpleName(), commentFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment box and only then leaves the screen.
        if (commentFragment != null && commentFragment.isAdded()) {
            closeCommentFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Publishing stops first, then listeners, presenters and the receiver are released.
        stopPublish();
        keyboardHeightProvider.close();
        if (livePush != null) {
            livePush.detachView();
        }
        if (livePushMain != null) {
            livePushMain.detachView();
        }
        if (mySocketReceiver != null) {
            unregisterReceiver(mySocketReceiver);
        }
        // Clears pending runs of myRunnable and both message types, so the notice loop stops with
        // the activity.
        myHandle.removeCallbacksAndMessages(null);
        unbindService(serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is set only while resumed and cleared in onPause, so keyboard callbacks
        // reach this activity only in the foreground.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }
}
