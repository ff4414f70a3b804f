package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jq.mz.utils.Utils;

/**
 * SlidingTabLayout that can keep space free at its right end and share a given width.
 */
public class HomeTaobaokeSlidingTabLayout extends SlidingTabLayout {

    public HomeTaobaokeSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Right padding in dp. */
    public void setPaddingRightz(int dp) {
        setPadding(getPaddingLeft(), getPaddingTop(), Utils.dip2px(getContext(), dp), getPaddingBottom());
    }

    /** Width (px) the tabs share, instead of the screen width. */
    public void setmScreenWidth(int width) {
        setRealTablayoutWidth(width);
    }
}
