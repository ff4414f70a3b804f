/*
 * Reserves groupHeight px above the first row of each group in getItemOffsets. In onDrawOver it
 * draws headers over the list: one for the top visible child, pinned to the top edge, and one for
 * every other visible child that starts a group. Each drawn header's band, group index and
 * position in group go into drawnHeaders. A tap listener installed on the first draw reads that
 * list and reports taps to onGroupClickListener. Header views come from the listener, are measured
 * and laid out by hand, and may be cached by group start position.
 */
package com.jq.mz.views.stickydecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.views.stickydecoration.listener.OnGroupClickListener;
import com.jq.mz.views.stickydecoration.listener.PowerGroupListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Group headers from the listener's views above each group's first row; the header of the group
 * at the top stays pinned until the next group pushes it away. Rows whose group name is null
 * get no header.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener groupListener;
    private final Paint background = new Paint();
    /**
     * Header views keyed by the adapter position of their group's first row. Filled only when
     * cacheEnable is set, and never cleared.
     */
    private final SparseArray<View> cache = new SparseArray<>();
    /**
     * Rebuilt on every onDrawOver, so it holds the headers of the last frame only.
     */
    private final List<int[]> drawnHeaders = new ArrayList<>(); // top, bottom, group, position in group
    private boolean cacheEnable;
    private int groupHeight = 120;
    private OnGroupClickListener onGroupClickListener;
    private RecyclerView attached;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    private boolean isFirstInGroup(int position) {
        String name = groupListener.getGroupName(position);
        // A row starts a group when its name is non-null and differs from the previous row's name.
        // Position 0 starts one whenever it has a name.
        return name != null && (position == 0 || !name.equals(groupListener.getGroupName(position - 1)));
    }

    private int groupStart(int position) {
        String name = groupListener.getGroupName(position);
        // Walks back while the previous row has the same name. For names A, B, B, B, position 3
        // gives 1. Costs one lookup per row walked.
        while (position > 0 && name.equals(groupListener.getGroupName(position - 1))) {
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group-first rows get the gap, which onDrawOver then fills with the header.
        outRect.top = position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? groupHeight : 0;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attach(parent);
        drawnHeaders.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupListener.getGroupName(position) == null) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            // The top visible child (index 0) gets a header even in mid-group, which is what pins
            // it. Other children get one only when they start a group.
            if (i != 0 && !first) {
                continue;
            }
            // A first row's header sits directly above it. The max keeps the header's bottom at no
            // less than groupHeight, so it never rises above the top edge.
            int bottom = Math.max(groupHeight, child.getTop());
            if (i == 0) {
                String name = groupListener.getGroupName(position);
                String next = groupListener.getGroupName(position + 1);
                // When the top child is the last of its group and its bottom edge is above
                // groupHeight, the header follows that edge upward. With groupHeight 120 and a
                // bottom of 80, the header is drawn from -40 to 80.
                if (!name.equals(next) && child.getBottom() < bottom) {
                    bottom = child.getBottom(); // pushed up by the next group
                }
            }
            int start = groupStart(position);
            drawHeader(c, parent, start, bottom - groupHeight);
            // Stores the band's top and bottom in px, the group index, and the row's offset from
            // its group start. onSingleTapUp passes the last two to the click listener.
            drawnHeaders.add(new int[]{bottom - groupHeight, bottom, groupIndex(start), position - start});
        }
    }

    private int groupIndex(int start) {
        int index = 0;
        // Counts group starts at positions 1 to start, with position 0 as group 0. Rows A, A, B, C
        // with start 3 give index 2. Runs over all earlier rows for each drawn header.
        for (int p = 1; p <= start; p++) {
            if (isFirstInGroup(p)) {
                index++;
            }
        }
        return index;
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int top) {
        // With caching off, every frame asks the listener for a new view.
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            view = groupListener.getGroupView(position);
            // A null view draws nothing, not even the background.
            if (view == null) {
                return;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Header views are not in the view hierarchy. They are measured EXACTLY to the list's
            // inner width and groupHeight, and laid out at 0,0, before drawing.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
            if (cacheEnable) {
                cache.put(position, view);
            }
        }
        int left = parent.getPaddingLeft();
        // The background fills the band before the view draws, so transparent parts of the view
        // show this colour.
        c.drawRect(left, top, parent.getWidth() - parent.getPaddingRight(), top + groupHeight, background);
        c.save();
        // Moves the origin to the band, because the view was laid out at 0,0.
        c.translate(left, top);
        view.draw(c);
        c.restore();
    }

    private void attach(final RecyclerView parent) {
        // onDrawOver calls this on every frame; the setup runs only when the RecyclerView is a new
        // one.
        if (attached == parent) {
            return;
        }
        attached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int[] h : drawnHeaders) {
                    // Tested against the bands of the last frame. A pushed header's top can be
                    // negative.
                    if (e.getY() >= h[0] && e.getY() < h[1]) {
                        if (onGroupClickListener != null) {
                            onGroupClickListener.onClick(h[2], h[3]);
                        }
                        // Returning true makes onInterceptTouchEvent claim the event, so the row
                        // under the header does not get the tap. This happens even when no click
                        // listener is set.
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Intercepts only when the detector reports a header tap. Other gestures pass
                // through to the children.
                return detector.onTouchEvent(e);
            }
        });
    }

    /**
     * Every setter changes the one decoration made in the constructor, and build returns that same
     * instance each time.
     */
    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Keeps each header view once built (they must not change). */
        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        /** Header height in px. */
        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.background.setColor(color);
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
