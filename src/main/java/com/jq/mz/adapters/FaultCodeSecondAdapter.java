/*
 * Shows the second-level fault-code categories, one CategoryListBean per row, built through
 * FaultCodeSecondViewHold_ and bound from the bean alone. A tap logs the row's position and
 * forwards it to the FaultCodeListener with false as the second argument, the same call the
 * first-level adapter makes.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FaultCodeSecondViewHold;
import com.jq.mz.adapters.viewholder.FaultCodeSecondViewHold_;
import com.jq.mz.interfaces.FaultCodeListener;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;
import com.jq.mz.utils.LogUtil;

public class FaultCodeSecondAdapter extends BaseRecyclerAdapter<GetFaultCodeFirstResponse.CategoryTabListBean.CategoryListBean, FaultCodeSecondViewHold> {
    private FaultCodeListener faultCodeListener;

    public FaultCodeSecondAdapter(FaultCodeListener faultCodeListener) {
        this.faultCodeListener = faultCodeListener;
    }


    @Override
    protected FaultCodeSecondViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FaultCodeSecondViewHold_.build(viewGroup.getContext());
    }



    @Override
    protected void onBindView(FaultCodeSecondViewHold faultCodeSecondViewHold, GetFaultCodeFirstResponse.CategoryTabListBean.CategoryListBean categoryListBeans, final int position) {
        faultCodeSecondViewHold.bind(categoryListBeans);
        faultCodeSecondViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.E("position",""+position);
                // The position is the one captured when the row was bound, so it is the item index
                // at that moment.
                faultCodeListener.tabClickListener(position,false);
            }
        });

    }

}
