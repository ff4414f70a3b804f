/*
 * Binds each CommissionListModel into an adapter_live_balance row: product name, nick,
 * creation-date description and the commission amount passed through Tool.formatPrice with the
 * argument 2.
 */
package com.jq.mz.adapters.living;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.CommissionListModel;
import com.jq.mz.utils.Tool;

public class BalanceLiveAdpter extends BaseQuickAdapter<CommissionListModel, BaseViewHolder> {
    public BalanceLiveAdpter() {
        // BaseQuickAdapter inflates this layout for every row and calls convert to fill it.
        super(R.layout.adapter_live_balance);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommissionListModel item) {
        holder.setText(R.id.tvProductName, item.getProductName());
        holder.setText(R.id.tvContent, item.getNick());
        holder.setText(R.id.tvTime, item.getCreateDateDesc());
        holder.setText(R.id.tvMoney, Tool.formatPrice(item.getCommissionAmount(),2));

    }



}
