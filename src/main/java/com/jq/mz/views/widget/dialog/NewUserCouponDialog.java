/*
 * Shows a list of coupons in a RecyclerView with a single bottom button. The constructors copy the
 * given coupons into the dialog's own list. onCreate, on the first show(), builds the adapter with
 * the coupon type and fills it from that list. The button dismisses the dialog. When the
 * four-argument constructor was given true, the button first starts the new-user seckill activity
 * from the hosting activity.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.NewUserSeckillActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.NewUserCouponAdapter;
import com.jq.mz.network.models.responses.NewUserCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户优惠券弹框
 */
public class NewUserCouponDialog extends Dialog {
    private RecyclerView mRecycleView;
    private NewUserCouponAdapter adapter;
    /**
     * This is a copy of the caller's list, so later changes to that list do not reach the dialog.
     * A null list makes the constructor throw from addAll.
     */
    List<NewUserCoupon> listCoupon = new ArrayList<>();
    private TextView cancleButtom;
    private BaseActivity baseActivity;
    /**
     * Set only by the four-argument constructor. False leaves the button as a plain close.
     */
    private boolean isGotoUserSeckill = false;
    private String couponType; // 优惠券类型
    public NewUserCouponDialog(BaseActivity context,String couponType, List<NewUserCoupon> coupons) {
        super(context, R.style.MyDialogTheme);
        listCoupon.clear();
        listCoupon.addAll(coupons);
        baseActivity = context;
        this.couponType = couponType;
    }

    public NewUserCouponDialog(BaseActivity context,String couponType, List<NewUserCoupon> coupons,boolean isGotoUserSeckill) {
        super(context, R.style.MyDialogTheme);
        listCoupon.clear();
        listCoupon.addAll(coupons);
        baseActivity = context;
        this.couponType = couponType;
        this.isGotoUserSeckill = isGotoUserSeckill;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_newuser);

        // Outside taps and the back key close the dialog without starting the seckill screen; only
        // the button navigates.
        setCanceledOnTouchOutside(true);
        initView();
    }
    /**
     * 初始化View
     */
    private void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        cancleButtom = (TextView) findViewById(R.id.textView54);

        mRecycleView.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The couponType string is handed to the adapter unchanged, and the adapter decides how it
        // affects the rows.
        mRecycleView.setAdapter(adapter = new NewUserCouponAdapter(couponType));

        adapter.clear();
        adapter.addAll(listCoupon);

        cancleButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isGotoUserSeckill){
                    // The activity is launched from baseActivity, an Activity context, so the
                    // intent needs no new-task flag.
                    Intent intent = new Intent(baseActivity, NewUserSeckillActivity_.class);
                    baseActivity.startActivity(intent);
                }
                dismiss();
            }
        });
    }

    /**
     * 弹窗位置
     */
    private void setViewLocation() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }

}
