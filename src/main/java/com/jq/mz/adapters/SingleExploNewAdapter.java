/*
 * Lists single-product items from SingleNewExplosionResponse data. Each row view gets its model
 * and the click listener in bind, and the adapter also makes a tap anywhere on the row report that
 * row's position and model to the same listener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SingleExplosionNewViewHole;
import com.jq.mz.adapters.viewholder.SingleExplosionNewViewHole_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.SingleNewExplosionResponse;

public class SingleExploNewAdapter extends BaseRecyclerAdapter<SingleNewExplosionResponse, SingleExplosionNewViewHole> {
    private AdapterClickListener adapterClickListener;

    public SingleExploNewAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected SingleExplosionNewViewHole onCreateItemView(ViewGroup parent, int viewType) {
        return SingleExplosionNewViewHole_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SingleExplosionNewViewHole holeView, SingleNewExplosionResponse singleNewExplosionResponse, int position) {
        holeView.bind(singleNewExplosionResponse,adapterClickListener);
        holeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one; position is the value captured when this row was last bound.
                adapterClickListener.setOnItemClickListener(position, singleNewExplosionResponse);
            }
        });
    }
}
