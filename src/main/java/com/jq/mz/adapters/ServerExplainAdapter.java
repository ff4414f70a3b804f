/*
 * Lists product service entries with a single row type, handing each ProductServiceModel to a
 * ServerExplianViewHold built from the parent's context.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ServerExplianViewHold;
import com.jq.mz.adapters.viewholder.ServerExplianViewHold_;
import com.jq.mz.network.models.responses.ProductinfolistResponse;

public class ServerExplainAdapter extends BaseRecyclerAdapter<ProductinfolistResponse.ProductServiceModel, ServerExplianViewHold> {

    public ServerExplainAdapter() {
    }

    @Override
    protected ServerExplianViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ServerExplianViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ServerExplianViewHold view, ProductinfolistResponse.ProductServiceModel objectModel, int position) {
        // The row view does all of the display work; this adapter adds no click handling or state.
        view.bind(objectModel);
    }
}
