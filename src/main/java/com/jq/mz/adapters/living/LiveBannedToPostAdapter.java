/*
 * Lists audience MemberInfo entries, with an EmptyData placeholder whose bind also receives the
 * listener. Each member row is bound with the adapter-wide allForbiddenTag and the listener, so
 * setAllForbiddenTag affects only rows bound after the call. updateAll writes one status onto
 * every member object and rebinds the whole list, while update swaps a single member.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.listener.LiveBannedToPostListener;
import com.jq.mz.adapters.living.viewhold.LiveBannedToPostViewhold;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.models.responses.living.LiveSceneAudienceListResponse;

public class LiveBannedToPostAdapter extends BaseRecyclerAdapter<Object, View> {
    public static final int ITEM_LIST = 1;
    public static final int EMPTY = 2;
    LiveBannedToPostListener listener;
    /**
     * Null until setAllForbiddenTag is called. It is passed unchanged to each member row's bind.
     */
    private String allForbiddenTag;

    public LiveBannedToPostAdapter(LiveBannedToPostListener listener) {
        this.listener = listener;
    }


    public void setAllForbiddenTag(String allForbiddenTag) {
        this.allForbiddenTag = allForbiddenTag;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof EmptyData) {
            return EMPTY;
        }
        // Every element that is not EmptyData maps to the member row type.
        return ITEM_LIST;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            return EmptyViewHold_.build(parent.getContext());
        } else {
            return new LiveBannedToPostViewhold(parent.getContext());
        }
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof LiveSceneAudienceListResponse.MemberInfo) {
            LiveBannedToPostViewhold holder = (LiveBannedToPostViewhold) view;
            holder.bind((LiveSceneAudienceListResponse.MemberInfo) object, position, allForbiddenTag, listener);
        } else if (object instanceof EmptyData) {
            EmptyViewHold holder = (EmptyViewHold) view;
            holder.bind("暂无数据", listener);
        }
    }

    /**
     * There is no bounds check, so position must lie inside the list. Only that row is notified,
     * with the "1" payload.
     */
    public synchronized void update(int position, LiveSceneAudienceListResponse.MemberInfo response) {
        list.set(position, response);
        notifyItemChanged(position, "1");
    }

    /**
     * Changes the member objects themselves, so any other holder of the same objects sees the new
     * status. Elements that are not members, such as EmptyData, are skipped but still fall inside
     * the rebind range.
     */
    public synchronized void updateAll(String status) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof LiveSceneAudienceListResponse.MemberInfo) {
                ((LiveSceneAudienceListResponse.MemberInfo) list.get(i)).setStatus(status);
            }
        }
        // The range starts at 0 and covers every element, so all rows rebind and show the new
        // status.
        notifyItemRangeChanged(0, list.size(), "1");
    }

}
