/*
 * Runs one timed red-packet rain over an Activity. launchGiftRainRocket stores the type, duration
 * and bomb share, then giftRain stacks a transparent TextureView, a ShadeView swipe trail and a
 * close button onto the window's decor view and starts a RedPacketRender that draws into the
 * TextureView. When the render reports onRun, a countdown of rainTime seconds starts; its finish
 * or the close button calls endGiftRain, which halts the render, and the render's onHalt removes
 * the three views and clears the state so a new launch is accepted. Touches on the TextureView
 * feed the trail and open the packets under the finger, telling the GiftRainListener first.
 */
package com.jq.mz.views.giftrain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.countdowntimer.CountDownTimerSupport;
import com.jq.mz.views.countdowntimer.OnCountDownTimerListener;

import java.util.List;

/**
 * 红包管理帮忙类
 */
public class RedPacketViewHelper {
    TextureView mGiftRainView;
    CountDownTimerSupport mTimer;
    RedPacketRender mRedPacketRender;
    Activity mActivity;
    ImageView ivRedbagrainClose;
    GiftRainListener mGiftRainListener;
    private ShadeView shadeView;
    /**
     * Set on launch and cleared only in onHalt, so a second launch is refused while a rain or its
     * teardown is pending.
     */
    boolean mIsGiftRaining;
    /**
     * Duration in seconds; the countdown multiplies it by 1000.
     */
    int rainTime = 10;
    private String rainType = RedPacketRes.RED_PACKET_TYPR_DEFAULT;
    private static final boolean IS_DEBUG = false;
    private double bombPercent = 0.5;

    public RedPacketViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns false and changes nothing if a rain is running. The listener must be non-null
     * because startLaunch is called on it unconditionally. The fields are stored before giftRain
     * because the render is built from them there.
     */
    public boolean launchGiftRainRocket(String type, int time, double bombPercent, GiftRainListener giftRainListener) {
        if (mIsGiftRaining) return false;
        mIsGiftRaining = true;
        this.mGiftRainListener = giftRainListener;
        mGiftRainListener.startLaunch();
        this.rainTime = time;
        this.rainType = type;
        this.bombPercent = bombPercent;
        giftRain();
        return true;
    }

    /**
     * Does nothing once teardown has nulled the view or render, or while the activity is
     * finishing; only the two unclicked types are handed to the render, any other type is left
     * alone.
     */
    private void open(RedPacket redPacket) {
        if ((null == mGiftRainView) || (null == mRedPacketRender)) return;
        if (null == mActivity || mActivity.isFinishing()) return;
        if (redPacket.getType() == RedPacket.TYPE_GIFT_UNCLICKED) {
            mRedPacketRender.openGift(redPacket);
        } else if (redPacket.getType() == RedPacket.TYPE_BOOM_UNCLICKED) {
            mRedPacketRender.openBoom(redPacket);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void giftRain() {
        Log.i("xyz", "gift rain create textureView");
        mGiftRainView = new TextureView(mActivity);
        // Only single-pointer events count. The trail is updated first; DOWN opens at most one
        // packet at the point, MOVE opens every packet under it. Returning true claims the gesture
        // so MOVE and UP events keep arriving.
        mGiftRainView.setOnTouchListener((v, event) -> {
            if (event.getPointerCount() == 1) {
                shadeView.touchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    openRedPacket((int) event.getRawX(), (int) event.getRawY(), RedPacket.OPEN_TYPE_CLICK);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    openRedPackets((int) event.getRawX(), (int) event.getRawY(), RedPacket.OPEN_TYPE_SLIDE);
                }
            }
            return true;
        });
        // Non-opaque so the activity shows through wherever no packet is drawn.
        mGiftRainView.setOpaque(false);
        ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        // Views are added in stacking order: the rain, then the trail above it, then the close
        // button on top.
        decorView.addView(mGiftRainView);
        shadeView = new ShadeView(mActivity);
        decorView.addView(shadeView);
        ivRedbagrainClose = new ImageView(mActivity);
        // A 33dp square at the right edge, 40dp from the top and 30dp from the right; the 8dp
        // padding on each side leaves 17dp for the icon.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dip2px(mActivity, 33), Utils.dip2px(mActivity, 33), Gravity.RIGHT);
        params.setMargins(0, Utils.dip2px(mActivity, 40), Utils.dip2px(mActivity, 30), 0);
        ivRedbagrainClose.setLayoutParams(params);
        ivRedbagrainClose.setPadding(Utils.dip2px(mActivity, 8), Utils.dip2px(mActivity, 8), Utils.dip2px(mActivity, 8), Utils.dip2px(mActivity, 8));
        ivRedbagrainClose.setImageResource(R.drawable.ico_mechat_shopx);
        ivRedbagrainClose.setOnClickListener(v -> {
            // After teardown the rain view is null, so a click then finishes the activity instead
            // of ending the rain.
            if (mGiftRainView == null) {
                mActivity.finish();
            } else {
                endGiftRain();
            }
        });
        decorView.addView(ivRedbagrainClose);
        mRedPacketRender = new RedPacketRender(mActivity, rainType, rainTime, bombPercent);
        mRedPacketRender.setOnStateChangeListener(new RedPacketRender.OnStateChangeListener() {
            @Override
            public void onRun() {
                // The callbacks post their work with runOnUiThread so that view and timer changes
                // happen on the UI thread.
                if (mGiftRainView == null || mActivity == null || mActivity.isFinishing()) return;
                mActivity.runOnUiThread(() -> {
                    if (mGiftRainView == null) return;
                    mGiftRainView.setVisibility(View.VISIBLE);
                    mGiftRainListener.startRain();
                    // Total rainTime * 1000 ms ticking each second; with rainTime 10 that is 10000
                    // ms, and a tick at 9400 ms left reports 9 because the division truncates.
                    mTimer = new CountDownTimerSupport(rainTime * 1000, 1000);
                    mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mGiftRainListener != null)
                                mGiftRainListener.downTime((int) (millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // Ending by timeout goes through the same halt path as the close
                            // button, so teardown happens only in onHalt.
                            endGiftRain();
                        }
                    });
                    mTimer.start();
                });
            }

            @Override
            public void onHalt() {
                // When the activity is finishing, the views are not removed and the state is not
                // reset.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                mActivity.runOnUiThread(() -> {
                    mGiftRainListener.endRain();
                    if (mGiftRainView != null) {
                        mGiftRainView.setVisibility(View.GONE);
                        // The render stops getting surface callbacks before the view leaves the
                        // hierarchy.
                        mGiftRainView.setSurfaceTextureListener(null);
                        if (decorView != null) {
                            decorView.removeView(mGiftRainView);
                            decorView.removeView(ivRedbagrainClose);
                            decorView.removeView(shadeView);
                        }
                        // Clearing these makes open() and the close button take their
                        // after-teardown paths, and resetting the flag lets the next launch
                        // through.
                        mGiftRainView = null;
                        mRedPacketRender = null;
                        mIsGiftRaining = false;
                        Log.i("xyz", "gift rain remove textureView");
                    }
                });
            }

        });
        // The render receives this view's surface lifecycle callbacks, so it must be attached
        // before start.
        mGiftRainView.setSurfaceTextureListener(mRedPacketRender);
        mRedPacketRender.start();
    }

    /**
     * Asks the render for the packet at these raw screen coordinates (null if none), stamps how it
     * was opened and tells the listener gift or bomb based on the type it has before opening.
     */
    private void openRedPacket(int x, int y, String type) {
        RedPacket redPacket = mRedPacketRender.getClickRedPacket(x, y);
        if (redPacket != null) {
            redPacket.setOpenType(type);
            if (redPacket.getType() == RedPacket.TYPE_GIFT_UNCLICKED) {
                if (mGiftRainListener != null) mGiftRainListener.openGift();
            } else if (redPacket.getType() == RedPacket.TYPE_BOOM_UNCLICKED) {
                if (mGiftRainListener != null) mGiftRainListener.openBoom();
            }
            open(redPacket);
        }
    }

    /**
     * Same as openRedPacket, but for every packet the render reports under the point during a
     * slide.
     */
    private void openRedPackets(int x, int y, String type) {
        List<RedPacket> redPackets = mRedPacketRender.getClickRedPackets(x, y);
        for (RedPacket redPacket : redPackets) {
            redPacket.setOpenType(type);
            if (redPacket != null) {
                if (redPacket.getType() == RedPacket.TYPE_GIFT_UNCLICKED) {
                    if (mGiftRainListener != null) mGiftRainListener.openGift();
                } else if (redPacket.getType() == RedPacket.TYPE_BOOM_UNCLICKED) {
                    if (mGiftRainListener != null) mGiftRainListener.openBoom();
                }
                open(redPacket);
            }
        }
    }

    /**
     * Each step is skipped when its object is null, so after teardown this leaves the render
     * alone; it also resets the countdown if one was started.
     */
    public void endGiftRain() {
        if (mRedPacketRender != null) mRedPacketRender.halt();
        if (mTimer != null) mTimer.reset();
    }

    /**
     * startLaunch fires on launch, startRain when rendering begins, downTime on each tick with
     * whole seconds left, openGift or openBoom per opened packet, and endRain during teardown.
     */
    public interface GiftRainListener {
        void startRain();

        void endRain();

        void downTime(int time);

        void openGift();

        void openBoom();

        void startLaunch();
    }
}
