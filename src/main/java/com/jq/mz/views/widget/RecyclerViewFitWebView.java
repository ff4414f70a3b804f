/*
 * WebView that steers its parent's interception using a needIntercept flag and the direction of
 * the drag. With needIntercept set, every event first asks the parent not to intercept. A drag not
 * yet locked is locked when its vertical travel stays under half its horizontal travel; otherwise
 * the parent is released again. Up and cancel always release the parent and clear the lock.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class RecyclerViewFitWebView extends WebView {

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attr, int defStyle, boolean privateBrowsing) {
        super(context, attr, defStyle, privateBrowsing);
    }

    private float xDistance, yDistance, xLast, yLast;
    /**
     * Starts true, so the direction test is skipped on every move until the first up or cancel
     * clears it.
     */
    private boolean mIsBeingDragged = true;
    private boolean needIntercept = false;
    public float oldX;
    public float oldY;
    public float newX;
    public float newY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the switch, so any branch below that releases the parent overrides this
        // request for the same event.
        if (needIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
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
                // Half the horizontal travel is the bar: with xDistance 40, a yDistance of 15
                // locks the drag (15 < 20), while 25 releases the parent.
                if (!mIsBeingDragged) {
                    //如果 X轴位移大于Y轴位移，那么 disallow！ 否则 allow！
                    if (yDistance < xDistance*0.5) {
                        //如果可连续滑动
                        mIsBeingDragged = true;
                        // With needIntercept false, a locked drag requests nothing, so the parent
                        // keeps whatever the last request left.
                        if (needIntercept) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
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

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    
}
