/*
 * Adapter for the logistics list: every row is the same LogisticsViewHold, and binding hands it
 * the TactInfoModel and its position with no other adapter state.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.LogisticsViewHold;
import com.jq.mz.adapters.viewholder.LogisticsViewHold_;
import com.jq.mz.models.TactInfoModel;

/**
 * Description：物流列表
 */
public class LogisticsAdapter extends BaseRecyclerAdapter<TactInfoModel, LogisticsViewHold> {

    @Override
    protected LogisticsViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return LogisticsViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(LogisticsViewHold holder, TactInfoModel item, int position) {
        holder.bind(item, position);
    }
}
