/*
 * Shows browsing-footprint entries on a product detail page, binding each FootprintResponst with
 * its position and forwarding taps to the AdapterClickListener given to the constructor.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ProductDetailFootprintViewHold;
import com.jq.mz.adapters.viewholder.ProductDetailFootprintViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.FootprintResponst;

public class ProductDetailFootprintAdapter extends BaseRecyclerAdapter<FootprintResponst, ProductDetailFootprintViewHold> {

    private AdapterClickListener adapterClickListener;

    public ProductDetailFootprintAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected ProductDetailFootprintViewHold onCreateItemView(ViewGroup viewGroup, int i) {
        return ProductDetailFootprintViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ProductDetailFootprintViewHold viewHolder, final FootprintResponst bean, final int position) {
        viewHolder.bind(bean, position);
        // Both handlers are set again on every bind and replace those from the holder's previous
        // item; a row tap sends the position and the item, and a tap on the holder's login text
        // sends the "login" key.
        viewHolder.setOnClickListener(view -> adapterClickListener.setOnItemClickListener(position, bean));
        viewHolder.getTvLogin().setOnClickListener(view -> adapterClickListener.setOnViewClickListener("login"));
    }
}
