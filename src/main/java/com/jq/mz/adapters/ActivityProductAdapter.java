/*
 * Backs a RecyclerView list of ProductInfoModel items. Each item is shown by an
 * ActivityProductViewHold built through the generated ActivityProductViewHold_ factory.
 * BaseRecyclerAdapter holds the items and calls onCreateItemView and then onBindView for each row.
 * The class is marked deprecated.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ActivityProductViewHold;
import com.jq.mz.adapters.viewholder.ActivityProductViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ProductInfoModel;

@Deprecated
public class ActivityProductAdapter extends BaseRecyclerAdapter<ProductInfoModel, ActivityProductViewHold> {
    private AdapterClickListener adapterClickListener;

    public ActivityProductAdapter(AdapterClickListener clickListener){
        this.adapterClickListener = clickListener;
    }

    @Override
    protected ActivityProductViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ActivityProductViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ActivityProductViewHold viewHold, ProductInfoModel model, int position) {
    }
}
