/*
 * Shows GetLiveAnchorOrCardingResponse elements in a carousel-bar row view, using the same
 * listener type and data class as the anchor info list. An EmptyData element becomes a placeholder
 * that also receives the listener. update replaces one element and refreshes only that row.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveAnchorInfoAdapterListener;
import com.jq.mz.adapters.living.viewhold.LiveCarouseBarViewhold;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.models.responses.living.GetLiveAnchorOrCardingResponse;

public class LiveCarouselBarAdapter extends BaseRecyclerAdapter<Object, View> {

    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;

    LiveAnchorInfoAdapterListener listener;

    public LiveCarouselBarAdapter(LiveAnchorInfoAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof EmptyData) {
            return EMPTY;
        }
        // Any element that is not EmptyData takes the bar view type, but onBindView binds only
        // GetLiveAnchorOrCardingResponse.
        return ITEM_LIST;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            return EmptyViewHold_.build(parent.getContext());
        } else {
            // The bar view is made with a plain constructor, unlike the generated empty view.
            return new LiveCarouseBarViewhold(parent.getContext());
        }
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof GetLiveAnchorOrCardingResponse) {
            LiveCarouseBarViewhold holder = (LiveCarouseBarViewhold) view;
            holder.bind((GetLiveAnchorOrCardingResponse) object, position, listener);
        } else if (object instanceof EmptyData) {
            EmptyViewHold holder = (EmptyViewHold) view;
            holder.bind("暂无数据", listener);
        }
    }

    /**
     * Position must lie inside the list, since list.set is called without a check. The row is
     * notified with the "1" payload.
     */
    public synchronized void update(int position, GetLiveAnchorOrCardingResponse response) {
        list.set(position, response);
        notifyItemChanged(position, "1");
    }

}
