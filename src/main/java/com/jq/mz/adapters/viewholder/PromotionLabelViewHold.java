/*
 * Displays a promotion label in a LinearLayout whose tvLabel is looked up after its layout is
 * inflated; bind writes the given title into it.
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

@EViewGroup(R.layout.adapter_promotion_label)
public class PromotionLabelViewHold extends LinearLayout {
    @ViewById(R.id.tv_label)
    TextView tvLabel;

    public PromotionLabelViewHold(Context context) {
        super(context);
    }

    public PromotionLabelViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only after inflation; before that tvLabel is null and setText would throw.
     */
    public void bind(String title, int type_id) {

        tvLabel.setText(title);
    }
}
