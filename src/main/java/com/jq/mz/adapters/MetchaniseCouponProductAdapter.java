/*
 * Nested adapter that lists the product coupons inside one row of an outer coupon list. It binds
 * each GetContentCouponProductCouponItem to a generated view. Each tap reports the item, its own
 * index and parentPositon, so the receiver knows which outer row and which inner row were tapped.
 * updateData swaps in one item and redraws only that row.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CouponRedemptionCentreMetchandisCouponViewHold;
import com.jq.mz.adapters.viewholder.CouponRedemptionCentreMetchandisCouponViewHold_;
import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;

import java.util.ArrayList;
import java.util.List;

public class MetchaniseCouponProductAdapter extends BaseRecyclerAdapter<GetContentCouponProductCouponItem, CouponRedemptionCentreMetchandisCouponViewHold> {
    /**
     * Optional. A null listener makes taps do nothing.
     */
    private CouponRedemptionCentreMetchandisCouponAdapter.MetchandisCouponListener itemClickListener;

    /**
     * Receives a copy of the constructor list. Binding reads rows from the inherited list instead.
     */
    private ArrayList<GetContentCouponProductCouponItem> objects1 = new ArrayList<>();
    /**
     * Index of the outer row that holds this list. It is sent with every click and can be reset
     * through setParentPositon.
     */
    int parentPositon;
    public MetchaniseCouponProductAdapter(CouponRedemptionCentreMetchandisCouponAdapter.MetchandisCouponListener  itemClickListener, List<GetContentCouponProductCouponItem> list,int positon) {
        objects1.clear();
        this.itemClickListener = itemClickListener;
        objects1.addAll(list);
        this.parentPositon = positon;
    }
    @Override
    protected CouponRedemptionCentreMetchandisCouponViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return CouponRedemptionCentreMetchandisCouponViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(CouponRedemptionCentreMetchandisCouponViewHold holder, final GetContentCouponProductCouponItem item, final int position) {
        // The position and a fixed 25 are passed through to the view holder's bind.
        holder.bind(item,position,25);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    // The position is the one captured at bind time, so it is the index as it was
                    // when this row was last bound.
                    itemClickListener.bundleClickListener(item,position,parentPositon);
                }
            }
        });
    }

    /**
     * Package-private so related adapters can update a single coupon. Out-of-range positions are
     * ignored, so with 4 items position 4 does nothing.
     */
    void updateData(GetContentCouponProductCouponItem item,int position) {
        if (list.size() > position) {
            list.set(position, item);
            notifyItemChanged(position);
        }
    }

    public int getParentPositon() {
        return parentPositon;
    }


    public void setParentPositon(int parentPositon) {
        this.parentPositon = parentPositon;
    }
}
