/*
 * Read-only adapter that shows consultation message entries, binding each response item to a
 * generated row view along with its position. It sets no click handling.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.MoreConsultContentViewHold;
import com.jq.mz.adapters.viewholder.MoreConsultContentViewHold_;
import com.jq.mz.network.models.responses.GetInterventionLiuYanListResponseMSG;

public class MoreConsultContentAdapter extends BaseRecyclerAdapter<GetInterventionLiuYanListResponseMSG, MoreConsultContentViewHold> {
    @Override
    protected MoreConsultContentViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return MoreConsultContentViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(MoreConsultContentViewHold holder, GetInterventionLiuYanListResponseMSG model, int position) {
        // The position is passed through so the row view can change how it is displayed based on
        // where the row sits.
        holder.bind(model,position);
    }
}
