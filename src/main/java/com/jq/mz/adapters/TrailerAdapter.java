/*
 * Binds each PreheatModle item to a generated TrailerViewHolde along with its position. Only the
 * holder's imageView3 gets a click handler, which reports the bound position and model to the
 * AdapterClickListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.TrailerViewHolde;
import com.jq.mz.adapters.viewholder.TrailerViewHolde_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.PreheatModle;

public class TrailerAdapter extends BaseRecyclerAdapter<PreheatModle, TrailerViewHolde> {

    private AdapterClickListener adapterClickListener;

    public TrailerAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected TrailerViewHolde onCreateItemView(ViewGroup parent, int viewType) {
        return TrailerViewHolde_.build(parent.getContext());
    }

    @Override
    protected void onBindView(final TrailerViewHolde view, final PreheatModle preheatModle, final int position) {
        view.bind(position,preheatModle);
        // Only this image reacts to taps; the rest of the row gets no click handler here.
        view.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              adapterClickListener.setOnItemClickListener(position,preheatModle);
            }
        });
    }
}
