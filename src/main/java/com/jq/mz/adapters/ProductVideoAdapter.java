/*
 * Lists product videos, binding each VideoModel with its position and the VideoBtnClickListener
 * given to the constructor. The holder does all the button wiring, so this adapter keeps no
 * playback state of its own.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.VideoViewhold;
import com.jq.mz.adapters.viewholder.VideoViewhold_;
import com.jq.mz.models.VideoModel;
import com.jq.mz.video.VideoBtnClickListener;

public class ProductVideoAdapter extends BaseRecyclerAdapter<VideoModel, VideoViewhold> {
    private VideoBtnClickListener videoBtnClickListener;
    public ProductVideoAdapter(VideoBtnClickListener videoBtnClickListener){
        this.videoBtnClickListener=videoBtnClickListener;
    }
    @Override
    protected VideoViewhold onCreateItemView(ViewGroup viewGroup, int i) {
        return VideoViewhold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(VideoViewhold holder, VideoModel bean, final int position) {
        // The same listener goes to every row, so the callback must use the position or model it
        // receives to tell rows apart.
        holder.bind(bean,position,videoBtnClickListener);
    }
}
