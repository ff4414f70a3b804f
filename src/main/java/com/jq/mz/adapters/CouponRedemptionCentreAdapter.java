/*
 * A RecyclerView adapter that renders a mixed list of model objects as one coupon centre page:
 * decoration image modules, a timed-coupon block, an ad banner, a paged merchandise coupon roller,
 * a category tab row, product coupon rows and empty or end-of-list footers. getItemViewType maps
 * each object's class to a type constant, onCreateViewHolder inflates the layout for that type,
 * and onBindViewHolder fills the holder from the object at that position. New rows arrive through
 * updateNormalData and updateProduct, which rewrite the shared objects list under lock. Clicks go
 * to one CouponCenterOnChangeListen. The nested seckill and merchandise adapters are kept in
 * fields so later update calls can patch them in place.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.CouponRedemptionCentre.MerchandiseCouponActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.CornerPictureModel;
import com.jq.mz.models.CouponCenterProductTopModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MetchaniseCouponGroupListModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.ProductCouponList;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.SkillCoupon;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListBean;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListTopBean;
import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;
import com.jq.mz.network.models.responses.GetContentCouponTimeListItem;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.network.models.responses.SubCoupon;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.DrawPathView;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.SvipRollPagerView;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import pl.droidsonroids.gif.GifImageView;

/**
 * 优惠券兑换中心
 */
public class CouponRedemptionCentreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants returned by getItemViewType; they only need to be distinct. None of them
     * is 0, which getItemViewType returns for an object of an unmapped class, and
     * onCreateViewHolder has no layout for 0.
     */
    public static final int ITEM_EMPTY = 111;
    public static final int ITEM_NO_MORE = 112;
    //优惠券兑换中心，权益商城那个bundle
    public static final int ITEM_MEETING_PLACE = 105;
    public static final int ITEM_SKILL_COUPON = 104;
    //招商cpl表
    public static final int ITEM_MERCHANDISE_COUPON = 106;
    //分类列表
    public static final int ITEM_PRODUCT_TABLE = 108;
    public static final int ITEM_PRODUCT = 109;
    //运营模块
    public static final int ITEM_DECORATION = 110;

    /**
     * Monitor held during the multi-step rewrites of objects in updateNormalData and updateProduct
     * and during the tab-row scan in getProductTopPosition.
     */
    private final Object lock = new Object();
    // getItemcount方法判断
    private List<Object> objects = new Vector<>();

    /**
     * Used both to inflate layouts and to start MerchandiseCouponActivity_ from the merchandise
     * row's title.
     */
    private BaseActivity mContext;
    /**
     * Tab data from the last setupTabLayout call; the tab listener uses it to turn a selected tab
     * index into the category passed to productCategoryClick.
     */
    List<GetActivityAreaCouponListTopBean> mTbList;
    /**
     * Tab widget of the most recently bound tab row; the tab listener recolours the custom views
     * of this widget's tabs.
     */
    SlidingTabLayout mTabLayoutStatic;
    /**
     * Tab index that setupTabLayout selects when fromOut is set; -1 disables that selection.
     */
    private int selectTabposition = 0;
    //是否从外部点击了tab
    boolean fromOut = false;
    /**
     * Index of the chosen time slot in the seckill time list; -1 means none is chosen yet, and the
     * next seckill bind picks one from the slot times.
     */
    private int selectSeckillPosition = -1;//限时购位置
    /**
     * Roller adapter of the merchandise row. It is replaced on every bind of that row, and
     * updateMerchaniseCoupon patches whichever instance is current.
     */
    CouponRedemptionCentreMetchandisCouponAdapter couponRedemptionCentreMetchandisCouponAdapter;
    /**
     * Adapter position of the seckill row, recorded on each bind so the time-strip click can
     * re-bind that row with notifyItemChanged.
     */
    public int seckillItemCouponPostion;
    /**
     * Cached position of the tab row. At -1, getProductTopPosition scans objects; any other value
     * is returned as is.
     */
    private int productTopPosition = -1;
    /**
     * Ad response from the last bind of the banner row; the banner click reads its ad list by
     * index.
     */
    GetProductCategoryAdManageResponse getProductCategoryAdManageRs;
    /**
     * Grid of products for the chosen time slot. It is null until the seckill row has bound once.
     */
    private CouponCentreSeckillProductAdapter homeSeckillProductAdapter;//限时产品
    /**
     * Product list passed to each new grid adapter; the seckill bind and setSeckillProducts fill
     * it with clear and addAll.
     */
    private List<SubCoupon> seckillProductInfoModelsAdapterData;
    private CouponCenterSeckillTimeAdapter homeSeckillTimeAdapter;//限时时间
    /**
     * Time slot currently chosen, set on strip rebuild and on a strip click.
     */
    private GetContentCouponTimeListItem seckillTimeModel;
    /**
     * Forces the next seckill bind to rebuild both nested adapters. updateTimeList sets it, and
     * the end of that bind clears it.
     */
    private boolean needUpdate = false;

    /**
     * True until setupTabLayout's first run removes old tabs and sizes the widget;
     * setInitTable(true) makes the next run do that again.
     */
    private boolean isInitTable = true;

    /**
     * The activity is kept for the adapter's lifetime and serves as the context for every
     * inflation and image load.
     */
    public CouponRedemptionCentreAdapter(BaseActivity paramContext) {
        this.mContext = paramContext;
    }

    /**
     * Returns the live list, not a copy, so outside edits change what the adapter shows without
     * any notify.
     */
    public List<Object> getObjects() {
        return objects;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, which sees the new rows only
     * after a notify call.
     */
    public void setObjects(Vector<Object> objects) {
        this.objects = objects;
    }

    /**
     * isFirst replaces every row. Otherwise rows are appended and only the new range is notified.
     * Example: 10 rows plus 5 results inserts positions 10 to 14.
     */
    public void updateNormalData(List<Object> searchResultList, boolean isFirst) {
        synchronized (lock) {

            if (isFirst) {
                objects.clear();
                objects.addAll(searchResultList);
                // A full reset, because positions in the old list no longer match any of the new
                // rows.
                notifyDataSetChanged();
            } else {
                int size = objects.size();
                objects.addAll(searchResultList);
                notifyItemRangeInserted(size, searchResultList.size());
            }
        }
    }

    /**
     * Records a tab selection made outside the tab row and re-binds that row. The re-bind reaches
     * setupTabLayout, which selects the tab because fromOut is now true. Without a tab row only
     * the state is stored.
     */
    public void updateTableItem(int pos) {
        this.selectTabposition = pos;
        fromOut = true;
        final int i = getProductTopPosition();
        if (i != -1) {
            notifyItemChanged(i);
        }
    }

    /**
     * Replaces the product section below the tab row (isTabClick) or appends a page to it. The new
     * list is built on a copy, so objects itself changes only in the clear and addAll inside the
     * lock.
     */
    public void updateProduct(List<Object> searchResultList, boolean isTabClick) {

        final int i = getProductTopPosition();
        // With no tab row there is no product section, so the results are dropped.
        if (i == -1) return;

        synchronized (lock) {
            int size;
            List<Object> objList = new ArrayList<>();
            objList.addAll(objects);
            // Removes every product row, end-of-list footer and empty page anywhere in the list
            // before the new results are appended, so a tab switch never mixes two categories.
            if (isTabClick) {
                Iterator<Object> iterator = objList.listIterator();
                while (iterator.hasNext()) {
                    final Object obj = iterator.next();
                    if (obj instanceof GetActivityAreaCouponListBean
                            || obj instanceof NomoreData
                            || obj instanceof EmptyPage) {
                        iterator.remove();
                    }
                }
            }
            // Length before the append. In the non-tab case the new rows start at this index.
            // Example: 12 rows plus 6 results inserts positions 12 to 17.
            size = objects.size();
            objList.addAll(searchResultList);
            objects.clear();
            objects.addAll(objList);

            if (isTabClick) {
                // On a tab click everything after the tab row may have changed, so the notify
                // starts at the row after it; rows past the old end are inserted, rows past the
                // new end removed.
                notifyItemRangeChanged(i + 1, Math.min(size, objects.size()) - (i + 1), "1");
                if (objects.size() > size) notifyItemRangeInserted(size, objects.size() - size);
                if (size > objects.size()) notifyItemRangeRemoved(objects.size(), size - objects.size());
            } else {
                notifyItemRangeInserted(size, searchResultList.size());
            }

        }
    }

    /**
     * Returns the cached position when one is set; otherwise scans for the first
     * CouponCenterProductTopModel. The scan result is not cached, so each call rescans until
     * setProductTopPosition stores a value. If the scan finds nothing, -1 is returned.
     */
    public int getProductTopPosition() {
        if (productTopPosition == -1) {
            synchronized (lock) {
                int pos = -1;
                for (int i = 0; i < objects.size(); i++) {
                    Object obj = objects.get(i);
                    if (obj instanceof CouponCenterProductTopModel) {
                        pos = i;
                        return pos;
                    }
                }
                if (pos == -1) {
                    return productTopPosition;
                }
            }
            return productTopPosition;
        } else {
            return productTopPosition;
        }
    }


    /**
     * Each type constant maps to one layout and holder class; type 0 (unmapped object) gets null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int type) {
        switch (type) {
            case ITEM_DECORATION:
                View mDecoratioin = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_decorate, paramViewGroup,
                        false);
                return new ViewHoldImageModule(mDecoratioin);
            case ITEM_SKILL_COUPON:
                View viewSeckill = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_center_seckill, paramViewGroup,
                        false);
                return new ViewHoldSeckillCoupon(viewSeckill);
            case ITEM_MEETING_PLACE:
                View bugnleMeetingView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mybundle_coupon_center, paramViewGroup,
                        false);
                return new ViewHoldBundle(bugnleMeetingView);
            case ITEM_MERCHANDISE_COUPON:
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_coupon_redemption_center_merchandise_coupon, paramViewGroup,
                        false);
                return new MerchandiseCouponViewhold(mContext, view);
            case ITEM_PRODUCT:
                View productView = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon_center_product, paramViewGroup,
                        false);
                return new ProductViewhold(mContext, productView);
            case ITEM_PRODUCT_TABLE:
                View topView = LayoutInflater.from(mContext).inflate(R.layout.adapter_viewhold_coupon_center_product_top, paramViewGroup,
                        false);
                return new ProductTopViewhold(mContext, topView);
            case ITEM_NO_MORE:
                View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_no_more, paramViewGroup,
                        false);
                return new ProductNomoreViewhold(mContext, noMoreView);
            case ITEM_EMPTY:
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.nomal_empty_layout, paramViewGroup,
                        false);
                return new ProductEmptyViewhold(mContext, emptyView);
            default:
                return null;
        }
    }

    public int getSelectSeckillPosition() {
        return selectSeckillPosition;
    }

    public void setSelectSeckillPosition(int selectSeckillPosition) {
        this.selectSeckillPosition = selectSeckillPosition;
    }

    /**
     * Each branch is chosen by holder class and reads objects at this position. When the object is
     * not the expected model class, an empty instance of that class is used instead, so the branch
     * still runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, final int position) {

        if (paramViewHolder instanceof ViewHoldSeckillCoupon) {
            SkillCoupon skillCoupon;
            final Object obj = objects.get(position);
            if (obj instanceof SkillCoupon) {
                skillCoupon = (SkillCoupon) obj;
            } else {
                skillCoupon = new SkillCoupon();
            }
            ViewHoldSeckillCoupon holder = (ViewHoldSeckillCoupon) paramViewHolder;
            // Kept for the time-strip click, which re-binds this row through notifyItemChanged.
            seckillItemCouponPostion = position;
            if (skillCoupon != null) {

                List<GetContentCouponTimeListItem> getContentCouponTimeList = skillCoupon.getTimeList();
                int count = getContentCouponTimeList.size();

                // Picks the last slot whose begin time has passed, or 0 when the first slot has
                // not begun. Example: currentTime 1300 and begin times 1000, 1200 and 1400 give
                // slots 0 then 1, and slot 2 fails, so 1 is chosen. currentTime 900 fails at slot
                // 0, which sets 0 and stops. An empty list leaves -1.
                if (selectSeckillPosition < 0) {
                    for (int i = 0; i < count; i++) {
                        GetContentCouponTimeListItem skillTimeItem = getContentCouponTimeList.get(i);
                        // Both times are decimal strings parsed with Long.valueOf, and each slot
                        // carries its own current time.
                        if (Long.valueOf(skillTimeItem.getCurrentTime()) > Long.valueOf(skillTimeItem.getBeginDate())) {
                            selectSeckillPosition = i;
                        } else {
                            if (selectSeckillPosition < 0) {
                                selectSeckillPosition = 0;
                                break;
                            }
                        }
                    }
                }
                // The grid is rebuilt when the holder has no adapter, holds an instance other than
                // the current field (a holder that was recycled or built before a rebuild), or
                // needUpdate forces it.
                if (holder.rv_home_seckill_product.getAdapter() == null ||
                        !homeSeckillProductAdapter.equals(holder.rv_home_seckill_product.getAdapter()) || needUpdate) {
                    // Three columns, laid out vertically.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    holder.rv_home_seckill_product.setLayoutManager(manager);
                    holder.rv_home_seckill_product.setItemAnimator(null);

                    if (seckillProductInfoModelsAdapterData == null) {
                        seckillProductInfoModelsAdapterData = new ArrayList<SubCoupon>();
                    }
                    // Copies the chosen slot's sub-coupons into the shared list. If that slot has
                    // none, the list keeps whatever it already holds, which is empty after
                    // clearSeckillProducts.
                    if (selectSeckillPosition > -1 && getContentCouponTimeList.get(selectSeckillPosition) != null &&
                            getContentCouponTimeList.get(selectSeckillPosition).getSubCouponList() != null
                            && getContentCouponTimeList.get(selectSeckillPosition).getSubCouponList().size() > 0) {
                        seckillProductInfoModelsAdapterData.clear();
                        seckillProductInfoModelsAdapterData.addAll(getContentCouponTimeList.get(selectSeckillPosition).getSubCouponList());
                    }

                    // Each rebuild creates a new grid adapter; its item clicks go to
                    // seckillCouponProductClick when a listener is set.
                    homeSeckillProductAdapter = new CouponCentreSeckillProductAdapter(mContext, seckillProductInfoModelsAdapterData, new CouponCentreSeckillProductAdapter.OnHomeSeckillProductItemClickLitener() {
                        @Override
                        public void onItemClick(SubCoupon skillProductInfoModel, int index) {

                            if (couponCenterOnChangeListen != null) {
                                couponCenterOnChangeListen.seckillCouponProductClick(skillProductInfoModel, index);
                            }
                        }
                    });
                    holder.rv_home_seckill_product.setAdapter(homeSeckillProductAdapter);
                    holder.rv_home_seckill_product.setNestedScrollingEnabled(false);
                    holder.rv_home_seckill_product.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        }
                    });
                    // Caps the pool for view type 0 at 10 views.
                    RecyclerView.RecycledViewPool viewPool = holder.rv_home_seckill_product.getRecycledViewPool();
                    viewPool.setMaxRecycledViews(0, 10);
                    holder.rv_home_seckill_product.setRecycledViewPool(viewPool);
                }
                // The strip is also rebuilt while no slot is chosen (empty time list), besides the
                // adapter-mismatch and needUpdate cases of the grid.
                if (holder.rv_home_seckill_time.getAdapter() == null ||
                        !homeSeckillTimeAdapter.equals(holder.rv_home_seckill_time.getAdapter()) || selectSeckillPosition < 0 || needUpdate) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                    mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    holder.rv_home_seckill_time.setLayoutManager(mLayoutManager);
                    holder.rv_home_seckill_time.setItemAnimator(null);

                    // Reports the initially chosen slot to the listener each time the strip is
                    // rebuilt, so the listener learns the default without a click.
                    if (selectSeckillPosition > -1) {
                        seckillTimeModel = getContentCouponTimeList.get(selectSeckillPosition);
                        if (couponCenterOnChangeListen != null) {
                            couponCenterOnChangeListen.seckillTimeSelectModel(seckillTimeModel);
                        }
                    }

                    // On a slot click the product list is cleared and the row re-bound. Both
                    // nested adapters still match, so neither is rebuilt and the strip only moves
                    // its highlight through setSelectPosition. The listener is then told the slot.
                    // setSeckillProducts is the method that refills the grid. Nothing happens
                    // without a listener.
                    homeSeckillTimeAdapter = new CouponCenterSeckillTimeAdapter(mContext, getContentCouponTimeList, selectSeckillPosition, new CouponCenterSeckillTimeAdapter.OnHomeSeckillTimeItemClickLitener() {
                        @Override
                        public void onItemClick(GetContentCouponTimeListItem timeListItem, int index) {
                            if (couponCenterOnChangeListen != null) {
                                seckillTimeModel = timeListItem;
                                selectSeckillPosition = index;
                                clearSeckillProducts();
                                notifyItemChanged(seckillItemCouponPostion);
                                couponCenterOnChangeListen.seckillTimeClick(timeListItem, index);
                            }
                        }
                    });
                    holder.rv_home_seckill_time.setAdapter(homeSeckillTimeAdapter);
                    RecyclerView.RecycledViewPool viewPool = holder.rv_home_seckill_time.getRecycledViewPool();
                    // The time strip's pool for view type 0 holds up to 100 views.
                    viewPool.setMaxRecycledViews(0, 100);
                    holder.rv_home_seckill_time.setRecycledViewPool(viewPool);
                } else {
                    // Only the highlight moves when the strip is reused.
                    homeSeckillTimeAdapter.setSelectPosition(selectSeckillPosition);
                }
                // Cleared only after this branch, so a needUpdate set by updateTimeList affects
                // exactly one seckill bind.
                if (needUpdate)
                    needUpdate = false;
            }
        } else if (paramViewHolder instanceof ViewHoldBundle) {
            GetProductCategoryAdManageResponse data;
            Object obj = objects.get(position);
            if (obj instanceof GetProductCategoryAdManageResponse)
                data = (GetProductCategoryAdManageResponse) obj;
            else
                data = new GetProductCategoryAdManageResponse();

            // Stored so the banner click can map a banner index back to its ad model.
            getProductCategoryAdManageRs = data;
            // Banner height is screen width / 2.7 truncated at the decimal point. Example: 1080
            // gives "400.0", which becomes "400"; 1440 gives "533.33…", which becomes "533".
            String bannerWidth = String.valueOf(Tool.getScreenWidth(mContext) / 2.7);
            if (bannerWidth.indexOf(".") > 0) {
                bannerWidth = bannerWidth
                        .substring(0, bannerWidth.indexOf("."));
            }
            ((ViewHoldBundle) paramViewHolder).bannerUtil.setOnBannerListener(onBannerListener);
            ((ViewHoldBundle) paramViewHolder).bannerUtil.setBannerHeight(Integer.valueOf(bannerWidth));


            // Each ad is wrapped in a CornerPictureModel, the banner item type that startBanner
            // takes.
            List<AdBrandListModel> adList = data.getAdList();
            List<BaseObjectBanner> cornerPictureModelList = new ArrayList<>();
            for (AdBrandListModel model : adList) {
                CornerPictureModel cornerPictureModel = new CornerPictureModel();
                cornerPictureModel.setCornerPictureModel(model);//设置对象
                cornerPictureModelList.add(cornerPictureModel);
            }
            ((ViewHoldBundle) paramViewHolder).bannerUtil.startBanner(cornerPictureModelList);//开始轮播!
        } else if (paramViewHolder instanceof MerchandiseCouponViewhold) {
            MerchandiseCouponViewhold holder = (MerchandiseCouponViewhold) paramViewHolder;
            Object obj = objects.get(position);
            ProductCouponList data;
            if (obj instanceof ProductCouponList)
                data = (ProductCouponList) obj;
            else
                data = new ProductCouponList();

            // Restores full size in case setVisibility had collapsed this row.
            setVisibility(holder.itemView, true);
            List<GetContentCouponProductCouponItem> getContentCouponProductCouponList = data.getProductCouponList();
            //招商产品点击
            CouponRedemptionCentreMetchandisCouponAdapter.MetchandisCouponListener l = new CouponRedemptionCentreMetchandisCouponAdapter.MetchandisCouponListener() {
                @Override
                public void bundleClickListener(GetContentCouponProductCouponItem model, int position, int pos) {

                    if (couponCenterOnChangeListen != null) {
                        couponCenterOnChangeListen.productClickMerchaniseCoupon(model, position, pos);
                    }
                }
            };
            // The roller advances every 5000 ms, with a 1000 ms page animation.
            holder.roll.setPlayDelay(5000);
            holder.roll.setAnimationDurtion(1000);
            // A new roller adapter on every bind replaces the field, so updateMerchaniseCoupon
            // always targets the row bound last.
            couponRedemptionCentreMetchandisCouponAdapter = new CouponRedemptionCentreMetchandisCouponAdapter(holder.roll, mContext, l);
            holder.roll.setAdapter(couponRedemptionCentreMetchandisCouponAdapter);
            holder.roll.setHintView(null);

            // 每页最多4个，超出的放到第二页
            List<MetchaniseCouponGroupListModel> lists = new ArrayList<>();

            // At most two pages: the first 4 coupons, then all the rest. Example: 7 coupons give
            // pages of 4 and 3, and 10 coupons give 4 and 6. Four or fewer, including none, give a
            // single page.
            if (getContentCouponProductCouponList.size() > 4) {
                MetchaniseCouponGroupListModel modelFirst = new MetchaniseCouponGroupListModel();
                List<GetContentCouponProductCouponItem> listFirst = new ArrayList<>();
                listFirst.addAll(getContentCouponProductCouponList.subList(0, 4));
                modelFirst.setData(listFirst);
                lists.add(modelFirst);

                MetchaniseCouponGroupListModel modelSencond = new MetchaniseCouponGroupListModel();
                List<GetContentCouponProductCouponItem> listSencond = new ArrayList<>();
                listSencond.addAll(getContentCouponProductCouponList.subList(4, getContentCouponProductCouponList.size()));
                modelSencond.setData(listSencond);
                lists.add(modelSencond);
            } else {
                MetchaniseCouponGroupListModel modelFirst = new MetchaniseCouponGroupListModel();
                List<GetContentCouponProductCouponItem> listFirst = new ArrayList<>();
                listFirst.addAll(getContentCouponProductCouponList.subList(0, getContentCouponProductCouponList.size()));
                modelFirst.setData(listFirst);
                lists.add(modelFirst);
            }
            couponRedemptionCentreMetchandisCouponAdapter.setPicture(lists);
            holder.llTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row title opens the full merchandise coupon screen.
                    mContext.startActivity(new Intent(mContext, MerchandiseCouponActivity_.class));
                }
            });
        } else if (paramViewHolder instanceof ProductViewhold) {
            GetActivityAreaCouponListBean productModel;
            Object obj = objects.get(position);
            if (obj instanceof GetActivityAreaCouponListBean)
                productModel = (GetActivityAreaCouponListBean) obj;
            else
                productModel = new GetActivityAreaCouponListBean();
            ProductViewhold viewhold = (ProductViewhold) paramViewHolder;
            // Empty name, price and label fields are set to "" so a recycled holder does not keep
            // the previous row's text.
            ImageLoader.loadImage(productModel.getProductPic(), viewhold.ivPic);
            if (TextUtils.isEmpty(productModel.getActivityName())) {
                viewhold.tv_name.setText("");
            } else {
                viewhold.tv_name.setText(productModel.getActivityName());
            }
            if (TextUtils.isEmpty(productModel.getMoney())) {
                viewhold.tv_price.setText("");
            } else {
                // The price is shown as ¥ plus Tool.formatPrice with a scale argument of 2.
                viewhold.tv_price.setText("¥" + Tool.formatPrice(productModel.getMoney(), 2));
            }
            if (TextUtils.isEmpty(productModel.getPreferentialInfo())) {
                viewhold.tv_label.setText("");
            } else {
                viewhold.tv_label.setText(productModel.getPreferentialInfo());
            }
            // msgType "0" offers claiming, "1" offers using and shows the claimed badge, and "2"
            // greys the button and shows the sold-out badge. Any other value is drawn like "0".
            // Both badges are set on every path, because holders are reused.
            if ("0".equals(productModel.getMsgType())) { // 0表示领取
                viewhold.tv_coupon_get.setText("立即领取");
                viewhold.tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
                viewhold.iv_no_stock.setVisibility(View.GONE);
                viewhold.iv_has_get.setVisibility(View.GONE);
            } else if ("1".equals(productModel.getMsgType())) { // 1表示 去使用
                viewhold.tv_coupon_get.setText("去使用");
                viewhold.tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
                viewhold.iv_no_stock.setVisibility(View.GONE);
                viewhold.iv_has_get.setVisibility(View.VISIBLE);
            } else if ("2".equals(productModel.getMsgType())) {// 2表示已领完
                viewhold.tv_coupon_get.setText("立即领取");
                viewhold.tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_grey);
                viewhold.iv_no_stock.setVisibility(View.VISIBLE);
                viewhold.iv_has_get.setVisibility(View.GONE);
            } else {
                viewhold.tv_coupon_get.setText("立即领取");
                viewhold.tv_coupon_get.setBackgroundResource(R.drawable.bg_mechanise_coupon_get_red);
                viewhold.iv_no_stock.setVisibility(View.GONE);
                viewhold.iv_has_get.setVisibility(View.GONE);
            }

            // The two halves report separately with the position captured at bind time. Unlike the
            // other callbacks these call the listener without a null check, so a listener must be
            // set before product rows can be tapped.
            viewhold.llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponCenterOnChangeListen.productLeftClickListener(productModel, position);
                }
            });
            viewhold.llRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponCenterOnChangeListen.productRightClickListener(productModel, position);
                }
            });

        } else if (paramViewHolder instanceof ProductTopViewhold) {
            CouponCenterProductTopModel model;
            Object obj = objects.get(position);
            if (obj instanceof CouponCenterProductTopModel)
                model = (CouponCenterProductTopModel) obj;
            else
                model = new CouponCenterProductTopModel();

            ProductTopViewhold holder = (ProductTopViewhold) paramViewHolder;
            // Forces the row to full screen width; in a staggered grid onViewAttachedToWindow also
            // gives it the full span.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = Tool.getScreenWidth(mContext);
            holder.itemView.setLayoutParams(layoutParams);
            setupTabLayout(model.getTabList(), holder.taobaokeSlidingTabLayout);
        } else if (paramViewHolder instanceof ViewHoldImageModule) {
            DecorateModuleListModel data;
            Object obj = objects.get(position);
            if (obj instanceof DecorateModuleListModel)
                data = (DecorateModuleListModel) obj;
            else
                data = new DecorateModuleListModel();

            // Only image modules are drawn; other module types leave the holder's views as they
            // were.
            if (DecorateModuleListModel.MODULETYPE_IMAGE.equals(data.getModuleType())) {
                ViewHoldImageModule imageModuleViewHold = (ViewHoldImageModule) paramViewHolder;
                imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                // The URL tag lets the load callbacks drop a result that arrives after this holder
                // has been re-bound to another picture.
                imageModuleViewHold.mDrawPathView.setTag(R.id.tag_image_url, data.getDecorateModulePic());
                imageModuleViewHold.mDrawPathView.setType("4");
                // Both badge bitmaps are decoded from resources on every bind of an image module.
                imageModuleViewHold.mDrawPathView.setBitmapAlreadyReceived(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_already_receive));
                imageModuleViewHold.mDrawPathView.setDecorateModuleListModel(data);
                imageModuleViewHold.mDrawPathView.setBitmapNoStock(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_coupon_no_stock));
                imageModuleViewHold.mGifImageView.setTag(R.id.tag_image_url, data.getDecorateModulePic());
                List<ModuleMapListModel> listModel = data.getModuleMapList();
                final DecorateModuleListModel decorateModuleListModel = data;
                SimpleBitmapTarget simpleBitmapTarget = new SimpleBitmapTarget(data.getDecorateModulePic()) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1, String url) {
                        // A stale load (tag now holds another URL) is ignored.
                        if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                            return;
                        }
                        imageModuleViewHold.mDrawPathView.setImageBitmap(bitmap, listModel);
                        imageModuleViewHold.mDrawPathView.setLayoutPara();
                        // For a GIF, the first frame is drawn into the path view and the GIF view
                        // is sized to screen width at the same aspect ratio. Example: a 750 × 300
                        // frame has ratio 2.5, so on a 1080 px screen the height is 432. The
                        // animated image is then loaded over it.
                        if (url.indexOf(".gif") > 0) {
                            ViewGroup.LayoutParams layoutParams = imageModuleViewHold.mGifImageView.getLayoutParams();
                            float ratioHw = (float) bitmap.getWidth() / bitmap.getHeight();
                            layoutParams.height = (int) (Tool
                                    .getScreenWidth(mContext) / ratioHw);
                            imageModuleViewHold.mGifImageView.setLayoutParams(layoutParams);

                            ImageLoader.loadImage(decorateModuleListModel.getDecorateModulePic(), imageModuleViewHold.mGifImageView);
                            imageModuleViewHold.mGifImageView.setVisibility(View.VISIBLE);
                        } else {
                            imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e, Drawable errorDrawable, String url) {
                        // A failed load hides both views, provided the holder still shows this
                        // URL.
                        if (!url.equals(imageModuleViewHold.mDrawPathView.getTag(R.id.tag_image_url))) {
                            return;
                        }
                        imageModuleViewHold.mGifImageView.setVisibility(View.GONE);
                        imageModuleViewHold.mDrawPathView.setVisibility(View.GONE);
                    }
                };
                // GIF URLs cache the source data (DiskCacheStrategy.SOURCE) so the animated file
                // can be loaded again; other images cache only the decoded result.
                if (data.getDecorateModulePic().indexOf(".gif") > 0) {
                    // 下载原始图片。 Source
                    Glide
                            .with(mContext)
                            .load(new QiNiuImage(data.getDecorateModulePic()))
                            .asBitmap()
                            .diskCacheStrategy(
                                    DiskCacheStrategy.SOURCE)
                            .into(simpleBitmapTarget);
                } else {
                    Glide
                            .with(mContext)
                            .load(new QiNiuImage(data.getDecorateModulePic()))
                            .asBitmap()
                            .diskCacheStrategy(
                                    DiskCacheStrategy.RESULT)
                            .into(simpleBitmapTarget);
                }

                // Clicks inside mapped regions of the image go to the listener; refreshCurData has
                // no body.
                imageModuleViewHold.mDrawPathView.setOnSelectAreaClickListener(new SelectAreaClickListener() {
                    @Override
                    public void refreshCurData() {
                    }

                    @Override
                    public void selectAreaClick(ModuleMapListModel model) {
                        if (couponCenterOnChangeListen != null) {
                            couponCenterOnChangeListen.selectAreaClick(model);
                        }
                    }

                    @Override
                    public void selectAreaClick(ModuleMapListModel model, DecorateModuleListModel decorateModuleListModel) {
                        if (couponCenterOnChangeListen != null) {
                            couponCenterOnChangeListen.selectAreaClick(model, decorateModuleListModel);
                        }
                    }
                });
            }
        } else if (paramViewHolder instanceof ProductEmptyViewhold) {
            // The refresh button calls refreshView. It is shown only for an EmptyPage with return
            // code "1000" and hidden for other EmptyPage codes; for any other object its
            // visibility is left unchanged.
            Object obj = objects.get(position);
            ProductEmptyViewhold holder = (ProductEmptyViewhold) paramViewHolder;
            holder.iv_descrip.setImageResource(R.drawable.bg_coupon_empty);
            holder.tv_descrip.setText("暂无数据");
            holder.tv_ref_button.setOnClickListener(view -> {
                if (couponCenterOnChangeListen != null) {
                    couponCenterOnChangeListen.refreshView();
                }
            });
            if (obj instanceof EmptyPage) {
                EmptyPage emptyPage = (EmptyPage) obj;
                if ("1000".equals(emptyPage.getReturnCode())) {
                    holder.tv_ref_button.setVisibility(View.VISIBLE);
                    holder.tv_ref_button.setText("点击刷新");
                } else {
                    holder.tv_ref_button.setVisibility(View.GONE);
                }
            }

        } else if (paramViewHolder instanceof ProductNomoreViewhold) {
            ProductNomoreViewhold holder = (ProductNomoreViewhold) paramViewHolder;
            holder.tvNoMoreContent.setText("没有更多优惠券了~");

        }

    }

    /**
     * Stores the tab data and widget for the tab listener. On the first run it clears old tabs and
     * sets the width. Tabs are built only when the widget has none, so re-binding with a new list
     * keeps the old tabs unless setInitTable(true) is called first. Finally an outside selection
     * is applied.
     */
    public void setupTabLayout(List<GetActivityAreaCouponListTopBean> mTbList, SlidingTabLayout mTabLayoutStatic) {
        this.mTbList = mTbList;
        this.mTabLayoutStatic = mTabLayoutStatic;
        if (isInitTable) {
            if (mTabLayoutStatic.getTabCount() > 0) {
                mTabLayoutStatic.removeAllTabs();
            }
            ViewGroup.LayoutParams layoutParams = mTabLayoutStatic.getLayoutParams();
            layoutParams.width = Tool.getScreenWidth(mContext);
            mTabLayoutStatic.setLayoutParams(layoutParams);
            // An outside selection recorded before the first build is dropped here, so the first
            // build always shows tab 0.
            fromOut = false;
            isInitTable = false;
        }
        if (mTabLayoutStatic.getTabCount() <= 0) {
            // The sliding indicator is sized to zero; the selected tab is marked by its own text
            // colour and line.
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(mContext, 0.0f), Utils.dip2px(mContext, 0.0f));

            for (int i = 0; i < mTbList.size(); i++) {
                // Tab 0 is added as selected. The listener is attached only after the loop, so
                // that initial selection is not reported as a click.
                mTabLayoutStatic.addTab(mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i).getSourceProductTypeName())), i == 0);

            }
            mTabLayoutStatic.addOnTabSelectedListener(listener);

            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(mContext));
        }
        // select() runs the listener. onTabSelected fires for a new tab and onTabReselected for
        // the current one, so both paths report the category with fromOut true.
        if (fromOut && mTabLayoutStatic.getTabCount() > selectTabposition && selectTabposition != -1) {
            mTabLayoutStatic.getTabAt(selectTabposition).select();
        }
    }

    /**
     * Inflates one tab view with the first tab already highlighted, to match its initial
     * selection, and cuts names to 5 UTF-16 chars. Example: a 7-character name keeps its first 5.
     */
    public View getTabView(int position, String name) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_svip_product_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.homeTitle);
        textView.setTextSize(14);
        if (position == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        textView.setText(name.length() > 5 ? name.substring(0, 5) : name);
        return view;
    }

    /**
     * More than 4 tabs scroll; 4 or fewer are fixed, with the last-tab marker hidden and the
     * visible count equal to the tab count.
     */
    public void setTabLayoutTabMode(int size, HomeTaobaokeSlidingTabLayout home_slidingTabLayout) {
        if (size > 4) {
            home_slidingTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            home_slidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
            home_slidingTabLayout.setLastTabVisible(false);
            home_slidingTabLayout.setTabVisibleCount(size);
        }
    }

    public boolean isFromOut() {
        return fromOut;
    }

    public void setFromOut(boolean fromOut) {
        this.fromOut = fromOut;
    }

    public int getSelectTabposition() {
        return selectTabposition;
    }

    public void setSelectTabposition(int selectTabposition) {
        this.selectTabposition = selectTabposition;
    }

    public boolean isInitTable() {
        return isInitTable;
    }

    public void setInitTable(boolean initTable) {
        isInitTable = initTable;
    }

    /**
     * Once set to anything but -1, getProductTopPosition returns this value without scanning, so
     * it must be reset to -1 if rows above the tab row are added or removed.
     */
    public void setProductTopPosition(int productTopPosition) {
        this.productTopPosition = productTopPosition;
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Returns the constant for the first matching class; objects of any other class, or
     * out-of-range positions, give 0.
     */
    @Override
    public int getItemViewType(int position) {
        int result = 0;

        if (objects != null && objects.size() > position && position > -1) {
            Object obj = objects.get(position);
            if (obj instanceof GetActivityAreaCouponListBean) {
                result = ITEM_PRODUCT;
            } else if (obj instanceof DecorateModuleListModel) {
                result = ITEM_DECORATION;
            } else if (obj instanceof EmptyPage) {
                result = ITEM_EMPTY;
            } else if (obj instanceof CouponCenterProductTopModel) {
                result = ITEM_PRODUCT_TABLE;
            } else if (obj instanceof NomoreData) {
                result = ITEM_NO_MORE;
            } else if (obj instanceof GetProductCategoryAdManageResponse) {
                result = ITEM_MEETING_PLACE;
            } else if (obj instanceof SkillCoupon) {
                result = ITEM_SKILL_COUPON;
            } else if (obj instanceof ProductCouponList) {
                result = ITEM_MERCHANDISE_COUPON;
            }
        }
        return result;
    }

    /**
     * Empties the shared seckill list but notifies nothing; the caller re-binds the row.
     */
    public void clearSeckillProducts() {
        if (seckillProductInfoModelsAdapterData != null)
            seckillProductInfoModelsAdapterData.clear();
    }

    private CouponCenterOnChangeListen couponCenterOnChangeListen;

    public void setCouponCenterOnChangeListen(CouponCenterOnChangeListen couponCenterOnChangeListen) {
        this.couponCenterOnChangeListen = couponCenterOnChangeListen;
    }

    /**
     * 更新限时购的数据
     *
     * @param seckillProductInfoModels
     */
    public void setSeckillProducts(List<SubCoupon> seckillProductInfoModels) {

        // homeSeckillProductAdapter exists only after the seckill row has bound once. When no list
        // exists yet, the caller's list itself is adopted, and the first bind builds the grid
        // from it.
        if (seckillProductInfoModelsAdapterData != null) {
            seckillProductInfoModelsAdapterData.clear();
            seckillProductInfoModelsAdapterData.addAll(seckillProductInfoModels);
            homeSeckillProductAdapter.addAll(seckillProductInfoModels);
        } else {
            // The caller's list is adopted by reference, so later clear and addAll calls here also
            // change the caller's list.
            seckillProductInfoModelsAdapterData = seckillProductInfoModels;
            if (homeSeckillProductAdapter != null) homeSeckillProductAdapter.addAll(seckillProductInfoModels);
        }
    }


    /**
     * Hides a row without removing it, by making it GONE with 0 × 0 layout params; showing
     * restores wrap-content height and match-parent width. The item's layout params must be
     * RecyclerView.LayoutParams.
     */
    public void setVisibility(View itemView, boolean show) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (show == true) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }


    /**
     * 在瀑布流中让item占满一整行
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Every holder gets the full span when the layout is staggered, so each row fills the
        // whole width.
        super.onViewAttachedToWindow(holder);
        boolean staggerLayout = isStaggeredGridLayout(holder);
        if (staggerLayout) {
            int position = holder.getLayoutPosition();
            handleLayoutIfStaggeredGridLayout(holder, position);
        }
    }

    /**
     * 判断是否是瀑布流
     */
    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * 处理瀑布流占满一行
     */
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Full span makes the item take every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);

    }

    /**
     * Patches one grid cell in place. It does nothing before the first seckill bind or when the
     * position is past the grid's data.
     */
    public void updateDailyShopping(SubCoupon skillProduct, int position) {
        if (homeSeckillProductAdapter == null) return;
        if (homeSeckillProductAdapter.getmDatas().size() > position) {
            homeSeckillProductAdapter.update(skillProduct, position);
        }
    }

    /**
     * Patches one coupon in the current roller. Only the page index is range-checked here; the
     * child index is passed on as given.
     */
    public void updateMerchaniseCoupon(GetContentCouponProductCouponItem data, int groupPostion, int childPosiotn) {
        if (couponRedemptionCentreMetchandisCouponAdapter == null) return;
        if (couponRedemptionCentreMetchandisCouponAdapter.getmList().size() > groupPostion) {
            couponRedemptionCentreMetchandisCouponAdapter.updateData(data, groupPostion, childPosiotn);
        }
    }

    public void setSvipRecMonthIntegralSuccess() {
    }

    /**
     * Replaces one row and re-binds it; positions at or past the end are ignored.
     */
    public void updateActivityProduct(GetActivityAreaCouponListBean model, int position) {
        if (objects.size() > position) {
            objects.set(position, model);
            notifyItemChanged(position);
        }
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    /**
     * Replaces the first SkillCoupon row. Resetting the slot to -1 makes the next bind choose a
     * slot again, and needUpdate forces both nested adapters to be rebuilt from the new time list.
     */
    public void updateTimeList(SkillCoupon skillCoupon) {
        needUpdate = true;
        selectSeckillPosition = -1;
        for (int i = 0; i < objects.size(); i++) {
            Object obj = objects.get(i);
            if (obj instanceof SkillCoupon) {
                objects.set(i, skillCoupon);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Callbacks for every click and selection on this page; most call sites skip the call when no
     * listener is set.
     */
    public interface CouponCenterOnChangeListen {

        /**
         * fromOut is true when the selection came from updateTableItem instead of a tap on the tab
         * row.
         */
        void productCategoryClick(Object productTopModel, int pos, boolean fromOut);

        void productClick(GetActivityAreaCouponListBean productModel);

        void seckillCouponProductClick(SubCoupon seckillProductInfoModel, int position);

        void seckillTimeClick(GetContentCouponTimeListItem seckillTimeModel, int postion);

        void selectAreaClick(ModuleMapListModel moduleMapListModel);

        void selectAreaClick(ModuleMapListModel moduleMapListModel, DecorateModuleListModel decorateModule);

        void bundleClickListener(AdBrandListModel model);

        void seckillTimeSelectModel(GetContentCouponTimeListItem seckillTimeModel);

        void productClickMerchaniseCoupon(GetContentCouponProductCouponItem merchaniseCoupon, int position, int groupPostion);//招商卡券点击

        void productLeftClickListener(GetActivityAreaCouponListBean productModel, int position);
        void productRightClickListener(GetActivityAreaCouponListBean productModel, int position);

        void refreshView();
    }


    /**
     * The index is checked against the ad list from the last banner bind before the matching ad is
     * reported.
     */
    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            if (couponCenterOnChangeListen != null && getProductCategoryAdManageRs != null && getProductCategoryAdManageRs.getAdList().size() > position) {
                couponCenterOnChangeListen.bundleClickListener(getProductCategoryAdManageRs.getAdList().get(position));
            }
        }
    };

    /**
     * Holder for image decoration modules: a region-mapped image view and a GIF view on top.
     */
    public static class ViewHoldImageModule extends RecyclerView.ViewHolder {
        public DrawPathView mDrawPathView;
        public GifImageView mGifImageView;


        public ViewHoldImageModule(View paramView) {
            super(paramView);
            mDrawPathView = paramView.findViewById(R.id.mDrawPathView);
            mGifImageView = paramView.findViewById(R.id.mGifImageView);
        }
    }

    /**
     * Holder for the seckill block: a horizontal time strip above a product grid.
     */
    public class ViewHoldSeckillCoupon extends RecyclerView.ViewHolder {
        public RecyclerView rv_home_seckill_time;
        public RecyclerView rv_home_seckill_product;

        public ViewHoldSeckillCoupon(View paramView) {
            super(paramView);
            rv_home_seckill_time = paramView.findViewById(R.id.rv_home_seckill_time);
            rv_home_seckill_product = paramView.findViewById(R.id.rv_home_seckill_product);
        }
    }

    /**
     * Non-static because its BannerUtil is built with the adapter's mContext; the banner is set up
     * once per holder, not on each bind.
     */
    class ViewHoldBundle extends RecyclerView.ViewHolder {
        public Banner mBanner;
        BannerUtil bannerUtil;

        public ViewHoldBundle(View paramView) {
            super(paramView);
            mBanner = (Banner) paramView.findViewById(R.id.mBanner);
            bannerUtil = new BannerUtil(mContext, mBanner);//初始化工具类
            bannerUtil.initBanner();
            bannerUtil.setBannerStyle(1);
            mBanner.setIndicatorGravity(7);//指示器在右下角显示
        }
    }

    public static class ProductNomoreViewhold extends RecyclerView.ViewHolder {

        private final TextView tvNoMoreContent;

        public ProductNomoreViewhold(Context context, View itemRootView) {
            super(itemRootView);
            tvNoMoreContent = itemRootView.findViewById(R.id.tv_no_more_content);
        }
    }

    public static class ProductEmptyViewhold extends RecyclerView.ViewHolder {

        private final ImageView iv_descrip;
        private final TextView tv_descrip;
        private final TextView tv_ref_button;
        private final RelativeLayout relaEmpty;

        public ProductEmptyViewhold(Context context, View itemRootView) {
            super(itemRootView);
            tv_descrip = itemRootView.findViewById(R.id.textView191);
            iv_descrip = itemRootView.findViewById(R.id.imageView50);
            relaEmpty = itemRootView.findViewById(R.id.relaEmpty);
            tv_ref_button = itemRootView.findViewById(R.id.txtGoshopping);
        }
    }

    public static class ProductTopViewhold extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final SlidingTabLayout taobaokeSlidingTabLayout;

        public ProductTopViewhold(Context context, View itemRootView) {
            super(itemRootView);
            tvTitle = itemRootView.findViewById(R.id.tvTitle);
            taobaokeSlidingTabLayout = itemRootView.findViewById(R.id.mTabLayoutStatic);
        }
    }

    public static class ProductViewhold extends RecyclerView.ViewHolder {
        LinearLayout llLeft;
        TextView tv_name;
        ImageView ivPic;
        TextView tv_price;
        TextView tv_label;
        LinearLayout llRight;
        TextView tv_coupon_get;
        ImageView iv_no_stock;      //已领完，无货标记
        ImageView iv_has_get;      //已领取标记


        public ProductViewhold(Context context, View paramView) {
            super(paramView);
            llLeft = paramView.findViewById(R.id.ll_left);
            tv_name = paramView.findViewById(R.id.tv_name);
            ivPic = paramView.findViewById(R.id.iv_pic);
            tv_price = paramView.findViewById(R.id.tv_price);
            tv_label = paramView.findViewById(R.id.tv_label);
            llRight = paramView.findViewById(R.id.ll_right);
            tv_coupon_get = paramView.findViewById(R.id.tv_coupon_get);
            iv_no_stock = paramView.findViewById(R.id.iv_no_stock);
            iv_has_get = paramView.findViewById(R.id.iv_has_get);
        }
    }

    public static class MerchandiseCouponViewhold extends RecyclerView.ViewHolder {

        private final SvipRollPagerView roll;
        private final LinearLayout llTitle;

        public MerchandiseCouponViewhold(Context context, View itemRootView) {
            super(itemRootView);
            roll = itemRootView.findViewById(R.id.roll_view_pager);
            llTitle = itemRootView.findViewById(R.id.ll_title);
        }
    }

    /**
     * Colours the selected tab red with its line visible and every other tab grey with its line
     * hidden. It then reports the category and clears fromOut. The loop runs over mTbList but
     * touches only tabs the widget actually has.
     */
    TabLayout.BaseOnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            for (int i = 0; i < mTbList.size(); i++) {
                if (i == tab.getPosition()) {

                    if (mTabLayoutStatic.getTabCount() > i) {
                        ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
                        mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    }

                } else {
                    if (mTabLayoutStatic.getTabCount() > i) {
                        ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }

                }
            }

            // Reports only when the tab index falls inside mTbList.
            if (couponCenterOnChangeListen != null && mTbList.size() > tab.getPosition() && tab.getPosition() >= 0) {
                couponCenterOnChangeListen.productCategoryClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                if (fromOut) {
                    fromOut = false;
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab reports the category again, so a repeat tap or an outside
        // selection of the current tab still reaches productCategoryClick.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            if (couponCenterOnChangeListen != null && tab != null && tab.getPosition() >= 0 && mTbList != null && mTbList.size() > tab.getPosition()) {

                couponCenterOnChangeListen.productCategoryClick(mTbList.get(tab.getPosition()), tab.getPosition(), fromOut);
                if (fromOut) {
                    fromOut = false;
                }
            }
        }
    };
}
