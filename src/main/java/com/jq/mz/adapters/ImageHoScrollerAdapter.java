/*
 * Shows order items as image rows and forwards each click to one listener. The listener gets only
 * the clicked view, not the item or its position.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ImageViewHold;
import com.jq.mz.adapters.viewholder.ImageViewHold_;
import com.jq.mz.interfaces.ImageHoScrollerItemClickListener;
import com.jq.mz.models.MyOrderItem;

public class ImageHoScrollerAdapter extends BaseRecyclerAdapter<MyOrderItem, ImageViewHold> {
    private ImageHoScrollerItemClickListener itemClickListener;

    public ImageHoScrollerAdapter(ImageHoScrollerItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    @Override
    protected ImageViewHold onCreateItemView(ViewGroup viewGroup, int i) {
        return ImageViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(ImageViewHold view, MyOrderItem e, int position) {
        view.bind(e, position);
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v);
            }
        });
    }
}
