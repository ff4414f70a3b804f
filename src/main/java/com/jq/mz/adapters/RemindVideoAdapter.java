/*
 * Feeds reminded video items into the base list adapter. It builds a RemindVideoViewHold row for
 * each item, fills it from the model and forwards row taps with position and model to the listener
 * passed at construction.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.RemindSaleModel;

public class RemindVideoAdapter extends BaseRecyclerAdapter<RemindSaleModel, RemindVideoViewHold> {
    private AdapterClickListener adapterClickListener;

    public RemindVideoAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected RemindVideoViewHold onCreateItemView(ViewGroup parent, int viewType) {
        // Goes through build so the row's layout is inflated and its view fields set before
        // onBindView calls bind.
        return RemindVideoViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(RemindVideoViewHold view, RemindSaleModel model, int position) {
        view.bind(model);
        // Setting a new listener on each bind replaces the old one, so a recycled row reports the
        // position and model it is bound to now. A null listener makes taps do nothing.
        view.setOnClickListener(v -> {
            if (adapterClickListener != null) {
                adapterClickListener.setOnItemClickListener(position, model);
            }
        });
    }
}
