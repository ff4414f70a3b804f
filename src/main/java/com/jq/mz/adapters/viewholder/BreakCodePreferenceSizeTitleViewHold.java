/*
 * Header row showing a product type name above a group of size chips. bind writes the name, or
 * clears it when it is null or empty.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.models.BreakCodePreferentialProductTypeNameItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_break_code_preference_size_title)
public class BreakCodePreferenceSizeTitleViewHold extends LinearLayout {

    private BreakCodePreferentialSizeAdapterClickListener listener;

    @ViewById(R.id.txtName)
    TextView txtName;

    public BreakCodePreferenceSizeTitleViewHold(Context context) {
        super(context);
    }

    public BreakCodePreferenceSizeTitleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(BreakCodePreferentialSizeAdapterClickListener listener, BreakCodePreferentialProductTypeNameItem breakCodePreferentialProductTypeNameItem, int position) {
        this.listener = listener;
        // Clearing in the else branch keeps a rebound header from showing an earlier name.
        if (!TextUtils.isEmpty(breakCodePreferentialProductTypeNameItem.getProductTypeName())) {
            txtName.setText(breakCodePreferentialProductTypeNameItem.getProductTypeName());
        } else {
            txtName.setText("");
        }

    }
}
