/*
 * Draws one category tab and highlights it when its id equals the selected id. One bind takes a
 * MainCategoryId; the other takes a GetProductCategoryManageListResponse and cuts its name to
 * maxLength characters. Both style the tab the same way: the red drawable with strokeColor text
 * when selected, otherwise a white background with color_333333 text.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;
import com.jq.mz.network.models.responses.MainCategoryId;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_weitao_all_channel)
public class BrandGroupMenuViewHold extends LinearLayout {

    @ViewById(R.id.tv_tab)
    TextView tv_tab;

    public BrandGroupMenuViewHold(Context context) {
        super(context);
    }

    public BrandGroupMenuViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MainCategoryId mainCategoryId, String checkedId) {
        tv_tab.setText(mainCategoryId.getName());
        // checkedId must not be null, since equals is called on it.
        if (checkedId.equals(mainCategoryId.getId())) {
            tv_tab.setBackgroundResource(R.drawable.bg_all_channel_red);
            tv_tab.setTextColor(getResources().getColor(R.color.strokeColor));
        } else {
            tv_tab.setBackgroundColor(getResources().getColor(R.color.white));
            tv_tab.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    public void bind(GetProductCategoryManageListResponse mainCategoryId, String checkedId,int maxLength) {
        // Example: a name of "ABCDEFG" with maxLength 4 shows "ABCD"; a name of four or fewer
        // characters shows in full.
        if (mainCategoryId!=null&&mainCategoryId.getSourceProductTypeName()!=null&&mainCategoryId.getSourceProductTypeName().length()>maxLength){
            tv_tab.setText(mainCategoryId.getSourceProductTypeName().subSequence(0,maxLength));
        }else {
            tv_tab.setText(mainCategoryId.getSourceProductTypeName());
        }

        // Both branches set the background and text color, so a reused tab never keeps an earlier
        // tab's highlight.
        if (checkedId.equals(mainCategoryId.getSourceProductTypeId())) {
            tv_tab.setBackgroundResource(R.drawable.bg_all_channel_red);
            tv_tab.setTextColor(getResources().getColor(R.color.strokeColor));
        } else {
            tv_tab.setBackgroundColor(getResources().getColor(R.color.white));
            tv_tab.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }
}
