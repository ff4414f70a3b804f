/*
 * A vertical scroll view that reports its scroll position to one optional listener whenever the
 * base class calls overScrollBy.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jq.mz.utils.LogUtil;
import com.lzy.widget.vertical.VerticalScrollView;

public class MyscrollerView extends VerticalScrollView {

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        LogUtil.E("overScrollBy", "overScrollBy");
        // scrollY is the position before deltaY is applied. The listener hears about it before the
        // parent handles the scroll, and the parent's result is still returned.
        if (sListeners != null) {
            sListeners.scroller(scrollY);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }


    /**
     * There is one listener slot: a new call replaces the old listener, and null stops the
     * callbacks.
     */
    public void setOnListener(ScrollerListeners listeners) {
        this.sListeners = listeners;
    }


    private ScrollerListeners sListeners;

    public MyscrollerView(Context context) {
        super(context);
    }

    public MyscrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface ScrollerListeners{
        void scroller(int y);
    }
}
