/*
 * Adapter for a merchant's home page in a staggered grid, mixing decoration modules, product
 * cards, coupons, an empty page and a no-more footer in one Object list. getItemViewType maps each
 * class to a code from 1 to 5, onCreateItemView builds the matching view, and onBindView casts it
 * back and binds it. Decoration, coupon, empty and no-more rows are made full span when attached,
 * while product cards fill one column. Module area clicks and the empty page's refresh go through
 * the internal selectAreaClickListener, which forwards them to the AdapterClickListener or the
 * PageExtraListener.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.MechtCouponViewHold;
import com.jq.mz.adapters.viewholder.MechtCouponViewHold_;
import com.jq.mz.adapters.viewholder.NoremoreViewHold_;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MechtShopCouponModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.ShoppingMallDataMode;

public class MechatHomeAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * These codes also appear as the literals 1 and 2 in onCreateItemView's switch, so they must
     * keep these values.
     */
    private int DECORATEMODEL = 1;
    private int SHOPPINGMALL = 2;
    private AdapterClickListener adapterClickListener;
    private PageExtraListener pageExtraListener;

    public MechatHomeAdapter(AdapterClickListener adapterClickListener, PageExtraListener pageExtraListener) {
        this.adapterClickListener = adapterClickListener;
        this.pageExtraListener = pageExtraListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        if (item instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        } else if (item instanceof ShoppingMallDataMode) {
            return SHOPPINGMALL;
        } else if (item instanceof NomoreData) {
            return 3;
        } else if (item instanceof EmptyPage) {
            return 4;
        } else if (item instanceof MechtShopCouponModel) {
            return 5;
        }
        // Any other class falls back to the base adapter's view type, for which the switch's
        // default leaves the view null.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = DecorateModuleViewHold_.build(parent.getContext());
                break;
            case 2:
                view = ShoppingMallItemViewHold_.build(parent.getContext());
                break;
            case 3:
                view = NoremoreViewHold_.build(parent.getContext());
                break;
            case 4:
                view= EmptyViewHold_.build(parent.getContext());
                break;
            case 5:
                view =MechtCouponViewHold_.build(parent.getContext());
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> holder) {
        super.onViewAttachedToWindow(holder);
        // Spanning is decided from the item at the holder's current layout position; under other
        // layout managers nothing changes.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    private void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Every listed class spans all columns, so only ShoppingMallDataMode cards stay one column
        // wide; the cast holds because the caller checked isStaggeredGridLayout first.
        if (get(position) instanceof DecorateModuleListModel
                || get(position) instanceof NomoreData || get(position) instanceof EmptyPage
                || get(position) instanceof MechtShopCouponModel) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof DecorateModuleListModel) {
            DecorateModuleViewHold decorateModuleViewHold = (DecorateModuleViewHold) view;
            decorateModuleViewHold.bind((DecorateModuleListModel) object, selectAreaClickListener, position);
        } else if (object instanceof ShoppingMallDataMode) {
            ShoppingMallItemViewHold shoppingMallItemViewHold = (ShoppingMallItemViewHold) view;
            shoppingMallItemViewHold.bind((ShoppingMallDataMode) object, position, true, adapterClickListener, -1);
        } else if (object instanceof NomoreData) {
        } else if (object instanceof EmptyPage) {
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            emptyViewHold.bind((EmptyPage) object);

            // A return code of "1000" shows the "点击刷新" action wired to selectAreaClickListener,
            // whose refreshCurData reaches pageExtraListener; any other code hides that content.
            if ("1000".equals(((EmptyPage) object).getReturnCode())) {
                emptyViewHold.setEmptyContent("点击刷新", selectAreaClickListener);
            }else {
                emptyViewHold.setEmptyContentHide();
            }
        }else if(object instanceof MechtShopCouponModel){
            MechtCouponViewHold mechtCouponViewHold = (MechtCouponViewHold) view;
            mechtCouponViewHold.bind((MechtShopCouponModel)object,adapterClickListener);
        }
    }

    /**
     * This field initializer runs before the constructor body, but the listener reads
     * adapterClickListener and pageExtraListener only when it is called, so it sees the values the
     * constructor sets. Both are null-checked, so a null listener makes the matching event a
     * no-op.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            if (adapterClickListener != null) {
                adapterClickListener.setOnViewClickListener(moduleMapListModel);
            }
        }

        @Override
        public void refreshCurData() {
            if(pageExtraListener != null){
                pageExtraListener.refreshCurData();
            }
        }

        // The two-argument overload has an empty body, so clicks reported through it produce no
        // event.
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }
    };

}
