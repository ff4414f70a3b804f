/*
 * Builds the confirm-order product list. Each SureOrderView row receives its ProductMapList, its
 * position, the value from setSize, the item count, the out-of-stock list, the isInvalt flag and
 * the HideProductListener. setNostick refreshes every row after replacing the out-of-stock list,
 * but setSize does not refresh, so call it before rows are bound.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.models.ProductNostock;
import com.jq.mz.views.widget.SureOrderView;
import com.jq.mz.views.widget.SureOrderView_;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单adapter
 */
public class SureOrderAdapter extends BaseRecyclerAdapter<ProductMapList, SureOrderView> {
    /**
     * Owned by this adapter and refilled in place by setNostick, so the same list instance is
     * passed to every row on each bind.
     */
    private List<ProductNostock> orderList = new ArrayList<ProductNostock>();
    private boolean isInvalt;
    HideProductListener mListener;
    private int size;

    public SureOrderAdapter(HideProductListener mListener, boolean isInvalt) {
        this.mListener = mListener;
        this.isInvalt = isInvalt;
    }

    @Override
    protected SureOrderView onCreateItemView(ViewGroup parent, int viewType) {
        return SureOrderView_.build(parent.getContext());
    }

    @Override
    protected void onBindView(SureOrderView sureOrderView, ProductMapList productModel, int position) {
        sureOrderView.bind(productModel, position, size,getItemCount(), orderList, isInvalt, mListener);
        sureOrderView.setShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so the constructor needs a non-null
                // one; setFreightTemplate is not called in this class, but the listener is handed
                // to SureOrderView in bind.
                mListener.hideListener();
            }
        });
    }

    public void setNostick(List<ProductNostock> nostockArray) {
        // Copies the elements rather than keeping the caller's list; a null argument fails in
        // addAll.
        orderList.clear();
        orderList.addAll(nostockArray);
        notifyDataSetChanged();
    }

    public void setSize(int size) {
        this.size = size;
    }

    public interface HideProductListener {
        void setFreightTemplate(String freight);

        void hideListener();
    }
}
