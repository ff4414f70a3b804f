/*
 * Lists product class items. Each row is bound from its ShopProductClassBean, and a tap reports
 * the item and its position to the ShopClassListener passed in at construction.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopClassViewHold;
import com.jq.mz.adapters.viewholder.ShopClassViewHold_;
import com.jq.mz.interfaces.ShopClassListener;
import com.jq.mz.models.ShopProductClassBean;

public class ShopClassLisetAdapter extends BaseRecyclerAdapter<ShopProductClassBean,ShopClassViewHold> {

    private ShopClassListener shopClassListener;

    public ShopClassLisetAdapter(ShopClassListener shopClassListener){
        this.shopClassListener=shopClassListener;
    }

    @Override
    protected ShopClassViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopClassViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShopClassViewHold view, final ShopProductClassBean couponRes, final int position) {
        view.bind(couponRes);
        // The listener is replaced on each bind. The position it reports is the one from this
        // bind, not one read at tap time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopClassListener.itemClick(couponRes,position);
            }
        });
    }
}
