/*
 * Shows one released dynamic, picked by the caller through the "dynamicItem" intent extra, with
 * its media banner, author row, linked product, like, comment and share counts, and a paged
 * comment list. The user can comment on it, like it, follow its author, share it or delete it.
 * onCreate inflates the layout, and findView binds the views and then runs afterView. afterView
 * reads the extra into sizeItem and calls initView, initEvent and initData in that order; initData
 * starts the detail request and the share-poster request, and only a successful detail response
 * loads the first comment page, while later pages come from the scroll listener near the bottom.
 * Like and follow results are written back into getReleaseDynamicsResponse and attentionStatus, so
 * the next tap sends the opposite request type, and most click actions first check the login state
 * and open the login screen instead.
 */
package com.jq.mz.activities.living.findDynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.living.DynamicDetailCommentListAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.VideoModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.AddReleaseDynamicCommentRequest;
import com.jq.mz.network.models.requests.living.DelReleaseDynamicsRequest;
import com.jq.mz.network.models.requests.living.EditMemberAttentionRequest;
import com.jq.mz.network.models.requests.living.EditMemberDynamicLikeRequest;
import com.jq.mz.network.models.requests.living.GetReleaseDynamicCommentRequest;
import com.jq.mz.network.models.requests.living.GetReleaseDynamicsRequest;
import com.jq.mz.network.models.requests.living.ShareReleaseDynamicsCountRequest;
import com.jq.mz.network.models.requests.living.ShareReleaseDynamicsRequest;
import com.jq.mz.network.models.responses.living.AddReleaseDynamicsCommentResponse;
import com.jq.mz.network.models.responses.living.EditMemberAttentionResponse;
import com.jq.mz.network.models.responses.living.EditMemberDynamicLikeResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicComment;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicsCommentListResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicsResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicCountResponse;
import com.jq.mz.network.models.responses.living.ShareReleaseDynamicsResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoAndImageLoader;
import com.jq.mz.video.VideoBtnClickListener;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.DynamicDetailDeleteDialog;
import com.jq.mz.views.widget.dialog.FindFunShareDialog;
import com.jq.mz.views.widget.nestedoverscroll.NestedOverScrollView;
import com.jq.mz.views.widget.popwindows.ProductShowPhotoPopWindow;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener: findView registers this activity on nine views and onClick
 * dispatches on the view id.
 */
public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener {

    Banner banner;
    ImageView ivHead;
    TextView tvNick;
    TextView tvNoticeStatus;
    ImageView ivMore;
    NestedOverScrollView scrollView;

    ImageView ivProductPicture;
    TextView tvProductName;
    TextView saleMoney;
    TextView tvContent;
    TextView tvTime;
    TextView tvLikeNum;
    TextView tvLikeManName;
    TextView tvComment;

    RecyclerView rvComment;

    LinearLayout llShare;
    LinearLayout llComment;
    LinearLayout llLike;
    /**
     * Banner items rebuilt by initDataView on each detail load: the video item first when there is
     * one, then one item per picture.
     */
    private List<BaseObjectBanner> mPicList = new ArrayList<>();

    TextView tvShareNum;
    TextView tvCommentNum;
    TextView tvLikeCount;
    EditText etEdit;
    TextView tvlikeManInfo;
    RelativeLayout rlProduct;
    ImageView ivHeart;//评论区

    ImageView ivBootomHeart;//底部like
    ViewStub stubEmpty;
    private View emptyView;
    RelativeLayout rlLike;
    private ProductShowPhotoPopWindow productShowPhotoPopWindow;
    ImageView ivBlur;
    ImageView ivTopPicture;
    ImageView ivQrcode;
    TextView tvShareDynamicName;
    ImageView ivShareHead;
    TextView tvShareLikeNum;
    TextView tvName;
    ImageView ivShareLogo;
    RelativeLayout rlShare;
    /**
     * Chosen by the share dialog just before share() runs: 1 snapshots llShareWx for the
     * mini-program share, 2 snapshots rlShare for the image share, and -1 means no choice has been
     * made yet.
     */
    int shareType = -1;

    LinearLayout llShareWx;
    ImageView wxSharePic;
    ImageView ivShareWxHead;
    TextView tvWxNick;
    TextView tvWxLike;
    /**
     * Detail from getData, null until the first success; the like action and the head click return
     * early while it is null. Its like status and count are rewritten in place after each like
     * toggle.
     */
    GetReleaseDynamicsResponse getReleaseDynamicsResponse;
    private FindFunShareDialog shareDialog;
    /**
     * Poster and mini-program data from getShareReleaseDynamics, used by both poster fill methods
     * and by share().
     */
    ShareReleaseDynamicsResponse shareReleaseDynamicsResponse;
    /**
     * Player that most recently reported a video start through videoBtnClickListener.
     */
    MyJzvdStd currenJzvStd;

    private BannerUtil bannerUtil;
    private VideoAndImageLoader videoAndImageLoader;
    private LinearLayoutManager manager;
    private DynamicDetailCommentListAdapter adapter;
    /**
     * Zero-based page index sent with each comment request; only a load-more call increments it,
     * and refreshCommentData resets it to 0.
     */
    private int curturnPage = 0;
    /**
     * Starts at 10 and is replaced by the numeric "next" value of every comment response, so the
     * server decides the page size.
     */
    private int pageSize = 10;
    /**
     * Holds the item count of the last comment page received, not a number of pages; the scroll
     * listener compares it with pageSize, so a page of 7 against a size of 10 counts as the final
     * page.
     */
    private int totalPage = 0;
    /**
     * Scratch list that is cleared and refilled for every comment response before it is handed to
     * the adapter.
     */
    List<Object> objects = new ArrayList<>();

    /**
     * False while a comment request is in flight; together with isLoadAll it makes initCommentData
     * and the scroll listener drop new requests.
     */
    private boolean isLoadSuccess = true;
    private boolean isLoadAll = false;
    /**
     * The item passed in by the caller; it must be set before initData runs, because every request
     * takes its release id or author id from it.
     */
    GetReleaseDynamicListItemResponse sizeItem;
    /**
     * Follow state of the author: "1" shows the followed label and "0" the follow label, and
     * editMemberAttention flips it after each success.
     */
    private String attentionStatus = "";
    /**
     * Scroll offset of the comment section, computed once on first use and then cached; -1 means
     * it has not been measured yet.
     */
    int heght = -1;
    /**
     * Stays -1 until a comment is sent; addComment sets it to 1, and from then on every refreshed
     * first page scrolls down to the comments.
     */
    int commentType = -1;
    /**
     * Last comment of the most recent page; its id is sent as endCommentId so the next page
     * continues after it, and a page-0 request clears it.
     */
    private GetReleaseDynamicComment getLastReleaseDynamicComment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        findView();
    }

    /**
     * Binds every view field and registers the click targets; afterView is called at the end so
     * all fields are set before any init step touches them.
     */
    private void findView() {
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvNick = (TextView) findViewById(R.id.tv_nick);
        tvNoticeStatus = (TextView) findViewById(R.id.tv_notice_status);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        scrollView = (NestedOverScrollView) findViewById(R.id.scrollView);
        banner = (Banner) findViewById(R.id.banner);
        ivProductPicture = (ImageView) findViewById(R.id.iv_product_picture);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        saleMoney = (TextView) findViewById(R.id.saleMoney);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        tvLikeManName = (TextView) findViewById(R.id.tv_like_man_name);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        rvComment = (RecyclerView) findViewById(R.id.rv_comment);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llLike = (LinearLayout) findViewById(R.id.ll_like);
        tvShareNum = (TextView) findViewById(R.id.tv_share_num);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        etEdit = (EditText) findViewById(R.id.et_edit);
        tvlikeManInfo = (TextView) findViewById(R.id.tv_like_man_info);
        rlProduct = (RelativeLayout) findViewById(R.id.rl_product);
        ivHeart = (ImageView) findViewById(R.id.iv_heart);
        ivBootomHeart = (ImageView) findViewById(R.id.iv_bottom_heart);
        stubEmpty = (ViewStub) findViewById(R.id.mViewStub);
        rlLike = (RelativeLayout) findViewById(R.id.rl_like);
        ivBlur = (ImageView) findViewById(R.id.iv_blur);
        ivTopPicture = (ImageView) findViewById(R.id.iv_top_picture);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tvShareDynamicName = (TextView) findViewById(R.id.tv_share_dynamic_name);
        ivShareHead = (ImageView) findViewById(R.id.iv_share_head);
        tvShareLikeNum = (TextView) findViewById(R.id.tv_share_like_num);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivShareLogo = (ImageView) findViewById(R.id.iv_share_logo);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);
        llShareWx = (LinearLayout) findViewById(R.id.ll_share_wx);
        wxSharePic = (ImageView) findViewById(R.id.wx_share_pic);
        ivShareWxHead = (ImageView) findViewById(R.id.iv_share_wx_head);
        tvWxNick = (TextView) findViewById(R.id.tv_wx_nick);
        tvWxLike = (TextView) findViewById(R.id.tv_wx_like);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_comment).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.tv_notice_status).setOnClickListener(this);
        findViewById(R.id.iv_head).setOnClickListener(this);
        findViewById(R.id.ll_like).setOnClickListener(this);
        findViewById(R.id.rl_like).setOnClickListener(this);
        findViewById(R.id.rl_product).setOnClickListener(this);


        // Runs only after every findViewById above, because the init steps in afterView use these
        // fields directly.
        afterView();
    }


    /**
     * Prepares the window and the keyboard, takes the dynamic from the intent, and then runs the
     * three init steps.
     */
    public void afterView() {
        // The bottom share entry starts hidden, so sharing is reached through the dialog opened
        // from the more icon.
        llShare.setVisibility(View.GONE);
        AndroidBug5497Workaround.assistActivity(this);
        if (etEdit != null) {
            // Keeps the keyboard closed when the screen opens, even though the comment field sits
            // in the layout.
            Tool.hideInputMethod(this, etEdit);//强制隐藏输入法
        }
        // The extra is kept only when it has the expected type; any other value leaves sizeItem
        // null.
        Object object = getIntent().getSerializableExtra("dynamicItem");
        if (object != null) {
            if (object instanceof GetReleaseDynamicListItemResponse) {
                sizeItem = (GetReleaseDynamicListItemResponse) object;
            }
        }
        // Above KitKat the layout is drawn under the status bar. The transparent colour is set
        // only from Lollipop, because setStatusBarColor exists only from that level.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // initView must come first: it creates the adapter and the banner helper that the
        // callbacks started by initData fill in.
        initView();
        initEvent();
        initData();
    }

    //朋友圈分享海报数据
    public void initWxCirclePosterData() {
        // Fills the rlShare poster that share() snapshots when shareType is 2; it returns when the
        // share data has not arrived yet.
        if (shareReleaseDynamicsResponse == null) {
            return;
        }
        ImageLoader.loadImage(shareReleaseDynamicsResponse.getReleasePic(), ivTopPicture);
        // The same release picture is also loaded blurred into the backdrop behind the sharp copy.
        ImageLoader.loadImageBlur(shareReleaseDynamicsResponse.getReleasePic(), ivBlur, R.color.translucent, 25, 2);
        tvShareDynamicName.setText(shareReleaseDynamicsResponse.getContent() + "");
        tvShareLikeNum.setText(shareReleaseDynamicsResponse.getLikeCount() + "");
        String memberPic = shareReleaseDynamicsResponse.getMemberPic();
        // A missing avatar falls back to the default icon instead of leaving the previous image in
        // place.
        if (TextUtils.isEmpty(memberPic)) {
            ivShareHead.setImageResource(R.drawable.icon_default);
        } else {
            ImageLoader.loadCircleImage(memberPic, ivShareHead, R.drawable.icon_default);
        }
        String memberNick = shareReleaseDynamicsResponse.getMemberNick();
        if (!TextUtils.isEmpty(memberNick))
            tvName.setText(memberNick);
        else
            tvName.setText("");
        ImageLoader.loadImage(shareReleaseDynamicsResponse.getLogoUrl(), ivShareLogo);
        ImageLoader.loadImage(shareReleaseDynamicsResponse.getQrCodePic(), ivQrcode);
    }

    /**
     * Fills the llShareWx card that share() snapshots when shareType is 1; it skips when the share
     * data is still null.
     */
    public void initWxPosterData() {
        if (shareReleaseDynamicsResponse == null) {
            return;
        }
        ImageLoader.loadImage(shareReleaseDynamicsResponse.getReleasePic(), wxSharePic);
        // The like count is followed by a fixed suffix, so a count of 12 shows as "12 次赞".
        tvWxLike.setText(shareReleaseDynamicsResponse.getLikeCount() + " 次赞");
        String memberPic = shareReleaseDynamicsResponse.getMemberPic();
        if (TextUtils.isEmpty(memberPic)) {
            ivShareWxHead.setImageResource(R.drawable.icon_default);
        } else {
            ImageLoader.loadCircleImage(memberPic, ivShareWxHead, R.drawable.icon_default);
        }
        String memberNick = shareReleaseDynamicsResponse.getMemberNick();
        if (!TextUtils.isEmpty(memberNick))
            tvWxNick.setText(memberNick);
        else
            tvWxNick.setText("");

    }

    /**
     * Attaches the only scroll listener; it stops banner video once the banner has scrolled away
     * and asks for the next comment page near the bottom.
     */
    public void initEvent() {
        scrollView.setOnListener(new NestedOverScrollView.ScrollerListeners() {
            @Override
            public void scroller(int x, int y, boolean canStrating) {
                // Here x is used as the current vertical offset; once it passes the banner height
                // the banner is off screen.
                if (x - banner.getHeight() > 0) {
                    View curturnView = banner.getCurturnView();
                    if (curturnView instanceof MyJzvdStd) {
                        MyJzvdStd jzvdStd = (MyJzvdStd) curturnView;
                        // The player is released only when the global current player is showing
                        // this banner's video, and fullscreen playback is left running.
                        if (Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
                // x minus y is positive when the offset has grown since the last callback, meaning
                // the user is scrolling toward the bottom.
                int iLength = x - y;
                // Scroll events can arrive before initView has created the adapter, so they are
                // ignored until then.
                if (rvComment == null || adapter == null) {
                    return;
                }
                if (isLoadAll || !isLoadSuccess) {
                    return;
                }
                // The trigger zone is the last 200dp of content. Example: content 3000px, viewport
                // 1800px and 200dp = 600px at density 3 give a trigger once x reaches 600 while
                // scrolling down.
                if (x >= scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() - SmartUtil.dp2px(200) && iLength > 0) {
                    // A last page shorter than the page size, such as 7 items against 10, marks
                    // the list as complete without sending another request.
                    if (totalPage < Integer.valueOf(pageSize)) {
                        isLoadAll = true;
                    } else {
                        if (!isLoadSuccess || isLoadAll) {
                            return;
                        }
                        initCommentData(true);
                    }
                    return;
                }
            }
        });
    }

    /**
     * Restarts paging from page 0 with both flags reset; it is called after the detail loads and
     * after a comment is sent.
     */
    public void refreshCommentData() {
        isLoadAll = false;
        isLoadSuccess = true;
        curturnPage = 0;
        initCommentData(false);
    }

    /**
     * Loads one comment page: page 0 replaces the list, and later pages append using the last
     * comment id as a cursor.
     */
    public synchronized void initCommentData(boolean isloadMore) {
        // Drops the call while a request is in flight or after the final page, so repeated scroll
        // callbacks send at most one request.
        if (!isLoadSuccess || isLoadAll) {
            return;
        }
        // Only a load-more call moves to the next page; a refresh reuses the page that
        // refreshCommentData set to 0.
        if (isloadMore) {
            curturnPage++;
        }
        // Cleared before the request goes out, so scroll events during the request cannot start a
        // second one.
        isLoadSuccess = false;
        GetReleaseDynamicCommentRequest request = new GetReleaseDynamicCommentRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId() + "");
        request.setCurrentPage(curturnPage + "");
        // A first page starts a fresh cursor, and later pages send the id of the last comment
        // already shown.
        if (curturnPage == 0) {
            getLastReleaseDynamicComment = null;
        }
        if (curturnPage != 0) {
            if (getLastReleaseDynamicComment != null) {
                request.setEndCommentId(getLastReleaseDynamicComment.getCommentId());
            }
        }
        addSubscription(new InterfaceManager().getReleaseDynamicsCommentList(request, new ResultResponseListener<GetReleaseDynamicsCommentListResponse>() {
            @Override
            public void success(GetReleaseDynamicsCommentListResponse response, String next, String message, String extra) {
                closeProgress();
                // A null list means the views are gone, so the response is dropped.
                if (rvComment == null) {
                    return;
                }
                isLoadSuccess = true;
                // The first page refreshes both comment counters from the server and empties the
                // adapter before new rows are added.
                if (curturnPage == 0) {
                    tvComment.setText("全部评论 " + response.getCommentCount());
                    tvCommentNum.setText(response.getCommentCount() + "");
                    adapter.clear();
                }
                if (response.getDataList() != null && response.getDataList().size() > 0) {
                    // Remembers the last comment of a non-empty page for the next endCommentId.
                    getLastReleaseDynamicComment = response.getDataList().get(response.getDataList().size() - 1);
                }
                objects.clear();
                objects.addAll(response.getDataList());
                // The "next" string must be a number; it becomes the page size used below and by
                // the scroll listener.
                pageSize = Integer.valueOf(next);
                totalPage = response.getDataList().size();
                // A short page ends paging. Example: page 0 with 0 comments adds the EmptyPage
                // row; page 2 with 4 comments and next "10" adds the NomoreData footer; both cases
                // set isLoadAll.
                if (response.getDataList().size() < Integer.valueOf(pageSize)) {
                    if (curturnPage == 0 && objects.size() == 0) {
                        objects.add(new EmptyPage());
                    } else {
                        if (response.getDataList().size() < 10) {
                            objects.add(new NomoreData());
                        }
                    }
                    isLoadAll = true;
                }
                // Adds this page's rows, including any placeholder or footer, to the adapter.
                adapter.addAllNotUpdate(objects);
                // After a comment has been sent, the refreshed first page scrolls to the comments.
                // The offset is 360dp plus the content, time and like-row heights: at density 3
                // with rows of 120, 40 and 150px that is 1080 + 310 = 1390px.
                if (commentType != -1 && curturnPage == 0) {
                    //跳转到评论区
                    if (heght == -1) {
                        heght = SmartUtil.dp2px(360) + tvContent.getHeight() + tvTime.getHeight() + rlLike.getHeight();
                    }
                    scrollView.scrollTo(0, heght);
                }

            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                // Clears the in-flight flag on failure too; otherwise no comment page could ever
                // load again.
                isLoadSuccess = true;
                if (rvComment == null || adapter == null) {
                    return;
                }
                // A failed first page shows the empty placeholder instead of stale rows.
                if (curturnPage == 0) {
                    adapter.clear();
                    List<Object> objects = new ArrayList<>();
                    objects.add(new EmptyPage());
                    adapter.addAllNotUpdate(objects);
                }
                // A failed later page steps the page number back so the next attempt asks for it again.
                if (isloadMore && curturnPage > 0) {
                    curturnPage--;
                }
            }
        }));
    }

    /**
     * Sets up the banner and its video loader, the comment list, and the comment field's
     * listeners.
     */
    public void initView() {
        bannerUtil = new BannerUtil(getActivity(), banner);
        videoAndImageLoader = new VideoAndImageLoader(videoBtnClickListener);
        bannerUtil.initBanner(videoAndImageLoader);
        bannerUtil.setOnBannerListener(bannerListener);
        videoAndImageLoader.setThumbType(ImageView.ScaleType.CENTER_CROP);
        int width = Tool.getScreenWidth(getActivity());
        // The banner height equals the screen width, so the media area is square.
        bannerUtil.setBannerHeight(width);

        adapter = new DynamicDetailCommentListAdapter(adapterClickListener);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(adapter);
        // With nested scrolling off, the list scrolls as part of scrollView, whose listener drives
        // paging.
        rvComment.setNestedScrollingEnabled(false);
        // Without a member id the field takes no focus and no text, so guests cannot type a
        // comment.
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
            editTextEnable(false, etEdit);
        } else {
            editTextEnable(true, etEdit);
        }

        etEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard send action posts the comment and closes the keyboard; true is
                // returned for every action, so the editor never applies its own default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addComment();
                    Tool.hideInputMethod(DynamicDetailActivity.this, etEdit);
                }
                return true;
            }
        });
        etEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests, or users whose member type is "4", are sent to the login screen with
                // resultLogin set; the same check guards most actions below.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())
                ) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
            }
        });
        etEdit.addTextChangedListener(watcher);

    }

    /**
     * Starts the detail request and the share-poster request side by side; refreshDate calls it
     * again after a login refresh.
     */
    public void initData() {
        getData();
        getShareReleaseDynamics();
    }

    /**
     * Loads the dynamic itself behind a progress dialog; only its success triggers the first
     * comment page.
     */
    public void getData() {
        showProgress();
        GetReleaseDynamicsRequest request = new GetReleaseDynamicsRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId() + "");
        addSubscription(new InterfaceManager().getReleaseDynamics(request, new ResultResponseListener<GetReleaseDynamicsResponse>() {
            @Override
            public void success(GetReleaseDynamicsResponse response, String next, String message, String extra) {
                closeProgress();
                // The response is stored before initDataView runs, because that method reads only
                // this field.
                getReleaseDynamicsResponse = response;
                initDataView();

                // Comments load only after the detail succeeds, so a failed detail leaves the list
                // empty under the empty view.
                refreshCommentData();
                hideEmptyView();
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
                // The empty stub view is shown on failure and hidden again by the next successful
                // load.
                showEmptyView();
            }
        }));

    }

    /**
     * Loads the data for both share posters; a failure is ignored and leaves the posters empty.
     */
    public void getShareReleaseDynamics() {
        ShareReleaseDynamicsRequest request = new ShareReleaseDynamicsRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId() + "");
        addSubscription(new InterfaceManager().shareReleaseDynamics(request, new ResultResponseListener<ShareReleaseDynamicsResponse>() {
            @Override
            public void success(ShareReleaseDynamicsResponse response, String next, String message, String extra) {
                shareReleaseDynamicsResponse = response;
                initWxPosterData();
                initWxCirclePosterData();
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
            }
        }));
    }


    /**
     * Copies the stored detail into every view: counts, author, follow or more button, product
     * block, like colours and banner media.
     */
    void initDataView() {
        if (getReleaseDynamicsResponse == null) {
            return;
        }
        tvCommentNum.setText(getReleaseDynamicsResponse.getCommentCount() + "");
        tvLikeCount.setText(getReleaseDynamicsResponse.getLikeCount() + "");
        // The liker line appears only when the server sends a liker nickname, for example "Ann"
        // with a count of 5 shows "Ann" and "等 5喜欢".
        if (!TextUtils.isEmpty(getReleaseDynamicsResponse.getLikeNick())) {
            tvLikeManName.setText(getReleaseDynamicsResponse.getLikeNick());
            tvlikeManInfo.setText("等 " + getReleaseDynamicsResponse.getLikeCount() + "喜欢");
        } else {
            tvLikeManName.setText("");
            tvlikeManInfo.setText("");
        }
        tvContent.setText(getReleaseDynamicsResponse.getContent() + "");
        tvNick.setText(getReleaseDynamicsResponse.getMemberNick() + "");
        tvLikeNum.setText(getReleaseDynamicsResponse.getLikeCount() + "");
        tvTime.setText(getReleaseDynamicsResponse.getCreateSubtract() + "");
        tvComment.setText("全部评论 " + getReleaseDynamicsResponse.getCommentCount() + "");
        tvShareNum.setText(getReleaseDynamicsResponse.getShareCount() + "");

        ImageLoader.loadCircleImage(getReleaseDynamicsResponse.getMemberPic(), ivHead, R.drawable.icon_default);
        // When the flag is set, type "1" shows the follow button and hides the more icon, while
        // any other type shows the more icon instead; without the flag both are hidden.
        if (getReleaseDynamicsResponse.isAttentionBtn()) {
            if ("1".equals(getReleaseDynamicsResponse.getType())) {
                ivMore.setVisibility(View.GONE);
                tvNoticeStatus.setVisibility(View.VISIBLE);
                attentionStatus = getReleaseDynamicsResponse.getAttentionStatus();
                initAttendStatusViewChange();
            } else {
                //不能关注
                tvNoticeStatus.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
            }

        } else {
            tvNoticeStatus.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        //商品
        if (TextUtils.isEmpty(getReleaseDynamicsResponse.getProductName())) {
            rlProduct.setVisibility(View.GONE);
        } else {
            rlProduct.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getReleaseDynamicsResponse.getProductPic(), ivProductPicture);
            // The price is formatted to 2 decimals and prefixed with ¥; getSingMone then makes the
            // ¥ smaller.
            String productPrice = "¥" + Tool.formatPrice(getReleaseDynamicsResponse.getSalePrice(), 2);
            saleMoney.setText(getSingMone(productPrice));
            tvProductName.setText(getReleaseDynamicsResponse.getProductName() + "");
        }
        // Status "1" uses the filled heart and coloured counts, and "0" the grey ones; any other
        // value leaves the current look unchanged.
        if ("1".equals(getReleaseDynamicsResponse.getLikeStatus())) {
            ivHeart.setImageResource(R.drawable.icon_dynamic_detail_heart);
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_FFAA2DE0));

            ivBootomHeart.setImageResource(R.drawable.icon_dynamic_detail_like);
            tvLikeCount.setTextColor(getResources().getColor(R.color.color_FFE33030));
        } else if ("0".equals(getReleaseDynamicsResponse.getLikeStatus())) {
            tvLikeNum.setTextColor(getResources().getColor(R.color.color_ff999999));
            ivHeart.setImageResource(R.drawable.icon_dynamic_detail_heart_grey);

            ivBootomHeart.setImageResource(R.drawable.icon_dynamic_detail_like_grey);
            tvLikeCount.setTextColor(getResources().getColor(R.color.color_FF222222));
        }

        // Builds the banner list again from scratch so that a reload after login does not
        // duplicate items.
        mPicList.clear();
        List<PictureModel> pictureModels = new ArrayList<>();
        List<VideoModel> videoModels = new ArrayList<>();
        List<String> picList = getReleaseDynamicsResponse.getPicList();
        // A non-empty video path adds one video entry, so there is at most one.
        if (!TextUtils.isEmpty(getReleaseDynamicsResponse.getVideoPath())) {
            VideoModel videoModel = new VideoModel();

            videoModel.setVideoUrl(getReleaseDynamicsResponse.getVideoPath());

            videoModels.add(videoModel);
        }
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                PictureModel pictureModel = new PictureModel();
                pictureModel.setPic(picList.get(i));
                pictureModels.add(pictureModel);
            }
        }
        //视频封面：优先使用视频封面图，否则取第一张图片
        String coverPic = "";
        // Example: a video with no cover and pictures a, b, c gives four banner items, the video
        // first with a as its cover, then a, b and c.
        if (!TextUtils.isEmpty(getReleaseDynamicsResponse.getVideoPic())) {
            coverPic = getReleaseDynamicsResponse.getVideoPic();
        } else if (pictureModels.size() > 0) {
            coverPic = pictureModels.get(0).getPic();
        }
        for (VideoModel m : videoModels) {
            PictureModel pictureModel = new PictureModel();
            // Type 1 marks the item as a video; the loop adds only these items before the plain
            // pictures.
            pictureModel.setType(1);
            pictureModel.setVideoUrl(m.getVideoUrl());
            pictureModel.setBackPicture(coverPic);
            mPicList.add(pictureModel);
        }
        mPicList.addAll(pictureModels);
        bannerUtil.startBanner(mPicList);

    }

    /**
     * Renders attentionStatus: "1" is a filled red button and "0" a red outline; any other value
     * leaves the button as it is.
     */
    public void initAttendStatusViewChange() {
        if ("1".equals(attentionStatus)) {
            //已关注
            tvNoticeStatus.setText("已关注");
            tvNoticeStatus.setTextColor(getResources().getColor(R.color.white));
            tvNoticeStatus.setBackgroundResource(R.drawable.shape_orval_red_radio12);
        } else if ("0".equals(attentionStatus)) {
            tvNoticeStatus.setText("关注");
            tvNoticeStatus.setTextColor(getResources().getColor(R.color.color_FFE33030));
            tvNoticeStatus.setBackgroundResource(R.drawable.shape_stroke_red_radio12);
        }
    }

    /**
     * Shrinks only the first character of the price to 12dp; for "¥19.90" the ¥ is small and
     * "19.90" keeps the layout's text size.
     */
    Spannable getSingMone(String price) {
        Spannable spannable = new SpannableString(price);
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;

    }

    /**
     * Runs before each change to the comment text; for a guest, or member type "4", it opens the
     * login screen on every change.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                    || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object object) {
            // A tap on a comment opens the commenter's homepage after the login check; rows of any
            // other type are ignored.
            if (object instanceof GetReleaseDynamicComment) {
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())
                ) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }


                GetReleaseDynamicComment item = (GetReleaseDynamicComment) object;
                Intent intent = new Intent(DynamicDetailActivity.this, PersonalHomepageActivity.class);
                intent.putExtra("releaseMemberId", item.getCommentMemberId());
                startActivity(intent);
            }
        }

        @Override
        public void setOnViewClickListener(Object object) {

        }
    };


    /**
     * Posts the typed comment; empty text is rejected with a toast before any request is made.
     */
    public void addComment() {
        if (TextUtils.isEmpty(etEdit.getText().toString())) {
            ToastUtil.showToast("评论内容不能为空");
            return;
        }
        showProgress();
        AddReleaseDynamicCommentRequest request = new AddReleaseDynamicCommentRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId() + "");
        request.setComment(etEdit.getText().toString());
        addSubscription(new InterfaceManager().addReleaseDynamicsComment(request, new ResultResponseListener<AddReleaseDynamicsCommentResponse>() {
            @Override
            public void success(AddReleaseDynamicsCommentResponse response, String next, String message, String extra) {
                ToastUtil.showToast("发送成功");
                etEdit.setText("");
                closeProgress();
                // Setting commentType makes the refreshed first page scroll down to the comment
                // section.
                commentType = 1;
                refreshCommentData();
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
            }
        }));
    }


    /**
     * Toggles the like: when the dynamic is liked it sends type "2", when not it sends type "1",
     * and it always sends the current like count.
     */
    public synchronized void editMemberDynamicLike() {
        if (getReleaseDynamicsResponse == null) {
            return;
        }
        showProgress();
        EditMemberDynamicLikeRequest request = new EditMemberDynamicLikeRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId());
        if ("1".equals(getReleaseDynamicsResponse.getLikeStatus())) {
            request.setType("2");
        } else if ("0".equals(getReleaseDynamicsResponse.getLikeStatus())) {
            request.setType("1");
        }
        // Sends the count as the client last saw it; the success path replaces it with the
        // server's count.
        request.setLikeCount(getReleaseDynamicsResponse.getLikeCount());
        addSubscription(new InterfaceManager().editMemberDynamicLike(request, new ResultResponseListener<EditMemberDynamicLikeResponse>() {
            @Override
            public void success(EditMemberDynamicLikeResponse response, String next, String message, String extra) {
                closeProgress();
                // The local status is flipped only after the server succeeds, so a failed request
                // leaves the views and the next request type unchanged.
                if ("1".equals(getReleaseDynamicsResponse.getLikeStatus())) {
                    //想取消已点赞
                    getReleaseDynamicsResponse.setLikeStatus("0");
                    getReleaseDynamicsResponse.setLikeCount(response.getLikeCount() + "");
                    tvLikeCount.setText(response.getLikeCount() + "");
                    tvLikeNum.setText(response.getLikeCount() + "");
                    ivHeart.setImageResource(R.drawable.icon_dynamic_detail_heart_grey);
                    ivBootomHeart.setImageResource(R.drawable.icon_dynamic_detail_like_grey);
                    tvLikeNum.setTextColor(getResources().getColor(R.color.color_ff999999));
                    tvLikeCount.setTextColor(getResources().getColor(R.color.color_FF222222));
                } else if ("0".equals(getReleaseDynamicsResponse.getLikeStatus())) {
                    //点赞
                    tvLikeNum.setTextColor(getResources().getColor(R.color.color_FFAA2DE0));
                    getReleaseDynamicsResponse.setLikeCount(response.getLikeCount() + "");
                    getReleaseDynamicsResponse.setLikeStatus("1");
                    tvLikeCount.setText(response.getLikeCount() + "");
                    tvLikeNum.setText(response.getLikeCount() + "");
                    ivHeart.setImageResource(R.drawable.icon_dynamic_detail_heart);
                    ivBootomHeart.setImageResource(R.drawable.icon_dynamic_detail_like);
                    tvLikeCount.setTextColor(getResources().getColor(R.color.color_FFE33030));
                }
                // The liker line is rebuilt from the response's nickname list, or cleared when
                // that list is empty.
                if (!TextUtils.isEmpty(response.getNickStr())) {
                    tvLikeManName.setText(response.getNickStr());
                    tvlikeManInfo.setText("等 " + response.getLikeCount() + "喜欢");
                } else {
                    tvLikeManName.setText("");
                    tvlikeManInfo.setText("");
                }
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
            }
        }));
    }


    /**
     * Reports one share to the server and shows the share count it returns; it is called from
     * share() before the external share starts.
     */
    public synchronized void shareReleaseDynamicsCount() {
        ShareReleaseDynamicsCountRequest countRequest = new ShareReleaseDynamicsCountRequest();
        countRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        countRequest.setReleaseId(sizeItem.getReleaseId());
        addSubscription(new InterfaceManager().shareReleaseDynamicsCount(countRequest, new ResultResponseListener<ShareReleaseDynamicCountResponse>() {
            @Override
            public void success(ShareReleaseDynamicCountResponse response, String next, String message, String extra) {
                closeProgress();
                tvShareNum.setText(response.getShareCount());
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
            }
        }));
    }

    /**
     * Toggles following the author: status "1" sends type "2", status "0" sends type "1", and both
     * member-id fields carry the author id.
     */
    public synchronized void editMemberAttention() {
        showProgress();
        EditMemberAttentionRequest attentionRequest = new EditMemberAttentionRequest();
        attentionRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        attentionRequest.setReleaseMemberId(sizeItem.getReleaseMemberId() + "");
        attentionRequest.setAttentionMemberId(sizeItem.getReleaseMemberId() + "");

        if ("1".equals(attentionStatus)) {
            attentionRequest.setType("2");
        } else if ("0".equals(attentionStatus)) {
            attentionRequest.setType("1");
        }
        attentionRequest.setAttentionCount("");
        addSubscription(new InterfaceManager().editMemberAttention(attentionRequest, new ResultResponseListener<EditMemberAttentionResponse>() {
            @Override
            public void success(EditMemberAttentionResponse response, String next, String message, String extra) {
                closeProgress();
                // attentionStatus flips only on success, and initAttendStatusViewChange then
                // redraws the button from it.
                if ("1".equals(attentionStatus)) {
                    //想设置未关注
                    attentionStatus = "0";

                    ToastUtil.showToast("已取消关注");
                } else if ("0".equals(attentionStatus)) {
                    //未关注
                    attentionStatus = "1";

                    ToastUtil.showToast("关注成功");
                }
                initAttendStatusViewChange();

            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
            }
        }));
    }

    /**
     * Shows the share dialog, creating it on first use; isMy true shows only the delete entry
     * among copy, delete and both share buttons, and false hides copy and delete.
     */
    public void shareDialog(boolean isMy) {
        if (shareDialog != null) {
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
            if (isMy) {
                shareDialog.showDelete(true);
                shareDialog.showCopy(false);
                shareDialog.showWeichatFriend(false);
                shareDialog.showWeichat(false);
            } else {
                shareDialog.showCopy(false);
                shareDialog.showDelete(false);
            }

        } else {
            // Listeners are attached only when the dialog is created; a reused dialog keeps the
            // same ones.
            shareDialog = new FindFunShareDialog(getActivity());
            shareDialog.show();
            if (isMy) {
                shareDialog.showDelete(true);
                shareDialog.showCopy(false);
                shareDialog.showWeichatFriend(false);
                shareDialog.showWeichat(false);
            } else {
                shareDialog.showCopy(false);
                shareDialog.showDelete(false);
            }
            shareDialog.setOnCopyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            shareDialog.setOnDeleteClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                    shareDialog.dismiss();
                }
            });
            shareDialog.setOnWechatClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share type is set before share(), which picks the poster to snapshot
                    // from it.
                    shareType = 1;
                    share();
                    shareDialog.dismiss();

                }
            });
            shareDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            shareDialog.setOnWechatMomentsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareType = 2;
                    share();
                    shareDialog.dismiss();
                }
            });

        }
    }

    /**
     * Asks for confirmation in a separate dialog before delReleaseDynamics is called.
     */
    private void showDeleteDialog() {
        DynamicDetailDeleteDialog deleteDialog = new DynamicDetailDeleteDialog(DynamicDetailActivity.this);
        deleteDialog.show();
        deleteDialog.setOnDeleteItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delReleaseDynamics();
            }
        });
    }

    /**
     * Needs camera and storage permission; without it nothing is shared. Type 2 snapshots rlShare
     * and shares that image, type 1 snapshots llShareWx and starts the mini-program share.
     */
    public void share() {
        String[] permissionsInternalstorage = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean isAuthorize = PermissionUtili.checkPermission(getActivity(),
                permissionsInternalstorage, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。");
        if (isAuthorize) {
            if (shareType == 2) {
                String path = mergeImage(rlShare);
                shareReleaseDynamicsCount();
                Tool.shareWechatComment("", "", "", path, false);
            } else if (shareType == 1) {
                shareReleaseDynamicsCount();
                String filePath = mergeImage(llShareWx);
                // The mini-program share uses the content as its title, wxPath for both path
                // arguments, the original id and the share type, which must parse as an integer.
                Tool.shareWechatMiniprogram(shareReleaseDynamicsResponse.getContent(), shareReleaseDynamicsResponse.getWxPath(),
                        "", shareReleaseDynamicsResponse.getOriginalId(),
                        shareReleaseDynamicsResponse.getWxPath(), Integer.valueOf(shareReleaseDynamicsResponse.getXcxShareType()),
                        filePath, false);

            }
        }
    }

    /**
     * Turns a laid-out view into an image file: it draws the view, saves the bitmap, and returns
     * the path of a scaled copy, or null if any step throws.
     */
    public String mergeImage(View itemLinearLayout) {
        String newPath = null;
        try {
            Bitmap newvBitmap;
            newvBitmap = loadBitmapFromView(itemLinearLayout);
            String path = Tool.saveImageToGallery(newvBitmap, Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE);
            newPath = FileUtil.scaleFile(path, Constant.PRODUCT_DETAIL_SHARE_PICTURE_SCALE);   //压缩
        } catch (Exception e) {
            newPath = null;
        }
        return newPath;
    }

    private Bitmap loadBitmapFromView(View v) {
        // The bitmap has the view's current size; a view not laid out yet has width 0, which makes
        // createBitmap throw, so mergeImage returns null.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);//新建一个和View的尺寸相同的图片画板
        Canvas canvas = new Canvas(bmp);//将图片作为画布
        // The white fill first keeps transparent areas of the poster from turning black in the
        // saved image.
        canvas.drawColor(Color.WHITE);//将背景设置为白色
        v.draw(canvas);//将该View中的内容绘制到上面创建的画布上
        return bmp;
    }

    /**
     * 删除动态
     */
    public synchronized void delReleaseDynamics() {
        // On success it posts an EventBusNormal with tag "0020" and the release id for
        // subscribers, then closes this screen.
        showProgress();
        DelReleaseDynamicsRequest request = new DelReleaseDynamicsRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(sizeItem.getReleaseId() + "");

        addSubscription(new InterfaceManager().delReleaseDynamics(request, new ResultResponseListener<String>() {
            @Override
            public void success(String response, String next, String message, String extra) {
                closeProgress();
                EventBus.getDefault().post(new EventBusNormal("0020", request.getReleaseId() + "", ""));
                ToastUtil.showToast("删除成功");
                finish();
            }

            @Override
            public void fialed(String code, String message, boolean flag) {
                closeProgress();
            }
        }));
    }

    /**
     * banner点击
     */
    OnBannerListener bannerListener = new OnBannerListener() {
        // The branch depends on whether the loader holds a player, not on which item was tapped.
        @Override
        public void OnBannerClick(int position) {
            //如果点击到了视频 跳转到全屏播放  如果是图片 跳转到图片放大界面(图片放大界面图片list需要入参进去)
            if (videoAndImageLoader.getJzvStd() != null) {
                MyJzvdStd jzvStd = videoAndImageLoader.getJzvStd();
                jzvStd.setCancleFullScreenImageVisiabe(View.VISIBLE);
                jzvStd.setScreenFullscreen();
                // The player leaves its banner parent, a clone takes its place there, and the
                // parent is added to JzvdStd.CONTAINER_LIST before the popup takes the player.
                ViewGroup vg = (ViewGroup) (jzvStd.getParent());
                if (vg != null) {
                    vg.removeView(jzvStd);
                    jzvStd.cloneAJzvd(vg);
                    JzvdStd.CONTAINER_LIST.add(vg);
                }

                // The popup gets the full banner list and the tapped position so it opens on that
                // item.
                ProductShowPhotoPopWindow productShowPhotoPopWindow = new ProductShowPhotoPopWindow(getActivity(), bannerUtil.getBannerList(), position);
                productShowPhotoPopWindow.show();
                productShowPhotoPopWindow.setJzvdStd(jzvStd);
                productShowPhotoPopWindow.initPopwindow();
            } else {
                // The picture-only path casts every banner item to PictureModel and passes the
                // picture URLs with the tapped position to the photo screen.
                ArrayList<String> stringList = new ArrayList<>();
                for (BaseObjectBanner o : bannerUtil.getBannerList()) {
                    PictureModel pictureModel = (PictureModel) o;
                    stringList.add(pictureModel.getPic());
                }
                Intent intent = new Intent(getActivity(), ShowPhotoAcitivity_.class);
                intent.putExtra("imagepathList", (Serializable) stringList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    };

    VideoBtnClickListener videoBtnClickListener =new VideoBtnClickListener() {
        @Override
        public void openFullScreenListener(MyJzvdStd jzvdStd) {
            jzvdStd.setCancleFullScreenImageVisiabe(View.VISIBLE);
            jzvdStd.setScreenFullscreen();
            ViewGroup vg = (ViewGroup) (jzvdStd.getParent());
            vg.removeView(jzvdStd);
            jzvdStd.cloneAJzvd(vg);
            JzvdStd.CONTAINER_LIST.add(vg);
            jzvdStd.setMyFullscreenVisable(View.GONE);
            // The popup is kept in a field so that the close-fullscreen callback can dismiss it.
            productShowPhotoPopWindow = new ProductShowPhotoPopWindow(getActivity(),bannerUtil.getBannerList(), 0);
            productShowPhotoPopWindow.show();
            productShowPhotoPopWindow.setJzvdStd(jzvdStd);
            productShowPhotoPopWindow.initPopwindow();
        }

        @Override
        public void setCancleFullScreemListener(MyJzvdStd jzvdStd) {
            if (productShowPhotoPopWindow != null) {
                productShowPhotoPopWindow.dismiss();
            }
        }

        @Override
        public void startVideoListener(MyJzvdStd jzvdStd) {
            currenJzvStd = jzvdStd;
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the banner and closes the keyboard before the base class tears the activity down.
        bannerUtil.endBanner();
        if (etEdit != null) {
            Tool.hideInputMethod(this, etEdit);//强制隐藏输入法
        }
        super.onDestroy();

    }

    //竖屏back键对全屏还是退出的的判断逻辑。
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it has left fullscreen playback, so only a second press
        // closes the screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops all video; the orientations set here are reset to portrait by onResume.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While resumed, fullscreen playback stays in portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    //无数据 空页面
    private void showEmptyView() {
        // The stub is inflated only once and the view is reused afterwards, because a ViewStub can
        // be inflated a single time.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stubEmpty.inflate();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    /**
     * On a refresh event tagged "4LOGINREFRESH", it re-enables or disables the comment field from
     * the member id and reloads everything.
     */
    @Subscribe
    public void refreshDate(RefreshListener refresh) {
        if (refresh.isfresh && refresh.Tag.equals("4LOGINREFRESH")) {
            if (etEdit == null) {
                return;
            }
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
                editTextEnable(false, etEdit);
            } else {
                editTextEnable(true, etEdit);
            }
            initData();
        }
    }

    /**
     * Turns typing on or off together: focus, long press and input type; TYPE_NULL stops the
     * keyboard from entering text.
     */
    void editTextEnable(boolean isenable, EditText editText) {
        editText.setFocusable(isenable);
        editText.setFocusableInTouchMode(isenable);
        editText.setLongClickable(isenable);
        editText.setInputType(isenable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head: {
                // The head click needs the loaded detail, and member status "1" makes it do
                // nothing.
                if (getReleaseDynamicsResponse == null) {
                    return;
                }
                if ("1".equals(getReleaseDynamicsResponse.getMemberStatus())) {
                    return;
                }
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                // The homepage is opened with the author id from the intent item, not from the
                // loaded detail.
                intent.putExtra("releaseMemberId", sizeItem.getReleaseMemberId());
                startActivity(intent);
                break;
            }
            case R.id.ll_comment:
                // Uses the same cached offset as the comment-scroll after sending, so both land on
                // the comment section.
                if (heght == -1) {
                    heght = SmartUtil.dp2px(360) + tvContent.getHeight() + tvTime.getHeight() + rlLike.getHeight();
                }
                scrollView.scrollTo(0, heght);
                break;
            case R.id.ll_share:
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                // Opens the dialog in the mode that hides copy and delete and leaves the share
                // entries as they are.
                shareDialog(false);
                break;
            case R.id.iv_more:
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                // The more icon opens the dialog with only delete shown; initDataView makes it
                // visible only when the follow button is not used.
                shareDialog(true);
                break;
            case R.id.tv_notice_status:
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                editMemberAttention();
                break;
            // Both the comment-area heart row and the bottom like button send the same toggle
            // request.
            case R.id.rl_like:
            case R.id.ll_like:

                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                        || "4".equals(UserSpreManager.getInstance().getMemberType())
                ) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                editMemberDynamicLike();
                break;
            case R.id.rl_product:
                // The product opens without a login check and passes the item's product id under
                // the key "propValId".
                Intent intent2=new Intent(this, ProductDetailActivity_.class);
                    intent2.putExtra("propValId",sizeItem.getProductId());
                    startActivity(intent2);

                break;
            default:
                break;
        }
    }
}
