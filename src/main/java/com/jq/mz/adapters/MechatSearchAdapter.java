/*
 * Adapter for the merchant search result list. Each row is a generated view bound to its
 * MechatListModel, and the row reports taps through the listener given to the constructor.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.MechatSearchViewhold;
import com.jq.mz.adapters.viewholder.MechatSearchViewhold_;
import com.jq.mz.interfaces.MechatSearchClickListener;
import com.jq.mz.models.MechatListModel;

public class MechatSearchAdapter extends BaseRecyclerAdapter<MechatListModel,MechatSearchViewhold> {


    /**
     * Listener set once in the constructor and handed to every row on bind, so all rows report
     * taps to the same receiver.
     */
    MechatSearchClickListener mechatSearchClickListener;

    public MechatSearchAdapter(MechatSearchClickListener mechatSearchClickListener) {
        this.mechatSearchClickListener = mechatSearchClickListener;
    }

    @Override
    protected MechatSearchViewhold onCreateItemView(ViewGroup parent, int viewType) {
        return MechatSearchViewhold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(MechatSearchViewhold viewhold, MechatListModel model, int position) {
        // The row view registers the listener itself, so the adapter adds no click handling of its
        // own.
        viewhold.bind(model,mechatSearchClickListener);

    }
}
