/*
 * Shows a coupon centre page as one vertical list fed by three chained requests: ads and
 * decoration info, then the coupon centre data (seckill time slots, product coupons, bottom tabs),
 * then a paged product list for one product category. Each step calls the next from both its
 * success and failure callbacks, so the page still fills when an earlier request fails, and
 * pull-to-refresh, the empty-view button and a login event all restart the chain from
 * getProductCategoryAdManage. A sticky category tab row mirrors the category row inside the
 * adapter, and a set of flags (isNeedNotify, isChangePositon, isRefresh) decides whether a tab
 * selection reloads products or only syncs the highlight. Coupon claims store the tapped item and
 * its position in fields before the request, so the shared callback_getcouponbyid can mark that
 * row as claimed or sold out. A one-second Handler tick counts down to the next seckill slot and
 * reloads the slot list when the count reaches zero.
 */
package com.jq.mz.activities.CouponRedemptionCentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.TrailerItemNewActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.CouponRedemptionCentreAdapter;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.CouponCenterProductTopModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.ProductCouponList;
import com.jq.mz.models.SkillCoupon;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.requests.GetActivityAreaCouponListRequest;
import com.jq.mz.network.models.requests.GetCouponListByRecBeginDateRequest;
import com.jq.mz.network.models.requests.GetProductCategoryAdManageRequest;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListBean;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListResponse;
import com.jq.mz.network.models.responses.GetActivityAreaCouponListTopBean;
import com.jq.mz.network.models.responses.GetContentCouponBottomTabItem;
import com.jq.mz.network.models.responses.GetContentCouponProductCouponItem;
import com.jq.mz.network.models.responses.GetContentCouponResponse;
import com.jq.mz.network.models.responses.GetContentCouponTimeListItem;
import com.jq.mz.network.models.responses.GetCouponListByRecBeginDateResponse;
import com.jq.mz.network.models.responses.GetProductCategoryAdManageResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.network.models.responses.SubCoupon;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

@EActivity(R.layout.activity_coupon_center)
public class CouponRedemptionCentreActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.rv_coupon)
    AutoLoadMoreRecyclerView rvCoupon;
    /**
     * Built in initView; the scroll listener and the tab-driven product loads use it to read
     * visible positions and to jump to the category row.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    @ViewById(R.id.gototop)
    RelativeLayout gototop;
    @ViewById(R.id.mViewStub)
    ViewStub stubEmpty;
    @ViewById(R.id.mTabLayoutStatic)
    SlidingTabLayout mTabLayoutStatic;
    @ViewById(R.id.mBottomTabLayout)
    HomeTaobaokeSlidingTabLayout mBottomTabLayout;
    private CouponRedemptionCentreAdapter adapter;

    /**
     * Zero-based index of the product page last requested; sent as a string, reset to 0 for a new
     * category or refresh, and raised only inside getActivityAreaCouponList when isMore is true.
     */
    int curturnPage = 0;
    /**
     * Works as the in-flight guard for product pages: set false just before a request and back to
     * true in both callbacks, so while it is false no further page is requested.
     */
    boolean isLoadSuccess = true;
    /**
     * Replaced by the codesuccess string of each product list response, or reset to "10" when that
     * string is empty; a page with fewer items than this marks the list as fully loaded.
     */
    String pageSize = "10";
    /**
     * Once true, getActivityAreaCouponList returns at once; each category switch, refresh or
     * reload sets it back to false.
     */
    boolean isLoadAll = false;
    /**
     * Holds the number of items in the most recent product page, not a count of pages; the scroll
     * listener compares it with pageSize to stop paging.
     */
    int totalPage;
    private String productTypeId = "";//当前产品分类的id
    private boolean isInitProductTop = false;//上面的产品分类(是否加载过数据)
    private int scrollY = 0;//滑动的距离
    private List<GetActivityAreaCouponListTopBean> productTypeList = new ArrayList<>();//产品分类的数据集合（同mTbListStatic）
    /**
     * onTabSelected and onTabReselected read it and set it back to true after skipping a reload,
     * so a false value covers only one programmatic selection.
     */
    public boolean isNeedNotify = true;//按需加载 是否更新数据
    public boolean isChangePositon = false;//是否需要改变tablayout position的位置，这个参数仅在更新tablayout tab时使用
    List<GetContentCouponBottomTabItem> mTbList ;//底部按钮列表数据（同mBottomTabLayout）
    List<GetActivityAreaCouponListTopBean> mTbListStatic ;//产品分类的数据集合（同productTypeList）
    List<Object> topObjects = new ArrayList<>();

    int couponTypeFrom = 0;//领取优惠券的来源 0无，1：秒杀优惠券，2：商品优惠券 3：活动专区产品
    int seckillCouponProductPositon = -1;//记录秒杀优惠券的 的点击position
    int couponPositon = -1;//记录优惠券的 selectContentCouponProductCouponItem点击position
    int parentCouponPositon = -1;//记录优惠券的 selectContentCouponProductCouponItem 的父级Position
    int getActivityAreaCouponListSelectPosition = -1;//记录优惠券 产品 点击position
    /**
     * Set together with getActivityAreaCouponListSelectPosition when couponTypeFrom is 3, so the
     * claim callback can change this bean's msgType and redraw its row.
     */
    GetActivityAreaCouponListBean getActivityAreaCouponListSelectBean;
    GetContentCouponProductCouponItem selectContentCouponProductCouponItem;//商品优惠券
    SubCoupon selectCoupon; //优惠券秒杀

    /**
     * Kept so a newer time-slot request can unsubscribe the previous one before it replaces the
     * seckill products.
     */
    Subscription getCouponListByRecBeginDate;

    private long time=-1;//上次倒计时计算时的开机时间
    private long countdownTime = -1;//距下一场秒杀开始的剩余毫秒数

    private View emptyView;
    private TextView txtGoshopping;

    /**
     * True from the start of a refresh until the next product list response or failure; while
     * true, scroll paging and tab-driven reloads are skipped, the sticky tabs are rebuilt and the
     * adapter's tab state is reset.
     */
    private boolean isRefresh = false;

    /**
     * Time of the last accepted product request; with lastProductType it drops a repeated page-0
     * request for the same category that arrives within 200 ms.
     */
    long lasttime = -1;
    String lastProductType = "";
    /**
     * Time of the last accepted setupTabLayout call, used for the same 200 ms debounce on tab
     * setup.
     */
    long initTabTime = -1;

    /**
     * Taken from the ad response and only replaced when a later response carries a decorate map;
     * its modules are appended after the coupon sections in getCouponCenterDataList.
     */
    ShopDecorateInfoResponse shopDecorateInfoResponse;

    /**
     * Runs once after the views are injected: starts the countdown tick, sets up the nav bar,
     * list, refresh and scroll listeners, registers the adapter callbacks, and only then starts
     * the load chain, so every callback is in place before data arrives.
     */
    @AfterViews
    public void initView() {
        rvCoupon.setHideFootView(true);
        StatusBarUtil.setStatusTextColor(true, this, true);
        // mRunnable posts itself again each second, so this single post keeps the tick alive until
        // onDestroy removes the callbacks.
        if (mHandle != null) {
            mHandle.postDelayed(mRunnable, 1000);
        }

        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                // The left nav icon closes the page; the right icon opens the shortcut menu
                // anchored to the nav bar.
                finish();
            }

            @Override
            public void onRightMenuIconClick(View view) {
                super.onRightMenuIconClick(view);
                showPopupWindow(mNavbar);
            }
        });
        mNavbar.setRightIcon(R.drawable.ic_more_operations_black);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitle(R.string.coupon_centre_nav_title);


        adapter = new CouponRedemptionCentreAdapter(this);

        int spacesection = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // A single-column staggered grid; the scroll listener reads its first and last visible
        // positions as per-span arrays.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(staggeredGridLayoutManager);
        rvCoupon.addItemDecoration(new  SpacesItemDecoration(spacesection,this));
        ((DefaultItemAnimator) rvCoupon.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rvCoupon.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        rvCoupon.getRecycleView().getItemAnimator().setChangeDuration(0L);
        rvCoupon.getRecycleView().setNestedScrollingEnabled(false);
        rvCoupon.getRecycleView().setItemAnimator(null);
        rvCoupon.setAdapter(adapter);
        rvCoupon.setLoadAll(true);
        rvCoupon.setOnRefreshListener(new MyPtrClassicListener() {
            // Clears the current category and marks the category header as not built, so the next
            // product response rebuilds the tabs and picks its first category; isRefresh keeps
            // paging and tab reloads quiet until then.
            @Override
            public void onRefreshBegin() {
                rvCoupon.setLoadAll(true);
                curturnPage = 0;
                productTypeId = "";
                isInitProductTop = false;
                isRefresh = true;
                getProductCategoryAdManage();
            }

            @Override
            public void setScrollY(float newY) {

            }


            // Left empty: paging is driven by the scroll listener below, which calls
            // getActivityAreaCouponList with isMore set to true.
            @Override
            public void onLoadMoreBegin() {

            }
        });
        rvCoupon.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY adds up every dy and is reset only in setGototop, so it tracks the
                // distance scrolled since the last back-to-top tap.
                scrollY = scrollY + dy;
                // The back-to-top button appears once that distance passes one screen height, for
                // example after 1,921 px on a 1,920 px screen.
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    gototop.setVisibility(View.VISIBLE);
                } else {
                    gototop.setVisibility(View.GONE);
                }


                // 第一个可见条目是产品分类条目时显示悬浮的分类栏
                int[] firstIntoArr = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                // The sticky tab row is shown when the first visible row has one of the two
                // checked view types; INVISIBLE rather than GONE keeps its layout space, and
                // getActivityAreaCouponList reads this visibility to decide whether to jump to the
                // category row.
                if (firstIntoArr != null && firstIntoArr.length > 0 && adapter.getItemCount() > firstIntoArr[0] && ( adapter.getItemViewType(firstIntoArr[0]) == 109 || adapter.getItemViewType(firstIntoArr[0]) == 111) ) {
                    mTabLayoutStatic.setVisibility(View.VISIBLE);
                } else {
                    mTabLayoutStatic.setVisibility(View.INVISIBLE);
                }

                // With one span, only index 0 of this array is filled and index 1 stays 0, so the
                // else branch runs; count becomes the one-based number of the last visible row,
                // for example 38 when position 37 is the last one shown.
                int[] lastIntoArr = new int[2];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastIntoArr);
                int count = 0;
                if (lastIntoArr[1] != 0) {
                    count = lastIntoArr[1] + 1;
                    lastIntoArr[1] = count;
                } else {
                    count = lastIntoArr[0] + 1;
                    lastIntoArr[0] = count;
                }

                // Prefetch starts within 10 rows of the end, and only once the adapter knows where
                // the category row is and the viewport has passed it: with 50 rows and count 41,
                // 41 >= 40, so the next page is asked for.
                if (count >= adapter.getItemCount() - 10 && adapter.getProductTopPosition()!= -1 && count > adapter.getProductTopPosition() ) {
                    // No request while one is in flight, after the last page, or during a refresh;
                    // a last page shorter than pageSize (for example 7 of 10) only sets isLoadAll.
                    if (!isLoadSuccess || isLoadAll || isRefresh) {
                        return;
                    } else if (totalPage < Integer.valueOf(pageSize)) {
                        isLoadAll = true;
                    }else{
                        getActivityAreaCouponList(true,false);
                    }
                }

            }
        });
        initEvent();
        // First step of the load chain; the refresh, empty-view and login-event paths call the
        // same method after clearing the category state.
        getProductCategoryAdManage();
    }

    /**
     * 请求广告位与装修信息，完成后加载优惠券中心数据
     */
    private void getProductCategoryAdManage() {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The category argument is null here and the memberId comes from the cached login
        // response.
        GetProductCategoryAdManageRequest request = new GetProductCategoryAdManageRequest(null, "11", memberId);

        addSubscription(
                new InterfaceManager().getProductCategoryAdManage(
                        request,
                        new ResultResponseListener<GetProductCategoryAdManageResponse>() {
                            @Override
                            public void success(GetProductCategoryAdManageResponse data, String codesuccess, String codes, String mmsgz) {
                                closeProgress();
                                // A new chain starts here, so the seckill products from a previous
                                // load are cleared before the rows are rebuilt.
                                topObjects.clear();
                                adapter.clearSeckillProducts();
                                //广告
                                List<Object> objects = new ArrayList<>();
                                if (data != null) {
                                    if (data.getAdList() != null && data.getAdList().size() > 0) {
                                        // The whole response is added as one row, and only when it
                                        // has at least one ad.
                                        objects.add(data);
                                    }
                                    if (data.getDecorateInfoMap() != null) {
                                        shopDecorateInfoResponse = data.getDecorateInfoMap();
                                    }
                                }
                                // This first step passes true to updateNormalData, while the later
                                // steps of the chain pass false.
                                adapter.updateNormalData(objects, true);
                                // Called from both callbacks, so the coupon centre data loads even
                                // when the ad request fails.
                                getCouponCenterDataList(false);
                            }

                            @Override
                            public void fialed(String code, String msg, boolean statusChanged) {
                                // On failure the adapter still gets an empty list, the same call a
                                // success without ads would make.
                                List<Object> objects = new ArrayList<>();
                                if (adapter != null) {
                                    adapter.updateNormalData(objects, true);
                                }
                                closeProgress();
                                getCouponCenterDataList(false);
                            }
                        }));
    }

    /**
     * Registers one listener for every adapter callback; each one either navigates, reloads
     * products, or stores the tapped item in fields and starts a claim through getcouponByid.
     */
    public void initEvent() {
        adapter.setCouponCenterOnChangeListen(new CouponRedemptionCentreAdapter.CouponCenterOnChangeListen() {
            @Override
            public void bundleClickListener(AdBrandListModel advertiseModel) {
                // An empty link type is ignored; any other value goes through Integer.valueOf, so
                // a non-numeric type throws NumberFormatException.
                if (TextUtils.isEmpty(advertiseModel.getLinkType())) {
                    return;
                }
                IntentMethod intenMethod = new IntentMethod();
                intenMethod.intentResourceBannerMethod(CouponRedemptionCentreActivity.this,
                        Integer.valueOf(advertiseModel.getLinkType()),
                        advertiseModel.getLinkValue());
            }

            @Override
            public void productLeftClickListener(GetActivityAreaCouponListBean bean, int position) {
                Intent intent = new Intent(CouponRedemptionCentreActivity.this, TrailerItemNewActivity_.class);
                intent.putExtra("activityId", bean.getActivityId());
                startActivity(intent);
            }

            // A user who is not logged in is sent to login first; msgType "1" (claimed) and "2"
            // (sold out), the values callback_getcouponbyid writes back, both open the activity
            // page instead of claiming.
            @Override
            public void productRightClickListener(GetActivityAreaCouponListBean bean, int position) {
                if (bean == null) {
                    return;
                }
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {

                    if ("1".equals(bean.getMsgType())) {
                        Intent intent = new Intent(CouponRedemptionCentreActivity.this, TrailerItemNewActivity_.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        startActivity(intent);
                    } else if ("2".equals(bean.getMsgType())) {
                        Intent intent = new Intent(CouponRedemptionCentreActivity.this, TrailerItemNewActivity_.class);
                        intent.putExtra("activityId", bean.getActivityId());
                        startActivity(intent);
                    } else {
                        // The position, bean and source must be stored before the request, because
                        // the claim callback reads only these fields to find the row to update.
                        getActivityAreaCouponListSelectPosition = position;
                        getActivityAreaCouponListSelectBean = bean;
                        couponTypeFrom = 3;
                        // With no couponIds no request is made, though the selection fields above
                        // are already overwritten.
                        if (!TextUtils.isEmpty(bean.getCouponIds())) {
                            getcouponByid(bean.getCouponIds());
                        }
                    }
                }
            }


            @Override
            public void selectAreaClick(ModuleMapListModel moduleListModel) {
                String linkType = moduleListModel.getLinkType();
                String linkValue = moduleListModel.getLinkValue();
                String linkUrl = moduleListModel.getLinkUrl();
                if (TextUtils.isEmpty(linkType)) {
                    return;
                }
                IntentMethod intenMethod = new IntentMethod();
                intenMethod.intentResourceStateDecorationMethod(
                        getActivity(),
                        Integer.valueOf(linkType),
                        linkValue,
                        linkUrl,
                        moduleListModel);
            }

            @Override
            public void productCategoryClick(Object bean, int position, boolean isFormTop) {
                if (!isFormTop) {
                    curturnPage = 0;
                    isLoadAll = false;
                    isLoadSuccess = true;
                    if (bean instanceof GetActivityAreaCouponListTopBean) {
                        productTypeId = ((GetActivityAreaCouponListTopBean) bean).getSourceProductTypeId();
                    }
                    getActivityAreaCouponList(false,false);
                    // isChangePositon true and isNeedNotify false make the tab listener only
                    // recolor the tabs and skip a second product request; a call within 200 ms of
                    // the previous setupTabLayout is dropped by its debounce.
                    setupTabLayout(productTypeList, position, true, false);
                }
            }

            @Override
            public void selectAreaClick(ModuleMapListModel moduleListModel, DecorateModuleListModel decorateModuleListModel) {

            }

            @Override
            public void seckillCouponProductClick(SubCoupon coupon, int positon) {
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    // Claimed coupons ("1") are ignored and sold-out ones ("2") only show a toast;
                    // any other state records the coupon and its position with couponTypeFrom 1
                    // and claims it.
                    if ("1".equals(coupon.getMsgType())) {
                        // 已领取，不处理
                    } else if ("2".equals(coupon.getMsgType())) {
                        ToastUtil.showToast("对不起，您领取的优惠券已被抢光");
                    } else {
                        couponTypeFrom = 1;
                        seckillCouponProductPositon = positon;
                        selectCoupon = coupon;
                        if (!TextUtils.isEmpty(coupon.getCouponId())) {
                            getcouponByid(coupon.getCouponId());
                        }
                    }
                }
            }

            /**
             * 秒杀时间点
             */
            @Override
            public void seckillTimeClick(GetContentCouponTimeListItem timeItem, int positon) {
                // The time item's id selects which slot's seckill coupons replace the current
                // list.
                getCouponListByRecBeginDate(timeItem.getId());
            }

            @Override
            public void seckillTimeSelectModel(GetContentCouponTimeListItem timeItem) {
                // Selecting a slot model loads its coupons the same way a tap does.
                getCouponListByRecBeginDate(timeItem.getId());
            }

            @Override
            public void productClick(GetActivityAreaCouponListBean bean) {
            }

            /**
             * 已领取或已抢光时跳转到该商品的详情，否则领取该商品优惠券
             */
            @Override
            public void productClickMerchaniseCoupon(GetContentCouponProductCouponItem bean, int couponPositon, int parentCouponPositon) {
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    // Claimed or sold-out product coupons open the product's detail page, with the
                    // product id passed as a string extra.
                    if (bean!= null &&( "1".equals(bean.getMsgType()) || "2".equals(bean.getMsgType()) )) {
                        Intent intent = new Intent(CouponRedemptionCentreActivity.this, ProductDetailActivity_.class);
                        intent.putExtra("propValId", String.valueOf(bean.getProductId()));
                        startActivity(intent);
                    } else {
                        couponTypeFrom = 2;
                        // The parameters share their names with the fields, so the outer instance
                        // is named explicitly to store them.
                        CouponRedemptionCentreActivity.this.couponPositon = couponPositon;
                        CouponRedemptionCentreActivity.this.parentCouponPositon = parentCouponPositon;
                        selectContentCouponProductCouponItem = bean;
                        if (!TextUtils.isEmpty(bean.getCouponId())) {
                            getcouponByid(bean.getCouponId());
                        }
                    }
                }
            }

            @Override
            public void refreshView() {
                // Reloads the first product page of the current productTypeId without touching the
                // category tabs.
                curturnPage = 0;
                isLoadAll = false;
                isLoadSuccess = true;
                getActivityAreaCouponList(false,false);
            }

        });
    }

    /**
     * Replaces the seckill coupon list with the one for a time slot; the previous request is
     * unsubscribed first, so a late reply for an earlier slot cannot overwrite the newer choice.
     */
    private void getCouponListByRecBeginDate(String couponCenterTimeId) {
        if (getCouponListByRecBeginDate != null && !getCouponListByRecBeginDate.isUnsubscribed()) {
            getCouponListByRecBeginDate.unsubscribe();
        }
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        GetCouponListByRecBeginDateRequest request = new GetCouponListByRecBeginDateRequest();
        request.setMemberId(memberId);
        request.setCouponCenterTimeId(couponCenterTimeId);
        getCouponListByRecBeginDate =
                new InterfaceManager().getCouponListByRecBeginDate(
                        request,
                        new ResultResponseListener<GetCouponListByRecBeginDateResponse>() {
                            @Override
                            public void success(GetCouponListByRecBeginDateResponse data, String codesuccess, String codes, String mmsgz) {
                                // An empty or missing coupon list and a failure both pass an empty
                                // list, so the adapter's seckill list is always replaced rather
                                // than left stale.
                                if (data != null && data.getCouponMapList() != null && data.getCouponMapList().size() > 0) {
                                    if (adapter != null) {
                                        adapter.setSeckillProducts(data.getCouponMapList());
                                    }
                                } else if (adapter != null) {
                                    List<SubCoupon> objects = new ArrayList<>();
                                    adapter.setSeckillProducts(objects);
                                }
                            }

                            @Override
                            public void fialed(String code, String msg, boolean statusChanged) {
                                if (adapter != null) {
                                    List<SubCoupon> objects = new ArrayList<>();
                                    adapter.setSeckillProducts(objects);
                                }
                            }
                        });
        // The same subscription object is kept in the field for cancellation and also handed to
        // addSubscription like the other requests.
        addSubscription(getCouponListByRecBeginDate);
    }

    /**
     * With isOnlyGetTime false it rebuilds the coupon sections, the bottom tabs and the decoration
     * modules, then loads product page 0; with true it only restarts the countdown and swaps the
     * time list, which is how the countdown tick calls it.
     */
    public void getCouponCenterDataList(boolean isOnlyGetTime) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MemberIdRequest request = new MemberIdRequest(memberId);
        addSubscription(
                new InterfaceManager().getCouponCenterDataList(request, new ResultResponseListener<GetContentCouponResponse>() {
                    @Override
                    public void success(GetContentCouponResponse data, String codesuccess, String codes, String mmsgz) {
                        closeProgress();
                        if (!isOnlyGetTime) {
                            List<Object> object = new ArrayList<>();
                            if (data != null) {
                                if (data.getTimeList() != null && data.getTimeList().size() > 0) {
                                    if (adapter != null) {
                                        // A new time list resets the adapter's seckill selection
                                        // to none before the slot row is added.
                                        adapter.setNeedUpdate(true);
                                        adapter.setSelectSeckillPosition(-1);
                                    }
                                    SkillCoupon timesBean = new SkillCoupon();
                                    timesBean.setTimeList(data.getTimeList());
                                    object.add(timesBean);
                                    List<GetContentCouponTimeListItem> timeList = data.getTimeList();
                                    // The countdown targets the first slot whose begin time is
                                    // after the server's current time: currentTime 1,000,000 and
                                    // beginDate 1,600,000 give 600,000 ms, and time is stamped
                                    // with the uptime clock; when no slot is in the future, both
                                    // fields keep their old values.
                                    for (int i = 0; i < timeList.size(); i++) {
                                        GetContentCouponTimeListItem timeBean = timeList.get(i);
                                        if (timeBean != null) {
                                            // Both times arrive as strings and are parsed with
                                            // Long.valueOf, which throws NumberFormatException on
                                            // non-numeric text.
                                            if (Long.valueOf(timeBean.getCurrentTime()) < Long.valueOf(timeBean.getBeginDate())) {
                                                countdownTime = Long.valueOf(timeBean.getBeginDate()) - Long.valueOf(timeBean.getCurrentTime());
                                                time=SystemClock.elapsedRealtime();
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (data.getProductCouponList() != null && data.getProductCouponList().size() > 0) {
                                    ProductCouponList productCouponList = new ProductCouponList();
                                    productCouponList.setProductCouponList(data.getProductCouponList());
                                    object.add(productCouponList);
                                }
                                // The bottom tab bar is shown and rebuilt only when the response
                                // lists at least one entry; otherwise it is hidden.
                                if (data.getBottomNavigationList() != null && data.getBottomNavigationList().size() > 0) {
                                    mBottomTabLayout.setVisibility(View.VISIBLE);
                                    setupBottomTabLayout(data.getBottomNavigationList());
                                } else {
                                    mBottomTabLayout.setVisibility(View.GONE);
                                }
                            }
                            // Decoration modules are appended area by area after the coupon
                            // sections, even when the coupon data itself was null.
                            if (shopDecorateInfoResponse != null) {
                                List<DecorateAreaListModel> decorateAreaListModels = shopDecorateInfoResponse.getDecorateAreaList();
                                for (DecorateAreaListModel bean : decorateAreaListModels) {
                                    List<DecorateModuleListModel> decorateModuleListModels = bean.getDecorateModuleList();
                                    for (DecorateModuleListModel child : decorateModuleListModels) {
                                        object.add(child);
                                    }
                                }
                            }

                            // Then the product paging state is reset and page 0 of the current
                            // category is requested, the third step of the chain.
                            adapter.updateNormalData(object, false);
                            curturnPage = 0;
                            isLoadAll = false;
                            isLoadSuccess = true;
                            getActivityAreaCouponList(false,false);
                        } else {
                            // Time-only mode touches the adapter only when a future slot exists;
                            // otherwise the list is left as it was and time stays -1, which stops
                            // the countdown.
                            if (data != null) {
                                if (data.getTimeList() != null && data.getTimeList().size() > 0) {
                                    List<GetContentCouponTimeListItem> timeList = data.getTimeList();

                                    for (int i = 0; i < timeList.size(); i++) {
                                        GetContentCouponTimeListItem timeBean = timeList.get(i);
                                        if (timeBean != null) {
                                            if (Long.valueOf(timeBean.getCurrentTime()) < Long.valueOf(timeBean.getBeginDate())) {
                                                countdownTime = Long.valueOf(timeBean.getBeginDate()) - Long.valueOf(timeBean.getCurrentTime());
                                                time=SystemClock.elapsedRealtime();
                                                if (adapter != null) {
                                                    adapter.setSelectSeckillPosition(-1);
                                                    SkillCoupon timesBean = new SkillCoupon();
                                                    timesBean.setTimeList(data.getTimeList());
                                                    adapter.updateTimeList(timesBean);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void fialed(String code, String msg, boolean statusChanged) {
                        closeProgress();
                        // On failure in full mode the bottom tabs are hidden but the decoration
                        // modules and products still load; in time-only mode nothing changes, so
                        // the countdown stays stopped.
                        if (!isOnlyGetTime) {
                            mBottomTabLayout.setVisibility(View.GONE);
                            List<Object> object = new ArrayList<>();
                            if (shopDecorateInfoResponse != null) {
                                List<DecorateAreaListModel> decorateAreaListModels = shopDecorateInfoResponse.getDecorateAreaList();
                                for (DecorateAreaListModel bean : decorateAreaListModels) {
                                    List<DecorateModuleListModel> decorateModuleListModels = bean.getDecorateModuleList();
                                    for (DecorateModuleListModel child : decorateModuleListModels) {
                                        object.add(child);
                                    }
                                }
                            }
                            adapter.updateNormalData(object, false);
                            curturnPage = 0;
                            isLoadAll = false;
                            isLoadSuccess = true;
                            getActivityAreaCouponList(false,false);
                        }
                    }
                }));
    }

    /**
     * Builds the shortcut menu popup; every entry dismisses the popup first, and all but the home
     * entry require a logged-in user.
     */
    private void showPopupWindow(View v) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_coupon_center_popwindow, null);
        RelativeLayout relaHome = (RelativeLayout) view.findViewById(R.id.rela_home);
        RelativeLayout relaMessage = (RelativeLayout) view.findViewById(R.id.rela_message);
        RelativeLayout relaShopcar = (RelativeLayout) view.findViewById(R.id.rela_shopcar);
        RelativeLayout relaFoot = (RelativeLayout) view.findViewById(R.id.rela_foot);
        RelativeLayout relaCustomerService = (RelativeLayout) view.findViewById(R.id.rela_customer_service);

        relaMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    Intent intent = new Intent(getActivity(), MessageActivity_.class);
                    startActivity(intent);
                }
            }
        });
        relaHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                // Home sends a tab-switch broadcast instead of starting an activity.
                startMainAndSetTabPosition(0);
            }
        });
        relaShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    // A member type of "3" is sent to the bind-phone page with its extras instead
                    // of the cart.
                    if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                        intent.putExtra("resultLogin", true);
                        intent.putExtra("visitor", true);
                        intent.putExtra("hindeRegist", false);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                        intent.putExtra("nothome", true);
                        startActivity(intent);
                    }
                }
            }
        });
        relaFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    showFragment(FootprintFragment_.builder().build());
                }
            }
        });
        relaCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                    intentuser.putExtra("resultLogin", true);
                    startActivity(intentuser);
                } else {
                    // Customer service chat opens only when inspectNet returns true; otherwise a
                    // network error toast is shown.
                    if(inspectNet()){
                        ChatListActivity.start("0");
                    }else{
                        ToastUtil.showToast("网络异常，请检查网络连接...");
                    }
                }
            }
        });


        // The popup is 115 by 170 dp, converted to pixels for the PopupWindow size.
        int w = Utils.dip2px(getActivity(), 115);
        int h = Utils.dip2px(getActivity(), 170);

        // The fourth argument makes the popup focusable, so it takes focus and key events while
        // shown.
        popupWindow = new PopupWindow(view, w, h, true);
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //设置背景，随后被透明背景替换
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);

        // The x offset is measured from the anchor's left edge; at density 3 on a 1,080 px screen,
        // w is 345 and the margin 30, so x = 1080 - 345 - 30 = 705.
        int x = Tool.getScreenWidth(getActivity()) - w - Utils.dip2px(getActivity(), 10);
        popupWindow.showAsDropDown(v, x, 0);
    }

    /**
     * Sends a local broadcast with action "android.intent.action.SetTab" and a curturnPage extra
     * naming a tab, after a 100 ms delay on the nav bar's queue; a position outside 0 to 4 sends
     * it without the extra.
     */
    private void startMainAndSetTabPosition(final int position) {
        mNavbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0:
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    private void canclePopWindows() {
        // The popup is created only on the first menu tap, so it can still be null here.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    PopupWindow popupWindow;

    /**
     * Resetting scrollY makes the next scroll event hide the button, and stopScroll halts any
     * fling still running after the jump.
     */
    @Click(R.id.gototop)
    void setGototop() {
        scrollY = 0;
        rvCoupon.getRecycleView().scrollToPosition(0);
        rvCoupon.getRecycleView().stopScroll();
    }

    /**
     * 产品列表
     * @param isMore
     */
    public synchronized void getActivityAreaCouponList(boolean isMore ,boolean isfromOut) {

        long nowtime = System.currentTimeMillis();
        // Debounce: a page-0 request for the same category within 200 ms of the last accepted one
        // is dropped, for example a tab selection at t and a reload at t + 50 ms.
        if (lasttime != -1 && nowtime - lasttime < 200 && curturnPage == 0 && productTypeId.equals(lastProductType)) {
            return;
        }

        // The timestamp and category are recorded before the in-flight check below, so a call
        // refused by that check still counts for the debounce.
        lasttime = nowtime;
        lastProductType = productTypeId;

        // Only a finished, not yet complete list may load; the page index rises only for isMore,
        // so a reload with isMore false repeats the current page, which callers reset to 0 first.
        if (isLoadSuccess && !isLoadAll) {
            if (isMore) {
                curturnPage++;
            }
        } else {
            return;
        }
        isLoadSuccess = false;

        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        GetActivityAreaCouponListRequest request = new GetActivityAreaCouponListRequest();
        request.setCurrentPage(curturnPage + "");
        request.setMemberId(memberId);
        request.setSourceProductTypeId(productTypeId);
        showProgress();
        addSubscription(
                new InterfaceManager().getActivityAreaCouponList(
                        request,
                        new ResultResponseListener<GetActivityAreaCouponListResponse>() {
                            @Override
                            public void success(GetActivityAreaCouponListResponse data, String codesuccess, String codes, String mmsgz) {
                                isLoadSuccess = true;
                                closeProgress();

                                // The first response after a reset builds the category header row,
                                // switches productTypeId to the first category, copies the list
                                // and builds the sticky tabs; a response without categories
                                // returns here, dropping its products and leaving isInitProductTop
                                // and isRefresh unchanged.
                                if (!isInitProductTop) {
                                    if (data.getSourceProductTypeList() == null || data.getSourceProductTypeList().size() <= 0) {
                                        return;
                                    }

                                    if (isRefresh && adapter!= null) {
                                        // On refresh the adapter's tab selection, header state and
                                        // category row position are reset before the new header
                                        // row is added.
                                        adapter.setSelectTabposition(-1);

                                        adapter.setFromOut(false);
                                        adapter.setInitTable(true);
                                        adapter.setProductTopPosition(-1);
                                    }

                                    List<Object> objects = new ArrayList<>();
                                    CouponCenterProductTopModel bean = new CouponCenterProductTopModel();
                                    bean.setTabList(data.getSourceProductTypeList());
                                    objects.add(bean);
                                    adapter.updateNormalData(objects, false);
                                    // The products of this same response were requested with the
                                    // earlier productTypeId, which after a reset is the empty
                                    // string.
                                    productTypeId = data.getSourceProductTypeList().get(0).getSourceProductTypeId();

                                    productTypeList.clear();
                                    productTypeList.addAll(data.getSourceProductTypeList());

                                    // setupTabLayout runs before isInitProductTop is set, so
                                    // during a refresh it sees the header as not built and removes
                                    // the old tabs first.
                                    setupTabLayout(productTypeList, 0, false, true);

                                    isInitProductTop = true;
                                }

                                if (rvCoupon == null) {
                                    return;
                                }

                                List<Object> objects = new ArrayList<>();
                                // pageSize comes from the second callback argument, so the server
                                // decides the page size used for the last-page test.
                                objects.addAll(data.getActivityAreaCouponList());
                                if (TextUtils.isEmpty(codesuccess)) {
                                    pageSize = "10";
                                } else {
                                    pageSize = codesuccess;
                                }

                                totalPage = data.getActivityAreaCouponList().size();

                                // A short page ends paging: an empty page 0 gets an EmptyPage row,
                                // and other short pages under 10 items get a NomoreData row; with
                                // pageSize "20" and 15 items, isLoadAll is set but no NomoreData
                                // row is added.
                                if (data.getActivityAreaCouponList().size() < Integer.valueOf(pageSize)) {
                                    if (curturnPage == 0 && data.getActivityAreaCouponList().size() == 0) {
                                        objects.add(EmptyPage.getEmptyInstance());
                                    } else if (data.getActivityAreaCouponList().size() < 10) {
                                        objects.add(new NomoreData());
                                    }
                                    isLoadAll = true;
                                }

                                // Page 0 passes true to updateProduct and later pages pass false.
                                if (curturnPage == 0) {
                                    adapter.updateProduct(objects, true);
                                } else {
                                    adapter.updateProduct(objects, false);
                                }
                                // Tab-driven loads jump to the category row only while the sticky
                                // tabs are visible, so switching category from the sticky row
                                // keeps the row at the top.
                                if(!isRefresh && isfromOut && adapter.getProductTopPosition() != -1 && mTabLayoutStatic.getVisibility() == View.VISIBLE){
                                    staggeredGridLayoutManager.scrollToPositionWithOffset(adapter.getProductTopPosition(),0);
                                }
                                if (curturnPage == 0 && adapter.getObjects().size() == 0) {
                                    showEmptyView(false);
                                } else {
                                    hideEmptyView();
                                }
                                // isRefresh is cleared only after a product response or failure,
                                // so it covers the whole refresh chain.
                                if(isRefresh ){
                                    isRefresh = false;
                                }
                            }

                            @Override
                            public void fialed(String code, String msg, boolean statusChanged) {
                                closeProgress();
                                isLoadSuccess = true;
                                // A failed first page shows an error row only once the category
                                // header exists, and jumps to the category row for tab-driven
                                // loads.
                                if (curturnPage == 0 && isInitProductTop) {
                                    List<Object> objects = new ArrayList<>();
                                    objects.add(EmptyPage.getEroorInstance());
                                    adapter.updateProduct(objects, true);
                                    if(isfromOut && adapter.getProductTopPosition() != -1){
                                        staggeredGridLayoutManager.scrollToPositionWithOffset(adapter.getProductTopPosition(),0);
                                    }
                                }
                                if (curturnPage == 0 && adapter.getObjects().size() == 0) {
                                    showEmptyView(true);
                                } else {
                                    hideEmptyView();
                                }
                                if(isRefresh){
                                    isRefresh = false;
                                }
                                // A failed next page lowers the index again, so page 2 failing
                                // sets curturnPage back to 1 and the next scroll asks for page 2
                                // once more.
                                if (isMore && curturnPage > 0) {
                                    curturnPage--;
                                }
                            }


                        }));
    }


    /**
     * Calls within 200 ms of the last accepted one are dropped, including their flag updates; tabs
     * are built only when none exist, and a refresh before the header is rebuilt clears them
     * first.
     */
    public synchronized void setupTabLayout(List<GetActivityAreaCouponListTopBean> mTbList, int position, boolean isChangePositon, boolean isNeedNotify) {
        long nowtime = System.currentTimeMillis();
        if (initTabTime != -1 && nowtime - initTabTime < 200 ) {
            return;
        }
        initTabTime = nowtime;

        this.isNeedNotify = isNeedNotify;
        this.isChangePositon = isChangePositon;
        mTbListStatic = mTbList;
        if(isRefresh && !isInitProductTop && mTabLayoutStatic.getTabCount() > 0){
            mTabLayoutStatic.removeAllTabs();
        }

        if (!(mTabLayoutStatic.getTabCount() > 0 ) && mTbList.size() > 0) {
            // The tab mode is chosen from the category count before any tab is added.
            setTabLayoutTabMode(mTbList.size());
            for (int i = 0; i < mTbList.size(); i++) {
                // Only the first tab is added as selected, and before listenerCoupon is attached,
                // so that initial selection does not fire a reload.
                TabLayout.Tab tab = mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i).getSourceProductTypeName()));
                mTabLayoutStatic.addTab(tab, i == 0);
            }
            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(this, 0), Utils.dip2px(this, 0));
            // The listener is attached after the tabs are added; attaching it earlier would let
            // the selection of tab 0 start a second product request.
            mTabLayoutStatic.addOnTabSelectedListener(listenerCoupon);
            mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(this));
        }

        // The position is selected only when asked and only if that tab exists; the listener then
        // sees isChangePositon true and skips the reload.
        if(this.isChangePositon && mTabLayoutStatic.getTabCount() > position){
            mTabLayoutStatic.getTabAt(position).select();
        }
    }

    /**
     * Recolors every tab, red for the selected one and dark grey for the others, then reloads
     * products only for selections made by the user; programmatic selections just reset
     * isNeedNotify to true and clear isChangePositon.
     */
    TabLayout.BaseOnTabSelectedListener listenerCoupon = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The loop runs over mTbListStatic and checks getTabCount, so a list longer than the
            // built tabs is skipped rather than indexed.
            for (int i = 0; i < mTbListStatic.size(); i++) {
                if (i == tab.getPosition()) {
                    if(mTabLayoutStatic.getTabCount() > i) {
                        ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_ff5050));
                        mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    }
                } else {
                    if(mTabLayoutStatic.getTabCount() > i) {
                        ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_333333));
                        mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                }
            }
            if(isNeedNotify && !isChangePositon && !isRefresh){
                if(productTypeList.size()> tab.getPosition() ){
                    // The adapter's own category row is moved to the same position before page 0
                    // of the chosen category is requested with isfromOut true.
                    adapter.updateTableItem(tab.getPosition());
                    curturnPage = 0;
                    isLoadAll = false;
                    isLoadSuccess = true;
                    productTypeId = productTypeList.get(tab.getPosition()).getSourceProductTypeId();
                    getActivityAreaCouponList(false,true);
                }
            }else{
                isNeedNotify = true;
            }
            if(isChangePositon){
                isChangePositon = false;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if(isNeedNotify && !isChangePositon && !isRefresh){
                if(productTypeList.size()> tab.getPosition() ){

                    adapter.updateTableItem(tab.getPosition());
                    curturnPage = 0;
                    isLoadAll = false;
                    isLoadSuccess = true;
                    productTypeId = productTypeList.get(tab.getPosition()).getSourceProductTypeId();
                    getActivityAreaCouponList(false,true);
                }
            }else{
                isNeedNotify = true;
            }
            if(isChangePositon){
                isChangePositon = false;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Inflates one sticky tab; the first one starts highlighted here because listenerCoupon is not
     * yet attached when tab 0 is selected.
     */
    public View getTabView(int index, String name) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_svip_product_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.homeTitle);
        tv.setTextSize(14);
        if (index == 0) {
            tv.setTextColor(getResources().getColor(R.color.color_ff5050));
            view.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        String title = name;
        // Names longer than five characters are cut to five, so "ABCDEFG" is shown as "ABCDE".
        if (title.length() > 5) {
            title = title.substring(0, 5);
        }
        tv.setText(title.toString());
        return view;
    }
    /**
     * Inflates one bottom tab with its picture from the item's image address and a title cut to
     * five characters like the category tabs.
     */
    public View getBottomTabView(int index, GetContentCouponBottomTabItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_coupon_center_bottom, null);
        TextView tv = (TextView) view.findViewById(R.id.homeTitle);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_pic);
        if("1".equals(item.getSeqNo())){//首页
            tv.setTextColor(getResources().getColor(R.color.color_333333));
        }else{
            tv.setTextColor(getResources().getColor(R.color.color_999999));
        }
        ImageLoader.loadImage(item.getPic(),iv);
        String title = item.getName();
        if (title.length() > 5) {
            title = title.substring(0, 5);
        }
        tv.setText(title.toString());
        return view;
    }

    /**
     * Rebuilds the bottom bar from the list, removing any existing tabs when the new list is
     * non-empty, then attaches the navigation listener.
     */
    public void setupBottomTabLayout(List<GetContentCouponBottomTabItem> mTbList) {
        this.mTbList = mTbList;
        if (mBottomTabLayout.getTabCount() > 0 && mTbList.size() > 0) {
            mBottomTabLayout.removeAllTabs();
        }
        mBottomTabLayout.setPaddingRightz(0);
        setTabLayoutTabBottomMode(mTbList.size());
        for (int i = 0; i < mTbList.size(); i++) {
            TabLayout.Tab tab = mBottomTabLayout.newTab().setCustomView(getBottomTabView(i, mTbList.get(i)));
            // On the first build tab 0 is selected before the listener is attached, so the initial
            // selection does not navigate.
            mBottomTabLayout.addTab(tab, i == 0);
        }
        mBottomTabLayout.setSlideHeightAndWidhth(Utils.dip2px(this, 0), Utils.dip2px(this, 0));
        mBottomTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Copies the bottom tab's link fields into a ModuleMapListModel so bottomTabGoto can reuse the
     * decoration navigation; reselecting a tab navigates again.
     */
    TabLayout.BaseOnTabSelectedListener listener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if(mTbList!= null && mTbList.size()> tab.getPosition() ){
                GetContentCouponBottomTabItem data=mTbList.get(tab.getPosition());
                ModuleMapListModel moduleMapListModel= new ModuleMapListModel();
                moduleMapListModel.setMsgType(data.getMsgType());
                moduleMapListModel.setCurrentDate(data.getCurrentDate());
                moduleMapListModel.setLinkUrl(data.getLinkUrl());
                moduleMapListModel.setLinkValue(data.getLinkValue());
                moduleMapListModel.setLinkType(data.getLinkType());
                moduleMapListModel.setRecType(data.getRecType());
                bottomTabGoto(mTbList.get(tab.getPosition()).getSeqNo(),moduleMapListModel);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if(mTbList!= null && mTbList.size()> tab.getPosition() ) {
                GetContentCouponBottomTabItem data=mTbList.get(tab.getPosition());
                ModuleMapListModel moduleMapListModel= new ModuleMapListModel();
                moduleMapListModel.setMsgType(data.getMsgType());
                moduleMapListModel.setCurrentDate(data.getCurrentDate());
                moduleMapListModel.setLinkUrl(data.getLinkUrl());
                moduleMapListModel.setLinkValue(data.getLinkValue());
                moduleMapListModel.setLinkType(data.getLinkType());
                moduleMapListModel.setRecType(data.getRecType());
                bottomTabGoto(mTbList.get(tab.getPosition()).getSeqNo(), moduleMapListModel);
            }
        }
    };

    /**
     * seqNo "1" does nothing, "4" opens the coupon list after a login check, and any other tab
     * navigates by its link fields tagged "from_coupon_center"; an empty link type is ignored.
     */
    public  void bottomTabGoto(String seqNo,ModuleMapListModel  removeInfoBean){
        if("1".equals(seqNo)){
        }else if("4".equals(seqNo)){
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                Intent intentuser = new Intent(getActivity(), LoginNewActivity_.class);
                intentuser.putExtra("resultLogin", true);
                startActivity(intentuser);
            } else {
                Intent intent = new Intent(this, CouponActivity_.class);
                startActivity(intent);
            }
        }else{
            String linkType = removeInfoBean.getLinkType();
            String linkValue = removeInfoBean.getLinkValue();
            String linkUrl = removeInfoBean.getLinkUrl();
            if (TextUtils.isEmpty(linkType)) {
                return;
            }
            IntentMethod intenMethod = new IntentMethod();
            intenMethod.setFromType("from_coupon_center");
            intenMethod.intentResourceStateDecorationMethod(
                    getActivity(),
                    Integer.valueOf(linkType),
                    linkValue,
                    linkUrl,
                    removeInfoBean);
        }
    }


    /**
     * More than four categories scroll; four or fewer share the width, so 3 gives fixed mode with
     * a visible count of 3 and 6 gives scrollable mode.
     */
    public void setTabLayoutTabMode(int size) {
        if (size > 4) {
            mTabLayoutStatic.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayoutStatic.setTabMode(TabLayout.MODE_FIXED);
            mTabLayoutStatic.setLastTabVisible(false);
            mTabLayoutStatic.setTabVisibleCount(size);
        }
    }

    /**
     * The bottom bar uses the same rule: above four tabs it scrolls, otherwise it is fixed with
     * the visible count set to the tab count.
     */
    public void setTabLayoutTabBottomMode(int size) {
        if (size > 4) {
            mBottomTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mBottomTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mBottomTabLayout.setLastTabVisible(false);
            mBottomTabLayout.setTabVisibleCount(size);
        }
    }


    /**
     * Shows progress and posts the claim; callback_getcouponbyid closes the progress on both paths
     * and uses the fields stored by the tap handler to find the row.
     */
    private void getcouponByid(String couponId) {
        showProgress();
        UserManager.addReceiveCoupon("0", "", couponId, "", new PostSubscriber<>().getSubscriber(callback_getcouponbyid));
    }

    /**
     * Success needs both isMark and isCanReceive; then the stored item for couponTypeFrom 1, 2 or
     * 3 is set to msgType "1" and redrawn at its stored position, otherwise the server's content
     * is shown as a toast.
     */
    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse data) {
            closeProgress();
            if (data.isMark()) {
                if (data.isCanReceive()) {
                    ToastUtil.showToast("领取优惠券成功");
                    if (couponTypeFrom == 1  && seckillCouponProductPositon != -1 && selectCoupon != null) {
                        SubCoupon seckillCouponProduct = selectCoupon;
                        seckillCouponProduct.setMsgType("1");
                        if (adapter != null) {
                            adapter.updateDailyShopping(seckillCouponProduct, seckillCouponProductPositon);
                        }
                    } else if ( couponTypeFrom == 2  &&  couponPositon != -1 && parentCouponPositon != -1 && selectContentCouponProductCouponItem != null) {
                        GetContentCouponProductCouponItem merchaniseCoupon= selectContentCouponProductCouponItem;
                        merchaniseCoupon.setMsgType("1");
                        if (adapter != null) {
                            adapter.updateMerchaniseCoupon(merchaniseCoupon,parentCouponPositon,couponPositon);
                        }
                        // Product coupons also get a dialog whose "去使用" button, set as the left
                        // text with the positive listener, opens the product detail for the
                        // claimed coupon's product.
                        MyAlertDialog mMyAlertDialog = new MyAlertDialog(CouponRedemptionCentreActivity.this, true);
                        mMyAlertDialog.show();
                        mMyAlertDialog.setTitle("温馨提示");
                        mMyAlertDialog.setContent("领取成功");
                        mMyAlertDialog.setGravity(Gravity.CENTER);
                        mMyAlertDialog.setRightText("取消");
                        mMyAlertDialog.setLeftText("去使用");
                        mMyAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyAlertDialog.dismiss();
                                Intent intent = new Intent(CouponRedemptionCentreActivity.this, ProductDetailActivity_.class);
                                intent.putExtra("propValId", String.valueOf(merchaniseCoupon.getProductId()));
                                startActivity(intent);
                            }
                        });
                    } else if ( couponTypeFrom == 3  ) {
                        if(getActivityAreaCouponListSelectPosition != -1 && getActivityAreaCouponListSelectBean != null) {
                            GetActivityAreaCouponListBean product = getActivityAreaCouponListSelectBean;
                            product.setMsgType("1");
                            if (adapter != null) {
                                adapter.updateActivityProduct(product, getActivityAreaCouponListSelectPosition);
                            }
                        }
                    }

                } else {
                    ToastUtil.showToast(data.getContent());
                }
            } else {
                ToastUtil.showToast(data.getContent());
            }
        }

        // Only a DEFAULT_SHOWTOAST failure whose message contains "抢光", the word the sold-out
        // toast above uses, marks the stored item as sold out ("2"); other failures only close the
        // progress.
        @Override
        public void fialed(String code, String msg) {
            if (ResponseCodeCommonManager.DEFAULT_SHOWTOAST.equals(code) && msg!= null && msg.contains("抢光")) {
                if (couponTypeFrom == 1 && seckillCouponProductPositon != -1 && selectCoupon!= null) {
                    SubCoupon seckillCouponProduct = selectCoupon;
                    seckillCouponProduct.setMsgType("2");
                    if (adapter != null) {
                        adapter.updateDailyShopping(seckillCouponProduct, seckillCouponProductPositon);
                    }
                } else if (couponTypeFrom == 2 && couponPositon != -1 && parentCouponPositon != -1 && selectContentCouponProductCouponItem != null) {
                    GetContentCouponProductCouponItem merchaniseCouponItem = selectContentCouponProductCouponItem;
                    merchaniseCouponItem.setMsgType("2");
                    if (adapter != null) {
                        adapter.updateMerchaniseCoupon(merchaniseCouponItem, parentCouponPositon, couponPositon);
                    }
                } else if ( couponTypeFrom == 3 && getActivityAreaCouponListSelectPosition != -1 && getActivityAreaCouponListSelectBean != null ) {
                    GetActivityAreaCouponListBean bean = getActivityAreaCouponListSelectBean;
                    bean.setMsgType("2");
                    if (adapter != null) {
                        adapter.updateActivityProduct(bean, getActivityAreaCouponListSelectPosition);
                    }
                }
            }
            closeProgress();
        }
    };


    /**
     * Removing every callback and message stops the self-reposting tick before the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mHandle != null) {
            mHandle.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Created during activity construction on the main thread, so the tick runs on the main looper
     * and may touch views and the adapter.
     */
    Handler mHandle = new Handler();

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            setCurturnTimePlu();
            if (mHandle != null) {
                mHandle.postDelayed(mRunnable, 1000);
            }
        }
    };

    /**
     * Subtracts the uptime since the last tick, which wall-clock changes do not affect: 2,500 ms
     * becomes 1,500, then 500, then -500, at which point the time list is reloaded and time is
     * cleared to stop counting.
     */
    public void setCurturnTimePlu() {
        if(time==-1){
            return;
        }
        long nowtime= SystemClock.elapsedRealtime();
        countdownTime = countdownTime - (nowtime-time) ;
        time= nowtime;
        if(countdownTime<= 0){
            getCouponCenterDataList(true);
            // time is cleared right after the request starts; the response arrives later and sets
            // it again only if a future slot exists.
            time  = -1;
        }
    }

    /**
     * The ViewStub can be inflated only once, so later calls just show the stored view and toggle
     * its button.
     */
    private void showEmptyView( boolean isTouchRefresh) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if(isTouchRefresh && txtGoshopping!= null){
                txtGoshopping.setVisibility(View.VISIBLE);
            }else{
                txtGoshopping.setVisibility(View.GONE);
            }
            return;
        }
        emptyView = stubEmpty.inflate();
        ImageView iv = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView txtTishi = (TextView) emptyView.findViewById(R.id.textView191);
        txtGoshopping = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        if(isTouchRefresh && txtGoshopping!= null){
            txtGoshopping.setVisibility(View.VISIBLE);
        }else{
            txtGoshopping.setVisibility(View.GONE);
        }
        iv.setImageResource(R.drawable.bg_coupon_empty);
        txtGoshopping.setVisibility(View.VISIBLE);
        txtGoshopping.setText("点击刷新");
        txtTishi.setText("暂无数据");

        // The refresh button restarts the whole chain with the same resets as pull-to-refresh.
        txtGoshopping.setOnClickListener((v)->{
            rvCoupon.setLoadAll(true);
            curturnPage = 0;
            productTypeId = "";
            isInitProductTop = false;
            isRefresh = true;
            getProductCategoryAdManage();
        });
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread by EventBus; the "4LOGINREFRESH" tag restarts the chain like a
     * refresh, without the setLoadAll call that pull-to-refresh makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamic(RefreshListener ee) {
        if ("4LOGINREFRESH".equals(ee.Tag)) {
            curturnPage = 0;
            productTypeId = "";
            isInitProductTop = false;
            isRefresh = true;
            getProductCategoryAdManage();
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        private Paint dividerPaint;

        /**
         * The given spacing is halved when stored, so a 10 px value is kept as 5, and the divider
         * paint takes its colour from the resources.
         */
        public SpacesItemDecoration(int space, Context context) {
            this.space = space / 2;
            dividerPaint = new Paint();
            dividerPaint.setColor(context.getResources().getColor(R.color.color_dddddd));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        }

    }

}
