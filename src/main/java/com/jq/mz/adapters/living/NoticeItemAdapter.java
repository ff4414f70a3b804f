/*
 * Adapts LiveChildPageResponse.NoticeViewListBean items to NoticeItemViewhold views through the
 * project's BaseRecyclerAdapter. onCreateItemView creates a fresh view holder per row, and
 * onBindView hands the whole bean to that holder's bind method.
 */
package com.jq.mz.adapters.living;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.NoticeItemViewhold;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;

public class NoticeItemAdapter extends BaseRecyclerAdapter<LiveChildPageResponse.NoticeViewListBean, NoticeItemViewhold> {

    @Override
    protected NoticeItemViewhold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return new NoticeItemViewhold(viewGroup.getContext());
    }

    @Override
    protected void onBindView(NoticeItemViewhold noticeItemViewhold, LiveChildPageResponse.NoticeViewListBean noticeItemModel, int position) {
        noticeItemViewhold.bind(noticeItemModel);
    }

}
