/*
 * Plays one live-stream scene and keeps its overlays in step with a chat websocket. onCreate reads
 * the scene id and background picture from the intent and restores or creates the product and
 * comment panels. The presenter's setViewData callback picks the stream URL, may start playback,
 * and only then registers the socket receiver and binds the websocket service. MySocketReceiver
 * decodes each broadcast by its message type and forwards the data to the main page fragment, the
 * player bar or the product panel. A Handler drives two timed loops: a queue of notices shown one
 * at a time, and a countdown that opens a follow dialog. Opening a product detail can move the
 * video view into a floating-window service, and onResume moves it back.
 */
package com.jq.mz.activities.living.player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.contract.living.LivingPlayerContract;
import com.jq.mz.fragments.living.LivePlayerCommentInputFragment;
import com.jq.mz.fragments.living.LivePlayerFullscreenFragment;
import com.jq.mz.fragments.living.LivePlayerMainFragment;
import com.jq.mz.fragments.living.LivePlayerNoticeFragment;
import com.jq.mz.fragments.living.LivePlayerProductFragment;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CardProduct;
import com.jq.mz.models.socket.MessageCommentOrderModel;
import com.jq.mz.models.socket.MessageEnterRoomModel;
import com.jq.mz.models.socket.MessageExitModel;
import com.jq.mz.models.socket.MessageLiverupdateMsgModel;
import com.jq.mz.models.socket.MessageOnlineAndLikeCount;
import com.jq.mz.models.socket.MessageProcutChangpruceModel;
import com.jq.mz.models.socket.MessageProductCardModel;
import com.jq.mz.models.socket.MessageProductCountModel;
import com.jq.mz.models.socket.MessageZanModel;
import com.jq.mz.models.socket.MessagerBannerModel;
import com.jq.mz.network.models.responses.living.PageInfoResponse;
import com.jq.mz.presenterimpl.living.player.LivePlayerProductLisetImpl;
import com.jq.mz.presenterimpl.living.player.LivingPlayerImpl;
import com.jq.mz.server.living.JWebSocketClientService;
import com.jq.mz.server.living.VideoFloatWindowShowService;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.KeyboardHeightObserver;
import com.jq.mz.utils.KeyboardHeightProvider;
import com.jq.mz.utils.RomUtils;
import com.jq.mz.utils.Utils;
import com.jq.mz.video.LivingJzvdStd;
import com.jq.mz.views.widget.CommonScrollViewPager;
import com.jq.mz.views.widget.LiveViewPlayerBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.LiveAttationDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the living-player contract and receives keyboard height changes for the
 * comment input panel.
 */
public class LivingPlayerActivity extends LivePlayerBaseActivity implements LivingPlayerContract.LivingPlayerView, KeyboardHeightObserver {

    private TabFragmentAdapter tabFragmentAdapter;
    private LivePlayerProductFragment productFragment;  //商品列表
    private LivePlayerCommentInputFragment commentFragment; //评论
    private LivePlayerMainFragment fragmentMain;
    private LiveViewPlayerBar mPlayerBar;
    private CommonScrollViewPager mViewpager;
    private LivingJzvdStd mJzvdStd;
    /**
     * Ticks counted by myRunnable for the notice on screen; it climbs to 3 and then resets, which
     * ends that notice.
     */
    private int countTime = 0;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set just before a product detail screen is opened, so onPause keeps the video alive and
     * onResume does not restart it; onResume clears it again.
     */
    private boolean toProductdetial = false;
    /**
     * True while the floating-window service was bound for a product detail visit; onResume uses
     * it to unbind and put the video back in its page.
     */
    private boolean isShowFloatWindow = false;
    /**
     * Set by the violation-close message, so a later live-ended message does not finish the
     * activity while the non-cancelable dialog is still showing.
     */
    private boolean isSocketFinish = false;
    private RelativeLayout rlVideoParent;
    KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Holds the result of bindService for the websocket service; onResume and onDestroy only
     * unbind when it is true.
     */
    private boolean bindSocketService = false;
    LivingPlayerContract.LivingPlayerPresenter presenter;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private LivingPlayerImpl playerImpl;
    private LivePlayerProductLisetImpl playerProductImpl;
    private RelativeLayout rlRoot;
    /**
     * Copied from the page info response and handed out through getWordCodeDesc.
     */
    private String wordCodeDesc;
    private MyFlotReceiver myFlotReceiver;//广播接收者
    /**
     * FIFO queue of notices; the handler shows the head with what 0 and removes it at once.
     */
    private List<String> remindMsgList = new ArrayList<>();
    /**
     * 0 when no notice is on screen, 1 while one is shown; getRemindMessage only starts the
     * display loop when it is 0.
     */
    private int messageStatu = 0;
    private JWebSocketClientService socketService;
    /**
     * Member id seen at creation; onResume compares it with the current login to detect a login
     * that happened after this screen opened.
     */
    private String creatMemberId;
    private MySocketReceiver mySocketReceiver;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These values are read before super.onCreate so they are ready before the base class's
        // startup runs.
        liveSceneId = getIntent().getStringExtra("liveSceneId");
        liveBackpicture = getIntent().getStringExtra("liveBackpicture");
        creatMemberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Fragments that were attached are found again under the same simple-class-name keys that
        // onSaveInstanceState writes, so restored instances are reused instead of new ones being
        // added beside them.
        if (savedInstanceState!=null){
            productFragment = (LivePlayerProductFragment) getSupportFragmentManager().getFragment(savedInstanceState, LivePlayerProductFragment.class.getSimpleName());
            commentFragment = (LivePlayerCommentInputFragment) getSupportFragmentManager().getFragment(savedInstanceState, LivePlayerCommentInputFragment.class.getSimpleName());
        }
        if (productFragment==null){
            productFragment = new LivePlayerProductFragment();
        }
        if (commentFragment==null){
            commentFragment = new LivePlayerCommentInputFragment();
        }
        // Starts the follow-reminder clock; showReminderAttationDialog resets it when the
        // presenter gives a countdown.
        initTimeAttationSystemClock = SystemClock.elapsedRealtime();
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public int getLayoutId() {
        // The presenter implementation is created here, so it exists before the views are wired;
        // the presenter field itself is filled only through setPresenter.
        playerImpl = new LivingPlayerImpl(this);
        return R.layout.live_activity_player;
    }

    @Override
    protected void creatView() {
        super.creatView();
        // Without a scene id nothing can be requested, so the user is told and the screen
        // finishes.
        if (TextUtils.isEmpty(liveSceneId)){
            ToastUtil.showToast(getActivity(),"暂无直播信息");
            finish();
        }
        mJzvdStd = findViewById(R.id.mLivingJzvdStd);
        mPlayerBar = findViewById(R.id.mPlayerBar);
        mViewpager = findViewById(R.id.mViewpager);
        rlVideoParent = findViewById(R.id.rlVideoParent);
        // The bar is bound with no response first so its listener works at once; setViewData binds
        // it again with the real data.
        mPlayerBar.bindView(null,livePlayerListener);
        rlRoot = findViewById(R.id.rl_root);
        if (!TextUtils.isEmpty(liveBackpicture)){
            mJzvdStd.setThumbImageView(liveBackpicture);
            // The same picture, blurred, also fills the player container's background until the
            // stream shows.
            ImageLoader.loadImageBlur(liveBackpicture,mJzvdStd.getContainerBcground(),R.color.translucent,25,2);
        }
        initFragment();
        initReceive();
        // The provider is started through post so it starts after the root view has been attached
        // and laid out.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        rlRoot.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    private void bindSocketService(){
        // BIND_AUTO_CREATE creates the service if needed; the connection callback below then
        // builds the socket address and opens it.
        Intent intent = new Intent(getActivity(), JWebSocketClientService.class);
        //启动服务并绑定
        bindSocketService = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void initSocketReceive(){
        //创建广播接收者对象
        mySocketReceiver = new MySocketReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_websocket");
        //注册广播接收者
        // The socket service's broadcasts come from this app, so the receiver is not exported. An app
        // targeting API 34 must give the flag on Android 14; the platform call takes it from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mySocketReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(mySocketReceiver, filter);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Member id and token are read when the connection completes, so a rebind after login
            // in onResume connects with the new identity.
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String token = UserSpreManager.getInstance().getLoginResponseCache().getToken();

            // The address is built from the scene id plus the member id and token as query
            // parameters; the service is given the address before it creates its client.
            String websocketUrl = "ws://chat.example/chatService/chatWebsocket/"+liveSceneId+"?userId="+memberId+"&token="+token;
            JWebSocketClientService.JWebSocketClientBinder binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            socketService = binder.getService();
            socketService.setUri(websocketUrl);
            socketService.creatSocketClient();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
                socketService.closeConnect();
        }
    };
    /**
     * Defaults to empty but is replaced in onCreate by the intent extra.
     */
    String liveSceneId = "";
    String liveBackpicture="";

    public String getLiveSceneId() {
        return liveSceneId;
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Heights are forwarded only while the comment panel is attached, since only it moves with
        // the keyboard.
        if (commentFragment==null)return;
        if (commentFragment.isAdded()){
            commentFragment.onKeyboardHeightChanged(height,orientation);
        }
    }
    private void initFragment() {
        // Page order is fixed: notice at 0, main at 1, fullscreen at 2. onPageSelected relies on
        // index 0 being the notice page and showErrorState relies on 1 being main.
        LivePlayerFullscreenFragment fragmentFullscreen = new LivePlayerFullscreenFragment();
        fragmentMain = new LivePlayerMainFragment();
        LivePlayerNoticeFragment fragmentNotice = new LivePlayerNoticeFragment();
        fragmentList.add(fragmentNotice);
        fragmentList.add(fragmentMain);
        fragmentList.add(fragmentFullscreen);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(tabFragmentAdapter);
        // The limit equals the page count (3), so every page stays alive while the user swipes.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        mViewpager.setCurrentItem(1);
        fragmentMain.setLivePlayerListener(livePlayerListener);
    }

    @Override
    protected void initSetData() {
        super.initSetData();
            // The page info request answers through setViewData, which also starts the socket.
            presenter.getLiveSccenePlayerInfo(liveSceneId);
    }
    public String getAnchorId(){
        return presenter.getAnchorId();
    }

    @Override
    public void setIsforbit(boolean isForbit) {
        if (fragmentMain!=null && fragmentMain.isAdded()){
            fragmentMain.isForbit(isForbit);
        }
    }

    public String getWordCodeDesc() {
        return wordCodeDesc;
    }

    @Override
    public void setViewData(PageInfoResponse response) {
        //判断视频地址是否有效
        if (TextUtils.isEmpty(response.getStreamingAddress())){
            finish();
            return;
        }
        if (response.getLiveStatus().equals("3")){
            rtmpUrl = response.getVideoPath();
        }else {
            rtmpUrl = response.getStreamingAddress();
        }
        wordCodeDesc = response.getWordCodeDesc();
        mPlayerBar.bindView(response,livePlayerListener);
        if (fragmentMain!=null){
            fragmentMain.setLiveStatus(response.getLiveStatus());
            fragmentMain.setAnchorId(response.getAnchorId());
        }
        liveStatu = response.getLiveStatus();
        if (!TextUtils.isEmpty(response.getLiveStatus())&&!response.getLiveStatus().equals("0")){
            startLiving();
        }

        initSocketReceive();
        bindSocketService();
    }

    @Override
    public void setAttationSuccess(boolean isSuccess) {
        mPlayerBar.setAttationView(isSuccess);
    }

    @Override
    public void setBnnerContent(String msg) {
        if (fragmentMain!=null){
            fragmentMain.setBnnerContent(msg);
        }
    }

    @Override
    public void setMechtCard(List<CardProduct> list) {
        if (fragmentMain!=null){
            fragmentMain.setMechtCard(list);
        }
    }

    @Override
    public void setAnchorInfo(List<PageInfoResponse.AnchorInfo> anchorInfoList) {
        if (fragmentMain!=null){
            fragmentMain.setAnchorInfo(anchorInfoList);
        }
    }
    private int reminderSeconds;
    @Override
    public void showReminderAttationDialog(int second) {
        initTimeAttationSystemClock = SystemClock.elapsedRealtime();
        reminderSeconds = second;
        myHandle.removeCallbacks(runnableRemind,null);
        if ( second>0&& !mPlayerBar.isAttaction() ){
            myHandle.postDelayed(runnableRemind,1000);
        }
    }

    /**
     * New notices are queued. The loop is kicked immediately only when nothing is on screen;
     * otherwise the handler's what 1 branch picks up what is left once the current notice is
     * hidden.
     */
    public void getRemindMessage(String message){
        if (TextUtils.isEmpty(message)) return;
        remindMsgList.add(message);
        if (messageStatu==0){
            myHandle.removeCallbacks(myRunnable);
            myHandle.post(myRunnable);
        }
    }

    @Override
    public void getCommentMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (fragmentMain!=null){
            fragmentMain.setCommentMessage(message);
        }
    }

    @Override
    public void setBottomProductCount(int productCount) {
        if (fragmentMain!=null){
            fragmentMain.setBottomProductCount(productCount);
        }
    }

    @Override
    protected void setViewClick() {
        mJzvdStd.setClickListener(livePlayerListener);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                //判断是否是第一个页面，通知刷新
                if (position==0){
                    LivePlayerNoticeFragment fragment = (LivePlayerNoticeFragment) tabFragmentAdapter.getItem(position);
                    fragment.setNoticeContent(presenter.getNoticeContent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Removing the product panel also turns swiping back on; setLivingProductListener turned it
     * off while the panel was open.
     */
    public void closeProductFragment(){
        if (productFragment!=null && productFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().
                    remove(productFragment).commit();
            mViewpager.setNoScroll(false);
        }
    }

    public void intentProductDetail(String propId){
        // Without overlay permission a dialog asks for it first. With permission, the
        // floating-window service is bound only when the video is in an active state (not normal,
        // error or auto-complete), so a stopped stream is not carried into a window. The detail
        // screen is then opened with the tinwindowshow flag. The product panel is closed in either
        // case.
        if (!RomUtils.checkFloatWindowPermission(getActivity())){
            //先判断有无悬浮窗权限,没有获取悬浮窗权限
            showFloatWindow(propId);
        }else {
            if (mJzvdStd.getVideoState()!=Jzvd.STATE_NORMAL&&
                    mJzvdStd.getVideoState()!=Jzvd.STATE_ERROR&&
                    mJzvdStd.getVideoState()!=Jzvd.STATE_AUTO_COMPLETE){
                isShowFloatWindow = true;
                Intent intent = new Intent(getActivity(), VideoFloatWindowShowService.class);
                isBindService = bindService(intent,connect_video, BIND_AUTO_CREATE);
            }
            toProductdetial = true;
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId",propId);
            intent.putExtra("liveSceneId",liveSceneId);
            intent.putExtra("tinwindowshow",true);
            startActivity(intent);
        }
        closeProductFragment();
    }

    private void initReceive(){
        //创建广播接收者对象
        myFlotReceiver = new MyFlotReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("window_broad_cast");
        //注册广播接收者
        registerReceiver(myFlotReceiver,filter);
    }

    public void unbindServer(boolean isStop){
        // Acts only while the floating-window service is bound; after unbinding, the video view is
        // put back into its page container.
        if (isBindService){
            unbindService(connect_video);
            isBindService=false;
            resertViholdVideo();
        }
    }

    public void gotoScreenTiny(ViewGroup viewGroup){
        // The view is moved into the service's window only in an active state; otherwise it stays
        // in its page.
        int state = mJzvdStd.state;
        if (state!=Jzvd.STATE_NORMAL&&state!=Jzvd.STATE_ERROR&&state!=Jzvd.STATE_AUTO_COMPLETE){
            rlVideoParent.removeView(mJzvdStd);
            viewGroup.addView(mJzvdStd);
        }
    }

    private void resertViholdVideo(){
        ((ViewGroup)mJzvdStd.getParent()).removeAllViews();
        if (rlVideoParent.getChildCount()>0){
            rlVideoParent.removeAllViews();
        }
        rlVideoParent.addView(mJzvdStd);
        int state = mJzvdStd.state;
        if (state==Jzvd.STATE_NORMAL||state==Jzvd.STATE_ERROR||state==Jzvd.STATE_AUTO_COMPLETE){
            startLiving();
        }
    }
    public void sendComment(String content){
        // Logged-in users send through the socket, but nothing is sent if the service has not
        // connected yet; users who are not logged in are sent to the login screen with the
        // resultLogin flag.
        if (UserSpreManager.getInstance().isUserLoad()){
            if (socketService!=null){
                socketService.sendSocketMessage(content,"2001");
            }
        }else {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin",true);
            startActivity(intent);
        }
    }
    public void sendZanmesg(){
        // Sends the scene id as the like payload, with the same login rule as sendComment.
        if (UserSpreManager.getInstance().isUserLoad()){
            if (socketService!=null){
                socketService.sendSocketMessage(liveSceneId,"2002");
            }
        }else {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin",true);
            startActivity(intent);
        }
    }

    public void closeCommentFragment(){
        // Removes the comment panel only if it is attached; swiping was never locked for it, so
        // none is restored.
        if (commentFragment!=null && commentFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().
                    remove(commentFragment).commit();
        }
    }

    @Override
    protected LivingJzvdStd getPlayer() {
        return mJzvdStd;
    }

    @Override
    protected void hideErrorView() {
        if (fragmentMain!=null){
            fragmentMain.showErrorState(View.GONE);
            mViewpager.setNoScroll(false);
        }

    }

    /**
     * Serves pages straight from fragmentList. destroyItem does nothing, so this state adapter
     * never removes a page's fragment. POSITION_NONE makes the pager rebuild every page whenever
     * the adapter reports a change.
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
    /**
     * One listener is shared by the player bar, the video view and the main page, so clicks from
     * each reach the same actions.
     */
    private LivePlayerListener livePlayerListener = new LivePlayerListener() {
        @Override
        public void attationListener(String liveBroadcastId,String isAttationStatus) {
            if (UserSpreManager.getInstance().isUserLoad()){
                presenter.liveSccenePlayerAttation(liveBroadcastId,isAttationStatus);
            }else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin",true);
                startActivity(intent);
            }
        }

        @Override
        public void finishActivity() {
            finish();
        }

        @Override
        public void setMechtCardClickListener(CardProduct item) {
            intentProductDetail(item.getId());
        }

        @Override
        public void setLivingProductListener() {
            // On first use the panel is added, its presenter is created and it is given the scene
            // id. It is shown every time, and swiping is locked so drags stay inside the panel.
            if (productFragment==null)return;
            if (!productFragment.isAdded()){
                getSupportFragmentManager().beginTransaction().
                        add(R.id.fragment_contain,productFragment).commit();
                playerProductImpl = new LivePlayerProductLisetImpl(productFragment);
                productFragment.setLiveSceneId(liveSceneId);
            }
            getSupportFragmentManager().beginTransaction().
                    show(productFragment).commit();
            mViewpager.setNoScroll(true);
        }

        @Override
        public void setLivingMoreListener() {
            if (fragmentMain!=null){
                fragmentMain.controlMoreShow();
            }
        }

        @Override
        public void setLivingZanListener() {
            sendZanmesg();
        }

        @Override
        public void commintCommemntListener() {
            // Adds the comment panel once, then shows it on every request.
            if (commentFragment==null)return;
            if (!commentFragment.isAdded()){
                getSupportFragmentManager().beginTransaction().
                        add(R.id.fragment_contain,commentFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().
                    show(commentFragment).commit();
        }

        @Override
        public void retryPlayListener() {
            // Retrying also unlocks swiping, since the error state may have locked it.
            if (mJzvdStd!=null){
                mJzvdStd.retryButton();
                mViewpager.setNoScroll(false);
            }
        }

        @Override
        public void showErrorState() {
            // Swiping is locked only when the main page is current, so the user cannot swipe away
            // from the error view there.
            if (fragmentMain!=null){
                fragmentMain.showErrorState(View.VISIBLE);
                if (mViewpager.getCurrentItem()==1){
                    mViewpager.setNoScroll(true);
                }
            }
        }
    };


    @Override
    public void setPresenter(LivingPlayerContract.LivingPlayerPresenter presenter) {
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
        // Reports the view as active until finish has been called, so results can be skipped once
        // the screen is closing.
        return !isFinishing();
    }

    @Override
    public void handleErrorMsg(boolean flag, String code, String msg) {
        onErrorHandle(flag,code,msg);
    }

    private void showAttationDialog(){
        // Shown only when the user does not already follow the anchor. Confirming sends follow
        // status "1" when logged in, or opens the login screen; the dialog closes either way.
        if (!mPlayerBar.isAttaction()){
            LiveAttationDialog liveAttationDialog = new LiveAttationDialog(getActivity());
            liveAttationDialog.show();
            liveAttationDialog.setHeadPic(mPlayerBar.getAnchorPic());
            liveAttationDialog.setNickName(mPlayerBar.getNickName());
            liveAttationDialog.setSubmitListener((view) -> {
                if (UserSpreManager.getInstance().isUserLoad()){
                    presenter.liveSccenePlayerAttation(mPlayerBar.getLiveBroadcastId(),"1");
                }else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin",true);
                    startActivity(intent);
                }
                liveAttationDialog.dismiss();
            });
        }
    }

    private void showFloatWindow(String propId){
        // The negative listener opens the product detail without a floating window. The positive
        // listener asks RomUtils for permission, waits 500 ms, checks again, binds the window
        // service only if permission is granted and the video is active, and then opens the detail
        // screen whether or not the window came up.
        MyAlertDialog dialog = new MyAlertDialog(getActivity(),true);
        dialog.show();
        dialog.setMaxHeight(Utils.dip2px(getActivity(),160));
        dialog.setTitle("开启悬浮窗");
        dialog.setContent("您的手机没有打开悬浮窗权限哦~打开该权限，然后就可以边看边逛街啦~");
        dialog.setLeftText("马上设置");
        dialog.setRightText("下次再说");
        dialog.setOnNesitiveListener((view) -> {
            toProductdetial = true;
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId",propId);
            intent.putExtra("liveSceneId",liveSceneId);
            intent.putExtra("tinwindowshow",true);
            startActivity(intent);
        });
        dialog.setOnPositiveListener((view) -> {
            RomUtils.applyPermission(getActivity(),()->{
                //启动悬浮窗口
                new Handler().postDelayed(()->{
                    if (RomUtils.checkFloatWindowPermission(getActivity())){
                        if (mJzvdStd.getVideoState()!=Jzvd.STATE_NORMAL&&
                                mJzvdStd.getVideoState()!=Jzvd.STATE_ERROR&&
                                mJzvdStd.getVideoState()!=Jzvd.STATE_AUTO_COMPLETE){
                            isShowFloatWindow = true;
                            Intent intent = new Intent(getActivity(), VideoFloatWindowShowService.class);
                            isBindService = bindService(intent,connect_video,BIND_AUTO_CREATE);
                        }
                    }
                    //进入商品详情
                    toProductdetial = true;
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId",propId);
                    intent.putExtra("liveSceneId",liveSceneId);
                    intent.putExtra("tinwindowshow",true);
                    startActivity(intent);
                },500);

            });
            dialog.dismiss();
        });
    }

    /**
     * When the floating-window service connects, it is kept in mService and its window is shown;
     * MyFlotReceiver later asks the same service for its parent view.
     */
    ServiceConnection connect_video = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VideoFloatWindowShowService.MyVideoBind myBind = (VideoFloatWindowShowService.MyVideoBind) service;
            mService = myBind.getService();
            mService.showWindow();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    boolean isBindService = false;
    VideoFloatWindowShowService mService;
    /**
     * Elapsed-realtime milliseconds at which the follow countdown started.
     */
    long initTimeAttationSystemClock;
    private MyHandler myHandle = new MyHandler();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (productFragment!=null && productFragment.isAdded())
            fragmentManager.putFragment(outState, LivePlayerProductFragment.class.getSimpleName(), productFragment);
        if (commentFragment!=null && commentFragment.isAdded())
            fragmentManager.putFragment(outState, LivePlayerCommentInputFragment.class.getSimpleName(), commentFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to RomUtils, which started the permission request in
        // showFloatWindow.
        RomUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (productFragment!=null && productFragment.isAdded()){
            closeProductFragment();
        }else if (commentFragment!=null && commentFragment.isAdded()){
            closeCommentFragment();
        }else {
            if (Jzvd.backPress()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        //回退到来，需要解绑过悬浮窗服务
        if (isShowFloatWindow){
            isShowFloatWindow = false;
            unbindServer(false);
            resertViholdVideo();
        }else{
            if (!TextUtils.isEmpty(rtmpUrl)){
                if (!toProductdetial&&mJzvdStd.getVideoState()!=Jzvd.STATE_PLAYING&&mJzvdStd.getVideoState()!=Jzvd.STATE_ERROR) {
                    startLiving();
                }
            }
        }
        toProductdetial = false;
        //登录后重新连接socket服务
        String loginMemberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (TextUtils.isEmpty(creatMemberId)&&!TextUtils.isEmpty(loginMemberId)){
            creatMemberId = loginMemberId;
            if (bindSocketService){
                bindSocketService = false;
                unbindService(serviceConnection);
            }
            bindSocketService();
        }
        
    }
    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        if (!toProductdetial){
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
        if (playerImpl!=null){
            playerImpl.detachView();
        }
        if (playerProductImpl!=null){
            playerProductImpl.detachView();
        }
        unbindServer(true);
        if (myFlotReceiver!=null){
            unregisterReceiver(myFlotReceiver);
        }
        Jzvd.releaseAllVideos();
        myHandle.removeCallbacksAndMessages(null);
        if (bindSocketService){
            bindSocketService = false;
            unbindService(serviceConnection);
        }
        if (mySocketReceiver!=null){
            unregisterReceiver(mySocketReceiver);
        }
    }

    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler{
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                //显示提示消息
                if (remindMsgList.size()>0){
                        String remindMesg = remindMsgList.get(0);
                        if (fragmentMain!=null){
                            fragmentMain.setRemindMessage(remindMesg);
                        }
                    remindMsgList.remove(0);
                }
            }else if (msg.what==1){
                //动画完毕继续显示
                if (fragmentMain!=null){
                    fragmentMain.setRemindMessageGone();
                }
                if (remindMsgList.size()>0&&messageStatu==0){
                    myHandle.removeCallbacks(myRunnable);
                    myHandle.postDelayed(myRunnable,500);
                }
            }else if (msg.what==2){
                showAttationDialog();
            }
        }
    }

    /**
     * Trace: the first run raises countTime to 1, sets messageStatu to 1, shows a notice and
     * reposts after 1 s. Runs at 1 s and 2 s raise the count to 2 and 3. The run at 3 s sees 3,
     * resets both fields and hides the notice. So each notice stays about 3 s, with a 500 ms gap
     * before the next.
     */
    Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            if (countTime==3){
                messageStatu = 0;
                countTime = 0;
                myHandle.sendEmptyMessage(1);
            }else {
                countTime++;
                if (messageStatu==0){
                    messageStatu = 1;
                    myHandle.sendEmptyMessage(0);
                }
                myHandle.postDelayed(this,1000);
            }
        }
    };

    /**
     * Compares whole seconds. Example: a 60-second countdown started at 10.4 s elapsed gives timeT
     * 10; the check first runs about 1 s later, and the dialog fires on the check at about 70.4 s,
     * when 70 − 10 ≥ 60.
     */
    Runnable runnableRemind = new Runnable() {
        @Override
        public void run() {
            long nowTime = SystemClock.elapsedRealtime()/1000;
            long timeT = initTimeAttationSystemClock/1000;
            if ((nowTime-timeT)>=reminderSeconds){
                myHandle.sendEmptyMessage(2);
            }else {
                myHandle.postDelayed(this,1000);
            }
        }
    };

    public class MyFlotReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("window_broad_cast".equals(action)){
                // A missing type reads as 0 and is treated as a close request.
                int type = intent.getIntExtra("type",0);
                if(type == 0 || type == 2 || type == 3){
                    //关闭
                    unbindServer(true);
                }else if (type==1){
                    //切换到悬浮窗播放
                    View contentView = mService.getParentView();
                    gotoScreenTiny((ViewGroup)contentView);
                }
            }
        }
    }

    /**
     * Each broadcast carries a type code and a JSON payload parsed with Gson into that type's
     * model; a missing type reads as 0 and matches no case.
     */
    public class MySocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("broad_cast_websocket".equals(action)){
                int messageResultType = intent.getIntExtra("messageType",0);
                String messageDataJson = intent.getStringExtra("messageData");
                switch (messageResultType){
                    case 2020://在线人数
                        // Count and entry messages are ignored until setViewData has set a status;
                        // viewer avatars are shown only when the status is "1".
                        if (mPlayerBar == null||TextUtils.isEmpty(liveStatu))return;
                        MessageOnlineAndLikeCount messageOnlineAndLikeCount = GsonInstance.getInstance().fromJson(messageDataJson,MessageOnlineAndLikeCount.class);
                        mPlayerBar.setOnlineCount(messageOnlineAndLikeCount.getOnlineCount(),messageOnlineAndLikeCount.getPlayCount());
                        mPlayerBar.setZan(messageOnlineAndLikeCount.getLikeCount());
                        if (liveStatu.equals("1")){
                            mPlayerBar.setOnlineAvatar(messageOnlineAndLikeCount.getPicList());
                        }
                        break;
                    case 1002://评论
                        MessageCommentOrderModel messageComment =
                                GsonInstance.getInstance().fromJson(messageDataJson,MessageCommentOrderModel.class);
                        getCommentMessage(messageComment.getMessage());
                        break;
                    case 1001://提示进入
                        if (mPlayerBar == null||TextUtils.isEmpty(liveStatu))return;
                        MessageEnterRoomModel messageEnterRoom = GsonInstance.getInstance().fromJson(messageDataJson,MessageEnterRoomModel.class);
                        // Entry notices join the same timed notice queue as the 1009 messages.
                        getRemindMessage(messageEnterRoom.getMessage());
                        mPlayerBar.setOnlineCount(messageEnterRoom.getOnlineCount(),messageEnterRoom.getPlayCount());
                        if (liveStatu.equals("1")){
                             mPlayerBar.setOnlineAvatar(messageEnterRoom.getPicList());
                        }
                        break;
                    case 1008://退出
                        MessageExitModel messageOut = GsonInstance.getInstance().fromJson(messageDataJson,MessageExitModel.class);
                        mPlayerBar.setOnlineCount(messageOut.getOnlineCount(),"");
                        if (liveStatu.equals("1")){
                            mPlayerBar.setOnlineAvatar(messageOut.getPicList());
                        }
                        break;
                    case 1009://提示消息
                        MessageCommentOrderModel messageCheck = GsonInstance.getInstance().fromJson(messageDataJson,MessageCommentOrderModel.class);
                        getRemindMessage(messageCheck.getMessage());
                        break;
                    case 1015://直播结束
                        // Skipped after a violation close, so the blocking dialog stays until the
                        // user confirms.
                        if (!isSocketFinish){
                            Jzvd.releaseAllVideos();
                            finish();
                        }

                        break;
                    case 1016://禁言
                            setIsforbit(true);
                        break;
                    case 1017://取消禁言
                        setIsforbit(false);
                        break;
                    case 1010://卡片消息
                        MessageProductCardModel messageProductCard = GsonInstance.getInstance().fromJson(messageDataJson,MessageProductCardModel.class);
                        if (fragmentMain!=null){
                            fragmentMain.setMechtCard(messageProductCard.getProductList());
                        }
                        break;
                    case 1011://商品数量更新
                        // A count update also replaces the card list on the main page.
                        MessageProductCountModel messageProductCount = GsonInstance.getInstance().fromJson(messageDataJson,MessageProductCountModel.class);
                        if (fragmentMain!=null){
                            fragmentMain.setBottomProductCount(messageProductCount.getProductCount());
                            fragmentMain.setMechtCard(messageProductCount.getProductList());
                        }
                        break;
                    case 1012://更新主播信息
                        MessageLiverupdateMsgModel messageLeader = GsonInstance.getInstance().fromJson(messageDataJson,MessageLiverupdateMsgModel.class);
                        if (fragmentMain!=null){
                            fragmentMain.setAnchorInfo(messageLeader.getAnchorInfoList());
                        }
                        break;
                    case 1013://轮播位更新
                        MessagerBannerModel messageBanner = GsonInstance.getInstance().fromJson(messageDataJson,MessagerBannerModel.class);
                        if (fragmentMain!=null){
                            fragmentMain.setBnnerContent(messageBanner.getCarouselInfo());
                        }
                        break;
                    case 1018://点赞
                        if (mPlayerBar == null)return;
                        MessageZanModel messageZanModel = GsonInstance.getInstance().fromJson(messageDataJson,MessageZanModel.class);
                        mPlayerBar.setZan(messageZanModel.getMessage());
                        break;
                    case 1019://价格更新
                        MessageProcutChangpruceModel messageMechant = GsonInstance.getInstance().fromJson(messageDataJson,MessageProcutChangpruceModel.class);
                        if (fragmentMain!=null){
                            fragmentMain.setMechtCardPriceChange(messageMechant);
                        }
                        // A price change reaches both the cards on the main page and the product
                        // panel, if it is open.
                        if (productFragment!=null && productFragment.isAdded()){
                            productFragment.changeProductPrice(messageMechant);
                        }
                        break;
                    // 1004 falls through to the 1005 handling: playback stops, the socket closes,
                    // the finish flag is set and a dialog that cannot be cancelled finishes the
                    // screen when confirmed.
                    case 1004:
                    case 1005://直播间违规关闭
                        Jzvd.releaseAllVideos();
                        socketService.closeConnect();
                        isSocketFinish = true;
                        MyAlertDialog dialog = new MyAlertDialog(getActivity(),false);
                        dialog.show();
                        dialog.setCancleAble(false);
                        dialog.setTitle("提示");
                        dialog.setContent("直播间存在违规行为，按相关规则关闭直播！");
                        dialog.setLeftText("返回首页");
                        dialog.setOnPositiveListener((v) -> {
                            finish();
                            dialog.dismiss();
                        });
                        break;
                }
            }
        }
    }

}
