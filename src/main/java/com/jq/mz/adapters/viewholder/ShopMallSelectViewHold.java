/*
 * Renders one filter option chip and picks its look from a map of currently chosen options grouped
 * by type. bind handles one fixed catch-all entry separately: that entry has a specific name
 * literal and an empty value, and always gets the white style. Any other option is highlighted
 * when a chosen option under the same type key has an equal value, and is grey otherwise.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.NameAndValueMode;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shopmall_select)
public class ShopMallSelectViewHold extends LinearLayout {
    
    @ViewById(R.id.txtSelect)
    TextView txtSelect;

    public ShopMallSelectViewHold(Context context) {
        super(context);
    }

    public ShopMallSelectViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The catch-all case needs both the exact name literal and a null or empty value. For other
     * options, the grey style is applied first and then overwritten inside the loop when a value
     * matches, so duplicate matches only repeat the same styling. Example: type "brand" mapped to
     * values "7" and "9", with option value "9", ends highlighted; a type missing from the map
     * stays grey.
     */
    public void bind(String type, NameAndValueMode nameAndValueMode, HashMap<String, List<NameAndValueMode>> hashMap) {
        if (nameAndValueMode.getName().equals("全部品牌")
                && TextUtils.isEmpty(nameAndValueMode.getValue())) {
            txtSelect.setBackgroundResource(R.drawable.shape_radio20_white);
            txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            if (hashMap.containsKey(type)){
                List<NameAndValueMode> list = hashMap.get(type);
                txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_grey);
                for (NameAndValueMode name : list) {
                    if (name.getValue().equals(nameAndValueMode.getValue())){
                        txtSelect.setBackgroundResource(R.drawable.shape_radio20_f0f0f0);
                        txtSelect.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            } else {
                txtSelect.setTextColor(getResources().getColor(R.color.color_333333));
                txtSelect.setBackgroundResource(R.drawable.shape_radio20_grey);

            }
        }
        txtSelect.setText(nameAndValueMode.getName());
    }
}
