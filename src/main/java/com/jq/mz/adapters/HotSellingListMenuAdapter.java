/*
 * Lists product categories as menu rows, passing each row the selected id and forwarding clicks
 * with the row's item and position. The selected id starts empty and changes only through
 * setSelectId.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BrandGroupMenuViewHold;
import com.jq.mz.adapters.viewholder.BrandGroupMenuViewHold_;
import com.jq.mz.network.models.responses.GetProductCategoryManageListResponse;

public class HotSellingListMenuAdapter extends BaseRecyclerAdapter<GetProductCategoryManageListResponse, BrandGroupMenuViewHold> {

    MyItemClickListener itemClickListener;

    private String selectId = "";

    public HotSellingListMenuAdapter(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Does not notify, so the new selection appears only on rows bound afterwards.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    protected BrandGroupMenuViewHold onCreateItemView(ViewGroup viewGroup, int i) {
        return BrandGroupMenuViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(BrandGroupMenuViewHold viewHolder, GetProductCategoryManageListResponse mainCategoryId, int position) {
        viewHolder.bind(mainCategoryId, selectId, 4);
        // The listener captures this bind's item and position, so it relies on rows being rebound
        // after any change to the data.
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.setOnItemClickListener(mainCategoryId, position);
            }
        });
    }

    public interface MyItemClickListener {
        void setOnItemClickListener(GetProductCategoryManageListResponse mainCategoryId, int position);
    }
}
