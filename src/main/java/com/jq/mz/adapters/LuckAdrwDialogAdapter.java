/*
 * Adapter for the lucky-draw rules dialog. Every row uses the same LuckAdrwDialogViewHold, and
 * binding hands it one GetLuckDrawRuleResponse rule and its position.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.LuckAdrwDialogViewHold;
import com.jq.mz.adapters.viewholder.LuckAdrwDialogViewHold_;
import com.jq.mz.network.models.responses.GetLuckDrawRuleResponse;

/**
 * Description：抽奖规则弹框adapter
 */
public class LuckAdrwDialogAdapter extends BaseRecyclerAdapter<GetLuckDrawRuleResponse, LuckAdrwDialogViewHold> {

    @Override
    protected LuckAdrwDialogViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return LuckAdrwDialogViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(LuckAdrwDialogViewHold holder, GetLuckDrawRuleResponse item, int position) {
        holder.bind(item, position);
    }
}
