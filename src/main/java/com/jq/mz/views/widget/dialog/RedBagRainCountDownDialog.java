/*
 * Plays a countdown animation when shown, then either sends a logged-out user to the login screen
 * or hands the coupon-rain model to a listener, and closes itself in both cases. The show listener
 * builds the end-of-countdown runnable once and posts it on the handler after the animation. The
 * animation is a GIF from a cached path if that file exists and decodes, otherwise a bundled frame
 * animation. The dismiss listener removes any pending run and clears the runnable, so a later show
 * builds and schedules a fresh one.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RedBagRainCountDownDialog extends Dialog {

    private Activity mActivity;
    private GifImageView ivCountdown;
    private ImageView ivClose;
    private Handler handler = new Handler();
    private Runnable couponRainInfoRunnable;
    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener;
    private AnimationDrawable animationDrawable;
    private int duration;
    private CouponRainInfoModel couponRainInfoModel;
    /**
     * Path read from UserSpreManager in onCreate; a missing or undecodable file falls back to the
     * bundled animation.
     */
    private String redPacketStartGifPicture = "";

    public RedBagRainCountDownDialog(Activity activity, CouponRainInfoModel couponRainInfoModel, RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener) {
        super(activity, R.style.MyDialogTheme5);
        this.mActivity = activity;
        this.redBagRainCountDownDialogCountDownEndListener = redBagRainCountDownDialogCountDownEndListener;
        this.couponRainInfoModel = couponRainInfoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbagrain_countdown);
        setCanceledOnTouchOutside(true);
        redPacketStartGifPicture = UserSpreManager.getInstance().getRedPacketStartGifPicture();
        initView();
    }

    private void initView() {
        ivCountdown = (GifImageView) findViewById(R.id.iv_redbagrain_countdown);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        setOnShowListener(showDialoginterface -> {
            // Built only when null, and the dismiss listener resets it to null, so each showing
            // schedules one runnable.
            if (couponRainInfoRunnable == null) {
                couponRainInfoRunnable = () -> {
                    String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String memberType = UserSpreManager.getInstance().getMemberType();
                    // An empty member id, or member type "3" or "4", takes the login branch: the
                    // listener is not told, and the dialog still closes.
                    if (TextUtils.isEmpty(memberId) || "4".equals(memberType) || "3".equals(memberType)) {
                        //未登录
                        Intent intent = new Intent(mActivity, LoginNewActivity_.class);
                        intent.putExtra("resultLogin", true);
                        mActivity.startActivity(intent);
                    } else {
                        // The listener fires only while the countdown view is visible and a model
                        // is set; setCouponRainInfoModel can supply the model after construction.
                        if (ivCountdown != null && ivCountdown.getVisibility() == View.VISIBLE && couponRainInfoModel != null) {
                            if (redBagRainCountDownDialogCountDownEndListener != null) {
                                redBagRainCountDownDialogCountDownEndListener.animationEnd(couponRainInfoModel);
                            }
                            if (ivCountdown != null) {
                                ivCountdown.clearAnimation();
                            }
                        }
                    }
                    RedBagRainCountDownDialog.this.dismiss();
                };
            }
            //gif动画图片
            File file = new File(redPacketStartGifPicture);
            if (!file.exists()) {
                //不存在在加载本地gif
                setLocalGif();
            } else {
                try {
                    GifDrawable gifDrawable = new GifDrawable(redPacketStartGifPicture);
                    // Plays once. When that loop ends, the runnable is posted after the last
                    // frame's duration, so that frame stays on screen; for example, a 500 ms last
                    // frame delays the callback by 500 ms.
                    gifDrawable.setLoopCount(1);
                    int frameDuration = gifDrawable.getFrameDuration(gifDrawable.getNumberOfFrames() - 1);
                    gifDrawable.addAnimationListener(loopNumber -> {
                        handler.postDelayed(couponRainInfoRunnable, frameDuration);
                    });
                    ivCountdown.setImageDrawable(gifDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any decoding error drops back to the bundled animation, so the countdown
                    // still ends the dialog.
                    setLocalGif();
                }
            }
        });


        Dialog thisDialog = this;
        setOnDismissListener(dialoginterface -> {
            handler.removeCallbacks(couponRainInfoRunnable);
            couponRainInfoRunnable = null;
        });

        ivClose.setOnClickListener(view -> {
            thisDialog.dismiss();
        });
    }

    private void setLocalGif() {
        // The drawable and its total duration are worked out once and reused on later shows;
        // duration is the sum of the frame lengths, so frames of 1000, 1000 and 1000 ms give 3000
        // ms.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) mActivity.getResources().getDrawable(R.drawable.gif_redbagrain_count_down);
            duration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
            ivCountdown.setImageDrawable(animationDrawable);
        }
        // Posted on every call, including when the cached drawable is reused.
        handler.postDelayed(couponRainInfoRunnable, duration);
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void setCouponRainInfoModel(CouponRainInfoModel couponRainInfoModel) {
        this.couponRainInfoModel = couponRainInfoModel;
    }

    public CouponRainInfoModel getCouponRainInfoModel() {
        return couponRainInfoModel;
    }
}
