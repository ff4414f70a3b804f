/*
 * Binds picture URLs into comment image holders and passes taps to an ImageItemClickListener with
 * the URL list copied at construction and the tapped position. The displayed URLs come from the
 * base adapter's data, so they and the copied list are separate collections.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ImageViewPicCommentImg;
import com.jq.mz.adapters.viewholder.ImageViewPicCommentImg_;
import com.jq.mz.interfaces.ImageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PictureStringCommentAdapterImg extends BaseRecyclerAdapter<String, ImageViewPicCommentImg> {
    private ArrayList<String> pictureList = new ArrayList<>();

    private ImageItemClickListener itemClickListener;

    /**
     * The listener and the copied list are fixed for the adapter's lifetime; no setter replaces
     * them.
     */
    public PictureStringCommentAdapterImg(ImageItemClickListener listener, List<String> list) {
        pictureList.clear();

        this.itemClickListener = listener;
        pictureList.addAll(list);
    }

    @Override
    protected ImageViewPicCommentImg onCreateItemView(ViewGroup viewGroup, int i) {

        return ImageViewPicCommentImg_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ImageViewPicCommentImg imageViewPicHold, String url, final int position) {
        imageViewPicHold.bind(url, position);
        // The handler is set again on every bind, so a recycled holder always reports its newest
        // position.
        imageViewPicHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(pictureList, position);
            }
        });

    }


}
