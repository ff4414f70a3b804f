/*
 * Fills a list of video play entries: each row is built with VideoListViewHold_.build on the
 * parent's context and filled by the view's bind method with its item.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.VideoListViewHold;
import com.jq.mz.adapters.viewholder.VideoListViewHold_;
import com.jq.mz.network.models.responses.VideoPlayListResponse;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoPlayListResponse,VideoListViewHold> {



    @Override
    protected VideoListViewHold onCreateItemView(ViewGroup parent, int viewType) {
        VideoListViewHold vh= VideoListViewHold_.build(parent.getContext());

        return vh;
    }

    @Override
    protected void onBindView(VideoListViewHold holder, VideoPlayListResponse itemdata, int pos) {
        holder.bind(itemdata);
    }


}
