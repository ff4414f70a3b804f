/*
 * RollPagerView that decides, gesture by gesture, whether its parent may intercept touches.
 * Horizontal swipes stay with the pager, and mostly vertical ones are handed to the parent.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.rollviewpager.RollPagerView;

public class MyRollPagerView extends RollPagerView {
    /**
     * Total absolute movement on each axis since ACTION_DOWN, plus the last touch position used to
     * add each step.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Starts as false, so the first gesture is judged by direction too. After ACTION_UP or
     * ACTION_CANCEL it is false, and later gestures are judged by direction.
     */
    private boolean mIsBeingDragged = false;
    public MyRollPagerView(Context context) {
        super(context);
    }
    public MyRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event first blocks interception, so the parent can take over only through the
        // ACTION_MOVE check or the release below.
        getParent().requestDisallowInterceptTouchEvent(true);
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
                if (!mIsBeingDragged) {
                    // Example: moves adding up to x 12 and y 5 mark a drag and keep the parent out
                    // for the rest of the gesture. Equal totals count as vertical and let the
                    // parent intercept.
                    if (yDistance < xDistance) {
                        mIsBeingDragged = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
