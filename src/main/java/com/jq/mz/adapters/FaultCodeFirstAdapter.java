/*
 * Shows the first-level fault-code category tabs in a recycler list, building each row through the
 * FaultCodeFirstViewHold_ factory and binding it with its item, its position and a shared size
 * value. A tap on a row reports that row's position to the FaultCodeListener, always with false as
 * the second argument.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.FaultCodeFirstViewHold;
import com.jq.mz.adapters.viewholder.FaultCodeFirstViewHold_;
import com.jq.mz.interfaces.FaultCodeListener;
import com.jq.mz.network.models.responses.GetFaultCodeFirstResponse;

public class FaultCodeFirstAdapter extends BaseRecyclerAdapter<GetFaultCodeFirstResponse.CategoryTabListBean, FaultCodeFirstViewHold> {
    private FaultCodeListener faultCodeListener;

    public FaultCodeFirstAdapter(FaultCodeListener faultCodeListener) {
        this.faultCodeListener = faultCodeListener;
    }

    private int size;

    /**
     * Holds the size passed to every row at bind time, so set it before the list binds; rows bound
     * earlier keep the old value until they are bound again.
     */
    public void setData(int size) {
        this.size = size;
    }

    @Override
    protected FaultCodeFirstViewHold onCreateItemView(ViewGroup viewGroup, int viewType) {
        return FaultCodeFirstViewHold_.build(viewGroup.getContext());
    }

    @Override
    protected void onBindView(FaultCodeFirstViewHold faultCodeFirstViewHold, GetFaultCodeFirstResponse.CategoryTabListBean data,final int position) {
        faultCodeFirstViewHold.bind(data,position,size);
        faultCodeFirstViewHold.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        faultCodeFirstViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                faultCodeListener.tabClickListener(position,false);
            }
        });
    }
}
