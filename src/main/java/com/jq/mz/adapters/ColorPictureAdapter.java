/*
 * Shows a list of ColorModle items, building each row with ColorPictureViewHold_ and passing it
 * the item, its position, the current sale type and the selection listener.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ColorPictureViewHold;
import com.jq.mz.adapters.viewholder.ColorPictureViewHold_;
import com.jq.mz.interfaces.OnColorSelectListener;
import com.jq.mz.models.ColorModle;

public class ColorPictureAdapter extends BaseRecyclerAdapter<ColorModle, ColorPictureViewHold> {

    private OnColorSelectListener selectListener;

    /**
     * Takes effect only for rows bound afterwards; rows already shown keep the old value until
     * they are rebound.
     */
    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    private String saleType;
    public ColorPictureAdapter(OnColorSelectListener selectListener){
        this.selectListener=selectListener;
    }
    @Override
    protected ColorPictureViewHold onCreateItemView(ViewGroup group, int i) {
        return ColorPictureViewHold_.build(group.getContext());
    }

    @Override
    protected void onBindView(ColorPictureViewHold viewHold, ColorModle modle, int position) {
        viewHold.bind(modle,position,saleType,selectListener);
    }
}
