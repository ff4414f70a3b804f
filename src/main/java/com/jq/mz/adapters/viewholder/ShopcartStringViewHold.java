/*
 * Shows a single line of text from the adapter_shopcart_coupon_textview layout; bind copies the
 * given string into tvDescriber.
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

@EViewGroup(R.layout.adapter_shopcart_coupon_textview)
public class ShopcartStringViewHold extends LinearLayout{
    @ViewById(R.id.tvDescriber)
    TextView tvDescriber;

    public ShopcartStringViewHold(Context context) {
        super(context);
    }

    public ShopcartStringViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * tvDescriber is only set after inflation, so bind must be called on an inflated instance,
     * such as one returned by ShopcartStringViewHold_.build.
     */
    public void bind(String  desperter, int position) {
        tvDescriber.setText(desperter);
    }

}
