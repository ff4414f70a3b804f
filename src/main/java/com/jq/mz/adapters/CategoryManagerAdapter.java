/*
 * Shows a mixed list of ad banners, decoration modules, goods items and empty-state pages in one
 * RecyclerView, choosing each row's view by the class of the item at that position. Clicks from
 * the ad, goods and decoration views are passed through internal listener objects to the single
 * DailyClickListener given to the constructor, which is null-checked before each call.
 * setCurrentTimeFromSystemClock must be called before setCurturnTimePlu does anything. After that,
 * each setCurturnTimePlu call advances the countdown dates stored in the decoration modules by the
 * time elapsed since the previous call and rebinds those rows.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.CategoryManagerViewHold;
import com.jq.mz.adapters.viewholder.CategoryManagerViewHold_;
import com.jq.mz.adapters.viewholder.CategoryViewHold;
import com.jq.mz.adapters.viewholder.CategoryViewHold_;
import com.jq.mz.adapters.viewholder.DailyShopsViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyLineViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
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

public class CategoryManagerAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * Replaced each time an ad response row is bound, so banner clicks always index into the most
     * recently bound ad list.
     */
    List<AdBrandListModel> adList;
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateItemView; an item of
     * any other class gets the superclass's type and reaches the default branch there.
     */
    private final int ADS = 1001;
    private final int DECORATEMODEL = 1002;
    private final int GOODS = 1003;
    private final int SHOPS = 1004;
    private final int EMPY = 1005;
    private final int LINE = 1006;
    /**
     * 点击类
     */
    private DailyClickListener adapterClickListener;

    /**
     * Handed to every decoration module view on bind; the setters must run before those rows are
     * bound for the images to be passed, otherwise null is passed.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;
    /**
     * True only until the first goods row is bound, so only that one bind call receives true;
     * later goods rows get false whatever their position.
     */
    private boolean isFirstViewHoldList = true;

    /**
     * Resets the first-goods flag so a new adapter again marks its first bound goods row.
     */
    public CategoryManagerAdapter(DailyClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
        isFirstViewHoldList = true;
    }

    @Override
    public int getItemViewType(int position) {

        Object obj = get(position);
        if (obj instanceof GetProductCategoryAdManageResponse) {
            return ADS;
        } else if (obj instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        } else if (obj instanceof GetGoodEveryDayProductListDataBean) {
            return GOODS;
        } else if (obj instanceof EmptyPage) {
            return EMPY;
        }
        else if(obj instanceof EmptyLinePage){
            return LINE;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            /**
             * 广告栏
             */
            case ADS:
                return CategoryViewHold_.build(parent.getContext());
            /**
             * 装修模块
             */
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(parent.getContext());
            /**
             * 商品
             */
            case GOODS:
                return CategoryManagerViewHold_.build(parent.getContext());
            /**
             * 空页面
             */
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            case LINE:
                return EmptyLineViewHold_.build(parent.getContext());
            default:
                return null;
        }
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof GetProductCategoryAdManageResponse) {
            GetProductCategoryAdManageResponse model = (GetProductCategoryAdManageResponse) object;
            // Kept so dailyFragmentAdsClickListener can map a banner position back to an ad model.
            adList = model.getAdList();
            ((CategoryViewHold) view).bind(model, position, dailyFragmentAdsClickListener, perlityGoodsListener);
        } else if (object instanceof DecorateModuleListModel) {
            ((DecorateModuleViewHold) view).bind((DecorateModuleListModel) object,
                    selectAreaClickListener, position, "2", bitmapAlreadyReceived, bitmapNoStock);
        } else if (object instanceof GetGoodEveryDayProductListDataBean) {
            ((CategoryManagerViewHold) view).bind((GetGoodEveryDayProductListDataBean) object, dailyProductClickListener, position, isFirstViewHoldList);
            // Bind order, not list position, decides which row counts as first: the first goods
            // row bound, possibly after scrolling, takes the flag.
            if (isFirstViewHoldList) {
                isFirstViewHoldList = false;
            }
            // A new listener is set on every bind because recycled views would otherwise keep the
            // click target of an earlier item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterClickListener != null) {
                        adapterClickListener.onProductClick((GetGoodEveryDayProductListDataBean) object);
                    }
                }
            });
        } else if (object instanceof GetGoodEveryDayShopListDataBean) {
            ((DailyShopsViewHold) view).bind((GetGoodEveryDayShopListDataBean) object, dailyShopClickListener);
        } else if (object instanceof EmptyPage) {
            EmptyPage pages = (EmptyPage) object;
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            // The message is set on every bind; the refresh button is shown or hidden each time so
            // a recycled empty view does not keep the previous state.
            emptyViewHold.bind("暂无数据");
            // Only the literal return code "1000" wires the button to adapterClickListener; any
            // other code, including null, hides it.
            if ("1000".equals(pages.getReturnCode())) {
                emptyViewHold.setEmptyContent("点击刷新", adapterClickListener);
            } else {
                emptyViewHold.goneEmptyButtom();
            }
        }
    }

    /**
     * 选区块的点击事件
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel model) {
            if (adapterClickListener != null) {
                adapterClickListener.onSelectAreaClickListener(model);
            }
        }

        // This overload and refreshCurData are left empty, so only the single-argument click
        // reaches adapterClickListener.
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }

        @Override
        public void refreshCurData() {

        }
    };

    /**
     * 专区的点击事件
     */
    PerlityGoodsListener perlityGoodsListener = new PerlityGoodsListener() {
        @Override
        public void setBundelPorductListener(GoodsProductModel model) {
            if (adapterClickListener != null) {
                adapterClickListener.onGoodsProductClick(model);
            }
        }
    };

    /**
     * 广告栏的点击事件
     */
    OnBannerListener dailyFragmentAdsClickListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // Banner positions past the end of the stored list, or arriving before any ad row was
            // bound, are ignored.
            if (adList != null && adList.size() > position) {
                AdBrandListModel model = adList.get(position);
                if (adapterClickListener != null && model != null) {
                    adapterClickListener.onAdsPicClickListener(model);
                }
            }
        }
    };

    /**
     * 商品的点击
     */
    DailyProductClickListener dailyProductClickListener = new DailyProductClickListener() {
        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean model, int position) {
            if (adapterClickListener != null) {
                adapterClickListener.onDianZanClick(model, position);
            }
        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean model) {
            if (adapterClickListener != null) {
                adapterClickListener.onGoodsProducVipClick(model);
            }
        }
    };

    /**
     * 商家的点击
     */
    DailyShopClickListener dailyShopClickListener = new DailyShopClickListener() {
    };
    /**
     * -1 marks the countdown as not started; setCurturnTimePlu returns at once until a real clock
     * value is set.
     */
    private long currentTimeFromSystemClock = -1;

    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) {
            return;
        }
        // First and last indexes of decoration modules; rows of other types between them are also
        // included in the refresh range.
        int startPosition = -1;
        int endPosition = -1;
        // Captured once so every module in this pass is advanced by the same delta and the same
        // value becomes the next baseline.
        long currentTimeFromSystemClock1 = SystemClock.elapsedRealtime();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                if (startPosition == -1) {
                    startPosition = i;
                }
                List<ModuleMapListModel> moduleMapListModels = ((DecorateModuleListModel) list.get(i)).getModuleMapList();
                if (moduleMapListModels != null) {
                    for (int j = 0; j < moduleMapListModels.size(); j++) {
                        // Only entries whose link type is "11" and message type is "3" and whose
                        // countdown flag is set are advanced.
                        if ("11".equals(moduleMapListModels.get(j).getLinkType())
                                && "3".equals(moduleMapListModels.get(j).getMsgType())) {
                            if (moduleMapListModels.get(j).isCountDown()) {    //开始倒计时
                                String currentDate = moduleMapListModels.get(j).getCurrentDate();
                                String recBeginDate = moduleMapListModels.get(j).getRecBeginDate();
                                // The elapsed milliseconds since the last call are added to the
                                // stored date, e.g. date 1000000, previous clock 5000 and current
                                // clock 6000 give 1001000. A null or non-numeric date throws
                                // NumberFormatException.
                                long cu = Long.valueOf(currentDate) + (currentTimeFromSystemClock1 - currentTimeFromSystemClock);
                                moduleMapListModels.get(j).setCurrentDate(cu + "");
                                // Once the advanced date reaches recBeginDate the flag is cleared,
                                // so later calls leave that entry unchanged.
                                if (cu >= Long.valueOf(recBeginDate)) {
                                    moduleMapListModels.get(j).setCountDown(false);
                                }
                            }
                        }
                    }
                }
                endPosition = i;
            }
        }
        // Stored even when no modules exist, so the next call measures only from this one.
        currentTimeFromSystemClock = currentTimeFromSystemClock1;
        if (startPosition != -1 && endPosition != -1 && list.size() > endPosition) {
            // The payload argument asks RecyclerView for a partial rebind of the range; with
            // modules at 2 and 5 this notifies 4 rows from index 2.
            notifyItemRangeChanged(startPosition, endPosition - startPosition + 1, "");
        }
    }

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }

    public void setBitmapAlreadyReceived(Bitmap bitmapAlreadyReceived) {
        this.bitmapAlreadyReceived = bitmapAlreadyReceived;
    }

    public Bitmap getBitmapNoStock() {
        return bitmapNoStock;
    }

    public void setBitmapNoStock(Bitmap bitmapNoStock) {
        this.bitmapNoStock = bitmapNoStock;
    }
}
