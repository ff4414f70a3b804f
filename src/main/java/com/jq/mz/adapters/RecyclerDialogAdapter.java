/*
 * Lists items in a dialog and reports a tapped row's id and value to a coupon listener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.StringViewHold;
import com.jq.mz.adapters.viewholder.StringViewHold_;
import com.jq.mz.interfaces.GetCouponListener;
import com.jq.mz.models.ItemModel;

public class RecyclerDialogAdapter extends BaseRecyclerAdapter<ItemModel, StringViewHold> {

    private GetCouponListener listener;

    public RecyclerDialogAdapter(GetCouponListener listener) {
        this.listener = listener;
    }

    @Override
    protected StringViewHold onCreateItemView(ViewGroup parent, int viewType) {

        return StringViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(StringViewHold stringViewHold, ItemModel itemModel, final int position) {
        stringViewHold.bind(itemModel, position);
        // Sets a new click listener on each bind, replacing any left on a recycled row, so taps
        // always report the item now shown.
        stringViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //得到id
                listener.getId(itemModel.getItemId());
                // The id is reported first and the value second, so the listener gets both values
                // of the tapped item in that order.
                listener.getValue(itemModel.getItemValue());
            }
        });

    }

}
