/*
 * Binds each PropListBean of a product into a LiveFlowSelectViewHold. Every row also gets the
 * whole LivePlayerProductResponse, the selection listener and its position, so it can see the
 * parent product and report selections.
 */
package com.jq.mz.adapters.living;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.living.viewhold.LiveFlowSelectViewHold;
import com.jq.mz.interfaces.LivePlayerProductListener;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;

public class LiveFlowSelectAdapter extends BaseRecyclerAdapter<LivePlayerProductResponse.PropListBean, LiveFlowSelectViewHold> {
    /**
     * The product the listed props belong to; every row receives it unchanged.
     */
    private LivePlayerProductResponse parentData;
    private LivePlayerProductListener onSelectListener;

    public LiveFlowSelectAdapter(LivePlayerProductResponse data, LivePlayerProductListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        this.parentData = data;
    }

    @Override
    protected LiveFlowSelectViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return new LiveFlowSelectViewHold(parent.getContext());
    }

    @Override
    protected void onBindView(LiveFlowSelectViewHold viewhold, LivePlayerProductResponse.PropListBean data, int position) {
        viewhold.bind(data, parentData, onSelectListener, position);

    }
}
