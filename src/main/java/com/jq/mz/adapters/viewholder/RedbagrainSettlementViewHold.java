/*
 * Shows one settlement entry from a CouponRainSettleModel. bind picks which amount pair to show
 * from the amount type and writes the display name. The six amount views form three pairs (jifen,
 * coupon, discount), and for types 1 to 3 exactly one pair is made visible.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.CouponRainSettleModel;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_redbagrain_settlement_dialog_list)
public class RedbagrainSettlementViewHold extends LinearLayout {

    @ViewById(R.id.tv_coupon)
    TextView tv_coupon;
    @ViewById(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @ViewById(R.id.tv_jifen_num)
    TextView tv_jifen_num;
    @ViewById(R.id.tv_jifen)
    TextView tv_jifen;
    @ViewById(R.id.tv_discount_num)
    TextView tv_discount_num;
    @ViewById(R.id.tv_discount)
    TextView tv_discount;

    @ViewById(R.id.tv_redbagrain_settlement_content)
    TextView tv_redbagrain_settlement_content;


    public RedbagrainSettlementViewHold(Context context) {
        super(context);
    }

    public RedbagrainSettlementViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(CouponRainSettleModel model) {
        // Type 1 shows the integral, 2 the denomination and 3 the discount, each formatted by
        // Tool.formatPrice with 2 as the second argument. For example, type 2 hides the jifen and
        // discount pairs and fills tv_coupon_num. Any other type changes neither text nor
        // visibility, so a recycled row keeps what its previous bind set.
        if (model.getAmountType()==1){
            tv_jifen_num.setText(Tool.formatPrice(model.getIntegral(), 2));

            tv_jifen_num.setVisibility(VISIBLE);
            tv_jifen.setVisibility(VISIBLE);

            tv_coupon.setVisibility(GONE);
            tv_coupon_num.setVisibility(GONE);
            tv_discount_num.setVisibility(GONE);
            tv_discount.setVisibility(GONE);

        }else if (model.getAmountType()==2){
            tv_coupon_num.setText(Tool.formatPrice(model.getDenomination(), 2));

            tv_jifen_num.setVisibility(GONE);
            tv_jifen.setVisibility(GONE);
            tv_coupon.setVisibility(VISIBLE);
            tv_coupon_num.setVisibility(VISIBLE);
            tv_discount_num.setVisibility(GONE);
            tv_discount.setVisibility(GONE);
        }else if (model.getAmountType()==3){
            tv_discount_num.setText(Tool.formatPrice(model.getDiscount(), 2));

            tv_jifen_num.setVisibility(GONE);
            tv_jifen.setVisibility(GONE);
            tv_coupon.setVisibility(GONE);
            tv_coupon_num.setVisibility(GONE);
            tv_discount_num.setVisibility(VISIBLE);
            tv_discount.setVisibility(VISIBLE);
        }
        // An empty or null display name clears the text rather than leaving the previous row's
        // content.
        if (!TextUtils.isEmpty(model.getDisplayName())){
            tv_redbagrain_settlement_content.setText(model.getDisplayName());
        }else {
            tv_redbagrain_settlement_content.setText("");
        }

    }

}
