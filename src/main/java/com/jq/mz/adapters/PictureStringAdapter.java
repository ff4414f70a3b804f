/*
 * Shows picture URLs as image holders and reports each tap to an ImageItemClickListener with the
 * full URL list and the tapped index. The constructor copies the given URLs into pictureList, and
 * that copy is what listeners receive. Rows are bound from the base adapter's own data, not from
 * pictureList.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ImageViewPicHold;
import com.jq.mz.adapters.viewholder.ImageViewPicHold_;
import com.jq.mz.interfaces.ImageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PictureStringAdapter extends BaseRecyclerAdapter<String, ImageViewPicHold> {
    /**
     * A copy made at construction, so later changes to the caller's list do not reach the
     * listener.
     */
    private ArrayList<String> pictureList = new ArrayList<>();

    private ImageItemClickListener itemClickListener;

    public PictureStringAdapter(ImageItemClickListener listener, List<String> list) {
        pictureList.clear();

        this.itemClickListener = listener;
        pictureList.addAll(list);
    }

    @Override
    protected ImageViewPicHold onCreateItemView(ViewGroup viewGroup, int i) {

        return ImageViewPicHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ImageViewPicHold imageViewPicHold, String url, final int position) {
        imageViewPicHold.bind(url, position);
        // The listener is set again on every bind so that a recycled holder reports its current
        // position.
        imageViewPicHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(pictureList, position);
            }
        });

    }


}
