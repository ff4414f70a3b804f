/*
 * Shows address entries of type AddressPageinfoResponse.ProductListBean. Each row is built through
 * EditAddressViewHold_.build and given its bean to bind; the adapter adds no click handling or
 * view types of its own.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EditAddressViewHold;
import com.jq.mz.adapters.viewholder.EditAddressViewHold_;
import com.jq.mz.network.models.responses.AddressPageinfoResponse;

public class EditAddresssAdapter extends BaseRecyclerAdapter<AddressPageinfoResponse.ProductListBean,EditAddressViewHold>  {

    @Override
    protected EditAddressViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return EditAddressViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(EditAddressViewHold viewhold, AddressPageinfoResponse.ProductListBean addressProductListBean, int position) {
        viewhold.bind(addressProductListBean);
    }
}
