/*
 * Shows new-user coupons in a dialog whose list adapter is set up for the given couponType. Both
 * constructors copy the coupons, and onCreate inflates the layout and loads that copy into the
 * adapter. The close label always dismisses the dialog. When the four-argument constructor set
 * isGotoCounpon, it first opens CouponActivity_ from the owning activity.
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
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.HomeCustomDIalogCouponAdapter;
import com.jq.mz.network.models.responses.NewUserCoupon;

import java.util.ArrayList;
import java.util.List;

public class HomeCustomCouponDialog extends Dialog {

    private RecyclerView mRecycleView;
    private HomeCustomDIalogCouponAdapter adapter;
    private TextView cancleButtom;
    /**
     * Defaults to false, so with the three-argument constructor the close label only dismisses the
     * dialog.
     */
    private boolean isGotoCounpon=false;
    List<NewUserCoupon> listCoupon = new ArrayList<>();
    private BaseActivity baseActivity;
    private String couponType;

    /**
     * Copies the coupon references so the caller's list can change afterwards without affecting
     * the dialog.
     */
    public HomeCustomCouponDialog(BaseActivity context, String couponType, List<NewUserCoupon> list) {
        super(context, R.style.MyDialogTheme);
        listCoupon.clear();
        listCoupon.addAll(list);
        this.baseActivity = context;
        this.couponType=couponType;
    }

    /**
     * Same as the three-argument constructor, but also sets whether closing should open the coupon
     * screen.
     */
    public HomeCustomCouponDialog(BaseActivity context, String couponType, List<NewUserCoupon> list,boolean isGotoCounpon) {
        super(context, R.style.MyDialogTheme);
        listCoupon.clear();
        listCoupon.addAll(list);
        this.baseActivity = context;
        this.couponType=couponType;
        this.isGotoCounpon=isGotoCounpon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_custom_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mRecycleView = (RecyclerView) findViewById(R.id.mRecycleView);
        cancleButtom = (TextView) findViewById(R.id.textView54);
        mRecycleView.setLayoutManager(new LinearLayoutManager(baseActivity));
        // The adapter is built with couponType, which is stored only to be handed over here.
        mRecycleView.setAdapter(adapter=new HomeCustomDIalogCouponAdapter(couponType));
        adapter.clear();
        adapter.addAll(listCoupon);
        cancleButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen is started from baseActivity before dismiss, so the dialog
                // closes as the new activity opens.
                if (isGotoCounpon) {
                    Intent intent = new Intent(baseActivity, CouponActivity_.class);
                    baseActivity.startActivity(intent);
                }
                    dismiss();

            }
        });

    }

    private void setViewLocation() {
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }
}
