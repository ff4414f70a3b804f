/*
 * Renders HomeCustomProduct entries in NewBrandGroupItemProductViewHold rows built through
 * NewBrandGroupItemProductViewHold_.build. Each row is bound from its entity alone, with no
 * position or listener passed in.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.NewBrandGroupItemProductViewHold;
import com.jq.mz.adapters.viewholder.NewBrandGroupItemProductViewHold_;
import com.jq.mz.models.HomeCustomProduct;

public class HomeCustomHoAdapter extends BaseRecyclerAdapter<HomeCustomProduct, NewBrandGroupItemProductViewHold> {
    @Override
    protected NewBrandGroupItemProductViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return NewBrandGroupItemProductViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(NewBrandGroupItemProductViewHold view, HomeCustomProduct entity, int position) {
        view.bind(entity);
    }
}
