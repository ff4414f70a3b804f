/*
 * Lists category items of any class. Each row hands its item to the view holder, and a tap reports
 * the item, the current type and the bind position through the nested SelectListener interface.
 * setType stores a string used only at tap time, so it needs no redraw.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopCatoryViewHold;
import com.jq.mz.adapters.viewholder.ShopCatoryViewHold_;

public class ShopSelectCatoryAdapter extends BaseRecyclerAdapter<Object,ShopCatoryViewHold> {

    private String type;
    private SelectListener _selectListener;
    public ShopSelectCatoryAdapter(SelectListener sl){
        _selectListener = sl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected ShopCatoryViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopCatoryViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShopCatoryViewHold view, final Object data, final int position) {
        view.bind(data);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when tapped, while data and position are the values captured at
                // this bind.
                _selectListener.itemClickListener(data,type,position);
            }
        });
    }

    /**
     * Callback for row taps. data is the raw list item, type is whatever setType last stored
     * (possibly null), and position is the row's index at bind time.
     */
    public interface SelectListener{
        void itemClickListener(Object data, String type, int position);
    }


}
