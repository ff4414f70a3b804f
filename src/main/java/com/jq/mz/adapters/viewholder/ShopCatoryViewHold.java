/*
 * Renders one option chip in the mall filter list. bind accepts either an AliaSizeModel or a
 * NameAndValueMode and shows its label with selected or unselected styling. txtSelect is set by
 * ShopCatoryViewHold_ after it inflates R.layout.adapter_shopmall_select.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.AliaSizeModel;
import com.jq.mz.models.NameAndValueMode;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 商城筛选
 */
@EViewGroup(R.layout.adapter_shopmall_select)
public class ShopCatoryViewHold extends LinearLayout {

    @ViewById(R.id.txtSelect)
    TextView txtSelect;

    public ShopCatoryViewHold(Context context) {
        super(context);
    }

    public ShopCatoryViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both branches style the chip the same way: selected gets the f0f0f0 rounded background with
     * colorPrimary text, unselected the grey background with color_333333 text. An item of any
     * other type, or null, matches neither branch and leaves the chip unchanged.
     */
    public void bind(Object item) {
        if (item instanceof AliaSizeModel) {
            AliaSizeModel model = (AliaSizeModel) item;
            if (model.isSelect()) {
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_f0f0f0);// 改变背景
                txtSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_grey);// 改变背景
            }
            // The label is getAliaSize here and getName in the NameAndValueMode branch.
            txtSelect.setText(model.getAliaSize());
        }else if (item instanceof NameAndValueMode) {
            NameAndValueMode model = (NameAndValueMode) item;
            if (model.isSelect()) {
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_f0f0f0);// 改变背景
                txtSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_grey);// 改变背景
            }
            txtSelect.setText(model.getName());
        }
    }

}
