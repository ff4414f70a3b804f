/*
 * Lists sale reminders in a single-column layout, passing each row a shared current time string
 * and reporting taps on the product image or the whole row to the click listener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.RemindSaleModel;

public class RemindSaleSingleAdapter extends BaseRecyclerAdapter<RemindSaleModel, RemindSingleViewHold> {

    private AdapterClickListener adapterClickListener;
    /**
     * Shared by every row at bind time; it stays empty until setCurrentTime is called.
     */
    private String currentTime="";

    public RemindSaleSingleAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
    @Override
    protected RemindSingleViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return RemindSingleViewHold_.build(parent.getContext());
    }

    /**
     * Does not refresh any rows; only rows bound after this call see the new time.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    protected void onBindView(RemindSingleViewHold holder, final RemindSaleModel data, final int position) {
        holder.bind(data, currentTime);
        // The product image and the whole row report the same position and model; listeners are
        // set again on every bind, so a recycled row reports its new item.
        holder.findViewById(R.id.ivPorduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnItemClickListener(position, data);
            }
        });

        // Uses the position and model passed to this bind, so a tap reports the item the row shows
        // now.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnItemClickListener(position, data);
            }
        });

    }

}
