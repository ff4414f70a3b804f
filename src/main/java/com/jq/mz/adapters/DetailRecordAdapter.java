/*
 * Lists member balance detail records. Each row is built with DetailRecordViewHold_.build and
 * bound with its record, its position and the adapter's type string. A tap on the whole row
 * reports the position and record to the listener's item callback, while a tap on the row's title
 * view reports only the record to its view callback.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.DetailRecordViewHold;
import com.jq.mz.adapters.viewholder.DetailRecordViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.MemberBalanceDtlModel;

public class DetailRecordAdapter extends BaseRecyclerAdapter<MemberBalanceDtlModel, DetailRecordViewHold> {

    private AdapterClickListener adapterClickListener;
    /**
     * Passed unchanged to every row's bind; the constructor replaces the empty default.
     */
    private String type="";

    public DetailRecordAdapter(AdapterClickListener adapterClickListener, String type) {
        this.adapterClickListener = adapterClickListener;
        this.type = type;
    }

    @Override
    protected DetailRecordViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return DetailRecordViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(DetailRecordViewHold viewhold, final MemberBalanceDtlModel memberBalanceDtlModel, final int position) {
        viewhold.bind(memberBalanceDtlModel , position , type);
        viewhold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither click handler checks the listener for null, so one must be set before
                // any row is tapped.
                adapterClickListener.setOnItemClickListener(position, memberBalanceDtlModel);
            }
        });

        viewhold.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnViewClickListener(memberBalanceDtlModel);
            }
        });
    }

    public AdapterClickListener getAdapterClickListener() {
        return adapterClickListener;
    }

    /**
     * Rows that are already bound also use the new listener, because their handlers read this
     * field at click time.
     */
    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

}
