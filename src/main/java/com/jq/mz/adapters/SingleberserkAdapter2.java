/*
 * Shows NewUserEnjou products in SingleBerserkViewHold rows, binding each with the model and
 * productTypeId, and a tap on a whole row reports its position and item. A tap on imageView6 takes
 * one of two routes, chosen by productTypeId at click time, so changing that value also changes
 * later clicks on rows already bound.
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

/**
 * 2适配器区分限时满减和绝对式霸王单品两种
 */
public class SingleberserkAdapter2 extends BaseRecyclerAdapter<NewUserEnjou, SingleBerserkViewHold> {
    private AdapterClickListener adapterClickListener;
    private String productTypeId = "";

    public SingleberserkAdapter2(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    protected SingleBerserkViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return SingleBerserkViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SingleBerserkViewHold singleBerserkViewHold, NewUserEnjou enjou, int position) {
        singleBerserkViewHold.bind(enjou, productTypeId);
        singleBerserkViewHold.findViewById(R.id.imageView6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked when the tap happens. With "JJSX" the item goes through
                // setOnItemClickListener with the fixed position 10000 instead of the row's
                // position; otherwise it goes through setOnViewClickListener. productTypeId must
                // not be set to null, since equals is called on it.
                if (productTypeId.equals("JJSX")) {
                    //限时满减
                    adapterClickListener.setOnItemClickListener(10000, enjou);
                } else {
                    adapterClickListener.setOnViewClickListener(enjou);
                }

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
        // Does not refresh rows: rows already bound keep showing the old value until rebound, but
        // their imageView6 taps read the new one.
        this.productTypeId=productTypeId;
    }
}
