/*
 * Shows browsing-history goods from FootprintResponst items, building rows through
 * FootprintGoodsViewHold_ and binding each with its item and position. A tap passes the bound item
 * itself, not its index, to the AdapterClickListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FootprintGoodsViewHold;
import com.jq.mz.adapters.viewholder.FootprintGoodsViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.FootprintResponst;

public class FootprintGoodsAdapter extends BaseRecyclerAdapter<FootprintResponst, FootprintGoodsViewHold> {
    private AdapterClickListener adapterClickListener;

    public FootprintGoodsAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected FootprintGoodsViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FootprintGoodsViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(FootprintGoodsViewHold footprintGoodsViewHold, FootprintResponst footprintResponst, int position) {
        footprintGoodsViewHold.bind(footprintResponst, position);

        footprintGoodsViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the item captured at bind time, so the callback gets the object shown in
                // the row. The listener is not null-checked and must be supplied.
                adapterClickListener.setOnViewClickListener(footprintResponst);
            }
        });
    }


}
