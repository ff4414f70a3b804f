/*
 * Shows a menu of MainCategoryId entries, and the view holder compares each one with selectId to
 * mark the selected entry. A tap reports the entry and its position to MyItemClickListener.
 * setSelectId does not redraw, so rows show a new selection only once they are bound again.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BrandGroupMenuViewHold;
import com.jq.mz.adapters.viewholder.BrandGroupMenuViewHold_;
import com.jq.mz.network.models.responses.MainCategoryId;

public class BrandGroupMenuAdapter extends BaseRecyclerAdapter<MainCategoryId, BrandGroupMenuViewHold> {

    private String selectId = "";
    MyItemClickListener itemClickListener;

    public BrandGroupMenuAdapter(MyItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    public void setSelectId(String selectI){
        this.selectId = selectI;
    }

    @Override
    protected BrandGroupMenuViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return BrandGroupMenuViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(BrandGroupMenuViewHold brandGroupMenuViewHold, MainCategoryId data, int position) {
        // Each row is bound with the current selectId, so rows bound after a setSelectId call use
        // the new value.
        brandGroupMenuViewHold.bind(data, selectId);
        brandGroupMenuViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, so it stays the same until the row
                // is bound again.
                itemClickListener.setOnItemClickListener(data, position);
            }
        });
    }

    public interface MyItemClickListener{
        void setOnItemClickListener(MainCategoryId response ,int position);
    }
}
