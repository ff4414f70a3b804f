/*
 * Shows one row per ProductMapList item, building it through FreightViewHold_ and letting the view
 * bind itself from that item; it registers no click handling and keeps no state of its own.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FreightViewHold;
import com.jq.mz.adapters.viewholder.FreightViewHold_;
import com.jq.mz.models.ProductMapList;

public class FreightAdapter extends BaseRecyclerAdapter<ProductMapList, FreightViewHold> {

    @Override
    protected FreightViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FreightViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(FreightViewHold freightViewHold, ProductMapList productMapList, int position) {
        freightViewHold.bind(productMapList);
    }

}
