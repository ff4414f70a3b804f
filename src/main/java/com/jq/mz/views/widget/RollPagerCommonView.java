/*
 * Carousel pager that keeps horizontal swipes from being taken by its parent. Every event begins
 * by asking the parent not to intercept. While the drag is not yet locked, a move whose summed
 * vertical travel is not below its horizontal travel hands interception back. Up or cancel
 * releases the parent and clears the lock.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.rollviewpager.RollPagerView;

public class RollPagerCommonView extends RollPagerView {

    public RollPagerCommonView(Context context) {
        super(context);
    }

    public RollPagerCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float xDistance, yDistance, xLast, yLast;
    /**
     * Starts true, so until the first up or cancel the direction test is skipped and only the
     * request at the top applies.
     */
    private boolean mIsBeingDragged = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Issued on every event, including each move that the branch below may then reverse.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            xDistance = yDistance = 0f;
            xLast = ev.getX();
            yLast = ev.getY();
            break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                //如果不可滑动或者不可连续滑动
                if (!mIsBeingDragged) {
                    //如果 X轴位移大于Y轴位移，那么 disallow！ 否则 allow！
                    if (yDistance < xDistance) {
                        // Horizontal travel is ahead, for example xDistance 30 against yDistance
                        // 10, so the gesture is locked to the pager until it ends.
                        mIsBeingDragged = true;
                        //通知 父控件 不要拦截！
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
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

}
