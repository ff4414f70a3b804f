/*
 * Lists category items in a filter. Each row is bound with its item, the label of the "all" entry
 * and the cached selection string. A tap compares the item's product type name with that "all"
 * label to choose between two ShopMallAdapterListener callbacks. setCachSelect redraws every row,
 * while setType and setAllcatory only store values for later binds and taps.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShopMallCatoryViewHold;
import com.jq.mz.adapters.viewholder.ShopMallCatoryViewHold_;
import com.jq.mz.interfaces.ShopMallAdapterListener;
import com.jq.mz.models.ShopMallClazzItem;

/**
 * @描述：品类 筛选列表适配
 */
public class ShopMallSelectCatoryAdapter extends BaseRecyclerAdapter<ShopMallClazzItem, ShopMallCatoryViewHold> {
    /**
     * Holds the selected category text. After setCachSelect it is never null, because null and
     * empty are both stored as "".
     */
    private String setCachSelect ;
    private ShopMallAdapterListener shopMallAdapterListener;
    private String type ;
    private String allCatory;
    public ShopMallSelectCatoryAdapter(ShopMallAdapterListener shopMallAdapterListener) {
        this.shopMallAdapterListener = shopMallAdapterListener;
    }

    @Override
    protected ShopMallCatoryViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShopMallCatoryViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(final ShopMallCatoryViewHold view, final ShopMallClazzItem data, final int position) {
        view.bind(data,allCatory,setCachSelect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allCatory must be set through setAllcatory before any tap, since equals is
                // called on it. A row whose product type name equals that label, for example
                // "all", goes to the all-category callback.
                if(allCatory.equals(data.getProductTypeName())){
                    shopMallAdapterListener.setOnAllCatoryClickListener(type,data);
                }else{
                    shopMallAdapterListener.setOnCatoryItemClickListener(type,data);
                }
            }
        });
    }


    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the label only; rows already drawn keep the old one until they are bound again.
     */
    public void setAllcatory(String allCatory) {
        this.allCatory = allCatory;
    }
    public String getType(){
        return type;
    }

    public void setCachSelect(String setCachSelect) {
        this.setCachSelect = TextUtils.isEmpty(setCachSelect)?"":setCachSelect;
        notifyDataSetChanged();
    }


}
