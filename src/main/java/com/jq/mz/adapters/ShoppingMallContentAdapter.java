/*
 * Shows a shopping-mall page as one list that mixes two row kinds. Items of type
 * ShoppingMallAdlistModel become a ViewHoldBundle banner, and items of type
 * ShoppingMallCategoryList become a ShoppingMallCategoryViewHold. getItemViewType maps each item's
 * class to a type number, and onCreateItemView builds the matching view and also computes the
 * banner height. onBindView casts the view back by the item's class and hands it the shared click
 * listener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallCategoryViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallCategoryViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ShoppingMallAdlistModel;
import com.jq.mz.models.ShoppingMallCategoryList;
import com.jq.mz.utils.Utils;

public class ShoppingMallContentAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * Type numbers returned by getItemViewType and compared in onCreateItemView; both methods must
     * agree on these values.
     */
    private int TOPBUNDLEVIEWHOLD = 1, CONTENTVIEWHOLD = 2;
    private AdapterClickListener adapterClickListener;
    private int bundleHeight = 0;

    public ShoppingMallContentAdapter(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object model = get(position);
        if (model instanceof ShoppingMallAdlistModel) {
            return TOPBUNDLEVIEWHOLD;
        } else if (model instanceof ShoppingMallCategoryList) {
            return CONTENTVIEWHOLD;
        } else return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // Recomputed every time a row view is created, as 90 dp converted to pixels for this
        // context; onBindView passes the latest value to the banner.
        bundleHeight = Utils.dip2px(parent.getContext(), 90);
        if (viewType == TOPBUNDLEVIEWHOLD) {
            return ViewHoldBundle_.build(parent.getContext());
        } else if (viewType == CONTENTVIEWHOLD) {
            return ShoppingMallCategoryViewHold_.build(parent.getContext());
        }
        // Any other type yields no view, so the list should only hold the two model classes
        // handled above.
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        // The cast follows the item's class, which matches the view that onCreateItemView built
        // for that same class.
        if (object instanceof ShoppingMallAdlistModel) {
            ((ViewHoldBundle) view).bind(((ShoppingMallAdlistModel) object).getAdList(), adapterClickListener, bundleHeight);
        } else if (object instanceof ShoppingMallCategoryList) {
            ((ShoppingMallCategoryViewHold) view).bind((ShoppingMallCategoryList) object,adapterClickListener);
        }
    }
}
