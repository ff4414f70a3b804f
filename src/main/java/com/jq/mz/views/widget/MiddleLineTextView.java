/*
 * TextView that draws its text struck through by setting its paint's flags in each constructor.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MiddleLineTextView extends TextView {

    public MiddleLineTextView(Context context) {
        super(context);
        initView();
    }

    public MiddleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * setFlags replaces every existing paint flag with just strike-through and anti-aliasing.
     */
    private void initView() {
        //删除线与抗锯齿的标志位
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }


    /**
     * Adds nothing to the parent's drawing; the strike-through comes from the paint flags.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
