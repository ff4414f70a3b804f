/*
 * Shows system messages (AppMessageModel) as a RecyclerView list of generated view holders. A tap
 * on a row sends its position and message to the AdapterClickListener passed in at construction.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SystemMsgViewHold;
import com.jq.mz.adapters.viewholder.SystemMsgViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.AppMessageModel;

public class SysmessageAdapter extends BaseRecyclerAdapter<AppMessageModel, SystemMsgViewHold> {

    private AdapterClickListener adapterClickListener;

    public SysmessageAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected SystemMsgViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SystemMsgViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SystemMsgViewHold view, AppMessageModel item, int position) {
        view.bind(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so a listener must be supplied to the constructor before
                // rows can be tapped.
                adapterClickListener.setOnItemClickListener(position, item);
            }
        });
    }
}
