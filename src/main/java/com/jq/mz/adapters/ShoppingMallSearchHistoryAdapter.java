/*
 * Lists saved search-history entries, each shown by a ShoppingMallHistoryViewhold that receives
 * its SearchHistoryIOModel at bind time, while getItemViewType sets some entries apart by type.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallHistoryViewhold;
import com.jq.mz.adapters.viewholder.ShoppingMallHistoryViewhold_;
import com.jq.mz.models.SearchHistoryIOModel;

public class ShoppingMallSearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryIOModel, ShoppingMallHistoryViewhold> {
    @Override
    protected ShoppingMallHistoryViewhold onCreateItemView(ViewGroup parent, int viewType) {
        return ShoppingMallHistoryViewhold_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ShoppingMallHistoryViewhold shoppingMallHistoryViewhold, SearchHistoryIOModel shoppingMallModel, int position) {
        shoppingMallHistoryViewhold.bind(shoppingMallModel);
    }


    @Override
    public int getItemViewType(int position) {
        // Null items, items with a null or empty name, and the item named exactly 清空搜索记录 get type
        // -1. The null check comes first so getSearchName is never called on null, and
        // TextUtils.isEmpty covers a null name before equals runs. onCreateItemView ignores the
        // type, so these rows still get the same view class.
        SearchHistoryIOModel searchHistoryIOModel = get(position);
        if (searchHistoryIOModel == null) {
            return -1;
        } else if (TextUtils.isEmpty(searchHistoryIOModel.getSearchName())) {
            return -1;
        } else if (searchHistoryIOModel.getSearchName().equals("清空搜索记录")) {
            return -1;
        }
        return super.getItemViewType(position);
    }
}
