/*
 * Runs a full-screen, vertically paged video feed: it loads the detail of the video named in the
 * launch intent, then pages of related videos, and shows that detail first in one adapter. A
 * PagerSnapHelper hook detects each newly snapped page, releases the old player, starts the new
 * one, checks the video's status and restarts the timed product cards run on handlerProduct. Feed
 * actions go through one click listener, and most of them first send users without a usable login
 * to the login screen. A slide-up panel pages and posts comments. Opening a product during
 * playback can move the player into a floating window held by a bound service, and back.
 */
package com.jq.mz.activities.videoarea;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.CommentExpandAdapter;
import com.jq.mz.adapters.VideoPlayAdapter;
import com.jq.mz.adapters.VideoProductAdapter;
import com.jq.mz.adapters.viewholder.VideoPlayViewHold;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.VideoCommentExpandListerner;
import com.jq.mz.interfaces.VideoplayClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.VideoCommentLikeModel;
import com.jq.mz.models.VideoCommentModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.requests.AttentionMchtRequest;
import com.jq.mz.network.models.requests.IdRequest;
import com.jq.mz.network.models.requests.VideoCommentLikeRequest;
import com.jq.mz.network.models.requests.VideoCommentListRequest;
import com.jq.mz.network.models.requests.VideoCommentRequest;
import com.jq.mz.network.models.requests.VideoIdRequest;
import com.jq.mz.network.models.requests.VideoPlayDetailRequest;
import com.jq.mz.network.models.requests.VideoTypeRelativeListRequest;
import com.jq.mz.network.models.responses.VideoAttaLikeResponse;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;
import com.jq.mz.network.models.responses.VideoShareInfoResponse;
import com.jq.mz.server.WindowShowService;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.RomUtils;
import com.jq.mz.utils.SoftKeyBoardListener;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.video.VideoPlayJzvdStd;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.RecycleViewVideoplayDialog;
import com.jq.mz.views.widget.dialog.VideoPlayQrcodeShareDialog;
import com.jq.mz.views.widget.dialog.VideoPlayShareDialog;
import com.youth.banner.WeakHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放
 */
@EActivity(R.layout.activity_videoplay)
public class VideoPlayActivity extends BaseActivity {

    /**
     * Action the receiver registered in initReceive listens for; initReceive and MyFlotReceiver
     * spell the same value out literally, so changing this string means changing both of those as
     * well.
     */
    public static final String BROAD_CAST_NAME = "window_broad_cast";
    /**
     * Intent extra key for the id of the opened video; it is read again by the related-list
     * request and by the retry button, so every page-0 load is built around the same launch video.
     */
    public static final String VIDEO_ID = "video_id";

    @ViewById(R.id.mRecyclerView)
    AutoLoadMoreRecyclerView mRecyclerView;

    @ViewById(R.id.netErrorViewstub)
    ViewStub netErrorViewstub;

    /**
     * Error page inflated from netErrorViewstub on the first network failure and afterwards only
     * shown or hidden; it stays null until that first failure, which is why hideNetworkError
     * checks it.
     */
    private View networkError;

    //评论列表
    @ViewById(R.id.clv_comment)
    ExpandableListView clvComment;
    @ViewById(R.id.v_comment_shape)
    View commentShape;
    @ViewById(R.id.view_comment)
    View viewComment;

    @ViewById(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;

    @ViewById(R.id.et_comment_content)
    EditText etCommentContent;

    @ViewById(R.id.tv_comment_send)
    TextView tvCommentSend;
    //评论列表结束


    @ViewById(R.id.view_comment_input)
    View viewCommentInput;

    @ViewById(R.id.v_comment_input_shape)
    View commentInputShape;

    @ViewById(R.id.ll_bottom_comment_input)
    View llBottomCommentiInput;

    @ViewById(R.id.et_comment_content_input)
    EditText etCommentContentInput;

    @ViewById(R.id.tv_comment_send_input)
    TextView tvCommentSendInput;

    @ViewById(R.id.pb_comment)
    ProgressBar pbComment;

    @ViewById(R.id.ll_comment_empty)
    LinearLayout llCommentEmpty;

    /**
     * Detail of the launch video; when the related list arrives for page 0 it is added ahead of
     * that list, and a failed list load falls back to showing it alone if the adapter is empty.
     */
    private VideoPlayDetailResponse detialCache; //详情
    //评论相关/////////////////////////////////
    private CommentExpandAdapter commentExpandAdapter;
    /**
     * Zero-based comment page; reset to 0 when another video's comments are opened, incremented
     * before a load-more request and decremented again if that request fails.
     */
    private int commentCurturnPage; //当前页
    /**
     * False while a comment request is in flight, so scrolling to the bottom cannot start a second
     * request for the same page.
     */
    private boolean loadCommentFinish;
    /**
     * True only when the latest comment page held exactly 10 entries, the signal that another page
     * may exist.
     */
    private boolean isCommentCanLoad;
    /**
     * Video whose comments are on screen; set when a comment request starts and used as the target
     * of sent comments and of further pages.
     */
    private String commentClickVideoId;
    private SoftKeyBoardListener softKeyBoardListener;

    ////////////////////////////////////////


    //关注/喜欢等变化的
    private boolean refreshAttation = false;


    //视频列表相关
    private LinearLayoutManager linearLayoutManager;
    private VideoPlayAdapter videoPlayAdapter;
    /**
     * Zero-based page of the related-video list; page 0 rebuilds the adapter and videoIdList from
     * scratch.
     */
    private int curturnPage = 0;
    /**
     * Ids of every related video received since the last page-0 load; they are joined with commas
     * and sent with each later list request.
     */
    private List<String> videoIdList = new ArrayList<>();
    /**
     * Page size reported by the server and size of the latest batch. Load-more stops once pageSize
     * exceeds dataSize: a server size of 10 with a batch of 7 marks the list complete, while a
     * batch of 10 allows another page.
     */
    private int pageSize = 10;
    private int dataSize = 10;


    //分享相关
    VideoPlayShareDialog videoPlayShareDialog;

    //悬浮窗相关
    WindowShowService mService;
    /**
     * Set when the floating-window service is bound for a product trip; onResume clears it and
     * unbinds without releasing the player.
     */
    boolean isShowFloatWindow = false;
    /**
     * True while the user is away on a product screen started from this feed; onPause and onResume
     * use it to choose which player to restart, and onResume resets it afterwards.
     */
    boolean toProductdetial = false;
    /**
     * While true, onPause releases every player; product trips set it false so the video can keep
     * running in the floating window, and onResume sets it back.
     */
    boolean toHome = true;

    /**
     * Timer handler for product cards; its callbacks are cleared before a new 3-second show is
     * scheduled on a page change and again on destroy, so cards from an earlier page stop.
     */
    private WeakHandler handlerProduct = new WeakHandler();


    /**
     * Result of the last bindService call; unbindServer does nothing unless it is true and clears
     * it after unbinding.
     */
    boolean isBindService;
    /**
     * Binding callbacks for WindowShowService; the floating window is shown only once the
     * connection is made, not when bindService returns.
     */
    ServiceConnection connect_video = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast expects the service to return its own MyVideoBind binder; the service
            // reference kept here is what the receiver later asks for the floating window's parent
            // view.
            WindowShowService.MyVideoBind videoBind = (WindowShowService.MyVideoBind) service;
            mService = videoBind.getService();
            mService.showWindow();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * Adapter position of the page last handled by the snap hook; compared with each newly snapped
     * position and used by checkStatus to tell whether a removed video is the one on screen.
     */
    int preTargetPos = 0;

    /**
     * Callbacks from feed pages and dialogs. Most first read the login cache and, when the member
     * id is empty or the type is "3" or "4", open the login screen with resultLogin set and clear
     * toProductdetial; closing, opening a merchant home, showing the QR dialog and the status
     * check skip that test.
     */
    VideoplayClickListener videoplayClickListener = new VideoplayClickListener() {
        @Override
        public void cloceActivity() {
            finish();
        }

        @Override
        public void productClickListener(VideoPlayJzvdStd videoPlay, RelativeLayout parentLayout, String proId) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                // Kept for gotoScreenTiny and onResume: the player that may move into the floating
                // window and the page layout it must return to.
                curtunVidoPlay = videoPlay;
                curtunParentVideoy = parentLayout;
                // Without overlay permission a dialog offers to enable it; either choice there
                // still opens the product screen.
                if (!RomUtils.checkFloatWindowPermission(getActivity())) {
                    showFloatWindow(proId);
                } else {
                    // The service is bound, and its window shown from onServiceConnected, only
                    // when the player is not in its normal, auto-complete or error state.
                    if (curtunVidoPlay.getVideoState() != Jzvd.STATE_NORMAL && curtunVidoPlay.getVideoState() != Jzvd.STATE_ERROR && curtunVidoPlay.getVideoState() != Jzvd.STATE_AUTO_COMPLETE) {
                        isShowFloatWindow = true;
                        Intent intent = new Intent(getActivity(), WindowShowService.class);
                        isBindService = bindService(intent, connect_video, Context.BIND_AUTO_CREATE);
                    }
                    // The texture is cleared and both flags set before the product screen starts,
                    // so onPause keeps players alive (toHome false) and onResume knows to restart
                    // curtunVidoPlay.
                    videoPlay.clearTextureSet();
                    toProductdetial = true;
                    toHome = false;
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId", proId);
                    // Every route into the product screen from this feed sets the tinwindowshow
                    // extra to true.
                    intent.putExtra("tinwindowshow", true);
                    startActivity(intent);
                }
            }
        }


        @Override
        public void tipoffClickListener(String videoId) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), VideoComplainActivity.class);
                intent.putExtra("video_id", videoId);
                startActivity(intent);
            }
        }

        @Override
        public void collectClickListener(VideoPlayDetailResponse videoPlayItem, String videoId, String type, int positon) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type1 = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type1) || "3".equals(type1)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                videoCollect(videoPlayItem, videoId, type, positon);
            }
        }

        @Override
        public void shareVideoClickListener(String videoId) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                videoShareInfo(videoId);
            }
        }

        @Override
        public void commentClickListener(String videoId) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                commentClick(videoId);
            }
        }

        @Override
        public void pointZanClickListener(VideoPlayDetailResponse videoPlayItem, String videoId, String type, int positon) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type1 = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type1) || "3".equals(type1)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                likeVideo(videoPlayItem, videoId, type, positon);
            }
        }

        @Override
        public void attationClickListener(VideoPlayDetailResponse videoPlayItem, String videoId, String type, String
                id, int positon) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type1 = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type1) || "3".equals(type1)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                attentionMcht(videoPlayItem, videoId, type, id, positon);
            }
        }

        @Override
        public void mechatHomeClickListener(String mchtId) {
            // Opening a merchant home needs no login; clearing toProductdetial makes onResume
            // restart the first visible page rather than curtunVidoPlay.
            toProductdetial = false;
            Intent mechatIntent = new Intent(getActivity(), MechatActivity_.class);
            mechatIntent.putExtra("mchtId", mchtId);
            startActivity(mechatIntent);
        }

        @Override
        public void showQrcodeDialog(String url, VideoShareInfoResponse videoShareData) {
            // The dialog is shown before its share data is set, so the data arrives on an already
            // visible dialog.
            VideoPlayQrcodeShareDialog qrcodeShareDialog = new VideoPlayQrcodeShareDialog(getActivity(), url);
            qrcodeShareDialog.show();
            qrcodeShareDialog.setShareData(videoShareData);
        }

        @Override
        public void showProductDialog(VideoPlayJzvdStd videoPlay, RelativeLayout parentLayout, VideoPlayDetailResponse
                datas) {

            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                toProductdetial = false;
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {

                // With no products a single placeholder string is added so the dialog shows an
                // empty page; the click handler ignores it because it acts only on ProductListBean
                // items.
                VideoProductAdapter productAdapter = new VideoProductAdapter();
                if (datas.getProductList().size() > 0) {
                    productAdapter.addAll(datas.getProductList());
                } else {
                    productAdapter.add("空页面");
                }
                final RecycleViewVideoplayDialog productDialog = new RecycleViewVideoplayDialog(getActivity(), productAdapter);

                productDialog.show();
                productAdapter.setItemClickListener((view, item, position) -> {
                    productDialog.dismiss();
                    if (item instanceof VideoPlayDetailResponse.ProductListBean) {
                        // The login test repeats with the memberId and type captured when the
                        // dialog opened, not values read again at click time.
                        if (TextUtils.isEmpty(memberId) || "4".equals(type) || "3".equals(type)) {
                            toProductdetial = false;
                            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                            intent.putExtra("resultLogin", true);
                            startActivity(intent);
                        } else {
                            VideoPlayDetailResponse.ProductListBean productItem = (VideoPlayDetailResponse.ProductListBean) item;
                            String proId = productItem.getProductId();
                            curtunVidoPlay = videoPlay;
                            curtunParentVideoy = parentLayout;
                            if (!RomUtils.checkFloatWindowPermission(getActivity())) {
                                showFloatWindow(proId);
                            } else {

                                // Same floating-window route as a direct product click: the
                                // service is bound only for an active player, then the product
                                // screen opens.
                                if (curtunVidoPlay.getVideoState() != Jzvd.STATE_NORMAL && curtunVidoPlay.getVideoState() != Jzvd.STATE_ERROR && curtunVidoPlay.getVideoState() != Jzvd.STATE_AUTO_COMPLETE) {
                                    isShowFloatWindow = true;
                                    Intent intent = new Intent(getActivity(), WindowShowService.class);
                                    isBindService = bindService(intent, connect_video, Context.BIND_AUTO_CREATE);
                                }
                                toProductdetial = true;

                                toHome = false;
                                videoPlay.clearTextureSet();

                                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                                intent.putExtra("propValId", proId);
                                intent.putExtra("tinwindowshow", true);
                                startActivity(intent);
                            }
                        }

                    }
                });

            }
        }

        @Override
        public void checkStatusFirst(String videoId) {
            // Called by a page to log its video id and check whether the video is still available.
            LogUtil.E("videoId", videoId);
            checkStatus(videoId);
        }
    };


    /**
     * Starts a round of product cards; posted 3 seconds after setup and after each page change.
     */
    Runnable timeShowProductRun = new Runnable() {
        @Override
        public void run() {
            showProductView();
        }
    };

    /**
     * Runs 4 seconds after a card is shown and acts on whatever page is first visible then. Once
     * the page's card position reaches the end of its product list the card is hidden, otherwise
     * the next card is shown: with 2 products, position 2 hides the card and position 1 shows it
     * again.
     */
    Runnable timeHidewProductRun = () -> {


        int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
        VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);

        if (firstHolder != null) {
            if (firstHolder.getPordictPosition() >= videoPlayAdapter.get(firstVisiable).getProductList().size()) {
                hideProductView();
            } else {
                showProductView();
            }

        }

    };

    @AfterViews
    void afterView() {
        // Above KitKat the window lays out behind the status bar, and from Lollipop the bar itself
        // is transparent, so videos fill the screen.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(false, this, false);
        // The receiver is registered before anything else, so a floating-window broadcast can be
        // handled from here on; then the detail request is sent and views and listeners are set
        // up.
        initReceive();

        initData();
        initView();
        initEvnet();
        // Any earlier product callback is cleared so only this 3-second show is pending.
        handlerProduct.removeCallbacksAndMessages(null);
        handlerProduct.postDelayed(timeShowProductRun, 3000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each return; onPause releases all players unless a product route sets it false
        // again.
        toHome = true;
        if (isShowFloatWindow) {
            isShowFloatWindow = false;
            // false keeps the player alive as it goes back into its page instead of being
            // released.
            unbindServer(false);
        }

        // On return from product detail, the player handed to it is restarted unless it is
        // playing or in error.
        if (curtunVidoPlay != null && toProductdetial) {
            if (curtunVidoPlay.state != Jzvd.STATE_PLAYING && curtunVidoPlay.state != Jzvd.STATE_ERROR) {
                curtunVidoPlay.startVideo();
            }
        }

        // Returns from any other screen, such as login, report or merchant home, restart the first
        // visible page if it is not already playing or in error.
        if (linearLayoutManager != null && !toProductdetial) {
            int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
            VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);
            if (firstHolder != null) {
                if (firstHolder.getState() != Jzvd.STATE_PLAYING && firstHolder.getState() != Jzvd.STATE_ERROR) {
                    firstHolder.startVideo();
                }
            }
        }
        toProductdetial = false;
        // While this screen is showing, both full-screen and normal orientations stay portrait;
        // onPause switches full screen back to sensor landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        if (mRecyclerView != null) {
            ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
            // A new one-shot layout listener is added on each resume: mHeight starts at 0 for it,
            // so any laid-out nonzero height triggers reMeasure, and the listener removes itself
            // after its first call.
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        private int mHeight;

                        @Override
                        public void onGlobalLayout() {
                            int height = mRecyclerView.getHeight();

                            if (mHeight != height)
                                videoPlayAdapter.reMeasure();
                            mHeight = height;
                            mRecyclerView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (linearLayoutManager != null) {
            int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
            VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);
            // When leaving for product detail, the first visible page is started again unless it
            // is playing or in error.
            if (toProductdetial && firstHolder != null) {

                if (firstHolder.getState() != Jzvd.STATE_PLAYING && firstHolder.getState() != Jzvd.STATE_ERROR) {
                    firstHolder.startVideo();
                }
            }
        }

        // A product trip sets toHome false, so the playing video survives the pause and can keep
        // running in the floating window.
        if (toHome) Jzvd.releaseAllVideos();

        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the player library's shared Wi-Fi tip flag so a later player screen can show that
        // tip again.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
        // Puts the player back from the floating window and releases it before the final release
        // of all videos.
        unbindServer(true);
        if (myFlotReceiver != null)
            unregisterReceiver(myFlotReceiver);
        Jzvd.releaseAllVideos();
        // If a follow changed during this visit, an EventBus event tells other screens to refresh
        // their video data.
        if (refreshAttation)
            EventBus.getDefault().post(new EventBusNormal("0004", "VIDEOREFRESH", ""));

        // Cancels pending product-card callbacks so none run against the views of a destroyed
        // activity.
        handlerProduct.removeCallbacksAndMessages(null);
    }


    private MyFlotReceiver myFlotReceiver;

    /**
     * Registers the floating-window receiver; onDestroy unregisters it when it exists.
     */
    private void initReceive() {
        myFlotReceiver = new MyFlotReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("window_broad_cast");

        registerReceiver(myFlotReceiver, intentFilter);

    }

    /**
     * Requests the detail of the launch video; its callback then requests the related list, so
     * pull-to-refresh, which resets curturnPage to 0 first, rebuilds the whole feed through this
     * chain.
     */
    private void initData() {
        String videoId = getIntent().getStringExtra(VIDEO_ID);
        getVideoPlayDetail(videoId);
    }

    private void initView() {
        // Only load-more is enabled; the footer is hidden and a toast tells the user when no more
        // videos exist.
        mRecyclerView.refreshLoadMode(PtrFrameLayout.Mode.LOAD_MORE);
        mRecyclerView.setHideFootView(true);
        mRecyclerView.setToastLoadAll("没有更多的视频了哦~");
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // PagerSnapHelper calls findSnapView while settling, so it serves as the
                // page-change hook. Playback restarts only when the snapped position differs from
                // preTargetPos or the snapped page's source lacks the URL now playing, so repeated
                // calls for the same page leave it running; when no player is current, the snapped
                // page is started outright.
                View view = super.findSnapView(layoutManager);
                if (view instanceof VideoPlayViewHold) {
                    VideoPlayViewHold videoPlayViewHold = (VideoPlayViewHold) view;
                    Jzvd jzvdStd = videoPlayViewHold.getJzvd();
                    int targetPos = mRecyclerView.getRecycleView().getChildAdapterPosition(view);
                    VideoPlayDetailResponse videoPlayItem = videoPlayAdapter.get(targetPos);
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.jzDataSource != null) {

                        if (preTargetPos != targetPos || !jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                            // The previous page's product recommendation is removed and every
                            // player released before the new page starts, so only one video plays.
                            videoPlayAdapter.removeProductReconmend(preTargetPos);
                            Jzvd.releaseAllVideos();
                            videoPlayViewHold.startVideo(jzvdStd.jzDataSource.getCurrentUrl().toString(), videoPlayItem.getId());

                            // The new video's status is checked; checkStatus removes it from the
                            // feed if the server reports it unavailable.
                            checkStatus(videoPlayItem.getId());

                            handlerProduct.removeCallbacksAndMessages(null);
                            handlerProduct.postDelayed(timeShowProductRun, 3000);
                        }
                    } else {
                        videoPlayAdapter.removeProductReconmend(preTargetPos);
                        Jzvd.releaseAllVideos();
                        videoPlayViewHold.startVideo(jzvdStd.jzDataSource.getCurrentUrl().toString(), videoPlayItem.getId());
                        checkStatus(videoPlayItem.getId());
                        handlerProduct.removeCallbacksAndMessages(null);
                        handlerProduct.postDelayed(timeShowProductRun, 3000);
                    }
                    // Recorded even when nothing restarted, so the next comparison uses the page
                    // now on screen.
                    preTargetPos = targetPos;
                }
                return view;
            }
        };
        pagerSnapHelper.attachToRecyclerView(mRecyclerView.getRecycleView());
        // Vertical manager; the product timers and action callbacks also query it for the first
        // visible page.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        videoPlayAdapter = new VideoPlayAdapter(videoplayClickListener);
        mRecyclerView.setAdapter(videoPlayAdapter);


        commentShape.setOnClickListener(v -> {
            hideCommentContent();
        });
        clvComment.setGroupIndicator(null);
        // A comment like is sent with type "1" and its cancellation with "2".
        commentExpandAdapter = new CommentExpandAdapter(this, new VideoCommentExpandListerner() {
            @Override
            public void giveALike(VideoCommentModel videoCommentModel, int position) {
                videoCommentLike(videoCommentModel, "1", position);
            }

            @Override
            public void cancleGiveALike(VideoCommentModel videoCommentModel, int position) {
                videoCommentLike(videoCommentModel, "2", position);
            }
        });


        //不可以点击
        clvComment.setAdapter(commentExpandAdapter);
        // Returning true consumes group clicks, so the groups expanded after each load cannot be
        // collapsed by tapping.
        clvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        clvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return false;
            }
        });
        clvComment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {

            }
        });
        clvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Load-more fires when scrolling stops with the last row visible, and only if no
                // request is running and the latest page was full.
                if (scrollState == SCROLL_STATE_IDLE &&
                        absListView.getLastVisiblePosition() == clvComment.getCount() - 1) {
                    //加载更多功能的代码
                    if (loadCommentFinish && isCommentCanLoad) {
                        // The page number moves up before the request and is rolled back if the
                        // request fails.
                        commentCurturnPage++;
                        getVideoPlayCommentListByVideoId(commentClickVideoId);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });


    }

    void initEvnet() {
        mRecyclerView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                curturnPage = 0;
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                // curturnPage advances before the request; the failure callback of the list
                // request rolls it back.
                if (pageSize > dataSize) {
                    return;
                } else {
                    curturnPage++;
                    getVideoTypeRelativeList();
                }

            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });

        // The empty listener makes the comment bar consume taps so they do not reach the video
        // underneath.
        llBottomComment.setOnClickListener(v -> {
        });
        // This field only acts as a trigger: tapping it opens the keyboard and strips its focus,
        // so typing happens in etCommentContentInput, which keyBoardShow makes focusable.
        etCommentContent.setOnClickListener(v -> {
            Tool.showInputSoft(this);
            etCommentContent.setFocusable(false);
            etCommentContent.setFocusableInTouchMode(false);
            etCommentContent.setCursorVisible(false);
        });
        tvCommentSend.setOnClickListener(v -> {
            videoComment(commentClickVideoId, etCommentContent.getText().toString().trim());
        });

        etCommentContentInput.setOnClickListener(v -> {

            Tool.showInputSoft(this);
        });

        // Every edit in the overlay field is copied into etCommentContent, which is the field both
        // send buttons read.
        etCommentContentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                etCommentContent.setText(editable.toString());
            }
        });
        // Tapping the shade hides the keyboard; keyBoardHide then hides the overlay itself.
        commentInputShape.setOnClickListener(v -> {
            Tool.hideInputMethod(this, commentInputShape);
        });
        // The keyboard is hidden first, then the mirrored text is sent for the video in
        // commentClickVideoId.
        tvCommentSendInput.setOnClickListener(v -> {
            Tool.hideInputMethod(this, commentInputShape);
            videoComment(commentClickVideoId, etCommentContent.getText().toString().trim());
        });
        setSoftKeyBoardListener();
    }

    /**
     * Player and page layout chosen by the latest product click; gotoScreenTiny moves this player,
     * and onResume restarts it after a product trip.
     */
    VideoPlayJzvdStd curtunVidoPlay;
    RelativeLayout curtunParentVideoy;

    /**
     * 显示商品
     */
    private void showProductView() {

        // Shows the card at the first visible page's current product position. An item with status
        // "1" is shown and a 4-second check scheduled; any other status is shown and this method
        // runs again at once. Without a holder or layout manager only the check is scheduled, and
        // once the position is past the list end nothing is scheduled, ending the cycle until the
        // next page change.
        if (linearLayoutManager != null) {
            int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
            VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);
            if (firstHolder != null) {
                List<VideoPlayDetailResponse.ProductListBean> prodictList = videoPlayAdapter.get(firstVisiable).getProductList();
                if (prodictList.size() > firstHolder.getPordictPosition()) {
                    VideoPlayDetailResponse.ProductListBean prodictItem = prodictList.get(firstHolder.getPordictPosition());
                    if (prodictItem.getStatus().equals("1")) {
                        handlerProduct.postDelayed(timeHidewProductRun, 4000);
                        firstHolder.showProductView(prodictItem);
                    } else {
                        firstHolder.showProductView(prodictItem);
                        showProductView();
                    }
                }

            } else {
                handlerProduct.postDelayed(timeHidewProductRun, 4000);
            }

        } else {
            handlerProduct.postDelayed(timeHidewProductRun, 4000);
        }

    }

    /**
     * Hides the card on the first visible page, doing nothing if that page has no attached holder.
     */
    private void hideProductView() {
        if (linearLayoutManager != null) {
            int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
            VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);
            if (firstHolder != null) {
                firstHolder.hideProductView();
            }

        }
    }

    /**
     * 悬浮窗显示
     */
    final void showFloatWindow(String proId) {
        // Dialog telling the user overlay permission is off and offering to enable it; its height
        // is capped at 160dp after it is shown.
        MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
        dialog.show();
        dialog.setMaxHeight(Utils.dip2px(getActivity(), 160));
        dialog.setTitle("开启悬浮窗");
        dialog.setContent("您的手机没有打开悬浮窗权限哦~打开该权限，然后就可以边看边逛街啦~");
        dialog.setLeftText("马上设置");
        dialog.setRightText("下次再说");
        // This button opens the product screen straight away, with no floating window bound.
        dialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toProductdetial = true;
                toHome = false;
                if (curtunVidoPlay != null)
                    curtunVidoPlay.clearTextureSet();

                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", proId);
                intent.putExtra("tinwindowshow", true);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // This button goes through RomUtils.applyPermission; 500 ms after its callback the
                // permission is checked again, the service is bound only if it was granted and the
                // player is active, and the product screen opens either way.
                RomUtils.applyPermission(getActivity(), () -> new Handler().postDelayed(() -> {

                    if (RomUtils.checkFloatWindowPermission(getActivity())) {

                        if (curtunVidoPlay.getVideoState() != Jzvd.STATE_NORMAL && curtunVidoPlay.getVideoState() != Jzvd.STATE_ERROR && curtunVidoPlay.getVideoState() != Jzvd.STATE_AUTO_COMPLETE) {
                            isShowFloatWindow = true;
                            Intent intent = new Intent(getActivity(), WindowShowService.class);
                            isBindService = bindService(intent, connect_video, Context.BIND_AUTO_CREATE);
                        }
                    }
                    toProductdetial = true;
                    toHome = false;
                    if (curtunVidoPlay != null)
                        curtunVidoPlay.clearTextureSet();

                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId", proId);
                    intent.putExtra("tinwindowshow", true);
                    startActivity(intent);
                }, 500));
                dialog.dismiss();
            }
        });
    }


    /**
     * Moves the playing view out of its list page into the given floating container. A clone is
     * left in the page, and the page is pushed onto Jzvd.CONTAINER_LIST so resertViholdVideo can
     * return the view. A player in its normal, auto-complete or error state is left untouched.
     */
    public void gotoScreenTiny(ViewGroup view) {
        if (curtunVidoPlay == null) return;
        if (curtunVidoPlay.state != Jzvd.STATE_NORMAL && curtunVidoPlay.state != Jzvd.STATE_ERROR && curtunVidoPlay.state != Jzvd.STATE_AUTO_COMPLETE) {
            // A View can have only one parent, so the player is removed from its page before being
            // added to the floating container; the clone keeps the page's slot filled meanwhile.
            curtunParentVideoy.removeView(curtunVidoPlay);

            curtunVidoPlay.cloneAJzvd(curtunParentVideoy);
            Jzvd.CONTAINER_LIST.add(curtunParentVideoy);
            view.addView(curtunVidoPlay);
            curtunVidoPlay.setScreenTiny();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the permission settings screen on to RomUtils.
        RomUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The player library gets the back key first to leave full-screen or tiny mode; the
        // activity handles back only when it declines.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Handles the floating-window broadcast by its int type extra: 1 moves the active player into
     * the service's parent view, while 0, 2 and 3 unbind and release it. A missing extra reads as
     * 0; other values do nothing.
     */
    public class MyFlotReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("window_broad_cast".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", 0);
                switch (type) {
                    case 1:
                        View view = mService.getParentView();
                        gotoScreenTiny((ViewGroup) view);
                        break;
                    case 0:
                    case 2:
                    case 3:
                        unbindServer(true);
                        break;

                }


            }
        }
    }


    /**
     * Unbinds only when bound and clears the flag before putting the player back. onResume passes
     * false so playback continues; onDestroy and the receiver pass true to release it.
     */
    public void unbindServer(boolean release) {
        //服务已启动，关闭它
        if (isBindService) {

            unbindService(connect_video);//关闭服务
            isBindService = false;
            resertViholdVideo(release);
        }

    }

    /**
     * Moves the current player from the floating window back into the page saved last on
     * CONTAINER_LIST; it returns at once unless the current player is a VideoPlayJzvdStd. An
     * inactive player is not moved, but the release and the event below still happen.
     */
    private void resertViholdVideo(boolean release) {
        if (!(Jzvd.CURRENT_JZVD instanceof VideoPlayJzvdStd)) return;

        VideoPlayJzvdStd videoPlayJzvd = (VideoPlayJzvdStd) Jzvd.CURRENT_JZVD;
        if (Jzvd.CURRENT_JZVD.state != Jzvd.STATE_NORMAL && Jzvd.CURRENT_JZVD.state != Jzvd.STATE_ERROR && Jzvd.CURRENT_JZVD.state != Jzvd.STATE_AUTO_COMPLETE) {

            ((ViewGroup) videoPlayJzvd.getParent()).removeAllViews();


            if (JzvdStd.CONTAINER_LIST.size() != 0 && JzvdStd.CURRENT_JZVD != null) {
                ViewGroup vp = (JzvdStd.CONTAINER_LIST.getLast());
                // Walks backwards so removing a clone does not shift children still to be checked;
                // the player itself is kept.
                for (int i = vp.getChildCount() - 1; i >= 0; i--) {
                    if (vp.getChildAt(i) instanceof Jzvd && vp.getChildAt(i) != videoPlayJzvd)
                        vp.removeViewAt(i);
                }
                vp.addView(videoPlayJzvd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                videoPlayJzvd.setScreenNormal();
                // Pops the page pushed by gotoScreenTiny, keeping the stack in step with moves.
                JzvdStd.CONTAINER_LIST.pop();

            }
        }
        if (release) Jzvd.releaseAllVideos();
        // Event type "0014" is posted after each restore attempt, including when no view was
        // moved.
        EventBusNormal busNormal = new EventBusNormal();
        busNormal.setType("0014");
        EventBus.getDefault().post(busNormal);


    }

    /**
     * On success the detail is cached and the related list requested. The listed network error
     * codes stop with the error page; any other error hides it and still requests the list,
     * leaving detialCache at whatever it held before. The progress shown here is closed by the
     * list callbacks.
     */
    private void getVideoPlayDetail(String videoId) {
        showProgress("正在加载...");
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        VideoPlayDetailRequest request = new VideoPlayDetailRequest();
        request.setId(videoId);
        request.setMemberId(memberId);
        InterfaceManager im = new InterfaceManager();
        addSubscription(im.getVideoPlayDetail(request, new ResultResponseListener<VideoPlayDetailResponse>() {
            @Override
            public void success(VideoPlayDetailResponse videoDetail, String returnMsg, String extra, String extra1) {
                detialCache = videoDetail;
                getVideoTypeRelativeList();
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                if (errorCode.equals(ResponseCodeCommonManager.DEFAULT_NETWORK_NOTCONNECT) || errorCode.equals(ResponseCodeCommonManager.DEFAULT_UNKNOWHOST) ||
                        errorCode.equals(ResponseCodeCommonManager.DEFAULT_SOCKETTIMEOUT) || errorCode.equals(ResponseCodeCommonManager.DEFAULT_CONNECTEX) ||
                        errorCode.equals(ResponseCodeCommonManager.DEFAULT_UNKNOW)) {
                    closeProgress();
                    showNetworkError();
                } else {
                    hideNetworkError();
                    getVideoTypeRelativeList();
                }
            }
        }));
    }

    private void showNetworkError() {
        if (networkError != null) {
            networkError.setVisibility(View.VISIBLE);
        } else {
            // Inflated only once; later calls just make the same view visible again.
            networkError = netErrorViewstub.inflate();
            RelativeLayout mRoot = networkError.findViewById(R.id.mRoot);
            ImageView imageView = networkError.findViewById(R.id.imageView50);
            TextView textView = networkError.findViewById(R.id.textView191);
            TextView txtGoshopping = networkError.findViewById(R.id.txtGoshopping);
            txtGoshopping.setVisibility(View.VISIBLE);

            // The root is sized to the activity's content frame so the error page covers the feed;
            // new parameters are made when the root has none.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
            if (layoutParams == null)
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout frameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            layoutParams.height = frameLayout.getHeight();
            layoutParams.width = frameLayout.getWidth();
            mRoot.setLayoutParams(layoutParams);

            imageView.setImageResource(R.drawable.icon_empty_proudct);
            textView.setText("视频加载失败，请稍后重试");
            txtGoshopping.setText("重试");
            // Retry reloads the launch video's detail and hides the page at once; a fresh network
            // failure shows it again.
            txtGoshopping.setOnClickListener(v -> {
                getVideoPlayDetail(getIntent().getStringExtra(VIDEO_ID));
                hideNetworkError();
            });
        }
    }

    private void hideNetworkError() {
        if (networkError != null) {
            networkError.setVisibility(View.GONE);
        }
    }


    private void getVideoTypeRelativeList() {
        // The request carries the launch video id, the current page and the ids received so far.
        String videoId = getIntent().getStringExtra(VIDEO_ID);
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String videoIds = "";
        for (String id : videoIdList) {
            // Empty ids are skipped and the rest joined with commas: ["a", "", "b"] gives "a,b",
            // and an empty list sends "".
            if (TextUtils.isEmpty(id)) continue;

            if (TextUtils.isEmpty(videoIds)) {
                videoIds = id;
            } else {
                videoIds += "," + id;
            }
        }

        VideoTypeRelativeListRequest request = new VideoTypeRelativeListRequest();
        request.setMemberId(memberId);
        request.setCurrentPage(String.valueOf(curturnPage));
        request.setVideoId(videoId);
        request.setVideoIds(videoIds);
        InterfaceManager im = new InterfaceManager();
        addSubscription(im.getVideoTypeRelativeList(request, new ResultResponseListener<List<VideoPlayDetailResponse>>() {
            @Override
            public void success(List<VideoPlayDetailResponse> list, String returnMsg, String pageSize, String extra1) {
                closeProgress();
                // The server's page size is read from returnMsg; Integer.valueOf throws
                // NumberFormatException if it is not a number.
                VideoPlayActivity.this.pageSize = Integer.valueOf(returnMsg);
                dataSize = list.size();

                // Page 0, from the first load or a refresh, clears the adapter and the id list
                // before adding.
                if (curturnPage == 0) {

                    videoPlayAdapter.clear();
                    videoIdList.clear();
                }
                // The new ids are recorded so the next page request sends them too.
                for (VideoPlayDetailResponse data : list) {
                    videoIdList.add(data.getId());
                }

                //扩充
                if (detialCache != null && curturnPage == 0) {
                    videoPlayAdapter.add(detialCache);
                }
                videoPlayAdapter.addAll(list);
                mRecyclerView.refreshCompleted();
                // The list is marked complete with the same test onLoadMoreBegin uses, pageSize
                // greater than the latest batch.
                mRecyclerView.setLoadAll(VideoPlayActivity.this.pageSize > dataSize);
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                closeProgress();
                // On failure the cached detail is appended only to an empty list, so a failed
                // first load still shows the opened video.
                if (curturnPage > 0) curturnPage--;
                if (detialCache != null && videoPlayAdapter.size() == 0)
                    videoPlayAdapter.add(detialCache);
                mRecyclerView.refreshCompleted();
            }
        }));
    }

    /**
     * 关注/取关
     */
    final void attentionMcht(VideoPlayDetailResponse videoPlayItme, String videoId, String type, String
            mchtId, int position) {
        // Follow or unfollow. On success the local flag is flipped rather than read back,
        // refreshAttation is set so onDestroy posts a refresh, and the holder is redrawn only if
        // its view is attached at that position.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AttentionMchtRequest request = new AttentionMchtRequest();
        request.setMchtId(mchtId);
        request.setMemberId(memberId);
        request.setType(type);
        request.setVideoId(videoId);
        InterfaceManager im = new InterfaceManager();
        im.attentionMcht(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String code, String returnMsg, String extra) {
                refreshAttation = true;
                closeProgress();
                videoPlayItme.setAttention(!videoPlayItme.isAttention());
                VideoPlayViewHold notifyHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(position);
                if (notifyHolder != null)
                    notifyHolder.replaceAttaction(videoPlayItme);
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                closeProgress();
                // Errors are shown only when the callback asks for it.
                if (showMsg) showToast(errorMsg);
            }
        });
    }

    /**
     * 喜欢/取消
     */
    final void likeVideo(VideoPlayDetailResponse videoPlayItme, String videoId, String type, int position) {
        // Like or unlike. On success the like flag is flipped locally, the counts are taken from
        // the reply, and an attached holder gets both the item and the reply to redraw.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AttentionMchtRequest request = new AttentionMchtRequest();
        request.setMemberId(memberId);
        request.setType(type);
        request.setVideoId(videoId);
        InterfaceManager im = new InterfaceManager();
        im.likeVideo(request, new ResultResponseListener<VideoAttaLikeResponse>() {
            @Override
            public void success(VideoAttaLikeResponse videoLike, String code, String returnMsg, String extra) {
                closeProgress();
                videoPlayItme.setLike(!videoPlayItme.isLike());
                videoPlayItme.setLikeCount(videoLike.getLikeCountNomal());
                videoPlayItme.setLikeCountDisplayName(videoLike.getLikeCountDisplayName());

                VideoPlayViewHold notifyHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(position);
                if (notifyHolder != null) {
                    notifyHolder.replaceLike(videoPlayItme);
                    notifyHolder.replaceLikeView(videoLike);
                }

            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                closeProgress();
                if (showMsg) showToast(errorMsg);
            }
        });
    }

    /**
     * 收藏/取消
     */
    final void videoCollect(VideoPlayDetailResponse videoPlayItme, String videoId, String type, int position) {
        // Collect or uncollect. On success the flag is flipped locally and an attached holder
        // redraws its collect view.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AttentionMchtRequest request = new AttentionMchtRequest();
        request.setMemberId(memberId);
        request.setType(type);
        request.setVideoId(videoId);
        InterfaceManager im = new InterfaceManager();
        im.videoCollect(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String code, String returnMsg, String extra) {
                closeProgress();
                videoPlayItme.setCollect(!videoPlayItme.isCollect());
                VideoPlayViewHold notifyHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(position);
                if (notifyHolder != null)
                    notifyHolder.replaceCollectView(videoPlayItme);
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                closeProgress();
                if (showMsg) showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the comment panel is open, back closes it; returning true consumes the key so the
        // activity stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewComment.getVisibility() == View.VISIBLE) {
            //如果正在显示评论界面
            hideCommentContent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks whether a video is still available; a false answer removes it from the feed as
     * described below, and a true answer changes nothing.
     */
    final void checkStatus(String videId) {
        VideoIdRequest request = new VideoIdRequest();
        request.setId(videId);
        new InterfaceManager().checkStatus(request, new ResultResponseListener<Boolean>() {
            @Override
            public void success(Boolean bool, String returnMsg, String errorMsg, String errorCode) {
                if (!bool) {
                    for (int i = 0; i < videoPlayAdapter.size(); i++) {
                        VideoPlayDetailResponse playItem = videoPlayAdapter.get(i);
                        // Entries without an id, or every entry when the requested id is empty,
                        // are removed only if they are the page at preTargetPos, and scanning
                        // continues.
                        if (TextUtils.isEmpty(playItem.getId()) || TextUtils.isEmpty(videId)) {
                            if (preTargetPos == i)
                                jumptoNext(i);
                            continue;
                        }

                        // For the matching entry, a feed of one item finishes the activity;
                        // otherwise it is removed only if it is the page at preTargetPos. The scan
                        // stops at the first match.
                        if (playItem.getId().equals(videId)) {
                            if (videoPlayAdapter.size() == 1) {
                                finish();
                            } else if (i == videoPlayAdapter.size() - 1) {
                                if (preTargetPos == i)
                                    jumptoNext(i);
                            } else {
                                if (preTargetPos == i)
                                    jumptoNext(i);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                if (showMsg) showToast(errorMsg);
            }
        });

    }

    /**
     * Releases all players and removes the item, so the following video takes its position.
     */
    private void jumptoNext(int i) {
        Jzvd.releaseAllVideos();
        videoPlayAdapter.remove(i);
    }


    /**
     * 显示评论，
     */
    final void commentClick(String videoId) {
        // Another video resets both fields, the page and the list, then shows the panel with a
        // spinner and loads page 0; the same video just reopens the panel, keeping loaded comments
        // and any draft.
        if (!videoId.equals(commentClickVideoId)) {
            etCommentContent.setText("");
            etCommentContentInput.setText("");
            commentCurturnPage = 0;
            commentExpandAdapter.clearVideoCommentListData();
            showCommentContent();
            pbComment.setVisibility(View.VISIBLE);
            getVideoPlayCommentListByVideoId(videoId);
        } else {
            showCommentContent();
        }

    }

    private void showCommentContent() {
        viewComment.setVisibility(View.VISIBLE);
        commentShape.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_in);
        viewComment.startAnimation(animation);
    }

    private void hideCommentContent() {
        // The out animation starts and the panel and shade are hidden right after it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_out);
        viewComment.startAnimation(animation);
        viewComment.setVisibility(View.GONE);
        commentShape.setVisibility(View.GONE);
    }


    /**
     * 软键盘高 监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSoftKeyBoardListener() {
        // Keyboard tracking: when shown, the input bar's bottom margin is set to the keyboard
        // height, lifting it above the keyboard, and the overlay takes focus; when hidden, the
        // overlay goes away and loses focus.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //设置键盘监听
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams inputViewParam = (LinearLayout.LayoutParams)
                        llBottomCommentiInput.getLayoutParams();
                inputViewParam.bottomMargin = height;

                llBottomCommentiInput.setLayoutParams(inputViewParam);

                commentInputShape.setVisibility(View.VISIBLE);
                viewCommentInput.setVisibility(View.VISIBLE);

                etCommentContentInput.setFocusable(true);
                etCommentContentInput.setFocusableInTouchMode(true);
                etCommentContentInput.setCursorVisible(true);
                etCommentContentInput.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                commentInputShape.setVisibility(View.GONE);
                viewCommentInput.setVisibility(View.GONE);

                etCommentContentInput.setFocusable(false);
                etCommentContentInput.setFocusableInTouchMode(false);
                etCommentContentInput.setCursorVisible(false);
            }
        });
    }

    /**
     * 获取视频评论列表
     *
     * @param videoId
     */
    private void getVideoPlayCommentListByVideoId(String videoId) {
        // Records the video and blocks further scroll loads before sending the page request.
        commentClickVideoId = videoId;
        loadCommentFinish = false;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        VideoCommentListRequest request = new VideoCommentListRequest();
        request.setCurrentPage(String.valueOf(commentCurturnPage));
        request.setVideoId(videoId);
        request.setMemberId(memberId);
        InterfaceManager im = new InterfaceManager();
        addSubscription(im.getVideoCommentList(request, new ResultResponseListener<List<VideoCommentModel>>() {
            @Override
            public void success(List<VideoCommentModel> videoCommentList, String
                    returnMsg, String pageSize, String extra) {
                // Page 0 clears the list before adding, so a first load replaces any comments
                // shown before.
                if (commentCurturnPage == 0) {
                    commentExpandAdapter.clearVideoCommentListData();
                }
                pbComment.setVisibility(View.GONE);
                commentExpandAdapter.addVideoCommentListData(videoCommentList);
                loadCommentFinish = true;
                // The empty view is shown only when page 0 came back with nothing.
                if (commentExpandAdapter.getGroupCount() == 0 && commentCurturnPage == 0) {
                    llCommentEmpty.setVisibility(View.VISIBLE);
                } else {
                    llCommentEmpty.setVisibility(View.GONE);
                }
                //一次加载数据，取10的倍数,若未到10的倍数，则不继续加载
                if (videoCommentList.size() == 10) {
                    isCommentCanLoad = true;
                } else {
                    isCommentCanLoad = false;
                }
                //展开全部
                for (int i = 0; i < commentExpandAdapter.getGroupCount(); i++) {
                    clvComment.expandGroup(i);
                }

            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                // The page is rolled back and loading unblocked so the next scroll to the bottom
                // retries it.
                if (commentCurturnPage > 0) commentCurturnPage--;
                loadCommentFinish = true;
                pbComment.setVisibility(View.GONE);
                if (commentExpandAdapter.getGroupCount() == 0 && commentCurturnPage == 0) {
                    llCommentEmpty.setVisibility(View.VISIBLE);
                } else {
                    llCommentEmpty.setVisibility(View.GONE);
                }

            }
        }));
    }


    /**
     * 评论点赞/取消点赞
     *
     * @param videoCommentModel
     * @param type
     */
    private void videoCommentLike(final VideoCommentModel videoCommentModel, final String
            type, final int position) {
        // On success the liked flag follows type ("1" likes, anything else unlikes) and the counts
        // come from the reply; a failure leaves the model unchanged.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        VideoCommentLikeRequest videoCommentLikeRequest = new VideoCommentLikeRequest();
        videoCommentLikeRequest.setCommentId(videoCommentModel.getId());
        videoCommentLikeRequest.setType(type);
        videoCommentLikeRequest.setMemberId(memberId);
        InterfaceManager im = new InterfaceManager();
        addSubscription(im.videoCommentLike(videoCommentLikeRequest, new ResultResponseListener<VideoCommentLikeModel>() {
            @Override
            public void success(VideoCommentLikeModel videoCommentLikeModel, String
                    code, String returnMsg, String extra) {
                if ("1".equals(type)) {
                    ToastUtil.showToast("点赞成功");
                    videoCommentModel.setLiked(true);
                } else {
                    ToastUtil.showToast("取消点赞");
                    videoCommentModel.setLiked(false);
                }
                videoCommentModel.setLikeCount(videoCommentLikeModel.getLikeCount());
                videoCommentModel.setLikeCountDisplayName(videoCommentLikeModel.getLikeCountDisplayName());
                //定位刷新
                clvComment.collapseGroup(position);
                clvComment.expandGroup(position);
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {

            }
        }));
    }

    /**
     * 评论
     *
     * @param videoId
     * @param content
     */
    private void videoComment(String videoId, String content) {
        // Posts a comment for the given video with the member id.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        VideoCommentRequest videoCommentRequest = new VideoCommentRequest();
        videoCommentRequest.setVideoId(videoId);
        videoCommentRequest.setContent(content);
        videoCommentRequest.setMemberId(memberId);
        InterfaceManager im = new InterfaceManager();
        addSubscription(im.videoComment(videoCommentRequest, new ResultResponseListener<VideoCommentModel>() {
            @Override
            public void success(VideoCommentModel videoCommentModel, String code, String
                    returnMsg, String extra) {
                ToastUtil.showToast("评论成功");

                etCommentContent.setText("");
                etCommentContentInput.setText("");
                // A returned comment is added to the list, the list scrolled to the top and the
                // empty view hidden.
                if (videoCommentModel != null) {
                    commentExpandAdapter.addTheCommentData(videoCommentModel);
                    //CommentListView
                    clvComment.setSelection(0);
                    llCommentEmpty.setVisibility(View.GONE);

                    // The new comment count is written to the item at the first visible feed
                    // position; if that page has no attached holder, notifyItemChanged rebinds it.
                    int firstVisiable = linearLayoutManager.findFirstVisibleItemPosition();
                    VideoPlayViewHold firstHolder = (VideoPlayViewHold) linearLayoutManager.findViewByPosition(firstVisiable);
                    VideoPlayDetailResponse videoPlayItem = videoPlayAdapter.get(firstVisiable);

                    videoPlayItem.setCommentCount(videoCommentModel.getCommentCount());
                    videoPlayItem.setCommentCountDisplayName(videoCommentModel.getCommentCountDisplayName());


                    if (firstHolder != null) {
                        firstHolder.replaceComment(videoPlayItem);
                    } else {
                        videoPlayAdapter.notifyItemChanged(firstVisiable);
                    }


                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                etCommentContent.setText(content);
                etCommentContentInput.setText(content);
                if (showMsg) showToast(errorMsg);
            }
        }));
        // Both fields are cleared as soon as the request is sent; a failed comment puts its text
        // back.
        etCommentContent.setText("");
        etCommentContentInput.setText("");
    }

    //分享相关

    /**
     * 视频分享
     *
     * @param videoId
     */
    final void videoShareInfo(String videoId) {
        // Fetches share data for the video, then hands it to showShare.
        showProgress();
        IdRequest request = new IdRequest();
        request.setId(videoId);
        InterfaceManager im = new InterfaceManager();
        im.videoShareInfo(request, new ResultResponseListener<VideoShareInfoResponse>() {
            @Override
            public void success(VideoShareInfoResponse videoShareData, String code, String returnMsg, String extra) {
                closeProgress();
                showShare(videoShareData);

            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean showMsg) {
                closeProgress();
                if (showMsg) showToast(errorMsg);
            }
        });
    }

    /**
     * 视频分享
     */
    private void showShare(VideoShareInfoResponse videoShareData) {
        //权限
        String[] permissionsStr = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Storage read and write permission is checked first; without it no dialog is shown.
        boolean hasPermission = PermissionUtili.checkPermission(getActivity(), permissionsStr, "需要设置手机权限", "需要获取读取手机文件权限，请到设置中设置应用权限。");
        if (!hasPermission) {
            return;
        }
        // The share dialog is created once and reused, and gets the same click listener so its
        // QR-code request comes back to showQrcodeDialog.
        if (videoPlayShareDialog == null) {
            videoPlayShareDialog = new VideoPlayShareDialog(getActivity(), videoplayClickListener);
        }
        videoPlayShareDialog.show();
        videoPlayShareDialog.setShareData(videoShareData);
    }


}
