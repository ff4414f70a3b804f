/*
 * Binds saving-record models into SVIPSaveRecordViewHold rows inside the base recycler adapter.
 * Each row is filled from its model and position.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SVIPSaveRecordViewHold;
import com.jq.mz.adapters.viewholder.SVIPSaveRecordViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.SVIPSaveRecordModel;

public class SVIPSaveRecordAdapter extends BaseRecyclerAdapter<SVIPSaveRecordModel, SVIPSaveRecordViewHold> {
    private AdapterClickListener adapterClickListener;

    public SVIPSaveRecordAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected SVIPSaveRecordViewHold onCreateItemView(ViewGroup parent, int viewType) {
        // build inflates the row and sets its view fields, so bind can run right away.
        return SVIPSaveRecordViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SVIPSaveRecordViewHold view, SVIPSaveRecordModel model, int position) {
        // The position goes to bind along with the model, so the row can show content that depends
        // on its index.
        view.bind(model, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
