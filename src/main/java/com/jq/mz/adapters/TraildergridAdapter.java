/*
 * Binds each NewUserEnjou item to a generated TraildergridViewHold and reports a tap on the whole
 * row to the AdapterClickListener, together with the item's position and model.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.TraildergridViewHold;
import com.jq.mz.adapters.viewholder.TraildergridViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.NewUserEnjou;

public class TraildergridAdapter extends BaseRecyclerAdapter<NewUserEnjou, TraildergridViewHold> {

    private AdapterClickListener adapterClickListener;

    public TraildergridAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;

    }

    @Override
    protected TraildergridViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return TraildergridViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(TraildergridViewHold view, final NewUserEnjou newUserEnjou, final int position) {
        view.bind(newUserEnjou);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and item are the ones captured when the row was bound; rebinding
                // the row replaces this listener with one that carries the new values.
                adapterClickListener.setOnItemClickListener(position,newUserEnjou);
            }
        });
    }
}
