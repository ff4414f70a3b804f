/*
 * Fills a list with ShopMallClazzItem rows. Each row gets its item and position, and a tap is
 * forwarded to the ShopMallClazzClickListener given to the constructor.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopMallClazzViewHold;
import com.jq.mz.adapters.viewholder.ShopMallClazzViewHold_;
import com.jq.mz.interfaces.ShopMallClazzClickListener;
import com.jq.mz.models.ShopMallClazzItem;

/**
 *@描述 商城分类
 */
public class ShopMallClazzAdapter extends BaseRecyclerAdapter<ShopMallClazzItem, ShopMallClazzViewHold> {

    private ShopMallClazzClickListener shopMallClazzClickListener;

    public ShopMallClazzAdapter(ShopMallClazzClickListener shopMallClazzClickListener) {
        this.shopMallClazzClickListener = shopMallClazzClickListener;
    }

    @Override
    protected ShopMallClazzViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopMallClazzViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(final ShopMallClazzViewHold view, final ShopMallClazzItem data, final int position) {
        view.bind(data, position);
        // The listener is created anew for every bind. It captures this bind's item and position,
        // so a recycled view reports what it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopMallClazzClickListener.onItemClick(data, position);
            }
        });
    }
}
