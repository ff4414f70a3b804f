/*
 * Lists mixed items on one RecyclerView and picks the row kind from each item's class:
 * TopItemModel gets a notice row (type 1), EmptyData an empty placeholder (type 3), and anything
 * else an item row (type 2). Binding repeats the class checks, so any item that is neither
 * TopItemModel nor EmptyData must be a LiveChildPageResponse.LiveSceneViewListBean, or the cast
 * fails.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.LiveHomeAllNoticeViewhold;
import com.jq.mz.adapters.living.viewhold.LiveHomeAllitemViewhold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.models.EmptyData;
import com.jq.mz.models.TopItemModel;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;

public class LiveHomeAllAdapter extends BaseRecyclerAdapter<Object, View> {
    private boolean pauseRunnable = false;

    /**
     * The numbers returned here must match the ones onCreateItemView tests.
     */
    @Override
    public int getItemViewType(int position) {
        if (get(position) instanceof TopItemModel) {
            return 1;
        } else if (get(position) instanceof EmptyData) {
            return 3;
        }
        return 2;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LiveHomeAllNoticeViewhold(parent.getContext());
        } else if (viewType == 3) {
            return EmptyViewHold_.build(parent.getContext());
        }
        return new LiveHomeAllitemViewhold(parent.getContext());
    }

    @Override
    protected void onBindView(View viewhold, Object data, final int position) {
        if (data instanceof TopItemModel) {
            TopItemModel item = ((TopItemModel) data);
            ((LiveHomeAllNoticeViewhold) viewhold).bind(item);
        } else if (!(data instanceof EmptyData)) {
            LiveChildPageResponse.LiveSceneViewListBean item = (LiveChildPageResponse.LiveSceneViewListBean) data;
            ((LiveHomeAllitemViewhold) viewhold).bind(item);
        }


    }


}
