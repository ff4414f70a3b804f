/*
 * Feeds a mixed list of ads, goods, decoration modules, a sort/filter menu bar and an empty-page
 * placeholder into one RecyclerView, choosing each row's layout from the runtime class of its
 * item. The menu's selection state lives in this adapter's fields and is pushed into the menu row
 * on every bind, so callers change it through the setters that also rebind that row. Clicks coming
 * back from row views pass through two inner listeners to the single
 * BreakCodePreferentialAdapterClickListener. Countdowns in decoration modules advance only after
 * setCurrentTimeFromSystemClock has stored a baseline and setCurturnTimePlu is then called
 * repeatedly. Under a staggered grid, goods take one column and every other row spans the full
 * width.
 */
package com.jq.mz.adapters;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceMenuViewHold;
import com.jq.mz.adapters.viewholder.BreakCodePreferenceMenuViewHold_;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold;
import com.jq.mz.adapters.viewholder.DailyAdsViewHold_;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold;
import com.jq.mz.adapters.viewholder.DecorateModuleViewHold_;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.adapters.viewholder.EmptyViewHold_;
import com.jq.mz.adapters.viewholder.ViewHoldBreakCodePreferentialGoods;
import com.jq.mz.adapters.viewholder.ViewHoldBreakCodePreferentialGoods_;
import com.jq.mz.interfaces.BreakCodePreferentialAdapterClickListener;
import com.jq.mz.interfaces.DailyFragmentAdsClickListener;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

import java.util.List;

/**
 * 折扣产品 的适配器
 */

public class BreakCodePreferentialAdapter extends BaseRecyclerAdapter<Object, View> {


    /**
     * Menu bar state: two toggles plus the chosen sales and price sort values, all handed to the
     * menu row in onBindView, so a change only shows once that row is rebound.
     */
    private boolean sizeSelect = false;
    boolean filtrateSelect = false;
    int salesStatus = 0;
    int priceStatus  = 0;

    /**
     * Baseline in SystemClock.elapsedRealtime() milliseconds; while it is still -1,
     * setCurturnTimePlu does nothing.
     */
    private long currentTimeFromSystemClock = -1; /* 当前获取到数据时系统保存的时间戳 */

    private int dailyType;

    /**
     * Both bitmaps are passed unchanged to every decoration module row when it binds.
     */
    private Bitmap bitmapAlreadyReceived;//已领取的
    private  Bitmap  bitmapNoStock;//无货
    /**
     * View type ids; each must differ from the others, because getItemViewType and
     * onCreateItemView match on them.
     */
    private final int ADS = 1001;//广告
    private final int DECORATEMODEL = 1002;//装饰模块
    private final int GOODS = 1003;//商品
    private final int EMPY = 1005; //空页面
    private final int MENU = 1006; //菜单

    private BreakCodePreferentialAdapterClickListener adapterClickListener;

    /**
     * The listener receives goods, menu, ad and select-area clicks forwarded from the rows.
     */
    public BreakCodePreferentialAdapter(int dailyType, BreakCodePreferentialAdapterClickListener adapterClickListener) {
        this.dailyType = dailyType;
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and go by class only, so any List item at all is shown as the
        // ads carousel.
        Object item = get(position);
        if (item instanceof List) {
            return ADS;
        }else if (item instanceof GetGoodEveryDayProductListDataBean) {
            return GOODS;
        }else if(item instanceof EmptyPage){
            return EMPY;
        }else if (item instanceof DecorateModuleListModel) {
            return DECORATEMODEL;
        }else if(item instanceof EmptyResquest){
            return MENU;
        }
        // An item of none of the five classes falls back to the base type, for which
        // onCreateItemView below has no case.
        return super.getItemViewType(position);
    }


    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        // Each known type gets its row view built with the parent's context.
        switch (viewType){
            case ADS:
                return DailyAdsViewHold_.build(parent.getContext());
            case GOODS:
                return ViewHoldBreakCodePreferentialGoods_.build(parent.getContext());
            case EMPY:
                return EmptyViewHold_.build(parent.getContext());
            case DECORATEMODEL:
                return DecorateModuleViewHold_.build(parent.getContext());
            case MENU:
                return BreakCodePreferenceMenuViewHold_.build(parent.getContext());
        }
        // Reached only for an unknown view type.
        return null;
    }

    @Override
    protected void onBindView(View view, Object model, int position) {
        // The branches follow the same class order as getItemViewType, so each cast matches the
        // view built for that type; the List is cast unchecked to ad models.
        if (model instanceof List) {
            ((DailyAdsViewHold)view).bind((List<AdBrandListModel>)model,dailyFragmentAdsClickListener,3000);
        }else if (model instanceof GetGoodEveryDayProductListDataBean){
            ((ViewHoldBreakCodePreferentialGoods)view).bind(position,(GetGoodEveryDayProductListDataBean)model,
                    adapterClickListener);
        }else if(model instanceof EmptyPage){
            EmptyViewHold emptyViewHold = (EmptyViewHold)view;
            EmptyPage emptyPage = (EmptyPage) model;
            emptyViewHold.bind("暂无数据");
            // Return code "1000" shows a "点击刷新" button wired to selectAreaClickListener, whose
            // refreshCurData reaches the adapter listener; any other code hides the button.
            if("1000".equals(emptyPage.getReturnCode())){
                emptyViewHold.setEmptyContent("点击刷新",selectAreaClickListener);
            }else{
                emptyViewHold.goneEmptyButtom();
            }
        }else if(model instanceof DecorateModuleListModel){
            ((DecorateModuleViewHold)view).bind((DecorateModuleListModel)model,selectAreaClickListener,position,"2"
            ,bitmapAlreadyReceived,bitmapNoStock);
        }else if(model instanceof EmptyResquest){
            ((BreakCodePreferenceMenuViewHold)view).bind(adapterClickListener,
                                                        sizeSelect,
                                                        salesStatus,
                                                         priceStatus,
                                                        filtrateSelect,
                                                        position);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewWrapper<View> holder) {
        super.onViewAttachedToWindow(holder);
        // Span handling runs only when the row's layout params belong to a
        // StaggeredGridLayoutManager, and uses the holder's current layout position.
        if(isStaggeredGridLayout(holder)){
            handleLayoutIfStaggeredGridLayout(holder,holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Missing or other layout params give false, so other layout managers are left alone.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * 处理流式布局
     */
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Goods fill a single column; ads, modules, the menu and the empty page span all columns.
        if (get(position) instanceof GetGoodEveryDayProductListDataBean) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(false);
        }else{
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }
    public boolean isSizeSelect() {
        return sizeSelect;
    }

    public void setSizeSelect(boolean sizeSelect) {
        this.sizeSelect = sizeSelect;
    }


    public boolean isFiltrateSelect() {
        return filtrateSelect;
    }

    public void setFiltrateSelect(boolean filtrateSelect) {
        this.filtrateSelect = filtrateSelect;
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
     * Choosing a price sort clears both toggles, stores the choice as priceStatus and leaves
     * salesStatus as it was; holdPosition must be the menu row's position, because only that row
     * is rebound.
     */
    public void setPriceSelect(int position,int holdPosition){
        this.filtrateSelect = false;
        this.sizeSelect = false;
        this.priceStatus = position;
        notifyItemChanged(holdPosition);
    }
    /**
     * Same as setPriceSelect but stores the choice as salesStatus, leaving priceStatus unchanged.
     */
    public void setSalesSelect(int position,int holdPosition){
        this.filtrateSelect = false;
        this.sizeSelect = false;
        this.salesStatus = position;
        notifyItemChanged(holdPosition);
    }
    /**
     * Unlike the single-argument setter above, this one also rebinds the menu row at holdPosition.
     */
    public void setSizeSelect(boolean selected,int holdPosition){
        this.sizeSelect = selected;
        notifyItemChanged(holdPosition);
    }
    public void setFiltrateSelect(boolean selected,int holdPosition){
        this.filtrateSelect = selected;
        notifyItemChanged(holdPosition);
    }

    /**
     * Clears both toggles but keeps both sort values.
     */
    public void setNoSelect(int holdPosition){
        this.filtrateSelect = false;
        this.sizeSelect = false;
        notifyItemChanged(holdPosition);
    }

    /**
     * Advances module countdowns by the real time elapsed since the last baseline. It scans every
     * item, remembers the first and last decoration module index, and for each entry with link
     * type "11", message type "3" and countdown on, adds the elapsed milliseconds to its numeric
     * currentDate string. Once that reaches recBeginDate, it stops the countdown. A non-numeric
     * date string makes Long.valueOf throw.
     */
    public  void setCurturnTimePlu(){
        if(currentTimeFromSystemClock == -1){
            return;
        }
        long CurrentTimeFromSystemClock = SystemClock.elapsedRealtime();
        int firstIndex = -1;
        int lastIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) instanceof DecorateModuleListModel){
                if(firstIndex == -1){
                    firstIndex = i;
                }
                List<ModuleMapListModel> models = ((DecorateModuleListModel) list.get(i)).getModuleMapList();
                if(models != null ){
                    for (int j = 0; j < models.size(); j++) {
                        if("11".equals(models.get(j).getLinkType()) && "3".equals(models.get(j).getMsgType()) && models.get(j).isCountDown()){
                            String currentTime = models.get(j).getCurrentDate();
                            String startTime = models.get(j).getRecBeginDate();
                            // Example: currentDate "1000", baseline 5000, now 6200 gives 1000 +
                            // 1200 = 2200.
                            long countDown = Long.valueOf(currentTime) + (CurrentTimeFromSystemClock - currentTimeFromSystemClock);
                            models.get(j).setCurrentDate(String.valueOf(countDown));
                            if(countDown >= Long.valueOf(startTime)){
                                models.get(j).setCountDown(false);
                            }

                        }
                    }
                }
                lastIndex = i;
            }
        }
        // The baseline moves even when no entry matched, so the next call adds only the time since
        // this one.
        currentTimeFromSystemClock = CurrentTimeFromSystemClock;
        // Example: modules at indexes 2 and 5 rebind rows 2 to 5 (count 4), including any
        // non-module rows between them, with a non-null payload.
        if(firstIndex != -1 && lastIndex != -1 && list.size() > lastIndex){
            notifyItemRangeChanged(firstIndex,lastIndex - firstIndex + 1,"");
        }
    }

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    /**
     * The value must be an elapsedRealtime() reading, since setCurturnTimePlu subtracts it from
     * one.
     */
    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }


    /**
     * Given to empty-page and module rows: a single-model click is forwarded when a listener
     * exists, the two-argument variant does nothing, and refresh goes to refhreshCurData.
     */
    SelectAreaClickListener selectAreaClickListener = new SelectAreaClickListener() {
        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel) {
            if (adapterClickListener != null) {
                adapterClickListener.onSelectAreaClickListener(moduleMapListModel);
            }
        }

        @Override
        public void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModuleListModel) {

        }

        @Override
        public void refreshCurData() {
            adapterClickListener.refhreshCurData();
        }
    };

    /**
     * 广告图片点击回调
     */
    DailyFragmentAdsClickListener dailyFragmentAdsClickListener = new DailyFragmentAdsClickListener() {
        @Override
        public void adsPicClickListener(AdBrandListModel brandListModel) {
            // Forwards only when a listener was supplied.
            if (adapterClickListener != null) {
                adapterClickListener.onAdsPicClickListener(brandListModel);
            }
        }
    };

    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }

    /**
     * This does not notify, so rows already bound keep the old bitmap until they are rebound.
     */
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
