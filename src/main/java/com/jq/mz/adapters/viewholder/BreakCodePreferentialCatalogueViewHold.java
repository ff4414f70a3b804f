/*
 * Renders one entry of a category menu from a BreakCodePreferentialProductTypeNameItem and
 * switches between two looks by the item's selected flag. The view fields are filled by the
 * subclass after inflation, so bind must be called only on an inflated instance.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.BreakCodePreferentialProductTypeNameItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_break_code_prefential_catagoryl_menu)
public class BreakCodePreferentialCatalogueViewHold extends LinearLayout {

    @ViewById(R.id.txtMenuItem)
    TextView txtMenuItem;
    @ViewById(R.id.view17)
    View viewReaLine;

    @ViewById(R.id.relaItem)
    RelativeLayout relaItem;

    public BreakCodePreferentialCatalogueViewHold(Context context) {
        super(context);
    }

    public BreakCodePreferentialCatalogueViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each property changed in one branch is also set in the other: background, text size, text
     * color and line visibility. A recycled row therefore never keeps the look of the previous
     * item. Selected items get 15sp text, unselected ones 14sp.
     */
    public void bind(BreakCodePreferentialProductTypeNameItem responseListBean) {
        String categoryName = responseListBean.getProductTypeName();

        txtMenuItem.setText(categoryName);
        boolean isSelect = responseListBean.isSelect();
        if (isSelect) {
            relaItem.setBackgroundColor(getResources().getColor(R.color.white));
            txtMenuItem.setTextSize(15);
            txtMenuItem.setTextColor(getResources().getColor(R.color.color_ff5050));
            viewReaLine.setVisibility(View.VISIBLE);
        } else {
            txtMenuItem.setTextSize(14);
            txtMenuItem.setTextColor(getResources().getColor(R.color.color_666666));
            // INVISIBLE rather than GONE keeps the line's space in the layout, so the row height
            // does not change with selection.
            viewReaLine.setVisibility(View.INVISIBLE);
            relaItem.setBackgroundColor(getResources().getColor(R.color.windowbackcolor));
        }
    }
}
