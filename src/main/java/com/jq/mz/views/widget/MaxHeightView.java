/*
 * Rewrites the height spec passed to FrameLayout's measuring whenever a positive maximum is set.
 * The content then decides the height, but never beyond that maximum.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that grows with its content up to a maximum height.
 */
public class MaxHeightView extends FrameLayout {
    private int mMaxHeight;

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In px; 0 means no limit. */
    public void setmMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // An UNSPECIFIED spec gives no bound, and a larger size would allow more than the
            // maximum; an EXACTLY or AT_MOST spec at or below the maximum is left alone.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                // AT_MOST lets shorter content stay short: with a 400 px maximum, 250 px of
                // content measures 250 px, while 600 px is held to 400 px.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
