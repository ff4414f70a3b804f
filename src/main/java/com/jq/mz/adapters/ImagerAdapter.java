/*
 * Shows pictures as image rows and forwards clicks to whichever of the two listener types the
 * constructor received. The picture listener also gets the row position from the bind.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ImageViewPicHold;
import com.jq.mz.adapters.viewholder.ImageViewPicHold_;
import com.jq.mz.interfaces.ImageHoScrollerItemClickListener;
import com.jq.mz.interfaces.ImagePictureItemClickListener;
import com.jq.mz.models.PictureModel;

public class ImagerAdapter extends BaseRecyclerAdapter<PictureModel, ImageViewPicHold> {
    private ImageHoScrollerItemClickListener itemClickListener;
    private ImagePictureItemClickListener itemClickListenerPicture;

    /**
     * Each constructor sets only one listener and leaves the other null, which is why the click
     * handler checks both.
     */
    public ImagerAdapter(ImageHoScrollerItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public ImagerAdapter(ImagePictureItemClickListener itemClickListener) {

        this.itemClickListenerPicture = itemClickListener;
    }


    @Override
    protected ImageViewPicHold onCreateItemView(ViewGroup viewGroup, int i) {
        return ImageViewPicHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ImageViewPicHold view, PictureModel e, int position) {
        view.bind(e, position);
        // A new listener is set on each bind, so the position it reports is the one from the
        // latest bind of this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
                if (itemClickListenerPicture != null) {
                    itemClickListenerPicture.onClick(v, position);
                }
            }
        });
    }
}
