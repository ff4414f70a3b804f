/*
 * Drives a mixed product feed. getItemViewType maps each item's class to one of seven view codes,
 * onCreateItemView builds the view for that code, and onBindView dispatches on the item or view
 * class. The adapter also holds the sort-menu state (size, compositive, sales, price); its setters
 * change that state and usually redraw the menu row at a given position. Daily-recommendation
 * items can grow in place: loadMoreDailyRecommendationData appends a page and raises a flag, and
 * the next matching bind appends only that page. Under a StaggeredGridLayoutManager, product items
 * take one column and every other row spans the full width.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.FaultClearDailyRecommendationViewHold;
import com.jq.mz.adapters.viewholder.FaultClearDailyRecommendationViewHold_;
import com.jq.mz.adapters.viewholder.FaultCodeClearMenuViewHold;
import com.jq.mz.adapters.viewholder.FaultCodeClearMenuViewHold_;
import com.jq.mz.adapters.viewholder.FixedPictureViewHold;
import com.jq.mz.adapters.viewholder.FixedPictureViewHold_;
import com.jq.mz.adapters.viewholder.ViewHoldSingleExplo;
import com.jq.mz.adapters.viewholder.ViewHoldSingleExplo_;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.responses.GetSingleBrokenCodeClearingActivityProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductResponse;

import java.util.ArrayList;
import java.util.List;

public class MySingleExploAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * Also the fallback code for unknown item classes and for positions outside the list.
     */
    private final int PRODUCT_LIST = 1;
    //每日推荐列表
    private final int DAILY_RECOMMENDATION = 2;
    //菜单
    private final int PRODUCT_MENU = 3;
    //广告
    private final int AD_TYPE = 4;
    //空页面
    private final int EMPY = 5;
    /**
     * Used for String items, which are bound as a fixed picture.
     */
    private final int PICTURE_FIXED = 6;
    // 每日推荐商品;
    private final int DAILY_RECOMMENDATION_PAGE_PRODUCT = 7;
    /**
     * When true, the next bind of the daily recommendation row only appends addDailyRecommendData
     * if that view got the last full bind of the item, and otherwise binds the whole item. That
     * bind resets the flag, and clear() resets it too.
     */
    private boolean isLoadMoreDailyRecommendationData = false;
    /**
     * The view and item from the last full daily-recommendation bind; the append path runs only
     * when the current bind repeats both.
     */
    private View dailyRecommendationBoundView;
    private Object dailyRecommendationBoundItem;

    /**
     * Holds only the page from the latest loadMoreDailyRecommendationData call, because each call
     * clears it first.
     */
    private List<GetSingleProductActivityProductProductResponse> addDailyRecommendData = new ArrayList<>();
    //记录尺码规格选中情况；
    boolean sizeSelect = false; //尺码规格选择状态
    boolean compositiveSelect = false; //综合选择状态
    /**
     * The sales and price values are passed unchanged to the menu view; 0 is the value
     * clearMenuType restores.
     */
    int salesStatus = 0;   //销量排序
    int priceStatus = 0;   //商品价格


    private FaultCode2ClearanceAdapterClickListener adapterClickListener;
    /**
     * Passed unchanged to the menu view's bind; only its setter changes it.
     */
    boolean isSizeSelectItem = false;

    @Override
    public void clear() {
        // Drops any pending append, so the first daily-recommendation bind after the list is
        // emptied is a full bind.
        isLoadMoreDailyRecommendationData = false;
        super.clear();
    }

    public MySingleExploAdapter(FaultCode2ClearanceAdapterClickListener listener) {
        this.adapterClickListener = listener;

    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {

        if (viewType == PRODUCT_LIST) {
            return ViewHoldSingleExplo_.build(parent.getContext());
        } else if (viewType == DAILY_RECOMMENDATION) {
            return FaultClearDailyRecommendationViewHold_.build(parent.getContext());
        } else if (viewType == PRODUCT_MENU) {
            return FaultCodeClearMenuViewHold_.build(parent.getContext());
        } else if (viewType == AD_TYPE) {
            return DailyAdsViewHold_.build(parent.getContext());
        } else if (viewType == EMPY) {
            return EmptyViewHold_.build(parent.getContext());
        } else if (viewType == PICTURE_FIXED) {
            return FixedPictureViewHold_.build(parent.getContext());
        } else if (viewType == DAILY_RECOMMENDATION_PAGE_PRODUCT) {
            return ViewHoldSingleExplo_.build(parent.getContext());
        }
        // getItemViewType only returns codes 1 to 7, so this line is not reached for codes it
        // produces.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list falls back to PRODUCT_LIST instead of reading past the end.
        if (position >= 0 && list.size() > position) {
            Object object = get(position);
            if (object instanceof GetSingleBrokenCodeClearingActivityProductResponse) {
                return PRODUCT_LIST;
            } else if (object instanceof GetSingleProductActivityProductResponse) {
                return DAILY_RECOMMENDATION;
            } else if (object instanceof EmptyResquest) {
                return PRODUCT_MENU;
            } else if (object instanceof List) {
                return AD_TYPE;
            } else if (object instanceof EmptyPage) {
                return EMPY;
            } else if (object instanceof String) {
                return PICTURE_FIXED;
            } else if (object instanceof GetSingleProductActivityProductProductResponse) {
                return DAILY_RECOMMENDATION_PAGE_PRODUCT;
            } else {
                return PRODUCT_LIST;
            }
        } else {
            return PRODUCT_LIST;
        }
    }

    @Override
    protected void onBindView(View view, Object item, int position) {
        // The first branch is chosen by the item's class; the branches after it are chosen by the
        // view's class.
        if (item instanceof GetSingleBrokenCodeClearingActivityProductResponse) {
            ViewHoldSingleExplo viewHolder = (ViewHoldSingleExplo) view;
            viewHolder.bind(position, (GetSingleBrokenCodeClearingActivityProductResponse) item, adapterClickListener);
        } else if (view instanceof FaultClearDailyRecommendationViewHold) {
            // A full bind runs unless an append is pending for this exact view and item. Example:
            // after a load-more on the item at index 2, rebinding that same view with that same
            // item takes the else branch. In both branches the flag is cleared, so later binds are
            // full binds.
            if (!isLoadMoreDailyRecommendationData || view != dailyRecommendationBoundView || item != dailyRecommendationBoundItem) {
                isLoadMoreDailyRecommendationData = false;
                dailyRecommendationBoundView = view;
                dailyRecommendationBoundItem = item;
                ((FaultClearDailyRecommendationViewHold) view).bind(position, (GetSingleProductActivityProductResponse) item, adapterClickListener);
            } else {
                isLoadMoreDailyRecommendationData = false;
                FaultClearDailyRecommendationViewHold viewHold = (FaultClearDailyRecommendationViewHold) view;
                // Adds only the new page to the view. The item's own product list already holds
                // these products, so a later full bind still shows them.
                viewHold.loadMoreDailyRecommdendationData(addDailyRecommendData);
            }
        } else if (view instanceof FaultCodeClearMenuViewHold) {
            ((FaultCodeClearMenuViewHold) view).bind(adapterClickListener, sizeSelect, salesStatus, priceStatus, compositiveSelect, position, isSizeSelectItem);
        } else if (view instanceof DailyAdsViewHold) {
            ((DailyAdsViewHold) view).bind((List<AdBrandListModel>) item, dailyFragmentAdsClickListener, 3000);
        } else if (view instanceof EmptyViewHold) {
            EmptyPage emptyPage = (EmptyPage) item;
            EmptyViewHold hold = (EmptyViewHold) view;
            hold.bind("暂无数据");
            // Only return code "1000" shows the refresh button, which leads to
            // selectAreaClickListener.refreshCurData; any other code hides the button.
            if ("1000".equals(emptyPage.getReturnCode())) {
                hold.setEmptyContent("点击刷新", selectAreaClickListener);
            } else {
                hold.goneEmptyButtom();
            }
        } else if (view instanceof FixedPictureViewHold) {
            ((FixedPictureViewHold) view).bind((String) item);
        }
        // This is a separate check after the chain above. Items of this class get a
        // ViewHoldSingleExplo from onCreateItemView (code 7).
        if (item instanceof GetSingleProductActivityProductProductResponse) {
            ViewHoldSingleExplo viewHolder = (ViewHoldSingleExplo) view;
            viewHolder.bind(position, (GetSingleProductActivityProductProductResponse) item, adapterClickListener);
        }
    }

    /**
     * 广告点击回调
     */
    DailyFragmentAdsClickListener dailyFragmentAdsClickListener = new DailyFragmentAdsClickListener() {
        @Override
        public void adsPicClickListener(AdBrandListModel adBrandListModel) {
            // Ad taps are forwarded only when a listener was supplied.
            if (adapterClickListener != null) {
                adapterClickListener.onAdsPicClickListener(adBrandListModel);
            }
        }
    };

    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> wrapper) {
        super.onViewAttachedToWindow(wrapper);
        // Span is set again on every attach, because a recycled view may now hold an item of a
        // different class.
        if (isStaggeredGridLayout(wrapper)) {
            handleLayoutIfStaggeredGridLayout(wrapper, wrapper.getLayoutPosition());
        }
    }

    /**
     * Returns false when the layout params are null or are not staggered-grid params.
     */
    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Both product classes sit in one column; menu, ad, empty, picture and recommendation rows
        // span all columns.
        if (get(position) instanceof GetSingleBrokenCodeClearingActivityProductResponse || get(position) instanceof GetSingleProductActivityProductProductResponse) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(false);
        } else {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    /**
     * Handles taps on the empty page's refresh button by forwarding to the adapter listener. Both
     * selectAreaClick overloads do nothing.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void refreshCurData() {
            adapterClickListener.refhreshCurData();
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }
    };

    /**
     * Appends the page to the first GetSingleProductActivityProductResponse in the list, sets the
     * flag and redraws only that position, so its bind takes the append path. If no such item
     * exists, only the buffer changes and the flag keeps its value.
     */
    public synchronized void loadMoreDailyRecommendationData(GetSingleProductActivityProductResponse response) {
        addDailyRecommendData.clear();
        addDailyRecommendData.addAll(response.getProductList());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GetSingleProductActivityProductResponse) {
                GetSingleProductActivityProductResponse addResponse = (GetSingleProductActivityProductResponse) list.get(i);
                addResponse.getProductList().addAll(response.getProductList());
                isLoadMoreDailyRecommendationData = true;
                notifyItemChanged(i, "1");
                break;
            }
        }
    }

    public boolean isLoadMoreDailyRecommendationData() {
        return isLoadMoreDailyRecommendationData;
    }

    /**
     * Setting this to true makes the next bind of the last fully bound view with the same item
     * append the buffer instead of rebinding.
     */
    public void setLoadMoreDailyRecommendationData(boolean loadMoreDailyRecommendationData) {
        isLoadMoreDailyRecommendationData = loadMoreDailyRecommendationData;
    }

    /**
     * Clears the size and compositive selections, stores the price status and redraws the menu row
     * at postion; the sales status is kept.
     */
    public void setPriceSelect(int priceStatus, int postion) {

        this.compositiveSelect = false;
        this.sizeSelect = false;
        this.priceStatus = priceStatus;
        notifyItemChanged(postion);
    }

    /**
     * Same as setPriceSelect, but it stores the sales status and keeps the price status.
     */
    public void setSalesSelect(int salesStatus, int postion) {
        this.compositiveSelect = false;
        this.sizeSelect = false;
        this.salesStatus = salesStatus;
        notifyItemChanged(postion);
    }

    public void setPriceAndSaleNoSelect(int salesStatus, int priceStatus, int postion) {
        this.compositiveSelect = false;
        this.sizeSelect = false;
        this.priceStatus = priceStatus;
        this.salesStatus = salesStatus;
        notifyItemChanged(postion);
    }

    /**
     * Like the overload above, but the compositive selection comes from the argument instead of
     * being cleared.
     */
    public void setPriceAndSaleNoSelect(int salesStatus, int priceStatus, int postion, boolean compositiveSelect) {
        this.compositiveSelect = compositiveSelect;
        this.sizeSelect = false;
        this.priceStatus = priceStatus;
        this.salesStatus = salesStatus;
        notifyItemChanged(postion);
    }

    /**
     * Changes only the size selection; the other menu values are kept.
     */
    public void setSizeSelect(boolean sizeSelect, int postion) {
        this.sizeSelect = sizeSelect;
        notifyItemChanged(postion);
    }

    public void setCompositiveSelect(boolean compositiveSelect, int postion) {
        this.compositiveSelect = compositiveSelect;
        notifyItemChanged(postion);
    }

    /**
     * Clears only the size selection before redrawing the menu row.
     */
    public void setNoSelect(int postion) {
        this.sizeSelect = false;
        notifyItemChanged(postion);
    }

    public boolean isSizeSelect() {
        return sizeSelect;
    }

    /**
     * The setters without a position do not redraw; the change appears at the menu row's next
     * bind.
     */
    public void setSizeSelect(boolean sizeSelect) {
        this.sizeSelect = sizeSelect;
    }

    public boolean isCompositiveSelect() {
        return compositiveSelect;
    }

    public void setCompositiveSelect(boolean compositiveSelect) {
        this.compositiveSelect = compositiveSelect;
    }

    public int getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(int salesStatus) {
        this.salesStatus = salesStatus;
    }

    public int getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    /**
     * Resets all four menu values without any notify, so the caller must redraw the menu row
     * itself.
     */
    public void clearMenuType() {
        this.sizeSelect = false;
        this.compositiveSelect = false;
        this.salesStatus = 0;
        this.priceStatus = 0;
    }

    public boolean isSizeSelectItem() {
        return isSizeSelectItem;
    }

    /**
     * Sets the flag without a redraw; it reaches the menu view at its next bind.
     */
    public void setSizeSelectItem(boolean sizeSelectItem) {
        isSizeSelectItem = sizeSelectItem;
    }
}
