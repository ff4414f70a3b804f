/*
 * Lists BrandRecomendModel entries with one BrandRecomendViewHold each, built and bound through
 * BaseRecyclerAdapter and with no click handling.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BrandRecomendViewHold;
import com.jq.mz.adapters.viewholder.BrandRecomendViewHold_;
import com.jq.mz.models.BrandRecomendModel;

public class BrandReconmendAdapter extends BaseRecyclerAdapter<BrandRecomendModel, BrandRecomendViewHold> {


    public BrandReconmendAdapter(){
    }

    @Override
    protected BrandRecomendViewHold onCreateItemView(ViewGroup viewGroup, int viewType)
    {
        return BrandRecomendViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(BrandRecomendViewHold brandRecomendViewHold, BrandRecomendModel model, int position)
    {
        // Each row also receives the total item count from the base class's list, so the fifth row
        // of a five-item list is bound with position 4 and size 5.
        brandRecomendViewHold.bind(model, position, list.size());
    }
}
