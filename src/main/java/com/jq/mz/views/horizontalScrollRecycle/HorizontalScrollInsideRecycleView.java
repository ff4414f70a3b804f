/*
 * A RecyclerView meant to sit inside a scrolling parent, deciding on each touch event whether the
 * parent may take over the gesture. Before its own dispatch, each event asks the parent not to
 * intercept, or allows it to. Each move event compares that event's horizontal and vertical
 * movement. Mostly vertical moves are handed to the parent. Horizontal moves are kept here
 * according to needSlidingAround and the direction of the move.
 */
package com.jq.mz.views.horizontalScrollRecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalScrollInsideRecycleView extends RecyclerView {

    /**
     * When true, horizontal moves are claimed from the parent. When false, only rightward
     * horizontal moves are claimed.
     */
    private boolean needSlidingAround = false;

    public HorizontalScrollInsideRecycleView(Context context) {
        this(context, null);
    }

    public HorizontalScrollInsideRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollInsideRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Last touch position and the absolute movement of the current move event; the distances are
     * compared per event and not accumulated.
     */
    private float xDistance, yDistance, xLast, yLast;
    private boolean mIsBeingDragged = false;//是否需要拦截事件

    /**
     * 根据横竖向滑动距离决定是否允许父View拦截事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This is repeated on every event because a parent ViewGroup clears the disallow flag on
        // ACTION_DOWN. The flag only changes how the parent treats later events.
        if (needSlidingAround) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xLast = (int) (event.getX() + 0.5f);
                yLast = (int) (event.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                // 横竖向滑动分支
                final float curX = event.getX() + 0.5f;
                final float curY = event.getY() + 0.5f;
                final float xDiff = curX - xLast;
                final float yDiff = curY - yLast;
                xDistance = Math.abs(xDiff);
                yDistance = Math.abs(yDiff);
                xLast = curX;
                yLast = curY;


                if (mIsBeingDragged) {
                    // Reset the mIsBeingDragged flag so that in next
                    // move event we check again.
                    mIsBeingDragged = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {

                    // Horizontal move: for example xDiff=-12 and yDiff=3 give xDistance 12 >
                    // yDistance 3.
                    if (yDistance < xDistance) {
                        if (needSlidingAround) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            mIsBeingDragged = true;
                        } else {
                            // A leftward move (xDiff=-8) lets the parent intercept, while a
                            // rightward move (xDiff=+8) keeps the events here.
                            if (xDiff < 0) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                mIsBeingDragged = false;
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                mIsBeingDragged = false;
                            }
                        }
                    } else {
                        // A mostly vertical move, or a tie, goes to the parent.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        mIsBeingDragged = false;
                    }


                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture has ended, so the flag is cleared and the next gesture starts with
                // the parent free to intercept.
                mIsBeingDragged = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isNeedSlidingAround() {
        return needSlidingAround;
    }

    /**
     * Takes effect from the next dispatched touch event.
     */
    public void setNeedSlidingAround(boolean needSlidingAround) {
        this.needSlidingAround = needSlidingAround;
    }


}
