/*
 * Builds rows of name and value pairs. Each row is bound with the current type string and a shared
 * map of cached selections keyed by string. A tap is sent to one of two ShopMallAdapterListener
 * callbacks, chosen by whether the item has a value. setCachSelect swaps the whole map and redraws
 * every row. setType does not redraw, so a new type shows on the next bind.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopMallSelectViewHold;
import com.jq.mz.adapters.viewholder.ShopMallSelectViewHold_;
import com.jq.mz.interfaces.ShopMallAdapterListener;
import com.jq.mz.models.NameAndValueMode;

import java.util.HashMap;
import java.util.List;

/**
 * @描述：品牌 筛选列表适配
 */
public class ShopMallSelectBrandAdapter extends BaseRecyclerAdapter<NameAndValueMode, ShopMallSelectViewHold> {

    private ShopMallAdapterListener shopMallAdapterListener;
    private String type;
    /**
     * Cached selections handed to each row on bind. It is null until setCachSelect is first
     * called.
     */
    private HashMap<String,List<NameAndValueMode>> setCachSelect;
    public ShopMallSelectBrandAdapter(ShopMallAdapterListener shopMallAdapterListener) {
        this.shopMallAdapterListener = shopMallAdapterListener;
    }

    @Override
    protected ShopMallSelectViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopMallSelectViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(final ShopMallSelectViewHold view, final NameAndValueMode data, final int position) {
        view.bind(type,data,setCachSelect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty value marks the "all brands" entry and goes to the all-brand
                // callback. Any other value goes to the single-brand callback.
                if(TextUtils.isEmpty(data.getValue())){
                    shopMallAdapterListener.setOnAllbrandClickListener(type,data);
                }else{
                    shopMallAdapterListener.setOnBrandItemClickListener(type,data);
                }
            }
        });
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType(){
        return type;
    }
    public void setCachSelect(HashMap<String, List<NameAndValueMode>> setCachSelect) {
        this.setCachSelect = setCachSelect;
        notifyDataSetChanged();
    }
}
