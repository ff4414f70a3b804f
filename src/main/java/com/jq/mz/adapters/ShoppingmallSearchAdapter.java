/*
 * Lists hot search words: each row is a newly built ShoppingmallSearchViewHold, and binding only
 * passes the HotSearchWordModel to it, so that view decides what the row shows and does.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShoppingmallSearchViewHold;
import com.jq.mz.adapters.viewholder.ShoppingmallSearchViewHold_;
import com.jq.mz.models.HotSearchWordModel;

public class ShoppingmallSearchAdapter extends BaseRecyclerAdapter<HotSearchWordModel, ShoppingmallSearchViewHold> {
    @Override
    protected ShoppingmallSearchViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShoppingmallSearchViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShoppingmallSearchViewHold shoppingMallMenuViewHold, HotSearchWordModel shoppingMallModel, int position) {
        shoppingMallMenuViewHold.bind(shoppingMallModel);
    }
}
