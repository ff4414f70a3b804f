/*
 * Row view for a second-level fault-code entry that shows a product type name and styles it as
 * selected or not. FaultCodeSecondViewHold_ sets its title view after inflation, which must happen
 * before bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_faultcode_second)
public class FaultCodeSecondViewHold extends LinearLayout {
    @ViewById(R.id.homeTitle)
    TextView homeTitle;
    public FaultCodeSecondViewHold(Context context) {
        super(context);
    }

    public FaultCodeSecondViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GetFaultCodeFirstResponse.CategoryTabListBean.CategoryListBean bean) {

        homeTitle.setText(bean.getProductTypeName());
        // The select flag drives both colour and background: white text on the select drawable
        // when set, color_333333 text on the unselect drawable otherwise.
        homeTitle.setTextColor(getResources().getColor(bean.isSelect() ? R.color.white : R.color.color_333333));
        homeTitle.setBackgroundResource(bean.isSelect() ? R.drawable.bg_fault_code_second_select : R.drawable.bg_fault_code_second_unselect);
    }
}
