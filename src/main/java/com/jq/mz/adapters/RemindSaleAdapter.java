/*
 * Lists sale reminders, binding each to a generated row view together with a current time string
 * set by the caller.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.RemindSaleViewHolde;
import com.jq.mz.adapters.viewholder.RemindSaleViewHolde_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.RemindSaleModel;

public class RemindSaleAdapter extends BaseRecyclerAdapter<RemindSaleModel, RemindSaleViewHolde> {

    private AdapterClickListener adapterClickListener;
    /**
     * Starts empty, so rows bound before setCurrentTime is called receive an empty string.
     */
    private String currentTime = "";

    public RemindSaleAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Does not refresh any rows; only rows bound after this call see the new time.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    protected RemindSaleViewHolde onCreateItemView(ViewGroup parent, int viewType) {
        return RemindSaleViewHolde_.build(parent.getContext());
    }

    @Override
    protected void onBindView(RemindSaleViewHolde holder, RemindSaleModel data, int position) {
        // Every row gets the same time string alongside its own model.
        holder.bind(data, currentTime);
    }
}
