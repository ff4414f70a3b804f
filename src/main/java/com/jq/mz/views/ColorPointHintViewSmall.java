package com.jq.mz.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * Page dots of ColorPointHintView, drawn smaller (5dp).
 */
public class ColorPointHintViewSmall extends ColorPointHintView {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintViewSmall(Context context, int focusColor, int normalColor) {
        super(context, focusColor, normalColor);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    protected Drawable makeFocusDrawable() {
        return dot(focusColor);
    }

    @Override
    protected Drawable makeNormalDrawable() {
        return dot(normalColor);
    }

    private Drawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(dp(5), dp(5));
        return d;
    }
}
