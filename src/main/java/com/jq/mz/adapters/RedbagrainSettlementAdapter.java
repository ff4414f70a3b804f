/*
 * Lists settlement results, handing each row's model to a generated row view.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.RedbagrainSettlementViewHold;
import com.jq.mz.adapters.viewholder.RedbagrainSettlementViewHold_;
import com.jq.mz.models.CouponRainSettleModel;

public class RedbagrainSettlementAdapter extends BaseRecyclerAdapter<CouponRainSettleModel, RedbagrainSettlementViewHold> {

    @Override
    protected RedbagrainSettlementViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return RedbagrainSettlementViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(RedbagrainSettlementViewHold holder, CouponRainSettleModel data, int position) {
        // Binds only the model; the row's position is not passed on.
        holder.bind(data);
    }

}
