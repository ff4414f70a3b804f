/*
 * Shows one allowance row: the usable allowance balance as a price with two decimals, and a second
 * line whose text depends on the isTgq flag passed to bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.AllowanceInfoModel;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_allowance_item)
public class AllowwanceViewhold extends RelativeLayout {

    @ViewById(R.id.tv_allow_describe)
    TextView tvAllowDes;

    @ViewById(R.id.tv_allow_money_des)
    TextView tvAllowMoneyDes;

    public AllowwanceViewhold(Context context) {
        super(context);
    }

    public AllowwanceViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllowwanceViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(AllowanceInfoModel data,boolean isTgq) {
        tvAllowDes.setText("可用津贴额" + Tool.formatPrice(data.getCanuserLastBalanceMoney(),2)+"元");
        if (isTgq){
            // With the flag set, the deducted amount is shown only when it is positive; zero or
            // less clears the line, so a reused view drops an earlier row's text.
            if (data.getBalanceCouponMeney()>0){
                tvAllowMoneyDes.setText("已减" +Tool.formatPrice(data.getBalanceCouponMeney(),2));
            }else {
                tvAllowMoneyDes.setText("");
            }
        }else {
            // Without the flag, the model's tip text is shown unchanged.
            tvAllowMoneyDes.setText(data.getUseTip());
        }

    }
}
