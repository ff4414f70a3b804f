/*
 * Adapter for a merchant's coupon list, with one generated child view per
 * MechtShopCouponListModel. Tapping a row sends the model to the listener at index 0, except for
 * rows whose message type is "2".
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.MechtCouponChildVH;
import com.jq.mz.adapters.viewholder.MechtCouponChildVH_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.MechtShopCouponListModel;

public class MechtCouponAdapter  extends BaseRecyclerAdapter<MechtShopCouponListModel, MechtCouponChildVH> {


    AdapterClickListener adapterClickListener;

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without checking it for null.
     */
    public void setListener(AdapterClickListener listener) {
        this.adapterClickListener =  listener;
    }

    @Override
    protected MechtCouponChildVH onCreateItemView(ViewGroup parent, int viewType) {
        return MechtCouponChildVH_.build(parent.getContext());
    }

    @Override
    protected void onBindView(MechtCouponChildVH holder, final MechtShopCouponListModel model, int position) {
        holder.bind(model, adapterClickListener);
        // The row gets the listener in bind and again in this whole-row click handler, which is
        // added after bind.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows with message type "2" ignore whole-row taps. Every other type reports as
                // item 0 with its model.
                if (!model.getMsgType().equals("2")) {
                    adapterClickListener.setOnItemClickListener(0,model);
                }
            }
        });
    }

}
