/*
 * Renders one category chip in a shop-mall filter. It chooses among three looks by comparing the
 * item with the current selection. A match between selectType and the item's type name comes first
 * and gives the white style. A match between selectValue and the item's type id comes next and
 * gives the highlighted style. Any other item gets the grey style.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShopMallClazzItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shopmall_select)
public class ShopMallCatoryViewHold extends LinearLayout {
    @ViewById(R.id.txtSelect)
    TextView txtSelect;

    public ShopMallCatoryViewHold(Context context) {
        super(context);
    }

    public ShopMallCatoryViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty selectType is turned into an empty string so that equals is safe to call;
     * selectValue has no such guard and must be non-null. Example: selectType "Shoes" with an item
     * named "Shoes" takes the white style even when selectValue also equals that item's id.
     */
    public void bind(ShopMallClazzItem categoryItem, String selectType, String selectValue) {
        selectType = (TextUtils.isEmpty(selectType) ?"" : selectType);
        if (selectType.equals(categoryItem.getProductTypeName())) {
            txtSelect.setBackgroundResource(R.drawable.shape_radio20_white);
            txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            if (selectValue.equals(categoryItem.getProductTypeId())){
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_f0f0f0);
                txtSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_grey);
            }
        }
        txtSelect.setText(categoryItem.getProductTypeName());
    }
}
