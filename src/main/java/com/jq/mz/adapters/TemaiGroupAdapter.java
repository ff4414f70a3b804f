/*
 * Renders a mixed list in which String entries become header rows and other entries become
 * CustomListResponse rows. getItemViewType picks 0 or 1 from the item's class, onCreateItemView
 * builds the matching view, and onBindView casts that view back to bind it.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.TemaiTopViewHolde;
import com.jq.mz.adapters.viewholder.TemaiTopViewHolde_;
import com.jq.mz.network.models.responses.CustomListResponse;

public class TemaiGroupAdapter extends BaseRecyclerAdapter<Object, View> {

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return TemaiTopViewHolde_.build(parent.getContext());
        }
        // Any type other than 0 gets a ViewHoldRecycler row.
        return ViewHoldRecycler_.build(parent.getContext());
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        // Every non-String item must be a CustomListResponse, or the cast throws.
        if (item instanceof String) {
            ((TemaiTopViewHolde) view).bind((String) item);
        } else {
            ((ViewHoldRecycler) view).bind((CustomListResponse) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

}
