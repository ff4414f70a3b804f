/*
 * Shows the follow page as one list of mixed items: MemberInfo entries become top-head rows,
 * LiveSceneInfo entries become scene rows, and EmptyData becomes a placeholder with a fixed
 * no-data text. The same listener goes to each row's bind and to its row click, which reports
 * onTopHeadClick or onBottomItemClick with the item and its position. update swaps one scene in
 * place and redraws only that row.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.adapters.living.viewhold.LiveHomeAttentionListViewhold;
import com.jq.mz.adapters.living.viewhold.LiveHomeAttentionTopHeadViewhold;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;

public class LiveHomeAttentionAdapter extends BaseRecyclerAdapter<Object, View> {
    public static final int ITEM_TOP_HEAD_LIST = 1;
    public static final int ITEM_LIST = 2;
    public static final int EMPTY = 3;
    /**
     * Must not be null, because row clicks call it without a check.
     */
    LiveHomeAttentionAdapterListener listener;

    public LiveHomeAttentionAdapter(LiveHomeAttentionAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Anything that is neither MemberInfo nor EmptyData maps to ITEM_LIST, but onBindView binds
     * only LiveSceneInfo, so items of other classes get a list row that is left unbound.
     */
    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof GetLiveHomeFollowPageInfoResponse.MemberInfo) {
            return ITEM_TOP_HEAD_LIST;
        } else if (get(position) instanceof EmptyData) {
            return EMPTY;
        } else {
            return ITEM_LIST;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TOP_HEAD_LIST) {
            return new LiveHomeAttentionTopHeadViewhold(parent.getContext());
        } else if (viewType == EMPTY) {
            return EmptyViewHold_.build(parent.getContext());
        }
        return new LiveHomeAttentionListViewhold(parent.getContext());
    }

    @Override
    protected void onBindView(View viewhold, Object data, int position) {
        if (data instanceof GetLiveHomeFollowPageInfoResponse.MemberInfo) {
            GetLiveHomeFollowPageInfoResponse.MemberInfo item = (GetLiveHomeFollowPageInfoResponse.MemberInfo) data;
            ((LiveHomeAttentionTopHeadViewhold) viewhold).bind(item, position, listener);
            // The position is captured at bind time, so a click reports the index the row had when
            // it was last bound.
            viewhold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTopHeadClick(item, position);
                }
            });
        } else if (data instanceof GetLiveHomeFollowPageInfoResponse.LiveSceneInfo) {
            GetLiveHomeFollowPageInfoResponse.LiveSceneInfo item = (GetLiveHomeFollowPageInfoResponse.LiveSceneInfo) data;
            ((LiveHomeAttentionListViewhold) viewhold).bind(item, position, listener);
            viewhold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBottomItemClick(item, position);
                }
            });
        } else if (data instanceof EmptyData) {
            ((EmptyViewHold) viewhold).bind("暂无数据", listener);
        }

    }

    /**
     * Replaces the item only if the index is in range and already holds a LiveSceneInfo, so an
     * index that now points at a head row or a placeholder is ignored; for example, update(3, p)
     * on a 3-item list does nothing.
     */
    public synchronized void update(int position, GetLiveHomeFollowPageInfoResponse.LiveSceneInfo product) {
        if (list.size() > position && list.get(position) instanceof GetLiveHomeFollowPageInfoResponse.LiveSceneInfo) {
            list.set(position, product);
            notifyItemChanged(position);
        }
    }
}
