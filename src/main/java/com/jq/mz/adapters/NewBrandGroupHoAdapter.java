/*
 * Binds product models to generated item views and keeps a list of the product image views that
 * are currently bound. When a holder is recycled, its image view leaves the list and any Glide
 * load on it is cleared.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.NewBrandGroupItemNewProductViewHold;
import com.jq.mz.adapters.viewholder.NewBrandGroupItemNewProductViewHold_;
import com.jq.mz.models.CategoryBrandGroupProducttModel;

import java.util.ArrayList;
import java.util.List;

public class NewBrandGroupHoAdapter
        extends BaseRecyclerAdapter<CategoryBrandGroupProducttModel, NewBrandGroupItemNewProductViewHold> {

    /**
     * Shared through the getter and setter, so the caller sees the same list the adapter edits;
     * setImageViewList swaps the object used by later binds and recycles.
     */
    private List<ImageView> imageViewList = new ArrayList<>();


    @Override
    protected NewBrandGroupItemNewProductViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return NewBrandGroupItemNewProductViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(NewBrandGroupItemNewProductViewHold convertView,
                              CategoryBrandGroupProducttModel data, int position) {
        convertView.bind(data);
        // Each bind appends the holder's image view once. A recycled holder's view is removed
        // when it is recycled, so the list holds only the currently bound views.
        if (!imageViewList.contains(convertView.getProductImg())) {
            imageViewList.add(convertView.getProductImg());
        }
    }

    @Override
    public void onViewRecycled(@NonNull
                                       ViewWrapper<NewBrandGroupItemNewProductViewHold> holder) {
        super.onViewRecycled(holder);
        // The instanceof check also skips holders whose view is null. Clearing through Glide
        // cancels any pending load into the image view and releases its resource, so a reused view
        // does not show the previous product's picture.
        if (holder.getView() instanceof NewBrandGroupItemNewProductViewHold) {
            NewBrandGroupItemNewProductViewHold hold =
                    holder.getView();
            imageViewList.remove(hold.getProductImg());
            if (hold.getProductImg() != null) {
                Glide.clear(hold.getProductImg());
            }
        }
    }

    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    public void setImageViewList(List<ImageView> imageViewList) {
        this.imageViewList = imageViewList;
    }

}
