/*
 * Shows shop small-card items in a list that may also hold EmptyData placeholders. getItemViewType
 * picks EMPTY or ITEM_LIST from each element's class, onCreateItemView builds the matching view,
 * and onBindView casts it and binds it with the shared listener.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveShopSmallCardAdapterListener;
import com.jq.mz.adapters.living.viewhold.LiveShopSmallCardViewhold;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.models.responses.living.GetShopSmallCardItemResponse;

public class LiveShopSmallCardAdapter extends BaseRecyclerAdapter<Object, View> {

    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;

    LiveShopSmallCardAdapterListener listener;

    public LiveShopSmallCardAdapter(LiveShopSmallCardAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only EmptyData is tested, so every other element, of whatever class, gets the card view
        // type.
        if (get(position) instanceof EmptyData) {
            return EMPTY;
        }
        return ITEM_LIST;
    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int i) {
        if (i == EMPTY) {
            return EmptyViewHold_.build(viewGroup.getContext());
        } else {
            return new LiveShopSmallCardViewhold(viewGroup.getContext());
        }
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        // An element that is neither a card response nor EmptyData is left unbound.
        if (item instanceof GetShopSmallCardItemResponse) {
            ((LiveShopSmallCardViewhold) view).bind((GetShopSmallCardItemResponse) item, position, listener);
        } else if (item instanceof EmptyData) {
            ((EmptyViewHold) view).bind("暂无数据", listener);
        }
    }

    /**
     * Replaces one element and signals a change with the payload "1", which allows a partial
     * rebind; posion must be a valid index in the list.
     */
    public synchronized void update(int posion, GetShopSmallCardItemResponse content) {
        list.set(posion, content);
        notifyItemChanged(posion, "1");
    }

}
