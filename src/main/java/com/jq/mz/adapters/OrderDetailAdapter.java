/*
 * Binds a list of order line items, each drawn by OrderDetailViewHold with the order status given
 * at construction. Taps are forwarded to an optional AdapterButtonListener: two buttons both go to
 * buttonListener, the first only when the item allows it; the row itself, the extra-comments text
 * and the buy-again text each go to their own callback.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.OrderDetailViewHold;
import com.jq.mz.adapters.viewholder.OrderDetailViewHold_;
import com.jq.mz.models.MyOrderItemDetail;

public class OrderDetailAdapter extends BaseRecyclerAdapter<MyOrderItemDetail, OrderDetailViewHold> {


    /**
     * Order status passed into every holder bind; it is fixed for the adapter's lifetime.
     */
    private String statu;
    private AdapterButtonListener adapterListener;

    public OrderDetailAdapter(String statu, AdapterButtonListener adapterListener) {
        this.statu = statu;
        this.adapterListener = adapterListener;
    }

    @Override
    protected OrderDetailViewHold onCreateItemView(ViewGroup parent, int viewType) {
        // Holders are built through OrderDetailViewHold_.build with the parent's context rather
        // than by inflating a layout here.
        return OrderDetailViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(OrderDetailViewHold holder, MyOrderItemDetail orderItemInfo, int position) {
        // Fills the holder first, then wires the click listeners below for the same item and
        // position.
        holder.bind(position, statu,orderItemInfo);

        holder.findViewById(R.id.textView136).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button forwards only when the item allows the customer-service action;
                // otherwise taps do nothing.
                if(orderItemInfo.isCustomerServiceInfoButton()){
                    if(adapterListener!=null){
                        adapterListener.buttonListener(orderItemInfo,position);
                    }
                }
            }
        });

        // Unlike the button above, this one always forwards to the same buttonListener callback,
        // with no item check.
        holder.findViewById(R.id.textView137).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapterListener!=null){
                    adapterListener.buttonListener(orderItemInfo,position);
                }
            }
        });

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapterListener!=null){
                    adapterListener.itemClickListener(orderItemInfo);
                }
            }
        });

        holder.findViewById(R.id.txtAdditionalcomments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapterListener!=null){
                    adapterListener.addCpmments(orderItemInfo);
                }
            }
        });
        holder.findViewById(R.id.txtBuyagain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapterListener!=null){
                    adapterListener.buyagainListener(orderItemInfo);
                }
            }
        });
    }


    /**
     * Callbacks for the order row; buttonListener also receives the adapter position, the others
     * only the item. Every call site checks for a null listener first.
     */
    public interface AdapterButtonListener {
        void buttonListener(MyOrderItemDetail Item,int postion);
        void itemClickListener(MyOrderItemDetail Item);
        void buyagainListener(MyOrderItemDetail Item);
        void addCpmments(MyOrderItemDetail Item);
    }
}
