/*
 * Drives a RecyclerView list that mixes ad banners, decorate modules, daily products, shops, empty
 * pages and divider lines. getItemViewType maps each item's class to a constant, onCreateItemView
 * builds the matching view for that constant, and onBindView casts the view back and binds the
 * item. Row events reach this adapter's own listener objects, which forward them to the one
 * DailyClickListener given to the constructor and skip the call when it is null. setCurturnTimePlu
 * moves decorate-module countdowns forward by the time elapsed since the stored clock reading, and
 * does nothing until setCurrentTimeFromSystemClock stores a value other than -1.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.DailyShopsViewHold;
import com.jq.mz.adapters.viewholder.DailyShopsViewHold_;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyLineViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.PelityGodosViewHold;
import com.jq.mz.adapters.viewholder.PelityGodosViewHold_;
import com.jq.mz.adapters.viewholder.PelityGoodsViewHold;
import com.jq.mz.adapters.viewholder.PelityGoodsViewHold_;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.DailyProductClickListener;
import com.jq.mz.interfaces.DailyShopClickListener;
import com.jq.mz.interfaces.PerlityGoodsListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyLinePage;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 精选商品
 */
public class PerlityGoodsAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * Ads of the most recently bound ad row; the banner click handler looks up the tapped position
     * here, so it always reflects the last ad response bound.
     */
    List<AdBrandListModel> adList;
    /**
     * View type constants; each one returned by getItemViewType needs a case in onCreateItemView,
     * or that method returns null for it.
     */
    private final int ADS = 1001;
    private final int DECORATEMODEL = 1002;

    /**
     * True until the first product row is bound, so only the first product bind after construction
     * receives true.
     */
    private boolean isFirstViewHoldList;
    private final int GOODS = 1003;
    private final int SHOPS = 1004;
    private final int EMPY = 1005;
    private final int LINE = 1006;
    /**
     * Handed unchanged to every decorate module bind; null until the setters run.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;

    /**
     * SystemClock.elapsedRealtime reading at the last countdown tick; -1 means ticking has not
     * started and setCurturnTimePlu returns at once.
     */
    private long currentTimeFromSystemClock = -1;

    /**
     * The listener may be null, since every forward checks it before calling.
     */
    public PerlityGoodsAdapter(int flager, DailyClickListener adapterClickListener) {
        super();
        isFirstViewHoldList = true;
        this.adapterClickListener = adapterClickListener;

    }

    /**
     * Forwards single-module area taps; the two-argument overload and refreshCurData do nothing
     * here.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            if (adapterClickListener != null) {
                adapterClickListener.onSelectAreaClickListener(moduleMapListModel);
            }
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateItem) {

        }

        @Override
        public void refreshCurData() {

        }
    };


    /**
     * Forwards product taps coming from the ad row.
     */
    PerlityGoodsListener perlityGoodsListener = new PerlityGoodsListener() {
        @Override
        public void setBundelPorductListener(GoodsProductModel model) {
            if (adapterClickListener != null) {
                adapterClickListener.onGoodsProductClick(model);
            }
        }
    };

    OnBannerListener dailyFragmentAdsClickListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // Ignores taps that adList cannot answer: with 3 ads, position 3 gives 3 <= 3 and
            // returns.
            if (adList == null || adList.size() <=position){
                return;
            }
            AdBrandListModel adBrandListModel = adList.get(position);

            if (adapterClickListener != null && adBrandListModel != null) {
                adapterClickListener.onAdsPicClickListener(adBrandListModel);
            }
        }
    };

    /**
     * Forwards like and VIP taps from product rows along with the row's data.
     */
    DailyProductClickListener dailyProductClickListener = new DailyProductClickListener() {
        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean productListDataBean, int position) {
            if (adapterClickListener != null) {
                adapterClickListener.onDianZanClick(productListDataBean, position);
            }

        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean productListDataBean) {
            if (adapterClickListener != null) {
                adapterClickListener.onGoodsProducVipClick(productListDataBean);
            }
        }
    };

    /**
     * Overrides nothing, so shop rows forward no events to adapterClickListener.
     */
    DailyShopClickListener dailyShopClickListener = new DailyShopClickListener() {

    };

    /**
     * Checks the item's class in a fixed order; any other class gets the base class's type, which
     * onCreateItemView does not handle.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = get(position);
        if (obj instanceof GetProductCategoryAdManageResponse) {
            return ADS;
        } else if (obj instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        } else if (obj instanceof GetGoodEveryDayProductListDataBean) {
            return GOODS;
        } else if (obj instanceof GetGoodEveryDayShopListDataBean) {
            return SHOPS;
        } else if (obj instanceof EmptyPage) {
            return EMPY;
        } else if (obj instanceof EmptyLinePage) {
            return LINE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ADS:
                return PelityGodosViewHold_.build(parent.getContext());
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(parent.getContext());
            case GOODS:
                return PelityGoodsViewHold_.build(parent.getContext());
            case SHOPS:
                return DailyShopsViewHold_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            case LINE:
                return EmptyLineViewHold_.build(parent.getContext());
        }
        // Reached only for a type that matches none of the six constants.
        return null;
    }


    @Override
    protected void onBindView(View view, final Object object, final int position) {
        // Uses the same class tests as getItemViewType, so each cast matches the view built for
        // that type; EmptyLinePage rows get no binding.
        if (object instanceof GetProductCategoryAdManageResponse) {
            GetProductCategoryAdManageResponse getProductCategoryAdManageResponse = (GetProductCategoryAdManageResponse) object;

            // Captured here so dailyFragmentAdsClickListener can resolve banner positions.
            adList = getProductCategoryAdManageResponse.getAdList();

            ((PelityGodosViewHold) view).bind(getProductCategoryAdManageResponse, position, dailyFragmentAdsClickListener, perlityGoodsListener);
        } else if (object instanceof DecorateModuleListModel) {
            ((DecorateModuleViewHold) view).bind((DecorateModuleListModel) object, selectAreaClickListener, position, "2",bitmapAlreadyReceived,bitmapNoStock);
        } else if (object instanceof GetGoodEveryDayProductListDataBean) {
            ((PelityGoodsViewHold) view).bind((GetGoodEveryDayProductListDataBean) object, dailyProductClickListener, position, isFirstViewHoldList);
            // Cleared after the first product bind so later product binds receive false.
            if (isFirstViewHoldList) {
                isFirstViewHoldList = false;
            }
            // Set again on every bind, so a recycled view reports the item now bound to it rather
            // than the previous one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterClickListener != null) {
                        adapterClickListener.onProductClick((GetGoodEveryDayProductListDataBean) object);
                    }
                }
            });
        } else if (object instanceof GetGoodEveryDayShopListDataBean) {
            ((DailyShopsViewHold) view).bind((GetGoodEveryDayShopListDataBean) object, dailyShopClickListener);
        } else if (object instanceof EmptyPage) {
            EmptyPage emptyPage = (EmptyPage) object;
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            emptyViewHold.bind("暂无数据");
            // Return code "1000" shows a refresh button wired to adapterClickListener; any other
            // code, including null, hides the button.
            if ("1000".equals(emptyPage.getReturnCode())) {
                emptyViewHold.setEmptyContent("点击刷新", adapterClickListener);
            } else {
                emptyViewHold.goneEmptyButtom();
            }

        }
    }

    /**
     * 透传
     *
     * @param bitmapAlreadyReceived
     */
    public void setBitmapAlreadyReceived(Bitmap bitmapAlreadyReceived) {
        // Only stored; the new bitmap shows up the next time a decorate row is bound.
        this.bitmapAlreadyReceived = bitmapAlreadyReceived;
    }

    /**
     * 透传
     *
     * @param bitmapNoStock
     */
    public void setBitmapNoStock(Bitmap bitmapNoStock) {
        this.bitmapNoStock = bitmapNoStock;
    }

    /**
     * 透传获取已抢光图片
     *
     * @return
     */
    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }

    /**
     * 透传获取无库存图片
     *
     * @return
     */
    public Bitmap getBitmapNoStock() {
        return bitmapNoStock;
    }

    private DailyClickListener adapterClickListener;

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    /**
     * Storing a value other than -1 starts the countdown ticks and sets the base for the first
     * elapsed-time delta.
     */
    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * 按经过的时间推进倒计时模块的当前时间，并刷新装修模块的条目
     */
    public void setCurturnTimePlu() {

        // No base reading yet, so there is no elapsed time to add.
        if (currentTimeFromSystemClock == -1){
            return;
        }
        // This local shadows the field, which still holds the previous tick's reading.
        long currentTimeFromSystemClock = SystemClock.elapsedRealtime();
        // firstDecorate and lastDecorate end up as the first and last positions holding a decorate
        // module, or stay -1 if there is none.
        int firstDecorate = -1;
        int lastDecorate = -1;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i) instanceof DecorateModuleListModel) {
                if (firstDecorate == -1) {
                    firstDecorate = i;
                }
                // This local list shadows the adapter's list, so the adapter's items are reached
                // through this.list.
                List<ModuleMapListModel> list = ((DecorateModuleListModel) this.list.get(i)).getModuleMapList();
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        // Only items with link type "11" and message type "3" that are still
                        // counting down advance.
                        if ("11".equals(list.get(j).getLinkType()) && "3".equals(list.get(j).getMsgType()) && list.get(j).isCountDown()) {
                            String now = list.get(j).getCurrentDate();
                            String endime = list.get(j).getRecBeginDate();

                            // Adds the elapsed milliseconds to the stored time: now "1000000",
                            // previous reading 5000 and current 6000 give t1 = 1001000. A
                            // non-numeric string throws NumberFormatException.
                            long t1 = Long.valueOf(now) + (currentTimeFromSystemClock - this.currentTimeFromSystemClock);

                            list.get(j).setCurrentDate(String.valueOf(t1));

                            // Once the advanced time reaches recBeginDate the countdown flag is
                            // cleared, and later ticks skip this item.
                            if (t1 >= Long.valueOf(endime)) {
                                list.get(j).setCountDown(false);
                            }

                        }
                    }
                }
                // Updated on each decorate item, so it ends at the last one.
                lastDecorate = i;

            }
        }

        // Stored so the next tick measures elapsed time from this reading.
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;

        // The refresh range covers every row from the first to the last decorate module, including
        // rows between them: modules at 2 and 5 give start 2, count 4. The "" payload marks a
        // partial change.
        if (firstDecorate != -1 && lastDecorate != -1 && list.size() > lastDecorate) {
            notifyItemRangeChanged(firstDecorate, lastDecorate - firstDecorate + 1, "");
        }
    }
}
