/*
 * Adapter for the integral-mall product list in a staggered grid, mixing header, product,
 * empty-page and no-more rows in one Object list. Integer items mark headers (0 for the ad banner,
 * any other value for the category text), IntegralMallModel items are product cards, EmptyPage
 * items are the empty state, and anything else is the end-of-list row. The ad header binds
 * pictureList, which setAdBundlePictureResponse supplies later and refreshes at position 0.
 * onViewAttachedToWindow stretches every non-product row across all grid columns.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.IntegeralMallNoMoreViewHold;
import com.jq.mz.adapters.viewholder.IntegeralMallNoMoreViewHold_;
import com.jq.mz.adapters.viewholder.IntegralMallItemViewHold;
import com.jq.mz.adapters.viewholder.IntegralMallItemViewHold_;
import com.jq.mz.adapters.viewholder.IntegralMallTopAdViewHold;
import com.jq.mz.adapters.viewholder.IntegralMallTopAdViewHold_;
import com.jq.mz.adapters.viewholder.IntegralMallTopTextViewHold;
import com.jq.mz.adapters.viewholder.IntegralMallTopTextViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.models.responses.BundlePictureResponse;

import java.util.List;

public class IntegralMallAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View-type codes shared by getItemViewType, onCreateItemView and onViewAttachedToWindow, so
     * each must stay distinct.
     */
    public static int ITEM_TOP_AD = 0;
    public static int ITEM_TOP_TEXT = 1;
    public static int ITEM_EMPTY = 2;
    public static int ITEM_LIST = 3;
    public static int ITEM_NOMORE = 4;
    private boolean isLastFragment;
    private String productTypeName;
    private BaseActivity activity;
    private List<BundlePictureResponse> pictureList;
    private AdapterClickListener adapterClickListener;


    public IntegralMallAdapter(boolean isLastFragment, String productTypeName, BaseActivity activity, AdapterClickListener adapterClickListener) {
        this.isLastFragment = isLastFragment;
        this.productTypeName = productTypeName;
        this.activity = activity;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are stored as plain Integer values: 0 selects the ad banner, and any other
        // value, e.g. 1, selects the category title text.
        if (get(position) instanceof Integer) {
            if ((int) get(position) == 0) {
                return ITEM_TOP_AD;
            } else {
                return ITEM_TOP_TEXT;
            }
        } else if (get(position) instanceof IntegralMallModel) {
            return ITEM_LIST;
        } else if (get(position) instanceof EmptyPage) {
            return ITEM_EMPTY;
        } else {
            // Anything not matched above, such as NomoreData, falls through to the no-more view.
            return ITEM_NOMORE;
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == ITEM_TOP_AD) {
            view = IntegralMallTopAdViewHold_.build(parent.getContext());
        } else if (viewType == ITEM_TOP_TEXT) {
            view = IntegralMallTopTextViewHold_.build(parent.getContext());
        } else if (viewType == ITEM_LIST) {
            view = IntegralMallItemViewHold_.build(parent.getContext());
        } else if (viewType == ITEM_EMPTY) {
            view = EmptyViewHold_.build(parent.getContext());
        } else if (viewType == ITEM_NOMORE) {
            view = IntegeralMallNoMoreViewHold_.build(parent.getContext());
        }
        return view;
    }

    @Override
    protected void onBindView(View view, Object o, int position) {
        if (o instanceof Integer) {
            // The header kind is read again from the list, and only the values 0 and 1 are bound
            // here.
            int intValue = (int) get(position);
            if (intValue == 0) {
                IntegralMallTopAdViewHold integralMallTopAdViewHold = (IntegralMallTopAdViewHold) view;
                // pictureList is still null until setAdBundlePictureResponse is called, and that
                // call rebinds this row once the pictures arrive.
                integralMallTopAdViewHold.bind(pictureList, activity, adapterClickListener);
            } else if (intValue == 1) {
                IntegralMallTopTextViewHold integralMallTopTextViewHold = (IntegralMallTopTextViewHold) view;
                integralMallTopTextViewHold.bind(productTypeName);
            }
        }else if(o instanceof IntegralMallModel){
            IntegralMallItemViewHold holder = (IntegralMallItemViewHold) view;
            holder.bind((IntegralMallModel)o,position);
            // The listener is set again on every bind, so it reports this bind's position and
            // model to adapterClickListener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(o instanceof IntegralMallModel){
                        adapterClickListener.setOnItemClickListener(position,o);
                    }
                }
            });
        }else if(o instanceof NomoreData){
            IntegeralMallNoMoreViewHold integeralMallNoMoreViewHold = (IntegeralMallNoMoreViewHold) view;
            integeralMallNoMoreViewHold.bind(isLastFragment);
        }

    }

    /**
     * 将指定商品的库存置为0并刷新该项
     * @param productId
     */
    public void emptyStockRefresh(String productId){
        // Scans all rows, skips non-product items, and stops at the first product whose id equals
        // productId; e.g. if productId "A" matches row 5, only row 5 changes. A stock already at 0
        // is left alone so no rebind is posted, and a productId with no match changes nothing.
        for (int i=0;i<getItemCount();i++){
            if(get(i) instanceof IntegralMallModel){
                IntegralMallModel integralMallModel = (IntegralMallModel) get(i);
                if(integralMallModel.getProductId().equals(productId)){//需要刷新的
                    if(integralMallModel.getStockSum() != 0){
                        integralMallModel.setStockSum(0);
                        notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> holder) {
        // In a staggered grid, header, empty and no-more rows get full span so they stretch across
        // all columns, while product cards fill one column each; the type comes from the holder's
        // current layout position.
        super.onViewAttachedToWindow(holder);
        int type=getItemViewType(holder.getLayoutPosition());
        if(type==ITEM_NOMORE || type==ITEM_EMPTY || type==ITEM_TOP_AD || type==ITEM_TOP_TEXT){
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params carry the span flag, so rows under other
            // layout managers are left untouched.
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    public void setAdBundlePictureResponse(List<BundlePictureResponse> pictureList) {
        // Stores the banner pictures and rebinds position 0, so the ad header is refreshed only
        // when the Integer 0 item is first in the list.
        this.pictureList = pictureList;
        notifyItemChanged(0);
    }
}
