/*
 * Shows a list of AdBrandListModel entries with one AdBrandListViewHold per row, and passes a tap
 * on a row to the HomeAdapterListener given at construction. BaseRecyclerAdapter stores the items
 * and drives onCreateItemView and then onBindView for each position.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.AdBrandListViewHold;
import com.jq.mz.adapters.viewholder.AdBrandListViewHold_;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.AdBrandListModel;

public class AdBrandListAdapter extends BaseRecyclerAdapter<AdBrandListModel, AdBrandListViewHold>{
    
    private HomeAdapterListener homeAdapterListener;
    
    public AdBrandListAdapter(HomeAdapterListener adapterListener){
        this.homeAdapterListener = adapterListener;
    }
    
    @Override
    protected AdBrandListViewHold onCreateItemView(ViewGroup viewGroup, int viewType){
        return AdBrandListViewHold_.build(viewGroup.getContext());
    }
    
    @Override
    protected void onBindView(AdBrandListViewHold adBrandListViewHold, AdBrandListModel adBrandListModel, int position){
        adBrandListViewHold.bind(adBrandListModel, position);
        // The click listener is set anew on every bind, so a recycled row reports the model it
        // shows now, not the one it showed before.
        adBrandListViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // A null listener is accepted, and taps are then ignored instead of throwing.
                if(homeAdapterListener != null){
                    homeAdapterListener.setPPTJListener(adBrandListModel);
                }
            }
        });
    }
}
