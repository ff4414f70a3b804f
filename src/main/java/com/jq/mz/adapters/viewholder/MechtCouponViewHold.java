/*
 * Row view holding a horizontal RecyclerView of coupons backed by MechtCouponAdapter. afterView
 * installs the layout manager and adapter once the views are bound, and bind then passes the
 * model's shop coupon list and the click listener to that adapter.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.MechtCouponAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.MechtShopCouponModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_mechtcoupon)
public class MechtCouponViewHold extends LinearLayout {

    public MechtCouponViewHold(Context context) {
        super(context);
    }

    public MechtCouponViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    MechtCouponAdapter mechtCouponAdapter;

    /**
     * Called from MechtCouponViewHold_.onViewChanged after mRecyclerView is assigned. A bind
     * before that point would find mechtCouponAdapter null.
     */
    @AfterViews
    void afterView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mechtCouponAdapter = new MechtCouponAdapter();
        mRecyclerView.setAdapter(mechtCouponAdapter);
    }

    public void bind(MechtShopCouponModel model, AdapterClickListener listener) {
        // Reuses the adapter created in afterView, so every bind of this row feeds the same
        // adapter instance.
        mechtCouponAdapter.replaceAll(model.getShopCouponList());
        mechtCouponAdapter.setListener(listener);
    }

}
