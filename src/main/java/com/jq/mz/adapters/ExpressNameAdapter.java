/*
 * Lists IDAndNameResponse entries. Each row is built with ExpressNameViewHold_.build and bound
 * with its entry, and tapping a row sends that entry to the listener's view-click callback.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ExpressNameViewHold;
import com.jq.mz.adapters.viewholder.ExpressNameViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.IDAndNameResponse;

public class ExpressNameAdapter extends BaseRecyclerAdapter<IDAndNameResponse, ExpressNameViewHold> {

    private AdapterClickListener adapterClickListener;


    public ExpressNameAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected ExpressNameViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ExpressNameViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ExpressNameViewHold viewhold, final IDAndNameResponse idAndNameResponse, int position) {
        viewhold.bind(idAndNameResponse);
        viewhold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener from the constructor is used without a null check, so callers must
                // pass one before rows are tapped.
                adapterClickListener.setOnViewClickListener(idAndNameResponse);
            }
        });
    }
}
