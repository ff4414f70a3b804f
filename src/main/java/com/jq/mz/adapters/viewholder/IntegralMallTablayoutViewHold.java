/*
 * Tab cell for the integral mall's product-type strip. bind shows a type's name and paints the tab
 * as selected or not, by comparing its position with the selected index.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.IntegralMallProductTypeModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_tablayout)
public class IntegralMallTablayoutViewHold extends LinearLayout {

    @ViewById(R.id.tv_tab)
    TextView tv_tab;

    public IntegralMallTablayoutViewHold(Context context) {
        super(context);
    }

    public IntegralMallTablayoutViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selected when position equals selectIndex, e.g. 2 and 2 give primary-colour text on
     * color_fff0f0. Any other tab gets color_333333 text on white. Both branches set both colours,
     * so a reused cell never keeps its old look.
     */
    public void bind(IntegralMallProductTypeModel model, int position, int selectIndex) {
        if (position == selectIndex) {
            tv_tab.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab.setBackgroundColor(getResources().getColor(R.color.color_fff0f0));
        } else {
            tv_tab.setTextColor(getResources().getColor(R.color.color_333333));
            tv_tab.setBackgroundColor(getResources().getColor(R.color.white));
        }
        tv_tab.setText(model.getName());
    }
}
