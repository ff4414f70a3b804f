/*
 * Lists refund detail log entries, each in a newly built StatuDetailViewHold bound with its
 * RefundDetailLogRes.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.StatuDetailViewHold;
import com.jq.mz.adapters.viewholder.StatuDetailViewHold_;
import com.jq.mz.network.models.responses.RefundDetailLogRes;

public class StatuDetailAdapter extends BaseRecyclerAdapter<RefundDetailLogRes, StatuDetailViewHold> {
    @Override
    protected StatuDetailViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return StatuDetailViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(StatuDetailViewHold statuDetailViewHold, RefundDetailLogRes statiuDetailModel, int position) {
        // The row's position is passed along with the model, so the view receives its place in the
        // list as well as the entry.
        statuDetailViewHold.bind(statiuDetailModel, position);
    }
}
