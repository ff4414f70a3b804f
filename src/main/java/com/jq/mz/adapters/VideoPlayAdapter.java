/*
 * Shows video detail items. Each bind passes the view its item, position and the listener given to
 * the constructor, then starts that item's video from its URL and id. reMeasure and
 * removeProductReconmend ask for rows to be bound again.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.VideoPlayViewHold;
import com.jq.mz.adapters.viewholder.VideoPlayViewHold_;
import com.jq.mz.interfaces.VideoplayClickListener;
import com.jq.mz.network.models.responses.VideoPlayDetailResponse;

public class VideoPlayAdapter extends BaseRecyclerAdapter<VideoPlayDetailResponse, VideoPlayViewHold> {

    VideoplayClickListener videoplayClickListener;

    public VideoPlayAdapter(VideoplayClickListener videoplayClickListener) {
        this.videoplayClickListener = videoplayClickListener;
    }


    @Override
    protected VideoPlayViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return VideoPlayViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(VideoPlayViewHold holder, VideoPlayDetailResponse itemdata, int pos) {
        holder.bind(itemdata, pos, videoplayClickListener);
        holder.startVideo(itemdata.getVideoUrl(),itemdata.getId());
    }


    public void reMeasure() {
        // Covers every item from position 0 and passes the payload "1" with the change.
        notifyItemRangeChanged(0, getList().size(), "1");
    }

    public void removeProductReconmend(int pos) {
        notifyItemChanged(pos);
    }
}
