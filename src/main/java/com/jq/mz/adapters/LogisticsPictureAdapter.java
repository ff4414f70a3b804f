/*
 * Adapter for a strip of item pictures that binds each ExpressItemInfoBySubOrderIdResponose
 * together with the shared AdapterClickListener. updateSelect keeps a single item flagged as
 * selected.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.LogisticsSkuPictureViewHold;
import com.jq.mz.adapters.viewholder.LogisticsSkuPictureViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.ExpressItemInfoBySubOrderIdResponose;

public class LogisticsPictureAdapter extends BaseRecyclerAdapter<ExpressItemInfoBySubOrderIdResponose, LogisticsSkuPictureViewHold> {

    private AdapterClickListener adapterClickListener;

    public LogisticsPictureAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected LogisticsSkuPictureViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return LogisticsSkuPictureViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(LogisticsSkuPictureViewHold holder, ExpressItemInfoBySubOrderIdResponose item, int position) {
        holder.bind(item, position, adapterClickListener);
    }

    public void updateSelect(int position) {
        // Positions at or past the end are ignored; a negative position passes this check and
        // leaves every item unselected.
        if (list.size() > position) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            // All rows are rebound with a non-null payload, which lets RecyclerView's default
            // animator update each holder in place instead of cross-fading it.
            notifyItemRangeChanged(0, list.size(), "");
        }
    }
}
