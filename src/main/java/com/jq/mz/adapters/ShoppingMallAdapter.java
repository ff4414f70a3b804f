/*
 * Shows a mixed shopping list. String items become web view rows and ShoppingMallDataMode items
 * become product rows. getItemViewType picks code 1 or 2 by class, and onCreateItemView builds the
 * matching holder. When a row is attached inside a staggered grid, onViewAttachedToWindow checks
 * the item again and lets web view rows span the full width. The activity and the loadEnable flag
 * go to each web view row when it is bound.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold_;
import com.jq.mz.adapters.viewholder.ShoppingMallWebviewViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallWebviewViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ShoppingMallDataMode;

public class ShoppingMallAdapter extends BaseRecyclerAdapter<Object, View> {
    private AdapterClickListener adapterClickListener;

    /**
     * Codes 1 and 2 tie getItemViewType to onCreateItemView. A type from the base adapter that
     * matches neither makes onCreateItemView return null.
     */
    private int WEBVIEWTYPE = 1;

    private int ITEMTYPE = 2;
    /**
     * Read at bind time only; setLoadEnable does not redraw, so rows already bound keep the old
     * value.
     */
    private boolean loadEnable = true;
    private BaseActivity mContext;

    public ShoppingMallAdapter(BaseActivity mContext , AdapterClickListener adapterClickListener){
        this.adapterClickListener = adapterClickListener;
        this.mContext=mContext;
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        if(viewType == WEBVIEWTYPE){
            return ShoppingMallWebviewViewHold_.build(parent.getContext());
        }else if(viewType == ITEMTYPE){
            return ShoppingMallItemViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered grid layout params support full span, so other layout managers skip the
        // adjustment.
        if (isStaggeredGridLayout(holder)) {
            // The layout position is taken when the view is attached, which is when the span must
            // be set.
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }
    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // instanceof is false for null, so the null check adds nothing to the result.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }
    // The web view item spans the full width of the staggered grid.
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {

        if (get(position) instanceof String) {
            // The cast holds because isStaggeredGridLayout already checked these layout params.
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }

    }

    @Override
    protected void onBindView(View view, Object data, int position) {
        if(data instanceof String){
            ((ShoppingMallWebviewViewHold)view).bind(mContext,(String)data , loadEnable);
        }else if(data instanceof ShoppingMallDataMode){
            ((ShoppingMallItemViewHold)view).bind((ShoppingMallDataMode)data, position, false,adapterClickListener,ShoppingMallItemViewHold_.FROM_TYPE_SHOPMALL);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items that are neither String nor ShoppingMallDataMode, including null, fall back to the
        // base adapter's view type.
        if(get(position) instanceof String){
            return WEBVIEWTYPE;
        }else if(get(position) instanceof ShoppingMallDataMode){
            return ITEMTYPE;
        }
        return super.getItemViewType(position);
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }
}
