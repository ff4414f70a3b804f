/*
 * Horizontal RecyclerView that settles each swipe with one item centred and keeps that item's
 * adapter position in currentPosition. A PagerSnapHelper picks the item to centre, and its smooth
 * scroller uses a fixed settle time. The scroll listener restyles every child through the
 * transformer and reports the current item's offset. When scrolling becomes idle, the child
 * nearest the middle becomes current and the item-changed and scroll-end listeners are called.
 * onLayout sets equal side padding from the first child's width so the end items can reach the
 * middle too, and it makes item 0 current on the first layout.
 */
package com.jq.mz.views.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.views.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * List that always settles with one item in the middle (the current item). Items are padded so
 * the first and last can be centred too; the transformer restyles items by their distance from
 * the middle.
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = 150;
    /**
     * Stays NO_POSITION until the first layout that has children, and is reset when the adapter
     * shrinks below it.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // With clipping off, neighbours lying in the side padding are still drawn.
        setClipToPadding(false);
        new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                        int[] d = calculateDistanceToFinalSnap(layoutManager, targetView);
                        // Uses the snap helper's distance to centre the target, but takes
                        // transitionTimeMillis as the duration instead of a time based on the
                        // distance.
                        action.update(d[0], d[1], transitionTimeMillis, mDecelerateInterpolator);
                    }
                };
            }
        }.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                // Looked up before the state is checked; it is null when the current item is off
                // screen, and then no scroll start is reported.
                ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
                if (state == SCROLL_STATE_DRAGGING && current != null) {
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) {
                        l.onScrollStart(current, currentPosition);
                    }
                } else if (state == SCROLL_STATE_IDLE) {
                    View center = centerChild();
                    if (center != null) {
                        // The centred child's position becomes current, which notifies the
                        // item-changed listeners only when the position differs from before.
                        updateCurrent(getChildAdapterPosition(center));
                        ViewHolder holder = getChildViewHolder(center);
                        for (ScrollStateChangeListener l : scrollStateChangeListeners) {
                            l.onScrollEnd(holder, currentPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyTransform();
                View current = layoutManager.findViewByPosition(currentPosition);
                // Skipped while the current item is off screen or not yet measured, because
                // offsetOf divides by its width.
                if (current == null || current.getWidth() == 0) {
                    return;
                }
                // Clamped to -1..1; e.g. a current item whose centre lies 0.4 widths left of the
                // middle gives -0.4, and a negative value means the next item is moving in, so
                // newPosition is currentPosition + 1.
                float position = Math.max(-1f, Math.min(1f, offsetOf(current)));
                int newPosition = position < 0 ? currentPosition + 1 : currentPosition - 1;
                for (ScrollStateChangeListener l : scrollStateChangeListeners) {
                    l.onScroll(position, currentPosition, newPosition,
                            findViewHolderForAdapterPosition(currentPosition), findViewHolderForAdapterPosition(newPosition));
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransform();
    }

    /** Time of the settle animation after a swipe. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null) {
            // Example: a 1080 px wide view with 600 px items gets 240 px on each side, so the
            // first item's centre sits at 540, the middle.
            int pad = Math.max(0, (getWidth() - first.getWidth()) / 2);
            // Padding is set only when it differs, because setPadding asks for another layout.
            if (pad != getPaddingLeft()) {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
            }
            if (currentPosition == NO_POSITION || currentPosition >= getAdapter().getItemCount()) {
                currentPosition = NO_POSITION;
                updateCurrent(0);
            }
        }
        applyTransform();
    }

    private void updateCurrent(int position) {
        // A missing or repeated position notifies nobody; the holder passed on may be null when
        // the item has no view.
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener l : onItemChangedListeners) {
            l.onCurrentItemChanged(holder, position);
        }
    }

    /** Distance of the child's centre from the middle, in item widths (negative: left). */
    private float offsetOf(View child) {
        // Centre of the content area between the paddings; e.g. a width of 1080 with 240 padding
        // on each side gives 540, so a 600 px child at left 240 gives 0 and one at left 840 gives
        // 1.
        float middle = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        return (child.getLeft() + child.getWidth() / 2f - middle) / child.getWidth();
    }

    @Nullable
    private View centerChild() {
        View best = null;
        float bestOffset = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float off = Math.abs(offsetOf(child));
            // Zero-width children are skipped, so the result is null when no child has been
            // measured.
            if (child.getWidth() > 0 && off < bestOffset) {
                bestOffset = off;
                best = child;
            }
        }
        return best;
    }

    private void applyTransform() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                // Uses the same clamp as onScroll, so items two or more widths away are styled
                // like items one width away.
                itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, offsetOf(child))));
            }
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
