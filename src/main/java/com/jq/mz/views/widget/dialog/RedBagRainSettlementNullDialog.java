/*
 * Variant of the settlement dialog for a round with no coupons won. It shows an empty-state area,
 * the share row and the next-round tip from the response, plus a rules link. As in the coupon
 * version, the dismiss listener finishes the host activity. Closing through the empty area, the
 * rules link or a back press therefore ends that screen too.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainSettleResponse;

public class RedBagRainSettlementNullDialog extends Dialog {


    private LinearLayout llNull;
    private LinearLayout ll_share;
    private TextView tv_share_text;
    private TextView tv_next_time_text;
    private BaseActivity baseActivity;
    private CouponRainSettleResponse couponRainSettleResponse;
    private TextView tv_rule;

    public RedBagRainSettlementNullDialog(BaseActivity baseActivity, CouponRainSettleResponse couponRainSettleResponse) {
        super(baseActivity, R.style.MyDialogTheme);
        this.baseActivity = baseActivity;
        this.couponRainSettleResponse = couponRainSettleResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbagrain_settlement_null);
        initView();
    }

    private void initView() {
        llNull = (LinearLayout) findViewById(R.id.ll_null);
        tv_share_text = (TextView) findViewById(R.id.tv_share_text);
        tv_next_time_text = (TextView) findViewById(R.id.tv_next_time_text);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_rule = (TextView) findViewById(R.id.tv_rule);


        // INVISIBLE rather than GONE, so the row's space is kept when sharing is off.
        if (couponRainSettleResponse.isShareAble()) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            ll_share.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(couponRainSettleResponse.getShareContent())) {
            tv_share_text.setText(couponRainSettleResponse.getShareContent());
        }

        // Blank tip text keeps the layout's own text.
        if (!TextUtils.isEmpty(couponRainSettleResponse.getNextRainTipContent())) {
            tv_next_time_text.setText(couponRainSettleResponse.getNextRainTipContent());
        }

        llNull.setOnClickListener(view -> {
            dismiss();
            baseActivity.finish();
        });
        setOnDismissListener(dialogInterface -> {
            baseActivity.finish();
        });

        tv_rule.setOnClickListener(view -> {
            // Same rules URL as the coupon version: the policy URL plus "?id=" and the information
            // id, e.g. id 7 gives base + "?id=7".
            String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?id=" + couponRainSettleResponse.getInformationId();
            Intent rechargeJTKIntent = new Intent(baseActivity, WebActivity_.class);
            rechargeJTKIntent.putExtra("ActionbarTitle", "红包雨活动规则");
            rechargeJTKIntent.putExtra("URL", url);
            rechargeJTKIntent.putExtra("need_title_right_downLoad", "1");
            rechargeJTKIntent.putExtra("rule_id", couponRainSettleResponse.getInformationId());
            baseActivity.startActivity(rechargeJTKIntent);
            dismiss();
        });

    }

    /**
     * ll_share exists only after onCreate, so earlier calls are silently ignored; set the listener
     * after show().
     */
    public void setShareListener(View.OnClickListener listener) {
        if(ll_share != null){
            ll_share.setOnClickListener(listener);
        }
    }
}
