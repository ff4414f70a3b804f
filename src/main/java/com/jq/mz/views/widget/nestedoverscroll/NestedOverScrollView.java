/*
 * Extends NestedScrollView with a ScrollerListeners callback on every scroll change, flagged by
 * whether a finger is down, and a rubber-band pull of its first child past either end.
 * dispatchTouchEvent records finger state and each move's dy before the event reaches
 * onTouchEvent, which uses that dy. A pull starts when the finger moves toward an end that can
 * scroll no further. It shifts the child by half the movement and reports start, state, distance
 * and end to every OnOverScrollListener. On release the child animates back over 250 ms before the
 * pull is ended.
 */
package com.jq.mz.views.widget.nestedoverscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView that reports its scrolling and lets its content be pulled past the top or
 * bottom (at half the finger's speed), springing back on release.
 */
public class NestedOverScrollView extends NestedScrollView implements OverScrollView {
    private final List<OnOverScrollListener> overScrollListeners = new ArrayList<>();
    private ScrollerListeners scrollerListeners;
    private boolean touching;
    private float lastY;
    /**
     * Finger step since the previous event in px; positive means the finger moved down.
     */
    private float moveDy;
    /**
     * Edge being pulled: 0 none, 1 top, 2 bottom; non-zero means a pull is in progress.
     */
    private int edge;
    /**
     * Pull size in px, positive while a pull lasts: half the finger travel since it began.
     */
    private float distance;

    public NestedOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnListener(ScrollerListeners listener) {
        scrollerListeners = listener;
    }

    @Override
    public void addOnOverScrollListener(OnOverScrollListener listener) {
        overScrollListeners.add(listener);
    }

    public boolean isScrollBottom() {
        // Also true when the content fits the view, since nothing can scroll down then.
        return !canScrollVertically(1);
    }

    /** Whether a finger is on the view. */
    public boolean isTouchEvent() {
        return touching;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollerListeners != null) {
            // Any scroll change with no finger down is flagged as a fling, which includes scrolls
            // set from code while untouched.
            scrollerListeners.scroller(t, oldt, !touching);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // lastY still holds the previous event's y here, so moveDy is this event's step; it is
            // set before super dispatches to onTouchEvent, which reads it.
            moveDy = ev.getY() - lastY;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // Updated on every action, so ACTION_DOWN sets the baseline for the first move.
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the first child is shifted; with no child every move falls through to normal
        // scrolling.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = moveDy;
                if (content == null) {
                    break;
                }
                // Example: at the top, where canScrollVertically(-1) is false, a finger moving
                // down 40 px starts a top pull, and the same move then adds 20 to distance.
                if (edge == 0) {
                    if (dy > 0 && !canScrollVertically(-1)) {
                        startOverScroll(1);
                    } else if (dy < 0 && !canScrollVertically(1)) {
                        startOverScroll(2);
                    }
                }
                if (edge != 0) {
                    // For the bottom edge dy is negated so pulling up grows distance. On the top
                    // edge, at distance 20 a move of -50 gives -5 and ends the pull.
                    distance += (edge == 1 ? dy : -dy) / 2;
                    if (distance <= 0) {
                        // Moving back past the start returns the child to rest, and the event then
                        // goes on to normal scrolling.
                        content.setTranslationY(0);
                        endOverScroll();
                        break;
                    }
                    content.setTranslationY(edge == 1 ? distance : -distance);
                    for (OnOverScrollListener l : overScrollListeners) {
                        l.onOverScrollDistanceChange(this, distance);
                    }
                    // Consumed so NestedScrollView does not also scroll while the child is being
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // State 2 is reported first; endOverScroll then reports state 0 and the end once
                // the child is back at 0.
                if (edge != 0 && content != null) {
                    for (OnOverScrollListener l : overScrollListeners) {
                        l.onOverScrollStateChange(this, 2);
                    }
                    content.animate().translationY(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            endOverScroll();
                        }
                    }).start();
                    // Consuming the release keeps NestedScrollView from handling it, so no fling
                    // starts from a pull.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startOverScroll(int edge) {
        this.edge = edge;
        distance = 0;
        // Each listener gets the start with its edge, then state 1.
        for (OnOverScrollListener l : overScrollListeners) {
            l.onOverScrollStart(this, edge);
            l.onOverScrollStateChange(this, 1);
        }
    }

    private void endOverScroll() {
        // Saved before the reset so onOverScrollEnd still learns which edge ended.
        int ended = edge;
        edge = 0;
        distance = 0;
        for (OnOverScrollListener l : overScrollListeners) {
            l.onOverScrollStateChange(this, 0);
            l.onOverScrollEnd(this, ended);
        }
    }

    public interface ScrollerListeners {
        /** isScrollFling: the move comes from a fling, not the finger. */
        void scroller(int scrollY, int oldScrollY, boolean isScrollFling);
    }
}
