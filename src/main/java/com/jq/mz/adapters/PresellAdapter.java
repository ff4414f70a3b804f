/*
 * Lists presale deposit orders, binding each DepositOrderListResponse to a PresellViewHold
 * together with the OnClickListener given to the constructor. Every item gets the single view type
 * presellList. Items of any other class still get a holder but are not bound.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.PresellViewHold;
import com.jq.mz.adapters.viewholder.PresellViewHold_;
import com.jq.mz.network.models.responses.DepositOrderListResponse;

public class PresellAdapter extends BaseRecyclerAdapter<Object, View> {
    private int presellList = 1;
    private Activity activity;
    private OnClickListener onClickListener;

    public PresellAdapter(Activity activity, OnClickListener onClickListener) {

        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return presellList, so every item has the same view type.
        Object t = get(position);
        if (t instanceof DepositOrderListResponse) {
            return presellList;
        }
        return presellList;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == presellList) {
            return PresellViewHold_.build(parent.getContext());
        }
        return null;
    }

    /**
     * Items that are not orders are skipped and keep whatever the holder showed before.
     */
    @Override
    protected void onBindView(View itemView, Object model, final int position) {
        if (model instanceof DepositOrderListResponse) {
            ((PresellViewHold) itemView).bind((DepositOrderListResponse) model, onClickListener, position);
        }
    }

    /**
     * Receives the order model for a row's cancel or pay action.
     */
    public interface OnClickListener {
        void onCancelOrder(DepositOrderListResponse depositOrderListResponse);

        void onToPay(DepositOrderListResponse depositOrderListResponse);
    }
}
