/*
 * Renders the overlay of a live-player screen. The host pushes data in through the public setters:
 * banner text, ID, product cards, anchor info, reminder text, comments and product count. Taps
 * from the child widgets reach livePlayerChildListener. It toggles the more panel, plays the like
 * effect and finishes the activity itself, and forwards the other events to the outside
 * LivePlayerListener. liveStatus decides whether the retry overlay may appear and whether retry
 * asks for a new play. A handler loop adds a short burst of gift images when the view is built,
 * and onDestroy clears its pending work.
 */
package com.jq.mz.fragments.living;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.complain.LiveComplainActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.adapters.living.LiveCommentAdapter;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CardProduct;
import com.jq.mz.models.socket.MessageProcutChangpruceModel;
import com.jq.mz.network.models.responses.living.PageInfoResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.LiveViewPlayerBottom;
import com.jq.mz.views.widget.LiveViewPlayerLiverMessage;
import com.jq.mz.views.widget.LiveViewPlayerMechtcard;
import com.jq.mz.views.widget.MyBannerTextView;
import com.jq.mz.views.widget.MyGiftView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.LivePlayerShareDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LivePlayerMainFragment extends BaseCommonFragment {
    private TextView tvLiveid;
    private MyBannerTextView tv_banner;
    private LinearLayout ll_mybanner;
    private LiveViewPlayerMechtcard liveMechtCard;//卖货图谱
    private LiveViewPlayerLiverMessage liveAuthorMessage;//主播信息
    private RecyclerView commentRecy;//评论
    private TextView tvMessage;//提醒消息
    private LiveViewPlayerBottom liveBottom;//卖货橱窗
    private ImageView tvComplain, tvShare;//举报+分享
    private LinearLayout llMore;
    private MyGiftView myGiftView;//礼物
    private LinearLayout retry_layout;
    private TextView retry_btn;
    private TextView gohome_btn;
    private LiveCommentAdapter liveCommentAdapter;
    private LivePlayerShareDialog shareDialog;
    /**
     * When "0", the retry overlay is kept hidden and retry never asks the listener to replay. It
     * may arrive before or after initView, so both places check it.
     */
    private String liveStatus;

    /**
     * Stores the status, and hides the overlay at once if the view already exists. If the view
     * does not exist yet, initView reads the stored value later.
     */
    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
        if (!TextUtils.isEmpty(liveStatus) && "0".equals(liveStatus) && retry_layout != null) {
            retry_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_player_main;
    }

    @Override
    protected void initData() {

    }

    /**
     * Counts runs of runnableZan. Values 0 through 10 each send one message, so 11 gift images are
     * added. The first run is at 300 ms and the rest follow every 200 ms, so the burst ends near
     * 2300 ms.
     */
    int initTimeFromSystemClock = 0;

    @Override
    protected void initView(View rootView) {
        tvLiveid = rootView.findViewById(R.id.tvLiveid);
        ll_mybanner = rootView.findViewById(R.id.ll_mybanner);
        tv_banner = rootView.findViewById(R.id.tv_banner);
        liveMechtCard = rootView.findViewById(R.id.liveMechtCard);
        liveAuthorMessage = rootView.findViewById(R.id.liveAuthorMessage);
        commentRecy = rootView.findViewById(R.id.commentRecy);
        tvMessage = rootView.findViewById(R.id.tv_message);
        liveBottom = rootView.findViewById(R.id.liveBottom);
        tvComplain = rootView.findViewById(R.id.tv_complain);
        tvShare = rootView.findViewById(R.id.tv_share);
        llMore = rootView.findViewById(R.id.ll_more);
        myGiftView = rootView.findViewById(R.id.myGiftView);
        retry_layout = rootView.findViewById(R.id.retry_layout);
        retry_btn = rootView.findViewById(R.id.retry_btn);
        gohome_btn = rootView.findViewById(R.id.gohome_btn);
        TextView tvRetry = rootView.findViewById(R.id.tv_retry);
        liveCommentAdapter = new LiveCommentAdapter(true);
        commentRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecy.setAdapter(liveCommentAdapter);
        // Starts the gift burst as soon as the views are bound.
        myHandle.postDelayed(runnableZan, 300);
        if (!TextUtils.isEmpty(liveStatus) && "0".equals(liveStatus)) {
            showErrorState(View.GONE);
        }
        // A logged-in user gets the more panel toggled closed or open. Then, only if the host is
        // LivingPlayerActivity with a non-empty scene ID, the complaint screen opens with that ID.
        // A guest is sent to login with resultLogin set.
        tvComplain.setOnClickListener(v -> {
            if (UserSpreManager.getInstance().isUserLoad()) {
                controlMoreShow();
                if (getActivity() instanceof LivingPlayerActivity) {
                    LivingPlayerActivity myActivity = (LivingPlayerActivity) getActivity();
                    String liveSceneId = myActivity.getLiveSceneId();
                    if (TextUtils.isEmpty(liveSceneId)) {
                        ToastUtil.showToast("暂时无法举报，稍后请重试,,,");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), LiveComplainActivity.class);
                    intent.putExtra("liveSceneId", liveSceneId);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        });
        // Same login gate as complain. A logged-in user gets the more panel toggled and the share
        // dialog.
        tvShare.setOnClickListener(v -> {
            if (UserSpreManager.getInstance().isUserLoad()) {
                controlMoreShow();
                showShareDialog();
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        });

        // The overlay always hides. A replay is requested only with a listener present and a known
        // status other than "0".
        retry_btn.setOnClickListener(v -> {
            retry_layout.setVisibility(View.GONE);
            if (livePlayerListener != null && !TextUtils.isEmpty(liveStatus) && !"0".equals(liveStatus)) {
                livePlayerListener.retryPlayListener();
            }
        });

        // Goes to the outside listener's finishActivity, not the child listener's own finish.
        gohome_btn.setOnClickListener(v -> {
            if (livePlayerListener != null) {
                livePlayerListener.finishActivity();
            }
        });
    }

    /**
     * Needs a LivingPlayerActivity host with non-empty share text, and otherwise shows a toast.
     * The dialog is created once and reused. Text and submit listener are reset on every call, so
     * a submit shares the latest text to WeChat.
     */
    private void showShareDialog() {
        if (getActivity() instanceof LivingPlayerActivity) {
            LivingPlayerActivity myActivity = (LivingPlayerActivity) getActivity();
            String wordCodeDesc = myActivity.getWordCodeDesc();
            if (TextUtils.isEmpty(wordCodeDesc)) {
                ToastUtil.showToast("无法分享，稍后重试");
                return;
            }
            if (shareDialog == null) {
                shareDialog = new LivePlayerShareDialog(getActivity());
            }
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
            shareDialog.setWordCodeDesc(wordCodeDesc);
            shareDialog.setSubmitListener(view -> {
                shareDialog.dismiss();
                Tool.shareWechat(wordCodeDesc);
            });
        }
    }

    /**
     * Handler() with no Looper argument binds to the thread that builds the fragment. Every
     * message adds one gift image whatever its what value, so the 2 sent by runnableZan carries no
     * meaning here.
     */
    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            myGiftView.addImageView();
        }
    }

    private MyHandler myHandle = new MyHandler();
    /**
     * Stops after the counter passes 10. Each run sends one message and schedules the next run 200
     * ms later.
     */
    Runnable runnableZan = new Runnable() {

        @Override
        public void run() {
            if (initTimeFromSystemClock > 10) {
                return;
            }
            initTimeFromSystemClock++;
            myHandle.sendEmptyMessage(2);
            myHandle.postDelayed(this, 200);
        }
    };

    /**
     * Holds the state the panel is animating toward. It is flipped before the animation starts, so
     * the listener reads the new state.
     */
    private boolean moreIsshowing = false;

    /**
     * Slides the panel up from its own height while it scales and fades in, or plays the reverse.
     * When showing it becomes VISIBLE at the start, so the animation can be seen. When hiding it
     * becomes GONE only at the end, so the fade-out finishes first.
     */
    public void controlMoreShow() {
        AnimatorSet animatorSet = new AnimatorSet();
        if (moreIsshowing) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(llMore, "translationY", 0, llMore.getHeight()),
                    ObjectAnimator.ofFloat(llMore, "scaleX", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(llMore, "scaleY", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(llMore, "alpha", 1.0f, 0.0f)
            );
        } else {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(llMore, "translationY", llMore.getHeight(), 0),
                    ObjectAnimator.ofFloat(llMore, "scaleX", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(llMore, "scaleY", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(llMore, "alpha", 0.0f, 1.0f)
            );
        }
        moreIsshowing = !moreIsshowing;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (moreIsshowing)
                    llMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!moreIsshowing)
                    llMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(500).start();

    }

    /**
     * Own copy of the last product list, so price pushes can change amounts and rebind without the
     * caller's list.
     */
    private List<CardProduct> cacheCardProductList = new ArrayList<>();

    /**
     * Empty text makes the banner row INVISIBLE rather than GONE, so it still takes up its layout
     * space.
     */
    public void setBnnerContent(String bannerString) {
        if (!TextUtils.isEmpty(bannerString)) {
            ll_mybanner.setVisibility(View.VISIBLE);
            tv_banner.setSelected(true);
            tv_banner.setVisibility(View.VISIBLE);
            tv_banner.setTextView(bannerString, getActivity(), 13);
            tv_banner.setFocusable(true);
            tv_banner.setFocusableInTouchMode(true);
        } else {
            ll_mybanner.setVisibility(View.INVISIBLE);
        }
    }

    //设置直播ID,,
    public void setAnchorId(String anchorId) {
        // The null check lets this run before initView without crashing. The text is simply not
        // shown in that case.
        if (tvLiveid != null) {
            tvLiveid.setText("ID:" + anchorId);
        }
    }

    //设置卖货图谱
    public void setMechtCard(List<CardProduct> cardProductList) {
        // A null list is ignored and the old cards stay. An empty list clears the cache and hides
        // the card view.
        if (cardProductList != null) {
            cacheCardProductList.clear();
            cacheCardProductList.addAll(cardProductList);
            liveMechtCard.setVisibility(cardProductList.size() == 0 ? View.GONE : View.VISIBLE);
            if (cardProductList.size() > 0)
                liveMechtCard.bindView(cardProductList, livePlayerChildListener);
        }
    }

    /**
     * Every cached product whose ID matches gets the new sale price, duplicates included, and then
     * the whole card view is rebound. With no cached products the push is dropped.
     */
    public void setMechtCardPriceChange(MessageProcutChangpruceModel messageProcutChangpruceModel) {
        if (messageProcutChangpruceModel != null && cacheCardProductList.size() > 0) {
            for (CardProduct cardProduct : cacheCardProductList) {
                if (cardProduct.getId().equals(messageProcutChangpruceModel.getProductId())) {
                    cardProduct.setAmount(messageProcutChangpruceModel.getSalePrice());
                }
            }
            liveMechtCard.setVisibility(cacheCardProductList.size() == 0 ? View.GONE : View.VISIBLE);
            if (cacheCardProductList.size() > 0)
                liveMechtCard.bindView(cacheCardProductList, livePlayerChildListener);
        }
    }

    //主播信息
    public void setAnchorInfo(List<PageInfoResponse.AnchorInfo> anchorInfoList) {
        // A null list leaves the view as it was. An empty list hides the anchor section.
        if (anchorInfoList != null) {
            liveAuthorMessage.setVisibility(anchorInfoList.size() == 0 ? View.GONE : View.VISIBLE);
            if (anchorInfoList.size() > 0)
                liveAuthorMessage.bindView(anchorInfoList, livePlayerChildListener);
        }
    }

    //活动提醒
    public void setRemindMessage(final String message) {
        // Fades in while sliding from 263 dp left of its place. The text is set at animation
        // start, so each call replaces the message shown. requireNonNull throws if the fragment is
        // not attached.
        if (tvMessage == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(tvMessage, "translationX", -Utils.dip2px(Objects.requireNonNull(getActivity()), 263), 0),
                ObjectAnimator.ofFloat(tvMessage, "alpha", 0.0f, 1.0f)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(500).start();


    }

    /**
     * Fades the reminder out and removes it from layout only when the fade ends.
     */
    public void setRemindMessageGone() {
        if (tvMessage == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(tvMessage, "alpha", 1.0f, 0.0f)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvMessage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(500).start();
    }

    //评论
    public void setCommentMessage(String message) {
        // Scrolls to the new last row (count − 1) only when the list is idle, so a user's manual
        // scroll is not interrupted.
        liveCommentAdapter.addData(message);
        if (commentRecy.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            commentRecy.smoothScrollToPosition(liveCommentAdapter.getItemCount() - 1);
    }

    //底部卖货
    public void setBottomProductCount(int count) {
        liveBottom.bind(count, livePlayerChildListener);
    }

    public void isForbit(boolean isForbit) {
        liveBottom.setIsforbit(isForbit);
    }

    /**
     * Has effect only with a known status other than "0", so hiding or showing is skipped for
     * status "0" or no status.
     */
    public void showErrorState(int state) {
        if (retry_layout != null && !TextUtils.isEmpty(liveStatus) && !"0".equals(liveStatus)) {
            retry_layout.setVisibility(state);
        }
    }

    /**
     * Receives events from the card, anchor and bottom widgets. Each forward checks
     * livePlayerListener for null, since it may never be set.
     */
    private LivePlayerListener livePlayerChildListener = new LivePlayerListener() {
        @Override
        public void attationListener(String attationStatus, String memberId) {
            if (livePlayerListener != null) {
                livePlayerListener.attationListener(attationStatus, memberId);
            }
        }

        // Finishes the host directly and skips it when the activity is gone or already finishing.
        @Override
        public void finishActivity() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }

        @Override
        public void setMechtCardClickListener(CardProduct cardProduct) {
            if (livePlayerListener != null) {
                livePlayerListener.setMechtCardClickListener(cardProduct);
            }
        }

        @Override
        public void setLivingProductListener() {
            if (livePlayerListener != null) {
                livePlayerListener.setLivingProductListener();
            }
        }

        @Override
        public void setLivingMoreListener() {
            controlMoreShow();
        }

        // Shows one gift image locally before passing the like on.
        @Override
        public void setLivingZanListener() {
            myGiftView.addImageView();
            if (livePlayerListener != null) {
                livePlayerListener.setLivingZanListener();
            }
        }

        @Override
        public void commintCommemntListener() {
            if (livePlayerListener != null) {
                livePlayerListener.commintCommemntListener();
            }
        }

        @Override
        public void showErrorState() {
            if (livePlayerListener != null) {
                livePlayerListener.showErrorState();
            }
        }

        @Override
        public void retryPlayListener() {

        }
    };

    /**
     * Outside receiver for player events. It is optional, and every use checks for null.
     */
    private LivePlayerListener livePlayerListener;

    public void setLivePlayerListener(LivePlayerListener livePlayerListener) {
        this.livePlayerListener = livePlayerListener;
    }

    /**
     * Removes pending runnableZan posts and gift messages, so none reaches myGiftView after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myHandle != null) {
            myHandle.removeCallbacksAndMessages(null);
        }
    }
}
