/*
 * Drives a mixed feed in one RecyclerView whose items are plain Objects: banner ad lists,
 * decoration modules, product beans and an empty placeholder. The item's runtime class picks a
 * view-type code, that code picks which view to build, and the same instanceof chain picks how to
 * bind it, so all three must stay in step. Clicks from each row kind go to one DailyClickListener
 * through inner listeners that null-check it. A clock snapshot lets setCurturnTimePlu advance
 * countdowns inside decoration modules and redraw only those rows.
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
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.GoodRecommendationViewHold;
import com.jq.mz.adapters.viewholder.GoodRecommendationViewHold_;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

import java.util.List;

public class GoodRecommendationAdapter extends BaseRecyclerAdapter<Object, View> {
    private DailyClickListener adapterClickListener;
    private int dailyType;
    private final int ADS = 1001; //banner条广告
    private final int DECORATEMODEL = 1002; //装修模块
    private final int GOODS = 1003;
    private final int EMPY = 1005; //占位


    public GoodRecommendationAdapter(int type, DailyClickListener adapterClickListener) {
        this.dailyType = type;

        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object objModel = get(position);
        // Any List item counts as a banner ad list, whatever it holds; an item matching none of
        // these classes falls back to the base adapter's type.
        if (objModel instanceof List) {
            return ADS;
        } else if (objModel instanceof GetGoodEveryDayProductListDataBean) {
            return GOODS;
        } else if (objModel instanceof EmptyPage) {
            return EMPY;
        } else if (objModel instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        }
        return super.getItemViewType(position);

    }

    @Override
    protected View onCreateItemView(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ADS:
                return DailyAdsViewHold_.build(viewGroup.getContext());
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(viewGroup.getContext());
            case GOODS:
                return GoodRecommendationViewHold_.build(viewGroup.getContext());
            case EMPY:
                return EmptyViewHold_.build(viewGroup.getContext());
        }
        // Reached for any type code other than the four above, such as one returned by the base
        // fallback.
        return null;
    }

    @Override
    protected void onBindView(final View view, final Object objModel, int position) {
        // Each branch casts the view to the class built for the same item class in
        // onCreateItemView. Ads get the shared click relay and the number 3000. Decoration modules
        // get the area relay, their position, the code "2" and the two bitmaps held here, which
        // stay null if their setters were never called.
        if (objModel instanceof List) {
            ((DailyAdsViewHold) view).bind(((List) objModel), dailyFragmentAdsClickListener,3000);
        } else if (objModel instanceof GetGoodEveryDayProductListDataBean) {
            ((GoodRecommendationViewHold) view).bind(((GetGoodEveryDayProductListDataBean) objModel), position);
            // The click uses the bean captured at bind time and does nothing when no
            // DailyClickListener was given.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterClickListener != null) {
                        adapterClickListener.onProductClick((GetGoodEveryDayProductListDataBean) objModel);
                    }
                }
            });
        } else if (objModel instanceof EmptyPage) {
            ((EmptyViewHold) view).bind("暂无数据");
            ((EmptyViewHold) view).setEmptyContent("点击刷新", adapterClickListener);
        } else if (objModel instanceof DecorateModuleListModel) {
            ((DecorateModuleViewHold) view).bind(((DecorateModuleListModel) objModel), selectAreaClickListener, position, "2", bitmapAlreadyReceived, bitmapNoStock);

        }
    }

    /**
     * Only the single-argument selectAreaClick is forwarded; the two-argument form and
     * refreshCurData do nothing here.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel decorateModuleSubModel) {
            if (adapterClickListener != null) {
                adapterClickListener.onSelectAreaClickListener(decorateModuleSubModel);
            }
        }

        @Override
        public void selectAreaClick(ModuleMapListModel decorateModuleSubModel, DecorateModuleListModel bean) {

        }

        @Override
        public void refreshCurData() {

        }
    };

    /**
     * SystemClock.elapsedRealtime value from the last countdown step, or -1 until a caller sets
     * it; countdowns stay frozen while it is -1.
     */
    private long currentTimeFromSystemClock = -1;//当前时间
    private Bitmap bitmapAlreadyReceived;
    private Bitmap bitmapNoStock;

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

    /**
     * Moves every active countdown forward by the real time elapsed since the last call, then
     * redraws the span of decoration-module rows.
     */
    public void setCurturnTimePlu() {
        if (currentTimeFromSystemClock == -1) return;
        int startPosition = -1;
        int endPosition = -1;
        long newTimeFromSystemClock = SystemClock.elapsedRealtime();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DecorateModuleListModel) {//装修模块
                if (startPosition == -1) startPosition = i;
                endPosition = i;
                List<ModuleMapListModel> moduleMapList = ((DecorateModuleListModel) list.get(i)).getModuleMapList();
                if (moduleMapList != null) {
                    for (int j = 0; j < moduleMapList.size(); j++) {
                        // Only module entries with link type "11" and message type "3" that still
                        // have their countdown on are advanced.
                        if ("11".equals(moduleMapList.get(j).getLinkType()) && "3".equals(moduleMapList.get(j).getMsgType())) {//是倒计时
                            if (moduleMapList.get(j).isCountDown()) {
                                String currentDate = moduleMapList.get(j).getCurrentDate();
                                String recBeginDate = moduleMapList.get(j).getRecBeginDate();
                                // Example: snapshot 10000, now 10500, currentDate "1700000"
                                // becomes "1700500"; if recBeginDate is "1700400" the countdown is
                                // switched off and later calls skip it. Non-numeric strings make
                                // Long.valueOf throw NumberFormatException.
                                long curTime = Long.valueOf(currentDate) + (newTimeFromSystemClock - currentTimeFromSystemClock);
                                moduleMapList.get(j).setCurrentDate(String.valueOf(curTime));
                                Long Rectime = Long.valueOf(recBeginDate);
                                if (curTime >= Rectime) {
                                    moduleMapList.get(j).setCountDown(false);
                                }

                            }
                        }
                    }
                }
            }

        }
        // Stored after the loop so the next call measures only the time since this one; it moves
        // even when no row needed a change.
        currentTimeFromSystemClock = newTimeFromSystemClock;
        // The range runs from the first to the last decoration module and includes any other rows
        // between them. The non-null payload marks it as a partial change to RecyclerView.
        if (startPosition != -1 && endPosition != -1) {
            if (list.size() > endPosition)
                notifyItemRangeChanged(startPosition, endPosition - startPosition + 1, "");//刷新更改时间的模块
        }
    }

    DailyFragmentAdsClickListener dailyFragmentAdsClickListener = new DailyFragmentAdsClickListener() {
        @Override
        public void adsPicClickListener(AdBrandListModel adsModel) {
            if (adapterClickListener != null) {
                adapterClickListener.onAdsPicClickListener(adsModel);
            }
        }
    };


}
