// Stand-in for RollViewPager's ColorPointHintView (not served here): a row of dots, the current page's in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public class ColorPointHintView extends LinearLayout implements HintView {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setGravity(Gravity.CENTER);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
    }

    /** The dots keep this view's own gravity. */
    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            Drawable normal = makeNormalDrawable();
            LayoutParams lp = new LayoutParams(normal.getIntrinsicWidth(), normal.getIntrinsicHeight());
            lp.leftMargin = lp.rightMargin = dp(3);
            View dot = new View(getContext());
            dot.setBackground(normal);
            addView(dot, lp);
        }
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(i == current ? makeFocusDrawable() : makeNormalDrawable());
        }
    }

    protected Drawable makeFocusDrawable() {
        return dot(focusColor, dp(8));
    }

    protected Drawable makeNormalDrawable() {
        return dot(normalColor, dp(8));
    }

    protected int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Drawable dot(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }
}
