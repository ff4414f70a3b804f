/*
 * Drives a list of mixed objects from BaseRecyclerAdapter. getItemViewType picks a view code from
 * each item's runtime class, onCreateItemView builds the matching view, and onBindView casts item
 * and view back and binds them. Lists become ad carousels, DecorateModuleListModel items become
 * decorated modules, product and shop beans become their rows, and EmptyPage becomes the empty
 * state. Row callbacks go through inner listener objects that forward to the single
 * DailyClickListener when it is set. setCurturnTimePlu advances the countdown clocks of seckill
 * entries by the real time elapsed since the stored timestamp.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold_;
import com.jq.mz.adapters.viewholder.DailyGoodsViewHold;
import com.jq.mz.adapters.viewholder.DailyGoodsViewHold_;
import com.jq.mz.adapters.viewholder.DailyShopsViewHold;
import com.jq.mz.adapters.viewholder.DailyShopsViewHold_;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.interfaces.DailyProductClickListener;
import com.jq.mz.interfaces.DailyShopClickListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;

import java.util.List;

public class DailyAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateItemView; they must
     * stay distinct.
     */
    private final int ADS = 1001;
    private final int DECORATEMODEL = 1002;
    private final int GOODS = 1003;
    private final int SHOPS = 1004;
    private final int EMPY = 1005;

    private int dailyType;
    private DailyClickListener adapterClickListener;
    /**
     * -1 means no baseline; setCurturnTimePlu does nothing until setCurrentTimeFromSystemClock
     * stores a SystemClock.elapsedRealtime value.
     */
    private long currentTimeFromSystemClock = -1;
    /**
     * Passed to every decorated-module bind; stays null until the setters below are called.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;

    public DailyAdapter(int dailyType, DailyClickListener adapterClickListener) {
        this.dailyType = dailyType;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = get(position);
        // Any List counts as ads whatever its element type, and onBindView casts it unchecked to
        // List<AdBrandListModel>.
        if (object instanceof List) {
            return ADS;
        } else if (object instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        } else if (object instanceof GetGoodEveryDayProductListDataBean) {
            return GOODS;
        } else if (object instanceof GetGoodEveryDayShopListDataBean) {
            return SHOPS;
        } else if (object instanceof EmptyPage) {
            return EMPY;
        }
        // Other classes get the base type, for which onCreateItemView has no case and returns
        // null.
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ADS:
                return DailyAdsViewHold_.build(parent.getContext());
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(parent.getContext());
            case GOODS:
                return DailyGoodsViewHold_.build(parent.getContext());
            case SHOPS:
                return DailyShopsViewHold_.build(parent.getContext());
           case EMPY:
                return EmptyViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View view, Object object, int position) {
        // Branch order matches getItemViewType, so each item meets the view class built for its
        // type.
        if (object instanceof java.util.List) {
            ((DailyAdsViewHold) view).bind("shops", (List<AdBrandListModel>) object, dailyFragmentAdsClickListener);
        } else if (object instanceof DecorateModuleListModel) {
            ((DecorateModuleViewHold) view).bind((DecorateModuleListModel) object, selectAreaClickListener, position, "2", bitmapAlreadyReceived, bitmapNoStock);
        } else if (object instanceof GetGoodEveryDayProductListDataBean) {
            ((DailyGoodsViewHold) view).bind((GetGoodEveryDayProductListDataBean) object, dailyProductClickListener, position);
            // A tap on the whole product row reports the bean; likes inside the row go through
            // dailyProductClickListener.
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
            EmptyPage emptyPage = (EmptyPage) object;
            EmptyViewHold emptyViewHold = (EmptyViewHold) view;
            ((EmptyViewHold) view).bind("暂无数据");
            // Return code "1000" adds a "点击刷新" action wired to adapterClickListener; any other
            // code hides the button.
            if ("1000".equals(emptyPage.getReturnCode())) {
                ((EmptyViewHold) view).setEmptyContent("点击刷新", adapterClickListener);
            } else {
                emptyViewHold.goneEmptyButtom();
            }

        }

    }

    /**
     * Forwards only like taps; the VIP callback does nothing.
     */
    DailyProductClickListener dailyProductClickListener = new DailyProductClickListener() {
        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean bean, int position) {
            if (adapterClickListener != null) {
                adapterClickListener.onDianZanClick(bean, position);
            }
        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean bean) {

        }
    };
    DailyFragmentAdsClickListener dailyFragmentAdsClickListener = new DailyFragmentAdsClickListener() {
        @Override
        public void adsPicClickListener(AdBrandListModel adBrandListModel) {
            if (adapterClickListener != null) {
                adapterClickListener.onAdsPicClickListener(adBrandListModel);
            }
        }
    };

    /**
     * Only the single-argument selectAreaClick forwards; the other two callbacks are empty.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapRes) {
            if (adapterClickListener != null) {
                adapterClickListener.onSelectAreaClickListener(moduleMapRes);
            }
        }

        @Override
        public void refreshCurData() {

        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapRes, DecorateModuleListModel decorateModuleListModel) {
        }
    };
    /**
     * Overrides nothing, so no shop callback reaches adapterClickListener.
     */
    DailyShopClickListener dailyShopClickListener = new DailyShopClickListener() {
    };

    /**
     * Adds the elapsed time to every running countdown. Example: the baseline is 10000, now is
     * 11000, and an entry's currentDate is 5000, so it becomes 6000; if recBeginDate is 6000, its
     * countdown stops. Only entries with linkType "11" and msgType "3" whose countdown is running
     * are touched.
     */
    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Record the first and last decorated-module indices; the notified range spans everything
        // between them, including rows of other types.
        int firstPosition = -1;
        int lastPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {
                if (firstPosition == -1) {
                    firstPosition = i;
                }
                List<ModuleMapListModel> moduleMapList = ((DecorateModuleListModel) list.get(i)).getModuleMapList();
                if (null != moduleMapList) {
                    for (int j = 0; j < moduleMapList.size(); j++) {
                        if ("11".equals(moduleMapList.get(j).getLinkType()) && "3".equals(moduleMapList.get(j).getMsgType())) {//秒杀才有的逻辑
                            if (moduleMapList.get(j).isCountDown()) {
                                String currentDate = moduleMapList.get(j).getCurrentDate();
                                String recBeginDate = moduleMapList.get(j).getRecBeginDate();
                                // Both dates are parsed as longs; a null or non-numeric value
                                // throws NumberFormatException.
                                long thisTime = Long.valueOf(currentDate) + (elapsedRealtime - currentTimeFromSystemClock);
                                moduleMapList.get(j).setCurrentDate(String.valueOf(thisTime));
                                if (thisTime >= Long.valueOf(recBeginDate)) {
                                    moduleMapList.get(j).setCountDown(false);
                                }
                            }

                        }
                    }
                }

                lastPosition = i;
            }
        }
        // Moving the baseline after the loop makes the next call add only the time since this one.
        currentTimeFromSystemClock = elapsedRealtime;
        if (firstPosition != -1 && lastPosition != -1 && list.size() > lastPosition) {
            // Example: modules at indices 2 and 5 rebind 5 - 2 + 1 = 4 rows; the "" payload still
            // rebinds each row in full.
            notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1, "");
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
