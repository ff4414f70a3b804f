/*
 * Builds a full-screen video page that sizes itself to the activity's content area, plays one
 * VideoPlayDetailResponse through the player view, and overlays shop info, counters and action
 * buttons. bind runs after the views are injected; it records the item in boundItem, sizes the
 * thumbnail, and wires the shop, share, comment, like, product, follow and player-overlay actions
 * to the given VideoplayClickListener, each closing over that item and position. Callers then use
 * startVideo to begin playback and the replace methods to refresh counts and toggle icons after
 * server replies. showProductView and hideProductView animate the recommended-product card, whose
 * click target is chosen by the productPosition counter that startVideo resets.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.VideoplayClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.VideoPlayHistoryRequest;
import com.jq.mz.network.models.responses.VideoAttaLikeResponse;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.video.JZMediaIjk;
import com.jq.mz.video.VideoPlayJzvdStd;
import com.jq.mz.views.widget.JustifyTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 视频播放控件
 */
@EViewGroup(R.layout.adapter_viewhold_videoplay)
public class VideoPlayViewHold extends LinearLayout {
    @ViewById(R.id.mVideoPlayJzvdStd)
    VideoPlayJzvdStd mVideoPlayJzvdStd;
    @ViewById(R.id.tvMechatName)
    TextView tvMechatName;
    @ViewById(R.id.ivLogo)
    ImageView ivLogo;
    @ViewById(R.id.ivGoodzan)
    ImageView ivGoodzan;
    @ViewById(R.id.ivAttation)
    ImageView ivAttation;
    @ViewById(R.id.tvLikeCount)
    TextView tvLikeCount;
    @ViewById(R.id.tvMessageCount)
    TextView tvMessageCount;
    @ViewById(R.id.tvProductCount)
    TextView tvProductCount;
    @ViewById(R.id.tvMechatDes)
    JustifyTextView tvMechatDes;
    @ViewById(R.id.tvMechatDesCopy)
    TextView tvMechatDesCopy;
    @ViewById(R.id.tvConcern)
    TextView tvConcern;

    @ViewById(R.id.rlAction)
    RelativeLayout rlAction;
    @ViewById(R.id.rlPointzan)
    RelativeLayout rlPointzan;
    @ViewById(R.id.rlComment)
    RelativeLayout rlComment;
    @ViewById(R.id.rlProductList)
    RelativeLayout rlProductList;
    @ViewById(R.id.ivShop)
    ImageView ivShop;
    @ViewById(R.id.rlShare)
    RelativeLayout rlShare;
    @ViewById(R.id.ivProduct)
    ImageView ivProduct;
    @ViewById(R.id.ivProductXJ)
    ImageView ivProductXJ;
    @ViewById(R.id.rlProductReconmmend)
    RelativeLayout rlProductReconmmend;
    @ViewById(R.id.tvProductName)
    TextView tvProductName;
    @ViewById(R.id.tvProductMoney)
    TextView tvProductMoney;
    @ViewById(R.id.llMechatMessage)
    LinearLayout llMechatMessage;
    @ViewById(R.id.llBottom)
    LinearLayout llBottom;
    @ViewById(R.id.parentVideo)
    RelativeLayout parentVideo;
    @ViewById(R.id.tvOpenText)
    TextView tvOpenText;
    @ViewById(R.id.tv_jindian)
    TextView tv_jindian;
    /**
     * Tracks whether the description is expanded; it starts false, so the first tap on tvOpenText
     * expands the text.
     */
    private boolean isShowDes;
    private VideoplayClickListener videoplayClickListener;
    /**
     * Holds the item most recently passed to bind, so an asynchronous image callback can tell
     * whether this view has since been rebound to another item.
     */
    private VideoPlayDetailResponse boundItem;

    public VideoPlayViewHold(Context context) {
        super(context);
    }

    public VideoPlayViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @AfterViews
    void afterView() {
        reMeasure();
    }

    /**
     * Copies the activity content frame's current width and height onto this view, so each page
     * fills the screen. If the frame has not been laid out yet, both sizes come out as 0. The
     * context must be a BaseActivity or the cast fails.
     */
    public void reMeasure() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        FrameLayout frameLayout = ((BaseActivity) getContext()).findViewById(android.R.id.content);
        layoutParams.width = frameLayout.getWidth();
        layoutParams.height = frameLayout.getHeight();
        setLayoutParams(layoutParams);
    }

    /**
     * Call this only after the views are injected. It can be called again on the same view for a
     * new item: each listener is replaced and boundItem is overwritten, which makes any pending
     * thumbnail callback for the old item discard its bitmap.
     */
    public void bind(VideoPlayDetailResponse item, int position, VideoplayClickListener videoplayClickListener) {
        boundItem = item;
        reMeasure();
        this.videoplayClickListener = videoplayClickListener;
        mVideoPlayJzvdStd.setUp(item.getVideoUrl()
                , "", 0, JZMediaIjk.class);
        mVideoPlayJzvdStd.setInsideToast(Gravity.CENTER);
        tvMechatName.setText("@" + item.getShopName());
        tvMechatDes.setText(item.getDescription());
        tvMechatDesCopy.setText(item.getDescription());
        // The line count is only known after layout, so it is read in a posted task. The hidden
        // copy always holds the full text, so lineCount > 3 means the visible description would be
        // truncated and the expand toggle is needed.
        tvMechatDesCopy.post(() -> {
            int lineCount = tvMechatDesCopy.getLineCount();
            tvOpenText.setVisibility(lineCount > 3 ? VISIBLE : INVISIBLE);
        });

        tvLikeCount.setText(item.getLikeCountDisplayName());
        ImageLoader.loadCircleImage(item.getShopLogo(), ivLogo, R.drawable.shop_default_logo);
        tvMessageCount.setText(item.getCommentCountDisplayName());
        tvMessageCount.setVisibility(item.getCommentCount() > 0 ? VISIBLE : INVISIBLE);
        tvLikeCount.setVisibility(item.getLikeCount() > 0 ? VISIBLE : INVISIBLE);
        tvProductCount.setText(item.getProductCount() + "");
        tvProductCount.setVisibility(item.getProductCount() > 0 ? VISIBLE : INVISIBLE);
        rlProductReconmmend.setVisibility(GONE);
        replaceCollectView(item);
        replaceLike(item);
        replaceAttaction(item);
        int videoWidth = item.getVideoWidth();
        int videoHeight = item.getVideoHeight();

        // A video width of 0 means the size is unknown, so it is taken from the first-frame bitmap
        // once it loads. Otherwise the stored width and height are used immediately.
        if (videoWidth == 0) {
            Glide.with(getContext()).load(new QiNiuImage(item.getVideoFirstFrame())).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Drops the result if the view has been rebound to another item while loading,
                    // so a late bitmap never overwrites the current thumbnail.
                    if (boundItem != item) {
                        return;
                    }

                    int videoWidth = resource.getWidth();
                    int videoHeight = resource.getHeight();

                    mVideoPlayJzvdStd.setMarTopTexture(videoWidth > videoHeight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoPlayJzvdStd.thumbImageView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.width = Tool.getScreenWidth(getContext());
                    // The height keeps the video's aspect ratio at full screen width, using
                    // integer division. For example, a 1080-pixel screen and a 1920x1080 frame
                    // give 1080*1080/1920 = 607.
                    layoutParams.height = layoutParams.width * videoHeight / videoWidth;
                    // Landscape frames are pushed down by 100dp; portrait or square frames start
                    // at the top.
                    if (videoWidth > videoHeight) {
                        layoutParams.topMargin = Utils.dip2px(getContext(), 100);
                    } else {
                        layoutParams.topMargin = Utils.dip2px(getContext(), 0);
                    }
                    mVideoPlayJzvdStd.thumbImageView.setLayoutParams(layoutParams);
                    mVideoPlayJzvdStd.thumbImageView.setImageBitmap(resource);
                }
            });
        } else {
            mVideoPlayJzvdStd.setMarTopTexture(videoWidth > videoHeight);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoPlayJzvdStd.thumbImageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = Tool.getScreenWidth(getContext());
            layoutParams.height = layoutParams.width * videoHeight / videoWidth;
            if (videoWidth > videoHeight) {
                layoutParams.topMargin = Utils.dip2px(getContext(), 100);
            } else {
                layoutParams.topMargin = Utils.dip2px(getContext(), 0);
            }
            mVideoPlayJzvdStd.thumbImageView.setLayoutParams(layoutParams);
            // In this branch the control layer gets the same size and top margin as the thumbnail;
            // the bitmap branch above leaves it unchanged.
            mVideoPlayJzvdStd.rl_butcontrol.setLayoutParams(layoutParams);
            ImageLoader.loadImage(item.getVideoFirstFrame(), mVideoPlayJzvdStd.thumbImageView);
        }

        mVideoPlayJzvdStd.resetTextureView();
        //模糊背景
        ImageLoader.loadImageBlur(item.getVideoFirstFrame(), mVideoPlayJzvdStd.getContainerBcground(), R.color.translucent, 25, 2);

        // Only the first page asks the listener to check its status at bind time.
        if (position == 0 && videoplayClickListener != null) {
            videoplayClickListener.checkStatusFirst(item.getId());
        }

        //点击进入商家首页
        tvMechatName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoplayClickListener.mechatHomeClickListener(item.getMchtId());
            }
        });
        //点击进入商家首页
        tv_jindian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoplayClickListener.mechatHomeClickListener(item.getMchtId());
            }
        });

        rlProductReconmmend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // productPosition is 1-based and counts products shown so far, so the card opens
                // entry productPosition - 1. For example, a value of 2 with three products opens
                // index 1. A value of 0 or past the list end does nothing.
                int listSize = item.getProductList().size();
                if (listSize > productPosition - 1 && productPosition >= 1) {
                    String productId = item.getProductList().get(productPosition - 1).getProductId();
                    videoplayClickListener.productClickListener(mVideoPlayJzvdStd, parentVideo, productId);
                }
            }
        });

        rlShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoplayClickListener.shareVideoClickListener(item.getId());
            }
        });
        rlComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoplayClickListener.commentClickListener(item.getId());
            }
        });

        rlPointzan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status sent to the listener is "2" when the item is already liked and "1"
                // otherwise; the follow and collect actions use the same scheme. The item's flag
                // is not changed here.
                String status = item.isLike() ? "2" : "1";
                videoplayClickListener.pointZanClickListener(item, item.getId(), status, position);
            }
        });

        rlProductList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                videoplayClickListener.showProductDialog(mVideoPlayJzvdStd, parentVideo, item);
            }
        });

        rlAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注店铺
                if (videoplayClickListener != null) {
                    videoplayClickListener.attationClickListener(item, item.getId(), item.isAttention() ? "2" : "1", item.getMchtId(), position);
                }
            }
        });

        tvOpenText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanded, tapping collapses the text back to three lines with an end
                // ellipsis. When collapsed, tapping removes the ellipsis and allows multiple
                // lines.
                if (isShowDes) {
                    tvMechatDes.setEllipsize(TextUtils.TruncateAt.END);
                    tvMechatDes.setMaxLines(3);
                    tvOpenText.setText("展开");
                } else {
                    tvMechatDes.setEllipsize(null);
                    tvMechatDes.setSingleLine(false);
                    tvOpenText.setText("收起");
                }
                isShowDes = !isShowDes;
            }
        });

        mVideoPlayJzvdStd.setOnUiChangeListener(new VideoPlayUiListener() {
            @Override
            public void clickControlViewListener() {
                //点击播放控制层
                llMechatMessage.setVisibility(GONE);
                llBottom.setVisibility(GONE);
                mVideoPlayJzvdStd.setUiButtonVisiable(VISIBLE);
            }

            @Override
            public void resertUiShow() {
                resertUi();
            }

            @Override
            public void tipoffClickListener() {
                if (videoplayClickListener != null) {
                    videoplayClickListener.tipoffClickListener(item.getId());
                }
            }

            @Override
            public void collectClickListener() {
                //点击收藏按钮
                if (videoplayClickListener != null) {
                    videoplayClickListener.collectClickListener(item, item.getId(), item.isCollect() ? "2" : "1", position);
                }
            }

            @Override
            public void cloceActivity() {
                //关闭Activity
                if (videoplayClickListener != null) {
                    videoplayClickListener.cloceActivity();
                }
            }
        });
    }

    /**
     * 恢复显示数据
     */
    private void resertUi() {
        // The change is posted, so it runs on the UI thread after the player's callback returns.
        post(() -> {
            llMechatMessage.setVisibility(VISIBLE);
            llBottom.setVisibility(VISIBLE);
            mVideoPlayJzvdStd.setUiButtonVisiable(GONE);
        });
    }


    public interface VideoPlayUiListener {
        void clickControlViewListener();

        void resertUiShow();

        void tipoffClickListener();

        void collectClickListener();

        void cloceActivity();
    }

    /**
     * Resolves the URL through the application's proxy. If the result is a local file URL or an
     * absolute path, playback starts at once; otherwise the player shows its Wi-Fi dialog. In both
     * cases the play is logged and the product counter restarts at 0.
     */
    public void startVideo(String prlUrl, String videoId) {
        String proxyUrl = MyApplication.getProxy().getProxyUrl(prlUrl);
        if (proxyUrl.startsWith("file") || proxyUrl.startsWith("/")) {
            //播放本地
            mVideoPlayJzvdStd.startVideo();
        } else {
            mVideoPlayJzvdStd.showWifiDialog();
        }
        videoLogPlayHistory(videoId);
        resertProductPosition();
    }

    public void startVideo() {
        mVideoPlayJzvdStd.startVideo();
    }

    public Jzvd getJzvd() {
        return mVideoPlayJzvdStd;
    }

    /**
     * Returns the player's own state value unchanged.
     */
    public int getState() {
        return mVideoPlayJzvdStd.getVideoState();
    }

    public void replaceAttaction(VideoPlayDetailResponse item) {
        // A followed shop shows "已关注" and hides the follow icon; an unfollowed shop shows "关注"
        // with the icon.
        if (item.isAttention()) {
            tvConcern.setText("已关注");
            ivAttation.setVisibility(GONE);
        } else {
            tvConcern.setText("关注");
            ivAttation.setVisibility(VISIBLE);
        }
    }

    public void replaceLike(VideoPlayDetailResponse item) {
        ivGoodzan.setImageResource(item.isLike() ? R.drawable.icon_video_good_select : R.drawable.icon_video_good);
    }

    /**
     * Uses the same visibility rule as bind, so a like count of 0 hides the number rather than
     * showing it.
     */
    public void replaceLikeView(VideoAttaLikeResponse videoAttaLikeResponse) {
        tvLikeCount.setText(videoAttaLikeResponse.getLikeCountDisplayName());
        tvLikeCount.setVisibility(videoAttaLikeResponse.getLikeCount() > 0 ? VISIBLE : INVISIBLE);
    }

    public void replaceCollectView(VideoPlayDetailResponse item) {
        mVideoPlayJzvdStd.setCollectUi(item.isCollect());
    }

    /**
     * Sends the play record with this device's id, the cached member id and the video id. A null
     * callback is passed, so the result is not handled here.
     */
    private void videoLogPlayHistory(String videoId) {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        VideoPlayHistoryRequest playHistoryRequest = new VideoPlayHistoryRequest();
        playHistoryRequest.setDeviceId(Tool.getDeviceID(getContext()));
        playHistoryRequest.setMemberId(memberId);
        playHistoryRequest.setVideoId(videoId);

        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.videoLogPlayHistory(playHistoryRequest, null);
    }

    //-------------------------商品推荐动画------------------------------

    private int productPosition = 0;

    public int getPordictPosition() {
        return productPosition;
    }


    public void showProductView(VideoPlayDetailResponse.ProductListBean productListBean) {
        // The counter advances before the status check, so a skipped product with status "0" still
        // uses up its index. This keeps productPosition - 1 pointing at the entry most recently
        // passed in.
        productPosition++;
        if (productListBean.getStatus().equals("0")) {
            return;
        }
        rlProductReconmmend.setVisibility(VISIBLE);
        if (productListBean.getStatus().equals("0")) {
            //商品下架
            ivProductXJ.setVisibility(VISIBLE);
        } else {
            ivProductXJ.setVisibility(GONE);
        }
        ImageLoader.loadImage(productListBean.getMainImg(), ivProduct);
        tvProductName.setText(productListBean.getName());
        tvProductMoney.setText("¥" + Tool.formatPrice(productListBean.getMallPrice(), 2));

        // The scale-and-fade entrance plays only for the first product after a reset; later
        // products just replace the content of the card that is already showing.
        if (productPosition == 1) {
            AnimatorSet animatorSetsuofang = new AnimatorSet();
            animatorSetsuofang.playTogether(
                    ObjectAnimator.ofFloat(rlProductReconmmend, "scaleX", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(rlProductReconmmend, "scaleY", 0.0f, 1.0f)
                    , ObjectAnimator.ofFloat(rlProductReconmmend, "alpha", 0.0f, 1.0f));
            ViewHelper.setPivotX(rlProductReconmmend, 0.0f);
            // The pivot sits at the left edge and 100dp down, so the card grows out of that point.
            ViewHelper.setPivotY(rlProductReconmmend, Utils.dip2px(getContext(), 100));
            animatorSetsuofang.setDuration(500).start();
        }
    }

    /**
     * Shrinks and fades the card over 500 ms, then marks it GONE in onAnimationEnd so it no longer
     * takes up space or receives clicks.
     */
    public void hideProductView() {
        AnimatorSet animatorSetsuofang = new AnimatorSet();
        animatorSetsuofang.playTogether(
                ObjectAnimator.ofFloat(rlProductReconmmend, "scaleX", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(rlProductReconmmend, "scaleY", 1.0f, 0.0f)
                , ObjectAnimator.ofFloat(rlProductReconmmend, "alpha", 1.0f, 0.0f));
        animatorSetsuofang.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlProductReconmmend.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetsuofang.setDuration(500).start();
    }

    /**
     * Called from startVideo, so each new playback of a page starts its product index from the
     * beginning.
     */
    public void resertProductPosition() {
        productPosition = 0;
    }

    /**
     * 更新评论个数
     */
    public void replaceComment(VideoPlayDetailResponse responseDataBean) {
        // Applies the same text and visibility rule as bind, so a comment count of 0 hides the
        // counter.
        tvMessageCount.setText(responseDataBean.getCommentCountDisplayName());
        tvMessageCount.setVisibility(responseDataBean.getCommentCount() > 0 ? VISIBLE : INVISIBLE);
    }

}
