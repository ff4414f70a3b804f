/*
 * Shows one purchasable membership level from a GetPurchaseSvipPageBuySvipModel. bind fills the
 * title, price, savings note and a two-part bottom text, and marks the selected level by swapping
 * the row background. The annotated fields are filled by view injection from adapter_svip_level,
 * and bind needs them set before it runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageBuySvipModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_level)
public class SvipLevelViewHold extends LinearLayout {

    @ViewById(R.id.ll_svip_level)
    LinearLayout llSvipLevel;

    @ViewById(R.id.tv_title)
    TextView tvTitle;

    @ViewById(R.id.tv_yuan)
    TextView tvYuan;

    @ViewById(R.id.tv_num)
    TextView tvNum;

    @ViewById(R.id.tv_bottom)
    TextView tvBottom;

    @ViewById(R.id.tv_save_money)
    TextView tvSaveMoney;


    public SvipLevelViewHold(Context context) {
        super(context);
    }

    public SvipLevelViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(boolean isSelect, GetPurchaseSvipPageBuySvipModel model) {

        if (isSelect) {
            llSvipLevel.setBackground(getResources().getDrawable(R.drawable.shape_cicle_svip_buy_bg_select));
        } else {
            llSvipLevel.setBackground(getResources().getDrawable(R.drawable.shape_cicle_svip_buy_bg));
        }

        tvTitle.setText(model.getTitle());
        tvNum.setText(model.getPrice());

        // INVISIBLE rather than GONE keeps the savings label's space reserved in the layout when
        // there is no note to show.
        if (!TextUtils.isEmpty(model.getSaveContent())) {
            tvSaveMoney.setVisibility(VISIBLE);
            tvSaveMoney.setText(model.getSaveContent());
        } else {
            tvSaveMoney.setVisibility(INVISIBLE);
        }

        // The bottom text is built from two optional parts A and B: with both it is "A\nB", with
        // only the first it is "A\n" with a trailing line break, with only the second just "B",
        // and with neither an empty string that clears the old text.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(model.getPreferentialContent())) {
            stringBuffer.append(model.getPreferentialContent());
            stringBuffer.append("\n");
        }
        if (!TextUtils.isEmpty(model.getPreferentialContent2())) {
            stringBuffer.append(model.getPreferentialContent2());
        }
        tvBottom.setText(stringBuffer.toString());

    }

}
