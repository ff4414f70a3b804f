/*
 * Shows one saving record row: bind sizes the svip frame from the record's expanded flag, then
 * writes the day, product name and saved amount into the text fields.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.SVIPSaveRecordModel;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_saverecord)
public class SVIPSaveRecordViewHold extends LinearLayout
{

    @ViewById(R.id.svip)
    FrameLayout svip;
    @ViewById(R.id.tv_day)
    TextView tvDay;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.tv_save)
    TextView tvSave;
    @ViewById(R.id.tv_money)
    TextView tvMoney;


    public SVIPSaveRecordViewHold(Context context)
    {
        super(context);
    }

    public SVIPSaveRecordViewHold(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void bind(SVIPSaveRecordModel object, int position)
    {

        int screenWidth = Tool.getScreenWidth(getContext());
        // Expanded records give the frame a fixed 45dp height and collapsed ones a height of 0, so
        // it takes no space; the width is the screen width in both cases.
        if (object.isExpanded())
        {
            // A new LayoutParams replaces whatever params the frame had from the layout, so
            // margins or weight set there do not survive a bind.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth, Utils.dip2px(svip.getContext(), 45));
            svip.setLayoutParams(param);
        } else
        {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth, Utils.dip2px(svip.getContext(), 0));
            svip.setLayoutParams(param);
        }

        tvDay.setText(object.getDayDate());
        tvContent.setText(object.getProductName());
        tvMoney.setText(object.getSaveAmount());
    }
}
