/*
 * Grid layout manager whose smooth scrolling puts a ceiling on how long a long jump takes.
 * smoothScrollToPosition builds a LinearSmoothScroller that takes its direction from this
 * manager's computeScrollVectorForPosition and clamps the distance fed to the time calculation at
 * 3000 pixels. It then sets the target and starts the scroller, so the usual RecyclerView
 * smooth-scroll call works unchanged, just with a capped duration.
 */
package com.jq.mz.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollManger extends GridLayoutManager {
    public FastScrollManger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FastScrollManger(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the grid manager, so the scroller heads toward the target
                        // in this layout's orientation and direction.
                        return FastScrollManger.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Keeps the base per-pixel speed; only the duration is capped, below.
                        return super.calculateSpeedPerPixel(displayMetrics);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Distances above 3000 px are timed as 3000 px. For example, at 0.15625 ms
                        // per pixel, 5000 px takes ceil(468.75) = 469 ms instead of ceil(781.25) =
                        // 782 ms; shorter distances keep their own time.
                        int time = dx > 3000 ? 3000 :dx;
                        return super.calculateTimeForScrolling(time);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
