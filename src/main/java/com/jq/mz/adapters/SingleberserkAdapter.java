/*
 * Shows NewUserEnjou products in SingleBerserkViewHold rows, binding each with the model and the
 * current productTypeId. Each bind sets two click targets: the child view imageView6 forwards the
 * item to setOnViewClickListener, and the whole row forwards the position and item to
 * setOnItemClickListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.SingleBerserkViewHold;
import com.jq.mz.adapters.viewholder.SingleBerserkViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.NewUserEnjou;

public class SingleberserkAdapter extends BaseRecyclerAdapter<NewUserEnjou, SingleBerserkViewHold> {
    private AdapterClickListener adapterClickListener;
    /**
     * Starts empty and is read only at bind time; setProductTypeId does not refresh rows, so rows
     * already bound keep the old value until they are bound again.
     */
    private String productTypeId = "";

    public SingleberserkAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected SingleBerserkViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SingleBerserkViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SingleBerserkViewHold singleBerserkViewHold, NewUserEnjou enjou, int position) {
        singleBerserkViewHold.bind(enjou,productTypeId);
        singleBerserkViewHold.findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither click handler checks for null, so the listener passed to the constructor
                // must not be null.
                adapterClickListener.setOnViewClickListener(enjou);
            }
        });
        singleBerserkViewHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.setOnItemClickListener(position, enjou);
            }
        });

    }

    /**
     * 设置productTypeId
     * @param productTypeId
     */
    public void setProductTypeId(String productTypeId){
        this.productTypeId=productTypeId;
    }
}
