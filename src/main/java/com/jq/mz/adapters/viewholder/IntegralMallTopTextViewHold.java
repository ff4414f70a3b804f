/*
 * Text header of the integral mall: bind puts the given string into the tv TextView.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *积分商城顶部文字
 */
@EViewGroup(R.layout.adapter_integral_mall_top_text)
public class IntegralMallTopTextViewHold extends LinearLayout {
    @ViewById(R.id.tv)
    TextView tv;

    public IntegralMallTopTextViewHold(Context context) {
        super(context);
    }

    public IntegralMallTopTextViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * tv is null until the layout is inflated and bound, so bind needs a built view.
     */
    public void bind(String text) {
         tv.setText(text);
    }

}
