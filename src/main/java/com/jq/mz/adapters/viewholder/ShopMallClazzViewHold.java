/*
 * Shows one first-level category row with a name and a check box that mirrors the item's isCkeck
 * flag. bind always clears padding. Position 0 always gets the default text color. Other positions
 * use the check state to pick the color.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.jq.mz.R;
import com.jq.mz.models.ShopMallClazzItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_first_level)
public class ShopMallClazzViewHold extends LinearLayout {

    @ViewById(R.id.node_name_view)
    TextView node_name_view;
    @ViewById(R.id.checkBox)
    AppCompatCheckBox checkBox;

    public ShopMallClazzViewHold(Context context) {
        super(context);
    }

    public ShopMallClazzViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The check box is set first because the branch for other positions reads checkBox.isChecked
     * to pick the color. Example: position 3 with isCkeck true gets strokeColor, while position 0
     * with isCkeck true still gets color_333333.
     */
    public void bind(ShopMallClazzItem clazzItem, int position) {
        node_name_view.setText(clazzItem.getProductTypeName());
        checkBox.setChecked(clazzItem.isCkeck());
        if (position == 0){
            node_name_view.setPadding(0, 0, 0,0);
            node_name_view.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            node_name_view.setPadding(0, 0, 0,0);
            node_name_view.setTextColor(checkBox.isChecked() ? getResources().getColor(R.color.strokeColor) :getResources().getColor(R.color.color_333333));
        }
    }
}
