// Stand-in for lzy's VerticalScrollView (not served here): a ScrollView that lets its parent take the drag once it is at its top or bottom edge.
package com.lzy.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            boolean atEdge = dy > 0 ? !canScrollVertically(-1) : dy < 0 && !canScrollVertically(1);
            getParent().requestDisallowInterceptTouchEvent(!atEdge);
        }
        return super.dispatchTouchEvent(ev);
    }
}
