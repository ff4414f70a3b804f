/*
 * Adapter for the icon grid in the "mine" page, binding each MineFragmentItemModel to a generated
 * item view. Taps report the row position and model to an optional listener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.models.MineFragmentItemModel;
import com.jq.mz.views.widget.ItemMineIcTeIcViewHold;
import com.jq.mz.views.widget.ItemMineIcTeIcViewHold_;

public class MineItemAdapter extends BaseRecyclerAdapter<MineFragmentItemModel,ItemMineIcTeIcViewHold> {


    private HomeMineAdapterClickListener adapterClickListener;

    public MineItemAdapter(HomeMineAdapterClickListener homeAdapterClickListener) {
        this.adapterClickListener = homeAdapterClickListener;
    }

    @Override
    protected ItemMineIcTeIcViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ItemMineIcTeIcViewHold_.build(parent.getContext());
    }




    @Override
    protected void onBindView(ItemMineIcTeIcViewHold holder, final MineFragmentItemModel model, final int position) {
        holder.bind(model,position);
        // The handler is set through the view's own setter. The position is captured at bind time,
        // so it matches the row's index when it was last bound.
        holder.setOnclickItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (adapterClickListener != null) {
                    adapterClickListener.onBottomItemClick(position,model);
                }
            }
        });
    }
}
