/*
 * Lists season filter options as name and value pairs. Each row is bound with the current type and
 * the shared cached-selection map. A tap sends the type and item to the season callback of
 * ShopMallAdapterListener. setCachSelect swaps the map and redraws all rows; setType stores the
 * type without redrawing.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopMallSelectViewHold;
import com.jq.mz.adapters.viewholder.ShopMallSelectViewHold_;
import com.jq.mz.interfaces.ShopMallAdapterListener;
import com.jq.mz.models.NameAndValueMode;

import java.util.HashMap;
import java.util.List;

public class ShopMallSelectSeasonAdapter extends BaseRecyclerAdapter<NameAndValueMode, ShopMallSelectViewHold> {

    private ShopMallAdapterListener shopMallAdapterListener;
    private String type;
    private HashMap<String, List<NameAndValueMode>> setCachSelect;

    public ShopMallSelectSeasonAdapter(ShopMallAdapterListener shopMallAdapterListener) {
        this.shopMallAdapterListener = shopMallAdapterListener;
    }

    @Override
    protected ShopMallSelectViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopMallSelectViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShopMallSelectViewHold view, final NameAndValueMode data, final int position) {
        // The bind reads type and setCachSelect as they are now; both may still be null if their
        // setters have not run.
        view.bind(type,data,setCachSelect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type field is read when the row is tapped, so it reflects the most recent
                // setType call.
                shopMallAdapterListener.setOnSeasonItemClickListener(type, data);
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType(){
        return type;
    }

    /**
     * Replaces the cached map and calls notifyDataSetChanged so every row is bound again against
     * the new selections.
     */
    public void setCachSelect(HashMap<String, List<NameAndValueMode>> setCachSelect) {
        this.setCachSelect = setCachSelect;
        notifyDataSetChanged();
    }
}
