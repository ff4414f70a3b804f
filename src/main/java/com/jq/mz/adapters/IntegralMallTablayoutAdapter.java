/*
 * Adapter for the integral-mall category tab strip, passing each IntegralMallProductTypeModel, its
 * position and the current tab index to IntegralMallTablayoutViewHold.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.IntegralMallTablayoutViewHold;
import com.jq.mz.adapters.viewholder.IntegralMallTablayoutViewHold_;
import com.jq.mz.network.models.responses.IntegralMallProductTypeModel;

public class IntegralMallTablayoutAdapter extends BaseRecyclerAdapter<IntegralMallProductTypeModel, IntegralMallTablayoutViewHold> {

    int curturnPosition = 0;

    @Override
    protected IntegralMallTablayoutViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return IntegralMallTablayoutViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(IntegralMallTablayoutViewHold holder, IntegralMallProductTypeModel item, int position) {
        holder.bind(item,position,curturnPosition);
    }

    /**
     * Only stores the index; rows already on screen keep their old state until the caller triggers
     * a rebind, such as a notify call.
     */
    public void setCurturnPosition(int curturnPosition){
        this.curturnPosition = curturnPosition;
    }
}
