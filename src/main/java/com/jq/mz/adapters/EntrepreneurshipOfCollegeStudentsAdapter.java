/*
 * Feeds a RecyclerView that mixes item types. getItemViewType maps five model classes to type
 * codes, onCreateItemView builds a row view for each code, and onBindView binds most rows with
 * their model and one of the adapter's own listeners. Those listeners pass area and ad taps on to
 * the single EntrepreneurshipOfCollegeStudentsClickListener given to the constructor, and skip the
 * call when it is null. setCurturnTimePlu moves countdown timestamps inside decorate modules
 * forward by the real time elapsed since its previous call and refreshes only the range of
 * decorate rows. It does nothing until setCurrentTimeFromSystemClock has stored a starting
 * elapsedRealtime value.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold_;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyLineViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.EntrepreneurshipViewHold;
import com.jq.mz.adapters.viewholder.EntrepreneurshipViewHold_;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.interfaces.DailyShopClickListener;
import com.jq.mz.interfaces.EntrepreneurshipOfCollegeStudentsClickListener;
import com.jq.mz.interfaces.PerlityGoodsListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyLinePage;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListDataBean;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;

import java.util.List;

public class EntrepreneurshipOfCollegeStudentsAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * getItemViewType maps model classes to these codes and onCreateItemView maps the codes back
     * to row builders, so the two must stay in step.
     */
    private final int ADS = 1001;
    private final int DECORATEMODEL = 1002;
    private final int ENTREPRENEURSHIP = 1004;
    private final int EMPY = 1005;
    private final int LINE = 1006;
    /**
     * Supplied by the caller through the setters and passed to every decorate-module row; null
     * until they are set.
     */
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;

    private EntrepreneurshipOfCollegeStudentsClickListener adapterClickListener;

    public EntrepreneurshipOfCollegeStudentsAdapter(EntrepreneurshipOfCollegeStudentsClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
        isFirstViewHoldList = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is chosen from the class of the item at this position.
        Object mObject = get(position);
        if (mObject instanceof GetProductCategoryAdManageResponse) {
            return ADS;
        } else if (mObject instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        } else if (mObject instanceof GetGoodEveryDayShopListDataBean) {
            return ENTREPRENEURSHIP;
        } else if (mObject instanceof EmptyPage) {
            return EMPY;
        } else if (mObject instanceof EmptyLinePage) {
            return LINE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ADS:
                return DailyAdsViewHold_.build(parent.getContext());
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(parent.getContext());
            case ENTREPRENEURSHIP:
                return EntrepreneurshipViewHold_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            case LINE:
                return EmptyLineViewHold_.build(parent.getContext());
        }
        return null;
    }

    @Override
    protected void onBindView(View viewhold, Object mObject, int position) {
        if (mObject instanceof GetProductCategoryAdManageResponse) {
            // Ad rows get the ad list taken out of the response together with
            // dailyFragmentAdsClickListener, so their taps reach the outer listener only through
            // that forwarder.
            List<AdBrandListModel> adList = ((GetProductCategoryAdManageResponse) mObject).getAdList();
            ((DailyAdsViewHold) viewhold).bind("college", adList, dailyFragmentAdsClickListener);
        } else if (mObject instanceof DecorateModuleListModel) {
            // Decorate rows also receive their position, the literal "2" and both bitmaps. Module
            // taps go to selectAreaClickListener, which forwards them.
            DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) mObject;
            ((DecorateModuleViewHold) viewhold).bind(decorateModuleListModel, selectAreaClickListener, position, "2",
                    bitmapAlreadyReceived, bitmapNoStock);
        } else if (mObject instanceof GetGoodEveryDayShopListDataBean) {
            ((EntrepreneurshipViewHold) viewhold).bind((GetGoodEveryDayShopListDataBean) mObject, dailyShopClickListener);
        }  else if (mObject instanceof EmptyPage) {
            // The empty row shows a no-data message and a tap-to-refresh prompt wired to
            // selectAreaClickListener. No branch binds EmptyLinePage rows, so those keep whatever
            // their builder produced.
            EmptyViewHold viewHold = (EmptyViewHold) viewhold;
            viewHold.bind("暂无数据");
            viewHold.setEmptyContent("点击刷新", selectAreaClickListener);
        }

    }


    /**
     * Two of the three callbacks are empty; only the one-argument selectAreaClick reaches the
     * outer listener, and only when that listener is set.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            if (null != adapterClickListener) {
                adapterClickListener.onSelectAreaClickListener(moduleMapListModel);
            }
        }

        @Override
        public void refreshCurData() {

        }
    };



    PerlityGoodsListener perlityGoodsListener = new PerlityGoodsListener() {
        @Override
        public void setBundelPorductListener(GoodsProductModel goodsProductModel) {
            if (null != adapterClickListener) {
                adapterClickListener.onGoodsProductClick(goodsProductModel);
            }
        }

    };

    DailyFragmentAdsClickListener dailyFragmentAdsClickListener = new DailyFragmentAdsClickListener() {
        @Override
        public void adsPicClickListener(AdBrandListModel adBrandListModel) {
            // The tap is dropped when either the outer listener or the ad model is null.
            if (null != adapterClickListener && null != adBrandListModel) {
                adapterClickListener.onAdsPicClickListener(adBrandListModel);
            }
        }


    };

    DailyShopClickListener dailyShopClickListener = new DailyShopClickListener() {

    };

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

    private boolean isFirstViewHoldList = true;

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * -1 means no baseline has been set yet, and setCurturnTimePlu does nothing while it holds
     * that value. Each later call stores the newest elapsedRealtime here, so the next call adds
     * only the time elapsed since then.
     */
    private long currentTimeFromSystemClock = -1;


    /**
     * 更新当前时间
     */
    public void setCurturnTimePlu() {

        if (currentTimeFromSystemClock != -1) {

            // elapsedRealtime only moves forward and keeps counting during deep sleep, so the
            // difference between two calls is not affected by wall-clock changes.
            long localTime = SystemClock.elapsedRealtime();
            int changMinIndex = -1;
            int changMaxIndex = -1;

            // Records the first and last indices that hold decorate modules. Rows of other types
            // lying between them are included in the range refresh as well.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof DecorateModuleListModel) {
                    if (changMinIndex == -1) {
                        changMinIndex = i;
                    }
                    DecorateModuleListModel decorateModuleListModel = (DecorateModuleListModel) list.get(i);
                    List<ModuleMapListModel> moduleMapListModels = decorateModuleListModel.getModuleMapList();

                    if (moduleMapListModels != null) {

                        for (int j = 0; j < moduleMapListModels.size(); j++) {
                            // Only module entries with linkType "11" and msgType "3" that are
                            // still counting down are advanced; other entries are left as they
                            // are.
                            if ("11".equals(moduleMapListModels.get(j).getLinkType()) && "3".equals(moduleMapListModels.get(j).getMsgType())) {

                                if (moduleMapListModels.get(j).isCountDown()) {
                                    String CurrentTime = moduleMapListModels.get(j).getCurrentDate();
                                    String BeginTime = moduleMapListModels.get(j).getRecBeginDate();
                                    // For example, a currentDate of "1000000" with 1500 elapsed
                                    // since the last call becomes "1001500", and once the value
                                    // reaches recBeginDate the entry stops counting down.
                                    // Long.valueOf throws NumberFormatException for a null or
                                    // non-numeric date.
                                    long diff = Long.valueOf(CurrentTime) + (localTime - currentTimeFromSystemClock);
                                    moduleMapListModels.get(j).setCurrentDate(String.valueOf(diff));

                                    if (diff >= Long.valueOf(BeginTime)) {
                                        moduleMapListModels.get(j).setCountDown(false);
                                    }
                                }
                            }
                        }
                    }
                    changMaxIndex = i;
                }
            }

            // The baseline moves forward on every call, even when no decorate rows were found, so
            // the same elapsed time is never added twice.
            currentTimeFromSystemClock = localTime;
            // For example, decorate modules at indices 1 and 4 refresh 4 rows starting at 1. The
            // non-null payload lets RecyclerView rebind the existing holders instead of replacing
            // them.
            if (changMinIndex != -1 && changMaxIndex != -1 && list.size() > changMaxIndex) {
                notifyItemRangeChanged(changMinIndex, changMaxIndex - changMinIndex + 1, "");
            }

        }
    }
}
