/*
 * Wraps a horizontal RecyclerView with a PagerSnapHelper so each scroll settles on one item, and
 * drives it with the play Runnable posted on this view's message queue. restart removes any
 * pending run and posts a new one only while attached. Attaching, setting an adapter and the start
 * of a user drag therefore all reset the countdown, and detaching cancels it. The Runnable reposts
 * itself after each run, so one post keeps the cycle going.
 */
package com.jq.mz.views.recyclerviewbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal, snapping list that moves on by one item every few seconds while shown, going back
 * to the first after the last.
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Takes the item after the first visible one. With 3 items and item 2 showing,
                // next is 3, which wraps to 0.
                int next = layoutManager.findFirstVisibleItemPosition() + 1;
                recyclerView.smoothScrollToPosition(next >= adapter.getItemCount() ? 0 : next);
            }
            // Reposted even when there is nothing to scroll. A banner with 0 or 1 items keeps
            // checking and starts moving once its adapter holds more.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                // a touch restarts the wait
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    restart();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        restart();
    }

    /** Sets the adapter again after its data changed, from the first item. */
    public void resertAdapter(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        // setAdapter has already restarted the timer. This line jumps back to the first item
        // without animation.
        recyclerView.scrollToPosition(0);
    }

    private void restart() {
        // Removing first leaves at most one pending run, so repeated calls never make the rotation
        // faster.
        removeCallbacks(play);
        if (isAttachedToWindow()) {
            postDelayed(play, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the run before detaching, so no scroll is posted to a view that is off screen.
        removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
