/*
 * A PtrFrameLayout subclass that keeps a loading flag for callers to set and read. It overrides
 * the library's dispatchTouchEventSupper to report gestures to an optional MyScrollerLister. Every
 * move reports its y, and an ACTION_UP that lands more than 100 px above the previous ACTION_UP
 * reports the footer height.
 */
package com.jq.mz.views.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jq.mz.interfaces.MyScrollerLister;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyPtrframeLayout extends PtrFrameLayout {
    private boolean isLoading = false;
    private MyScrollerLister myScrollerLister;
    private float preHeight = 0;

    public MyPtrframeLayout(Context context) {
        super(context);
    }

    public MyPtrframeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollerListener(MyScrollerLister myScrollerLister) {
        this.myScrollerLister = myScrollerLister;
    }

    @Override
    public boolean dispatchTouchEventSupper(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Every move reports its y to the listener, when one is set.
                if (myScrollerLister != null) {
                    myScrollerLister.scrollY(e.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // preHeight holds the y of the previous ACTION_UP, starting at 0. A previous up at
                // 600 and this one at 450 give 150 > 100, so it fires. The first up cannot fire
                // for any y >= 0.
                if (preHeight - e.getY() > 100 && myScrollerLister != null) {
                    myScrollerLister.setBottomHeight(getFooterHeight());
                }
                preHeight = e.getY();
                break;
        }
        return super.dispatchTouchEventSupper(e);
    }

    //返回到顶部
    public void scrollToTop() {
        // Resets the content view's own scroll offset to the origin.
        this.getContentView().scrollTo(0, 0);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
