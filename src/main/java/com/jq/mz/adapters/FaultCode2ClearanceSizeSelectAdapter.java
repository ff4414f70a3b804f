/*
 * Drives a size-picking list that mixes BreakCodePreferentialSizeItem rows with an EmptyPage
 * placeholder. getItemViewType maps each class to SIZE or EMPTY, onCreateItemView builds the
 * matching row, and onBindView binds it. Selection state lives on the size items themselves. The
 * two updateAllNoSelct methods clear it, either on every item or on all but one, and then ask for
 * a payload rebind of the whole list.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceSizeSelectViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.BreakCodePreferentialSizeAdapterClickListener;
import com.jq.mz.models.BreakCodePreferentialSizeItem;
import com.jq.mz.models.EmptyPage;

public class FaultCode2ClearanceSizeSelectAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * Public view-type codes; getItemViewType and onCreateItemView must use the same pair.
     */
    public final static int SIZE = 1;

    public final static int EMPTY = 3;

    private BreakCodePreferentialSizeAdapterClickListener adapterClickListener;

    public FaultCode2ClearanceSizeSelectAdapter(BreakCodePreferentialSizeAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        if (object instanceof BreakCodePreferentialSizeItem) {
            return SIZE;
        } else if (object instanceof EmptyPage) {
            return EMPTY;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SIZE:
                return BreakCodePreferenceSizeSelectViewHold_.build(parent.getContext());
            case EMPTY:
                return EmptyViewHold_.build(parent.getContext());
        }
        return null;
    }

    /**
     * 更新item 全部不选中
     */
    public void updateAllNoSelct() {
        for (Object object : list) {
            if (object instanceof BreakCodePreferentialSizeItem) {
                BreakCodePreferentialSizeItem sizeItem = (BreakCodePreferentialSizeItem) object;
                sizeItem.setSelect(false);
            }
        }
        // Rebinds every position, including non-size rows, with payload "1", so RecyclerView can
        // update the existing holders instead of recreating them.
        notifyItemRangeChanged(0, list.size(), "1");
    }

    /**
     * Clears every size item whose id differs from allSizeItem's id. With ids A, B and C and an
     * allSizeItem with id B, A and C are cleared and B keeps its state. allSizeItem and its id
     * must be non-null, because equals is called on that id. The method locks on the adapter, but
     * the no-argument overload takes no lock.
     */
    public synchronized void updateAllNoSelct(BreakCodePreferentialSizeItem allSizeItem) {

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i) instanceof BreakCodePreferentialSizeItem) {
                BreakCodePreferentialSizeItem sizeItem = (BreakCodePreferentialSizeItem) list.get(i);

                if (!(allSizeItem.getId().equals(sizeItem.getId()))) {
                    sizeItem.setSelect(false);
                }
            }
        }
        notifyItemRangeChanged(0, list.size(), "1");
    }

    @Override
    protected void onBindView(View viewhold, Object object, int position) {
        if (object instanceof EmptyPage) {
            EmptyViewHold viewHold = (EmptyViewHold) viewhold;
            viewHold.bind("暂无数据");
        } else if (object instanceof BreakCodePreferentialSizeItem) {
            BreakCodePreferenceSizeSelectViewHold viewHold = (BreakCodePreferenceSizeSelectViewHold) viewhold;
            BreakCodePreferentialSizeItem sizeItem = (BreakCodePreferentialSizeItem) object;
            // The row receives the listener and its position so it can report its own taps; this
            // method sets no click handler.
            viewHold.bind(adapterClickListener, sizeItem, position);
        }
    }

}
