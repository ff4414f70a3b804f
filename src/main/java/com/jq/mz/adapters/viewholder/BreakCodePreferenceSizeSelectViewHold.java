/*
 * Size chip for one BreakCodePreferentialSizeItem. bind shows the name and styles the chip red
 * when selected and grey otherwise. A tap flips the item's select flag on the model object itself,
 * restyles the chip and reports the item and position to the listener. Because the model is
 * changed in place, binding the same item again shows the toggled state.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.models.BreakCodePreferentialSizeItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_break_code_preference_size_select)
public class BreakCodePreferenceSizeSelectViewHold extends LinearLayout {

    private BreakCodePreferentialSizeAdapterClickListener listener;

    @ViewById(R.id.txtName)
    TextView txtName;

    @ViewById(R.id.llSize)
    LinearLayout llSize;

    public BreakCodePreferenceSizeSelectViewHold(Context context) {
        super(context);
    }

    public BreakCodePreferenceSizeSelectViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(BreakCodePreferentialSizeAdapterClickListener listener, BreakCodePreferentialSizeItem breakCodePreferentialSizeItem, int position) {
        this.listener = listener;
        // A null or empty name clears the text, so a rebound chip never shows the previous item's
        // name.
        if (!TextUtils.isEmpty(breakCodePreferentialSizeItem.getName())) {
            txtName.setText(breakCodePreferentialSizeItem.getName());
        } else {
            txtName.setText("");
        }
        // Color and background are set in both branches, so the chip's look always matches
        // isSelect after bind.
        if (breakCodePreferentialSizeItem.isSelect()) {
            txtName.setTextColor(getResources().getColor(R.color.color_ff5050));
            llSize.setBackgroundResource(R.drawable.shape_radio15_red);
        } else {
            txtName.setTextColor(getResources().getColor(R.color.color_333333));
            llSize.setBackgroundResource(R.drawable.shape_radio15_grey);
        }

        llSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles before restyling and notifying, so the listener already sees the new
                // select value.
                breakCodePreferentialSizeItem.setSelect(!breakCodePreferentialSizeItem.isSelect());
                if (breakCodePreferentialSizeItem.isSelect()) {
                    txtName.setTextColor(getResources().getColor(R.color.color_ff5050));
                    llSize.setBackgroundResource(R.drawable.shape_radio15_red);
                } else {
                    txtName.setTextColor(getResources().getColor(R.color.color_333333));
                    llSize.setBackgroundResource(R.drawable.shape_radio15_grey);
                }
                // The listener parameter is used without a null check, so a null listener throws
                // on tap after the chip has already been restyled.
                listener.onSizeClick(breakCodePreferentialSizeItem, position);
            }
        });

    }
}
