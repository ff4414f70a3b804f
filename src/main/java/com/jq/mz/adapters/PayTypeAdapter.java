/*
 * Lists payment-type models through BaseRecyclerAdapter, creating each row with
 * OrderPayViewHold_.build. Each row has two tap targets: the whole row reports its position and
 * model, and the view with id checkBoxWechat reports only the model. Both call the listener
 * without a null check, so the constructor must receive a non-null one.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.OrderPayViewHold;
import com.jq.mz.adapters.viewholder.OrderPayViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.PayTypeModel;

/**
 * 支付类型adapter
 */
public class PayTypeAdapter extends BaseRecyclerAdapter<PayTypeModel, OrderPayViewHold> {
    private AdapterClickListener listener;

    public PayTypeAdapter(AdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected OrderPayViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return OrderPayViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(OrderPayViewHold holder, final PayTypeModel payTypeModel, final int position) {
        // Fills the row, then sets both click listeners again on every bind. Rows are reused, so
        // the captured model and position must be those of the current bind.
        holder.bind(payTypeModel, position);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.setOnItemClickListener(position, payTypeModel);

            }
        });

        holder.findViewById(R.id.checkBoxWechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnViewClickListener(payTypeModel);

            }
        });
    }
}
