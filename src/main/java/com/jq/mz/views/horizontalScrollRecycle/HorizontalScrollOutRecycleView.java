/*
 * A RecyclerView that stays slower to intercept touches than its default, so child views keep
 * small or off-axis moves. It tracks the start point of one active pointer. While not already
 * dragging, it intercepts a move only once the move passes the touch slop along an axis the layout
 * manager can scroll. Only after that check passes does it defer to RecyclerView's own logic.
 * setScrollingTouchSlop keeps the local slop in step with the superclass setting.
 */
package com.jq.mz.views.horizontalScrollRecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalScrollOutRecycleView extends RecyclerView {

    /**
     * Pointer whose movement is measured. It is set on ACTION_DOWN and replaced when another
     * finger goes down.
     */
    private int mScrollPointerId = INVALID_POINTER;//多点触摸移动处理
    private static final int INVALID_POINTER = -1;
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Slop threshold in pixels, compared against the distance from the initial touch point.
     */
    private int mTouchSlop;
    public HorizontalScrollOutRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public HorizontalScrollOutRecycleView(Context context) {
        this(context,null);
    }

    public HorizontalScrollOutRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    @Override
    public void setScrollingTouchSlop(int slopConstant) {

        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Mirrors the two standard slop constants; any other value leaves mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //决定是否拦截事件的分支
        final int action = MotionEventCompat.getActionMasked(event);
        final int actionIndex = MotionEventCompat.getActionIndex(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The start point is rounded to the nearest pixel and becomes the origin for dx
                // and dy.
                mScrollPointerId = MotionEventCompat.getPointerId(event, 0);
                mInitialTouchX = (int) (event.getX() + 0.5f);
                mInitialTouchY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly placed finger becomes the tracked pointer, so distance measurement
                // restarts from its position.
                mScrollPointerId = MotionEventCompat.getPointerId(event, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, mScrollPointerId);
                // If the tracked pointer is not in this event, findPointerIndex gives -1 and
                // nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5f);
                final int dx;
                final int dy;
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    // 只有滑动距离超过阈值时才交给RecyclerView判断是否拦截
                    dx = x - mInitialTouchX;
                    dy = y - mInitialTouchY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // Example with a horizontal-only layout and slop 16: dx=20 and dy=30 pass the
                    // slop but |dx| < |dy|, and the layout cannot scroll vertically, so the
                    // vertical gesture stays with the child.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    // Same check for the vertical axis; when both axes are scrollable, passing the
                    // slop on either axis is enough.
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // The && short-circuits, so RecyclerView's intercept logic sees the move only
                    // after startScroll is true.
                    return  startScroll && super.onInterceptTouchEvent(event) ;
                }


            }
            // Reached only when the scroll state is already dragging, because the move case falls
            // through to here.
            return super.onInterceptTouchEvent(event);

            default:
                return super.onInterceptTouchEvent(event);
        }

    }

}
