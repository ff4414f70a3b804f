/*
 * Lists shopping-mall menu entries with a single row kind: every row is a newly built
 * ShoppingMallMenuViewHold, and binding only hands it its ShoppingMallModel, so all display logic
 * lives in that view.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallMenuViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallMenuViewHold_;
import com.jq.mz.models.ShoppingMallModel;

public class ShoppingMallMenuAdapter extends BaseRecyclerAdapter<ShoppingMallModel, ShoppingMallMenuViewHold> {
    @Override
    protected ShoppingMallMenuViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShoppingMallMenuViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShoppingMallMenuViewHold shoppingMallMenuViewHold, ShoppingMallModel shoppingMallModel, int position) {
        shoppingMallMenuViewHold.bind(shoppingMallModel);
    }
}
