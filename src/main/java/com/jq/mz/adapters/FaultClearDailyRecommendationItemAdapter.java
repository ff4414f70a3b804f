/*
 * Shows GetSingleProductActivityProductProductResponse items in a list. The constructor fills the
 * inherited list with the given items, and each row is bound with its item and the click listener.
 * A tap on a row reports its position and item through dailyRecommendationClick, and addMoreData
 * hands later batches to the base adapter's addAllNotUpdate.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FaultClearRecommendationItemViewhold;
import com.jq.mz.adapters.viewholder.FaultClearRecommendationItemViewhold_;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;

import java.util.List;

public class FaultClearDailyRecommendationItemAdapter extends BaseRecyclerAdapter<GetSingleProductActivityProductProductResponse, FaultClearRecommendationItemViewhold> {

    FaultCode2ClearanceAdapterClickListener clickListener;
    Context mContext;

    public FaultClearDailyRecommendationItemAdapter(Context context, List<GetSingleProductActivityProductProductResponse> list, FaultCode2ClearanceAdapterClickListener faultCode2ClearanceAdapterClickListener) {
        clickListener = faultCode2ClearanceAdapterClickListener;
        mContext = context;
        // Adds to the inherited list during construction, before the adapter can be attached to a
        // RecyclerView, so no change notification is sent.
        this.list.addAll(list);
    }

    @Override
    protected FaultClearRecommendationItemViewhold onCreateItemView(ViewGroup parent, int viewType) {
        return FaultClearRecommendationItemViewhold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(FaultClearRecommendationItemViewhold viewhold, final GetSingleProductActivityProductProductResponse faultCodeBean, final int position) {
        viewhold.bind(faultCodeBean,clickListener);
        // Reports the position captured at bind time together with the row's item.
        viewhold.setOnClickListener(view -> {
            clickListener.dailyRecommendationClick(position,faultCodeBean);
        });
    }

    public void addMoreData(List<GetSingleProductActivityProductProductResponse> productResponseList) {
        addAllNotUpdate(productResponseList);
    }
}
