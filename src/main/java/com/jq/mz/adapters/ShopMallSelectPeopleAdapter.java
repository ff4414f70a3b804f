/*
 * Lists people filter options as name and value pairs. Each row is bound with the current type and
 * the shared map of cached selections. A tap forwards the type and item to the people callback of
 * ShopMallAdapterListener. setCachSelect replaces the map and redraws all rows; setType only
 * stores the value.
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

public class ShopMallSelectPeopleAdapter extends BaseRecyclerAdapter<NameAndValueMode, ShopMallSelectViewHold> {

    private ShopMallAdapterListener shopMallAdapterListener;
    private String type;
    private HashMap<String, List<NameAndValueMode>> setCachSelect;

    public ShopMallSelectPeopleAdapter(ShopMallAdapterListener shopMallAdapterListener) {
        this.shopMallAdapterListener = shopMallAdapterListener;
    }

    @Override
    protected ShopMallSelectViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopMallSelectViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShopMallSelectViewHold view, final NameAndValueMode data, final int position) {
        // The type and cache map are read at bind time, so a later setType shows only after the
        // next redraw.
        view.bind(type, data, setCachSelect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type field is read at tap time, not bind time, so a row reports the latest
                // type set.
                shopMallAdapterListener.setOnPeopleItemClickListener(type, data);
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces the map reference instead of merging into it, then rebinds every row so selection
     * marks follow the new map.
     */
    public void setCachSelect(HashMap<String, List<NameAndValueMode>> setCachSelect) {
        this.setCachSelect = setCachSelect;
        notifyDataSetChanged();
    }
}
