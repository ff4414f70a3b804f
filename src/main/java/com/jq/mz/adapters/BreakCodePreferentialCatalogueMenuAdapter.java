/*
 * Shows a list of product type name items, one catalogue cell per item; every row uses the same
 * view, whatever its view type.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BreakCodePreferentialCatalogueViewHold;
import com.jq.mz.adapters.viewholder.BreakCodePreferentialCatalogueViewHold_;
import com.jq.mz.models.BreakCodePreferentialProductTypeNameItem;

public class BreakCodePreferentialCatalogueMenuAdapter extends BaseRecyclerAdapter<BreakCodePreferentialProductTypeNameItem, BreakCodePreferentialCatalogueViewHold> {
    @Override
    protected BreakCodePreferentialCatalogueViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return BreakCodePreferentialCatalogueViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(BreakCodePreferentialCatalogueViewHold view, BreakCodePreferentialProductTypeNameItem item, int position) {
        // The cell takes the whole item and does its own display.
        view.bind(item);
    }
}
