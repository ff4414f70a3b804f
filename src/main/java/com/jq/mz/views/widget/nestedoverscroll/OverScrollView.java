package com.jq.mz.views.widget.nestedoverscroll;

/**
 * A scroll view that can be pulled past its ends. Edges: 1 top, 2 bottom. States: 0 idle,
 * 1 pulled by the finger, 2 springing back.
 */
public interface OverScrollView {

    void addOnOverScrollListener(OnOverScrollListener listener);

    interface OnOverScrollListener {
        void onOverScrollStart(OverScrollView overScrollView, int overscrollEdge);

        void onOverScrollStateChange(OverScrollView overScrollView, int state);

        /** distance: how far (px) the content is pulled past the edge. */
        void onOverScrollDistanceChange(OverScrollView overScrollView, float distance);

        void onOverScrollEnd(OverScrollView overScrollView, int overscrollEdge);
    }
}
