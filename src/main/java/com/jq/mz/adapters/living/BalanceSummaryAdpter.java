/*
 * Binds each CommissionListModel into an adapter_live_balance_summary row showing only the product
 * name and the commission amount, formatted by Tool.formatPrice with the argument 2.
 */
package com.jq.mz.adapters.living;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.CommissionListModel;
import com.jq.mz.utils.Tool;

public class BalanceSummaryAdpter extends BaseQuickAdapter<CommissionListModel, BaseViewHolder> {
    public BalanceSummaryAdpter() {
        super(R.layout.adapter_live_balance_summary);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommissionListModel item) {
        holder.setText(R.id.tvName, item.getProductName());
        holder.setText(R.id.tvMoney, Tool.formatPrice(item.getCommissionAmount(),2));

    }
}
