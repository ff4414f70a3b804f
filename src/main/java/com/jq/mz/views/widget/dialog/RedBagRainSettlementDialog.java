/*
 * Shows the coupons won in a coupon-rain round, with an optional share row, a next-round tip and
 * links to the coupon list and the rules page. The constructor copies the response's coupon list.
 * onCreate loads that copy into a RedbagrainSettlementAdapter and fills the text views from the
 * same response. A dismiss listener finishes the host activity, so every way of closing ends that
 * activity too, including the buttons that open another screen.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.RedbagrainSettlementAdapter;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainSettleModel;
import com.jq.mz.models.CouponRainSettleResponse;

import java.util.ArrayList;
import java.util.List;

public class RedBagRainSettlementDialog extends Dialog {

    private RecyclerView mRecycleView;

    List<CouponRainSettleModel> listCoupon = new ArrayList<>();
    private RedbagrainSettlementAdapter adapter;
    private TextView tv_look_coupon;
    private TextView tv_rule;
    private ImageView iv_close;
    private TextView tv_share_text;
    private TextView tv_next_time_text;
    private LinearLayout ll_share;
    private BaseActivity baseActivity;
    private CouponRainSettleResponse couponRainSettleResponse;

    public RedBagRainSettlementDialog(BaseActivity baseActivity, CouponRainSettleResponse couponRainSettleResponse) {
        super(baseActivity, R.style.MyDialogTheme);
        this.couponRainSettleResponse = couponRainSettleResponse;

        listCoupon.clear();
        // getCouponList must return a non-null list; an empty one leaves listCoupon empty, and the
        // list shows nothing.
        if (couponRainSettleResponse.getCouponList().size() > 0) {
            listCoupon.addAll(couponRainSettleResponse.getCouponList());
        }

        this.baseActivity = baseActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbagrain_settlement);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        tv_look_coupon = (TextView) findViewById(R.id.tv_look_coupon);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_share_text = (TextView) findViewById(R.id.tv_share_text);
        tv_next_time_text = (TextView) findViewById(R.id.tv_next_time_text);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        // Default params apply to item views added without their own RecyclerView params; here
        // they fill the list's width instead of wrapping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter = new RedbagrainSettlementAdapter());
        adapter.clear();
        adapter.addAll(listCoupon);

        if (couponRainSettleResponse.isShareAble()) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the share row's space, so the layout does not shift when sharing is
            // off.
            ll_share.setVisibility(View.INVISIBLE);
        }

        // Empty server text leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(couponRainSettleResponse.getShareContent())) {
            tv_share_text.setText(couponRainSettleResponse.getShareContent());
        }

        if (!TextUtils.isEmpty(couponRainSettleResponse.getNextRainTipContent())) {
            tv_next_time_text.setText(couponRainSettleResponse.getNextRainTipContent());
        }

        tv_look_coupon.setOnClickListener(view -> {
            Intent intent = new Intent(baseActivity, CouponActivity_.class);
            baseActivity.startActivity(intent);
            dismiss();
        });

        tv_rule.setOnClickListener(view -> {
            // The rules URL is the stored policy URL plus the information id as an id query, e.g.
            // id 12 gives base + "?id=12"; the id also travels as its own extra.
            String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?id=" + couponRainSettleResponse.getInformationId();
            Intent rechargeJTKIntent = new Intent(baseActivity, WebActivity_.class);
            rechargeJTKIntent.putExtra("ActionbarTitle", "红包雨活动规则");
            rechargeJTKIntent.putExtra("URL", url);
            rechargeJTKIntent.putExtra("need_title_right_downLoad", "1");
            rechargeJTKIntent.putExtra("rule_id", couponRainSettleResponse.getInformationId());
            baseActivity.startActivity(rechargeJTKIntent);
            // Dismissing here also finishes baseActivity through the dismiss listener, after the
            // rules screen has been started.
            dismiss();
        });

        setOnDismissListener(dialogInterface -> {
            baseActivity.finish();
        });

        iv_close.setOnClickListener(view -> {
            dismiss();
        });
    }


    /**
     * Takes effect only after onCreate has found ll_share; called earlier, it does nothing and the
     * share row gets no listener.
     */
    public void setShareListener(View.OnClickListener listener) {
        if(ll_share != null){
            ll_share.setOnClickListener(listener);
        }
    }
}
