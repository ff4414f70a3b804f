/*
 * Draws one category tab with the category name, highlighting it when its index equals the
 * selected index.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.MainCategoryId;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_tablayout)
public class HomeTablayoutViewHold extends LinearLayout {


    public HomeTablayoutViewHold(Context context) {
        super(context);
    }

    public HomeTablayoutViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.tv_tab)
    TextView tv_tab;



    public void bind(MainCategoryId id,int index,int selectIndex) {

        // The selected tab gets colorPrimary text on color_fff0f0, and every other tab gets
        // color_333333 text on white. Example: with selectIndex 2, only the tab bound with index 2
        // is highlighted, so re-binding every tab after a selection change keeps exactly one
        // highlighted.
        if(index==selectIndex){
            tv_tab.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab.setBackgroundColor(getResources().getColor(R.color.color_fff0f0));
        }else{
            tv_tab.setTextColor(getResources().getColor(R.color.color_333333));
            tv_tab.setBackgroundColor(getResources().getColor(R.color.white));
        }


        tv_tab.setText(id.getName());
    }
}
