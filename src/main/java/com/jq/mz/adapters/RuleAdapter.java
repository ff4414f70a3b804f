/*
 * Lists CatalogLResponse rules in the base recycler adapter, using one row type built by
 * RuleViewHold_. It binds each rule with its position and sends taps on the row to the
 * OnClickListener given at construction.
 */
package com.jq.mz.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.RuleViewHold;
import com.jq.mz.adapters.viewholder.RuleViewHold_;
import com.jq.mz.network.models.responses.CatalogLResponse;

public class RuleAdapter extends BaseRecyclerAdapter<Object, View> {
    private OnClickListener onClickListener;
    private Activity activity;

    /**
     * The only view type this adapter uses.
     */
    private int rulelList = 1;

    public RuleAdapter(Activity activity, OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }


    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof CatalogLResponse) {
            return rulelList;

        }
        return rulelList;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == rulelList) {
            return RuleViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        // Items that are not a CatalogLResponse are neither bound nor given a click listener.
        if (object instanceof CatalogLResponse) {
            ((RuleViewHold) view).bind((CatalogLResponse) object, position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick((CatalogLResponse) object);
                }
            });
        }
    }


    /**
     * Receives the tapped rule already cast to CatalogLResponse.
     */
    @FunctionalInterface
    public interface OnClickListener {
        void onClick(CatalogLResponse model);
    }
}
