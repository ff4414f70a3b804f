/*
 * Lists mixed objects. ProductListBean items get view type 0 and a product view bound with the
 * bean. Any other object gets type 1 and an empty-state view that is created but not bound.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.EmptyVideoplayViewHold_;
import com.jq.mz.adapters.viewholder.VideoProductViewhold;
import com.jq.mz.adapters.viewholder.VideoProductViewhold_;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;

public class VideoProductAdapter extends BaseRecyclerAdapter<Object, View> {

    @Override
    public int getItemViewType(int position) {
        // Anything else, null included, maps to type 1.
        if (get(position) instanceof VideoPlayDetailResponse.ProductListBean) {
            return 0;

        } else
            return 1;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return VideoProductViewhold_.build(parent.getContext());
            case 1:
                return EmptyVideoplayViewHold_.build(parent.getContext());
            default:
                // Reached only for a type other than the two that getItemViewType returns.
                throw new IllegalStateException("Unexpected value: " + viewType);

        }
    }

    @Override
    protected void onBindView(View holder, Object itemdata, int pos) {
        // Repeats the type test from getItemViewType, so the cast meets the product view created
        // for type 0.
        if (get(pos) instanceof VideoPlayDetailResponse.ProductListBean) {
            ((VideoProductViewhold) holder).bind((VideoPlayDetailResponse.ProductListBean) itemdata);
        }


    }
}
