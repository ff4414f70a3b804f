/*
 * Lists category entries. Every row is bound with its ShoppingMallCategoryItemList and the same
 * module type string, which is fixed at construction.
 */
package com.jq.mz.adapters;

import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallCategoryistViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallCategoryistViewHold_;
import com.jq.mz.models.ShoppingMallCategoryItemList;

public class ShoppingMallCategoryListAdapter  extends BaseRecyclerAdapter<ShoppingMallCategoryItemList , ShoppingMallCategoryistViewHold>{

    /**
     * Set once in the constructor and passed unchanged to every row bind; no setter changes it.
     */
    private String categoryModuleType;

    public ShoppingMallCategoryListAdapter(String categoryModuleType){
        this.categoryModuleType = categoryModuleType;
    }

    @Override
    protected ShoppingMallCategoryistViewHold onCreateItemView(ViewGroup parent, int viewType) {
        return ShoppingMallCategoryistViewHold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShoppingMallCategoryistViewHold view, ShoppingMallCategoryItemList data, int position) {
        view.bind(data, categoryModuleType);
    }
}
