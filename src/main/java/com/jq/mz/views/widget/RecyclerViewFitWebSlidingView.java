/*
 * WebView meant to sit inside a scrolling parent, deciding per gesture whether that parent may
 * take over touch events. When needSlidingAround is set, a press and any mostly horizontal drag
 * ask the parent not to intercept, so the page keeps the gesture. Otherwise, or when a drag runs
 * mostly vertical, the parent is allowed to intercept. Movement is summed across the gesture in
 * xDistance and yDistance, and every up or cancel hands control back to the parent.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class RecyclerViewFitWebSlidingView extends WebView {

    public RecyclerViewFitWebSlidingView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebSlidingView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public RecyclerViewFitWebSlidingView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public RecyclerViewFitWebSlidingView(Context context, AttributeSet attr, int defStyle, boolean privateBrowsing) {
        super(context, attr, defStyle, privateBrowsing);
    }

    /**
     * Total absolute travel on each axis since the last ACTION_DOWN, plus the previous touch point
     * used to measure each step.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Starts false, so the first gesture is judged by direction too. An UP or CANCEL resets it.
     */
    private boolean mIsBeingDragged = false;
    private boolean needSlidingAround = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Read fresh on every event, so changing needSlidingAround mid-gesture takes effect from
        // the next event.
        boolean cannotScrollDown = needSlidingAround;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (cannotScrollDown) {
                    //通知 父控件 不要拦截！
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                // Sums absolute steps, so back-and-forth motion counts in full: moving right 30
                // then left 30 gives xDistance 60, not 0.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                //如果不可滑动或者不可连续滑动
                if (!mIsBeingDragged) {
                    //如果 X轴位移大于Y轴位移，那么 disallow！ 否则 allow！
                    if (yDistance < xDistance) {
                        //如果可连续滑动
                        if (cannotScrollDown) {
                            // Horizontal travel is ahead, for example xDistance 50 against
                            // yDistance 20, and sliding is enabled, so the gesture is locked to
                            // the page. Later moves skip the direction test until up or cancel.
                            mIsBeingDragged = true;
                            //通知 父控件 不要拦截！
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            mIsBeingDragged = false;
                            //通知 父控件 来拦截！
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    } else {
                        // Ties land here too: equal travel on both axes, including a first move
                        // with no travel, counts as vertical and lets the parent intercept.
                        mIsBeingDragged = false;
                        //通知 父控件 来拦截！
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                //通知 父控件 来拦截！
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isNeedSlidingAround() {
        return needSlidingAround;
    }

    public void setNeedSlidingAround(boolean needSlidingAround) {
        this.needSlidingAround = needSlidingAround;
    }
}
