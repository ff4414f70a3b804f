/*
 * Shows one activity's products in a two-column grid. It fetches the activity's coupons first,
 * then page 0 of products, and puts header rows (an optional poster, an optional coupon strip and
 * a placeholder row at menuPosition) ahead of the products. Every sort, stock or filter change is
 * written into the shared activityRequest, resets CURTURNPAGE to 0 and calls
 * getProductByActivityId. callback_getproduct caches the response in activitydata, and reviewView
 * renders it and starts a one-second MyAsyncTask loop that counts down to the activity's start or
 * end. EventBus events drive filter results, refreshes, coupon updates and a red-bag rain banner,
 * so the fragment registers at the end of afterView and unregisters in onDestroy.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemActivity;
import com.jq.mz.activities.TrailerItemNewActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.TrailerProductAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.CouponListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshColletion;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.ShaixuanListener;
import com.jq.mz.interfaces.ShowOrHiddenListener;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.CouponActivityModel;
import com.jq.mz.models.CouponModel;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.ProductInfoModel;
import com.jq.mz.models.TrailerToppicModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.ActivityAreaActivityRequest;
import com.jq.mz.network.models.requests.ActivityListRequest;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.MemberAndIdRequest;
import com.jq.mz.network.models.requests.NoDataResquest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;
import com.jq.mz.network.models.responses.ActivityAreaCouponResponse;
import com.jq.mz.network.models.responses.ActivityListResponse;
import com.jq.mz.network.models.responses.GetFloatingWindowAdResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.FloatingImageView;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.TrailerMenuView;
import com.jq.mz.views.widget.TrailerSelectMenu;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.NotitleAlertDialog;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

/**
 * The back-navigation and onDestroy branches test the host activity's type to choose between
 * finishing the activity and popping this fragment. FragmentBackListener lets the host call
 * onBackForward; onAttach registers this fragment for that and onDetach clears it.
 */
@EFragment(R.layout.fragment_traileritem_new)
public class TrailerItemNewFragment extends BaseFragment implements BaseActivity.FragmentBackListener {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mTrailerMenuViewtop)
    TrailerMenuView mTrailerMenuViewtop;

    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    @ViewById(R.id.topMenu)
    FrameLayout topMenu;

    /**
     * Adapter index of the row after the optional poster and coupon rows. reviewView sets it once
     * (0 with neither, 1 with one, 2 with both), and every sort, stock and filter call passes it
     * to the adapter. Scrolling to it reveals topMenu.
     */
    private int menuPosition = 0;

    /**
     * Adapter index of the coupon row: 0 when coupons exist without a poster, 1 with a poster, and
     * -1 with no coupons, which makes reviewView skip the coupon-row refresh.
     */
    private int couponPosition = 0;

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    @ViewById(R.id.relaShaixuanTxt)
    RelativeLayout relaShaixuanTxt;

    @ViewById(R.id.textView98)
    TextView txtShaixuan;

    @ViewById(R.id.imgRight1)
    ImageView imgRight1;

    @ViewById(R.id.imgFloatingAd)
    FloatingImageView imgFloatingAd;//角标图片

    private View emptyView;

    private TrailerProductAdapter traildergridAdapter;

    private GridLayoutManager gridLayoutManager;

    private ActivityListResponse activitydata;//缓存的当前活动数据

    /**
     * Counted in the same units as the activity times, one unit per MyAsyncTask tick. Reads and
     * writes are held under the fragment's monitor because the background task decrements it.
     */
    private long recLen = 0L; //剩余时间长度

    /**
     * Scroll threshold for onMessageEvent(ShowOrHiddenListener). afterView replaces this default
     * with half the screen width, e.g. 540 on a display 1080 pixels wide.
     */
    int height        = 240;

    private String activityId;

    /**
     * Header rows built once on the first render: poster model, coupon model, then an
     * EmptyResquest row. They go into the adapter ahead of the products.
     */
    private List<Object> mUserList = new ArrayList<>();

    private ActivityAreaCouponResponse activityAreaCouponResponse;//该活动下所有优惠券信息

    private String selectCouponId     = "";//选择的优惠券id

    private String memberId;

    /**
     * Zero-based page index sent as currentPage. Every filter or sort change resets it to 0,
     * load-more increments it and a failed load-more steps it back.
     */
    private int    CURTURNPAGE  = 0;//当前页面

    private String pageSize = String.valueOf(10);//每页显示多少条数据

    /**
     * True until the first reviewView with data, which builds mUserList, fixes menuPosition and
     * couponPosition, and sets the title.
     */
    private boolean isFirstTimeLogin = true;//是否初次加载当前页面

    /**
     * Holds the live sort, stock and filter state. getProductByActivityId adds page and member
     * fields to it and sends a fresh request filled from it.
     */
    private ActivityListRequest activityRequest;

    /**
     * Cleared in onDestroy so SetAsyncTask stops launching further countdown ticks.
     */
    private boolean canAsyncTask = true;

    private boolean isCollect; //未收藏，收藏为true

    private boolean reCollect; //收藏状态是否刷新

    /**
     * Count of products in the last page received, not a page total. A value below pageSize marks
     * the list as fully loaded.
     */
    private int totalPage = 0;//当前页返回的商品数

    @ViewById(R.id.iv_redbagrain)
    ImageView ivRedbagrain;

    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;

    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;

    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;

    @ViewById(R.id.redBagRain)
    View redBagRain;

    /**
     * Created once by showRedBagRainCountDownDialog and reused, with its model swapped when a
     * different rain arrives; onPause dismisses it.
     */
    private RedBagRainCountDownDialog redBagDialog;

    /**
     * 收藏或取消收藏
     */
    ResponseResultListener callback_collect = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            // Runs only after a successful add or delete, so flipping the flag here follows the
            // server state. reCollect then lets onDestroy's RefreshColletion event report that the
            // state changed.
            isCollect = !isCollect;
            ToastUtil.showToast(isCollect ? "收藏成功" : "已取消收藏");

            // The response can land after the fragment is detached, where getResources would
            // throw, hence the isAdded guard.
            if (isAdded()) {
                imgRight1.setImageDrawable(isCollect ? getResources().getDrawable(R.drawable.ic_traileritem_collect)
                        : getResources().getDrawable(R.drawable.ic_traileritem_uncollect));
            }
            reCollect = true;
            EventBusNormal eventBusNormal = new EventBusNormal();
            eventBusNormal.setType("0009");
            EventBus.getDefault().post(eventBusNormal);

        }

        public void fialed(String resultCode, String resultMsg) {
            ToastUtil.showToast(resultMsg);
        }
    };

    /**
     * Callbacks from the adapter's rows. The sort, stock and filter handlers repeat those wired
     * onto mTrailerMenuViewtop in initEvent, so both copies of the menu and activityRequest stay
     * in step.
     */
    TrailerListener trailerListener = new TrailerListener() {

        @Override
        public void setOnItemClickListener(ProductInfoModel model) {
            // Opens product detail with the product, area and activity ids passed as strings.
            Intent mIntent = new Intent(getActivity(), ProductDetailActivity_.class);
            mIntent.putExtra("propValId", model.getProductId() + "");
            mIntent.putExtra("activityAreaId", model.getActivityAreaId() + "");
            mIntent.putExtra("activityId", model.getActivityId() + "");
            startActivity(mIntent);
        }

        // Clears every filter (summary text, selectHash, request fields through setClear, the
        // adapter's description) and reloads page 0.
        @Override
        public void cancleShaixuan() {
            txtShaixuan.setText("");
            selectHash.clear();
            activityRequest.setClear(activityRequest);
            mTrailerMenuViewtop.setShaixuanTextBlackColor();
            CURTURNPAGE = 0;
            relaShaixuanTxt.setVisibility(View.INVISIBLE);
            traildergridAdapter.setSeleceDes("",menuPosition);
            CURTURNPAGE = 0;
            getProductByActivityId();
        }

        // isHasgoods is the current state, so this toggles it: true clears stockMark to an empty
        // string, false sets it to "True". The list then reloads from page 0.
        @Override
        public void setHasgoodsListener(boolean isHasgoods) {

            if (isHasgoods) {
                mTrailerMenuViewtop.setHasgoodsNoSelect();
                activityRequest.setStockMark("");
                traildergridAdapter.setHasgoodsSelect(false,menuPosition);
            } else {
                mTrailerMenuViewtop.setHasgoodsSelect();
                activityRequest.setStockMark("True");
                traildergridAdapter.setHasgoodsSelect(true,menuPosition);
            }
            CURTURNPAGE = 0;
            getProductByActivityId();
        }

        // Price and discount sorts exclude each other. Setting a price order resets the discount
        // icons and adapter state and clears discountSort before reloading page 0.
        @Override
        public void setMenupriceListener(boolean isAsc) {
            if (isAsc) {
                mTrailerMenuViewtop.setFirstUpIcon();
                activityRequest.setSalePriceSort("ASC");
                traildergridAdapter.setSalePriceSortDown(false,menuPosition);
            } else {
                mTrailerMenuViewtop.setFirstDownIcon();
                activityRequest.setSalePriceSort("DESC");
                traildergridAdapter.setSalePriceSortDown(true,menuPosition);
            }
            mTrailerMenuViewtop.setShowFirstTop(isAsc);
            mTrailerMenuViewtop.resert2Icon();

            traildergridAdapter.setZKResert(false, true,menuPosition);
            activityRequest.setDiscountSort("");
            CURTURNPAGE = 0;
            getProductByActivityId();
        }

        // Mirror of the price handler: a discount order clears salePriceSort and resets the price
        // icons.
        @Override
        public void setMenuzhekouListener(boolean isAsc) {
            if (isAsc) {
                activityRequest.setDiscountSort("ASC");
                mTrailerMenuViewtop.setSecondUpIcon();
                traildergridAdapter.setDiscountSortDown(false,menuPosition);
            } else {
                activityRequest.setDiscountSort("DESC");
                mTrailerMenuViewtop.setSecondDownIcon();
                traildergridAdapter.setDiscountSortDown(true,menuPosition);
            }
            mTrailerMenuViewtop.resert1Icon();

            traildergridAdapter.setPriceResert(false, true,menuPosition);
            activityRequest.setSalePriceSort("");
            CURTURNPAGE = 0;
            getProductByActivityId();
        }

        @Override
        public void setShaixuanListener() {
            CURTURNPAGE = 0;
            getProductScreeningConditions();
        }

        @Override
        public void setCouponClickListener(CouponActivityModel activityAreaCouponInfoModel) {//设置优惠券的点击事件
            getCoupon(activityAreaCouponInfoModel);
        }

        // An empty member id or member type "4" sends the user to log in with resultLogin set;
        // otherwise the SVIP page opens.
        @Override
        public void intentSvipPage(ProductInfoModel model) {
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (TextUtils.isEmpty(memberId) || "4".equals(memberType)) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                getActivity().startActivity(intent);
            }
        }

        // Reloads using the current CURTURNPAGE without resetting it.
        @Override
        public void refreshListData() {
            getProductByActivityId();
        }
    };

    /**
     * On success it caches and renders the page. On failure it steps a load-more page back, or
     * shows the error state when page 0 failed.
     */
    ResponseResultExtendListener callback_getproduct = new ResponseResultExtendListener<ActivityListResponse>() {
        @Override
        public void success(ActivityListResponse response, String Total, String CurrentPage, String TotalPage) {
            // pageSize keeps the requested page size. That value is both the next request's page
            // size and the full-page threshold.

            if (mAutoLoadRecycler == null) {
                return;
            }
            // The collect icon is taken from every product response, so it resyncs on each reload.
            isCollect = response.isExist();
            /** 收藏 */
            imgRight1.setImageDrawable(isCollect ? getResources().getDrawable(R.drawable.ic_traileritem_collect)
                    : getResources().getDrawable(R.drawable.ic_traileritem_uncollect));
            totalPage = response.getProductInfoList().size();
            mAutoLoadRecycler.refreshCompleted();
            // A page shorter than pageSize means no more data. For example, pageSize "10" and 7
            // products set load-all, so load-more stops requesting.
            if (totalPage < Integer.valueOf(pageSize).intValue()) {
                mAutoLoadRecycler.setLoadAll(true);
            } else {
                mAutoLoadRecycler.setLoadAll(false);
            }

            // Written under the fragment's monitor because MyAsyncTask reads activitydata and
            // moves its current time forward on a background thread.
            synchronized (TrailerItemNewFragment.this) {
                activitydata = response;
            }
            // isShowDeley true lets reviewView restart the countdown when the page has products.
            reviewView(true, false);
            hideProgress();
        }

        @Override
        public void fialed(String resultCode, String resultMsg) {
            if (mAutoLoadRecycler == null) {
                return;
            }
            hideProgress();
            mAutoLoadRecycler.refreshCompleted();
            // A failed load-more steps the page back so the next load-more asks for the same page,
            // and the rows already shown stay. Example: a failure on page 2 sets CURTURNPAGE to 1.
            if (CURTURNPAGE > 0) {
                CURTURNPAGE = CURTURNPAGE - 1;
                return;
            }
            // A page-0 failure renders with isError. With no cached data the empty view appears;
            // with cached data but no products, the error placeholder replaces the empty-list one.
            reviewView(false, true);
        }
    };

    /**
     * Renders activitydata into the adapter. The first call builds the header rows and fixes
     * menuPosition and couponPosition. After that it either refreshes only the coupon row after a
     * claim, or replaces or appends products depending on CURTURNPAGE. A null activitydata shows
     * the empty view instead.
     */
    private void reviewView(boolean isShowDeley, boolean isError) {
        if (activitydata == null) {
            showEmptyView();
            return;
        }
        hideEmptyView();
        // Header rows are built only once, because the adapter keeps them across reloads and later
        // page-0 reloads only cut the rows after menuPosition.
        if (isFirstTimeLogin) {
            mNavbar.setMiddleTitle(activitydata.getActivityName());//更新标题
            if (!TextUtils.isEmpty(activitydata.getPosterPic()) && !TextUtils.isEmpty(activitydata.getBenefitPoint())) {
                TrailerToppicModel trailerToppicModel = new TrailerToppicModel(activitydata.getPosterPic(),
                        activitydata.getBenefitPoint());
                mUserList.add(trailerToppicModel);

                // Both positions start at 0 and move to 1 when the poster row takes index 0.
                menuPosition = 1;
                couponPosition = 1;
            }
            if (activityAreaCouponResponse != null && activityAreaCouponResponse.getCouponList().size() > 0) {
                CouponModel couponModel = new CouponModel(activityAreaCouponResponse.getCouponList());
                mUserList.add(couponModel);

                // After the coupon row is added, the list size is the index of the next row, which
                // is where menuPosition points.
                menuPosition = mUserList.size();
            } else {
                couponPosition = -1;
            }
            // The EmptyResquest row is always last in the header, so menuPosition indexes it in
            // every case.
            mUserList.add(new EmptyResquest());
            isFirstTimeLogin = false;
        }

        traildergridAdapter.setProductWkPosition(activitydata.getProductWkPosition());
        traildergridAdapter.setProductWkPic(activitydata.getProductWkPic());

        // The lookup is rebuilt on each render. The grid has two columns, so 2 means full width
        // and 1 a half-width product cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The no-data placeholder spans both columns at any position.
                if (traildergridAdapter.get(position) instanceof NoDataResquest)
                    return 2;

                // Each header row spans both columns and each product spans one. The header count
                // follows the poster and coupon conditions used to build mUserList: poster plus
                // coupons gives positions 0 to 2 at full width, one of them gives 0 to 1, and
                // neither gives 0 only.
                if (!TextUtils.isEmpty(activitydata.getPosterPic()) && !TextUtils.isEmpty(activitydata.getBenefitPoint())) {
                    if (activityAreaCouponResponse != null && activityAreaCouponResponse.getCouponList().size() > 0) {
                        switch (position) {
                            case 0://广告
                                return 2;
                            case 1:
                                return 2;
                            case 2:
                                return 2;
                            default:
                                return 1;
                        }
                    } else {
                        switch (position) {
                            case 0://广告
                                return 2;
                            case 1:
                                return 2;
                            default:
                                return 1;
                        }
                    }
                } else if (activityAreaCouponResponse != null && activityAreaCouponResponse.getCouponList().size() > 0) {
                    switch (position) {
                        case 0://优惠券
                            return 2;
                        case 1:
                            return 2;
                    }
                } else {
                    switch (position) {
                        case 0:
                            return 2;
                    }
                }
                return 1;
            }
        });

        // Only a non-empty ratio overrides the adapter's, so a response without one keeps the
        // previous ratio.
        if (!TextUtils.isEmpty(activitydata.getAspectRatio())) {//如果比例变化
            traildergridAdapter.setAspectRatio(activitydata.getAspectRatio());
        }

        // A non-empty selectCouponId means this render follows a coupon claim. Only the coupon row
        // is replaced, by a CouponModel built from the refreshed coupon list, and the products
        // stay as they are.
        if (!TextUtils.isEmpty(selectCouponId)) {//如果被选中了则重置
            // With no coupon row (couponPosition -1) it returns before selectCouponId is cleared.
            if(couponPosition<0){
                return;
            }
            if (activityAreaCouponResponse != null && activityAreaCouponResponse.getCouponList().size() > 0) {
                CouponModel couponModel = new CouponModel(activityAreaCouponResponse.getCouponList());
                traildergridAdapter.replaceWith(couponModel, couponPosition);
            }

            // Clearing the id makes the next render a normal product render again.
            selectCouponId = "";
        } else {
            // On page 0 the products are replaced. If rows exist, the adapter is cut from
            // menuPosition+1, the first index after the headers; otherwise the header rows are
            // added first. Example: poster and coupons give menuPosition 2, so the cut starts at
            // 3.
            if(CURTURNPAGE == 0){
                if( traildergridAdapter.getItemCount()>0){
                    traildergridAdapter.removeFrom(menuPosition+1);
                }else{
                    traildergridAdapter.addAll(mUserList);
                }
            }
            // The footer shows by default and is hidden only when page 0 comes back empty.
            mAutoLoadRecycler.setHideFootView(false);
            if (CURTURNPAGE == 0) {
                if (activitydata.getProductInfoList().size() > 0) {
                    traildergridAdapter.addAll(activitydata.getProductInfoList());
                    traildergridAdapter.setListDataEmtptu(false,menuPosition);
                } else {//为空
                    // isError is true only on the page-0 failure path, which picks the error
                    // placeholder over the empty one.
                    if (isError) {//来自错误
                        traildergridAdapter.add(NoDataResquest.getEroorInstance());
                    } else {
                        traildergridAdapter.add(NoDataResquest.getEmptyInstance());
                    }
                    mAutoLoadRecycler.setHideFootView(true);
                    traildergridAdapter.setListDataEmtptu(true,menuPosition);
                }
            } else {
                // Pages after 0 append to the rows already shown.
                traildergridAdapter.addAll(activitydata.getProductInfoList());
            }
        }

        // The countdown restarts only after a successful load with products; coupon re-renders and
        // failures pass isShowDeley false.
        if (isShowDeley && activitydata.getProductInfoList().size() > 0) {
            // Uses the fragment's monitor, the same one MyAsyncTask and callback_getproduct take,
            // so recLen and the current time are not changed mid-read.
            synchronized (this) {
            // Times arrive as numeric strings and are parsed as whole units that the countdown
            // moves by one per tick. Example: current 100 and begin 160 choose the start text with
            // recLen 60; once current reaches begin, the end date is used instead.
            long currentTime = Long.valueOf(activitydata.getCurrentTime()).longValue();
            long beginDate = Long.valueOf(activitydata.getActivityBeginDate()).longValue();
            long endDate = Long.valueOf(activitydata.getActivityEndDate()).longValue();
            if (currentTime < beginDate) {
                traildergridAdapter.setTimeDes("距离活动开始还剩",menuPosition);
                recLen = beginDate - currentTime;
            } else {
                traildergridAdapter.setTimeDes("距离活动结束还剩",menuPosition);
                recLen = endDate - currentTime;
            }
            // The first time text is set at once, before the first tick; recLen is narrowed to int
            // for Utils.secToTime.
            String time = Utils.secToTime((int) recLen);
            traildergridAdapter.setTime(time,menuPosition);
            }
            // Each such render launches a new MyAsyncTask, and every finished tick schedules the
            // next one through SetAsyncTask.
            new MyAsyncTask().execute("");
        }
    }

    /**
     * 领取优惠券
     */
    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {
        @Override
        public void success(ReceiveCouponResponse response) {
            hideProgress();
            // A success response can still refuse the coupon. Only mark and canReceive both true
            // count as claimed; otherwise the server's content text is shown.
            if (response.isMark() && response.isCanReceive()) {
                ToastUtil.showToast("领取成功");
            } else {
                ToastUtil.showToast(response.getContent());
            }

            // Refetches coupons so the coupon row shows the new claim state, then posts a
            // Shoppingcar refresh whatever the outcome.
            reviewCoupon("", response);
            EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
        }

        // On failure selectCouponId is reset, so a later render handles products instead of only
        // the coupon row.
        public void fialed(String resultCode, String resultMsg) {
            hideProgress();
            selectCouponId = "";
        }
    };

    /**
     * 获取商品筛选条件
     */
    ResponseResultListener callback_getcouponcondition = new ResponseResultListener<List<CondutionModel>>() {

        // Conditions of type APP_PRODUCT_TYPE are flagged as shown before the filter screen opens.
        @Override
        public void success(List<CondutionModel> response) {
            for (CondutionModel condutionModel : response) {
                if (condutionModel.getType().equals("APP_PRODUCT_TYPE")) {
                    condutionModel.setShowoing(true);
                }

            }

            // ShaixuanFragment gets the current selections, the conditions and activityRequest in
            // its arguments; onShaixuan applies ShaixuanListener events to this page.
            ShaixuanFragment mShaixuanFragment = ShaixuanFragment_.builder().build();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("hasselect", selectHash);
            mBundle.putSerializable("condution", (Serializable) response);
            mBundle.putSerializable("activityRequest", activityRequest);
            mShaixuanFragment.setArguments(mBundle);
            showFragment(getActivity(), mShaixuanFragment);
            hideProgress();
        }

        public void fialed(String resultCode, String resultMsg) {
            hideProgress();
        }
    };

    /**
     * 领取优惠券
     */
    void getCoupon(CouponActivityModel couponItemModel) {
        //  未登录状态跳登录页登录后再去请求接口
        if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
            // Without a user id the login screen opens and this tap ends there.
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
            return;
        }
        // Refuses when the model says the coupon cannot be claimed, showing the model's error text
        // only when it has one.
        if (!couponItemModel.canGetCoupon() || !couponItemModel.getCanReceive(couponItemModel).isCanReceive()) {//不可领取
            if(!TextUtils.isEmpty(couponItemModel.getCanReceive(couponItemModel).getErrorMsg()))
            ToastUtil.showToast(couponItemModel.getCanReceive(couponItemModel).getErrorMsg());
            return;
        }

        // Read up front but only consulted for recType 4, where isSvip is compared with "1".
        UserInfoResponse userInfoResponse = UserSpreManager.getInstance().getUserInfoResponseCache();
        if (couponItemModel.getRecType() == 1) {//点击领取

            getcouponByid(couponItemModel.getCouponId() + "");
        } else if (couponItemModel.getRecType() == 2) {// 兑换
            showAlertDialog(couponItemModel.getCouponId(), couponItemModel.getNeedIntegral());
        } else if (couponItemModel.getRecType() == 3) {

        } else if (couponItemModel.getRecType() == 4) {// SVIP优惠券

            // Non-SVIP users get a prompt that leads to the SVIP page instead of a claim request.
            if (!userInfoResponse.getIsSvip().equals("1")) {//不是SVIP用户

                showSvipAlertDialog();
                return;
            } else {
                getcouponByid(couponItemModel.getCouponId() + "");
            }
        }
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // The stub is inflated only once; later calls just show the stored view. The first
        // inflation also hides the recycler, which hideEmptyView shows again.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (mAutoLoadRecycler != null) {
                mAutoLoadRecycler.setVisibility(View.INVISIBLE);
            }
            emptyView = stubEmpty.inflate();
            TextView textview3 = (TextView) emptyView.findViewById(R.id.textView191);
            TextView shuaxin = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            textview3.setText("暂无商品");
            shuaxin.setVisibility(View.VISIBLE);
            shuaxin.setText("点击刷新");
            // The refresh button reloads the current CURTURNPAGE under a progress dialog. When
            // data arrives, callback_getproduct renders it and hides this view.
            shuaxin.setOnClickListener(v -> {
                showProgress("正在加载...");
                getProductByActivityId();
            });
        }
    }

    /**
     * Undoes showEmptyView; reviewView calls it on every render that has data.
     */
    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 猪币兑换优惠券的弹框
     */
    private void showAlertDialog(int couponId, String needIntegral) {
        // Confirming claims the coupon by id through the same path as a direct claim, and this
        // listener then dismisses the dialog.
        MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent("此优惠券需要" + needIntegral + "猪币兑换，是否兑换");
        myAlertDialog.setLeftText("兑换");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcouponByid(couponId + "");
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * 成为svip弹框
     */
    private void showSvipAlertDialog(){
        // The positive button only opens the SVIP page; no claim is made from this dialog.
        NotitleAlertDialog myAlertDialog = new NotitleAlertDialog(getActivity());
        myAlertDialog.show();
        myAlertDialog.setContent("成为SVIP才能领取此优惠券哦");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                startActivity(intent);
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * Member type "3" must bind a phone first, and a missing member id or type "4" must log in.
     * Only after both checks is ShoppingcartFragment shown, with nothome set.
     */
    @Click(R.id.lirelaShopCar)
    void goshopCart() {
        if (UserSpreManager.getInstance().getMemberType().equals("3")) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
            intent.putExtra("resultLogin", true);
            intent.putExtra("visitor", true);
            intent.putExtra("hindeRegist", false);
            startActivity(intent);
            return;
        }
        LoginResponse loginResponse = UserSpreManager.getInstance().getLoginResponseCache();
        if (TextUtils.isEmpty(loginResponse.getMemberId()) || loginResponse.getType().equals("4")) {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
            return;
        }
        ShoppingcartFragment mShoppingcartFragment = ShoppingcartFragment_.builder().build();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("nothome", true);
        mShoppingcartFragment.setArguments(mBundle);
        showFragment(getActivity(), mShoppingcartFragment);
    }

    /**
     * Toggles the reminder for this activity's area. The checks run in order: a visitor without a
     * phone goes to binding before the login check, and a logged-in member without a phone goes to
     * binding with different extras.
     */
    @Click(R.id.imgRight1)
    void setCollect() {
        String memberId = UserSpreManager.getInstance().getUserId();
        String memberTpe = UserSpreManager.getInstance().getMemberType();

        boolean isbinding = UserSpreManager.getInstance().getLoginResponseCache().isBingMobile();

        // Member type "3" without a bound phone is sent to binding before any login check.
        if (!isbinding && memberTpe.equals("3")) {//游客先去绑定手机
            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);//去绑定手机页
            intent.putExtra("resultLogin", true);
            intent.putExtra("visitor", true);
            intent.putExtra("hindeRegist", false);
            startActivity(intent);
            return;
        }

        if (TextUtils.isEmpty(memberId)) {

            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);//去登录页
            intent.putExtra("resultLogin", true);
            startActivity(intent);
            return;
        }

        //  未绑定手机跳到绑定页面
        if (!isbinding) {
            // A logged-in member without a bound phone goes to binding with isFromMain and
            // hindeRegist set to true.
            Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);//去绑定手机页
            intent.putExtra("isFromMain", true);
            intent.putExtra("visitor", true);
            intent.putExtra("hindeRegist", true);
            startActivity(intent);
            return;
        }

        // Both requests key on the area id, so nothing is sent until a page with one has loaded.
        if (activitydata == null || TextUtils.isEmpty(activitydata.getActivityAreaId()))
            return;
        // isCollect picks delete or add; callback_collect flips the flag only after the server
        // accepts.
        if (isCollect) {//如果已收藏 取消收藏
            Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_collect);
            UserManager.deleteRemindSale(activitydata.getActivityAreaId(), "1", subscriber);
        } else {
            Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_collect);
            UserManager.addRemindSale(EnumRemindType.ActivityStartSale, activitydata.getActivityAreaId(),
                    subscriber);
        }
    }

    /**
     * Reads the required "activityId" argument and seeds activityRequest before the views exist,
     * so the first load in afterView already carries the activity id.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityId = getArguments().getString("activityId");
        activityRequest = new ActivityListRequest();
        activityRequest.setActivityId(activityId);
        activityRequest.setCurrentPage(CURTURNPAGE + "");
        ((BaseActivity) getActivity()).setBackListener(this);
    }

    /**
     * Runs after view injection. It sets up the status bar, measures the screen, builds the
     * adapter and listeners, starts the load chain (coupons, then products) and registers for
     * events last.
     */
    @AfterViews
    void afterView() {
        // Above KitKat the window draws under a transparent status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);

        memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        int width = 720;
        if (getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        }
        // height becomes the scroll threshold for onMessageEvent; the 720 default applies only
        // without an activity.
        height = width / 2;

        // topMenu starts hidden until scrolling reaches the menu row.
        setAlpha(0.0f);

        initView();

        initEvent();
        // false makes the coupon callback go on to load products rather than re-render coupons.
        getActivityAreaCoupons(false);

        addMemberFootprint();

        // Registering last means the sticky red-bag event, delivered at registration, finds the
        // views ready.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the nav bar, the menu titles and a two-column grid. Change animations are turned off
     * so in-place row updates do not flicker.
     */
    private void initView() {
        int width = 720;
        if (getActivity() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        }
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);

        mNavbar.setTopBackGround(R.color.white);

        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        mTrailerMenuViewtop.setMenupriceTitle(getString(R.string.trailer_price));
        mTrailerMenuViewtop.setMenuzhekouTitle(getString(R.string.trailer_zhekou));

        // This local width and half-width height size the adapter and are separate from the height
        // field.
        int height = width / 2;

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getRecycleView()
                .getItemAnimator()
                .setChangeDuration(0);//防刷新抖动
        mAutoLoadRecycler.setLayoutManager(gridLayoutManager);

        traildergridAdapter = new TrailerProductAdapter(trailerListener, width, height);

        mAutoLoadRecycler.setAdapter(traildergridAdapter);

    }

    private void initEvent() {
        // Back from the nav bar posts a CouponParentFragment refresh. It then finishes the host
        // when it is one of the listed activities, and otherwise pops this fragment.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                EventBus.getDefault().post(new RefreshListener("CouponParentFragment", true));
                if(getActivity() instanceof  TrailerItemActivity || getActivity() instanceof JupshReceiveActivity || getActivity() instanceof HuaweiReceiveActivity || getActivity() instanceof OppoReceiveActivity || getActivity() instanceof TrailerItemNewActivity){
                    getActivity().finish();
                }else{
                    finishFragment();
                }
            }
        });

        // Pull-to-refresh reloads page 0. Load-more asks for the next page only when the last page
        // was full.
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                CURTURNPAGE = 0;
                getProductByActivityId();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Example: with pageSize 10, a totalPage of 10 moves to the next page, while 9
                // just marks everything loaded.
                if (totalPage < Integer.valueOf(pageSize).intValue()) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURTURNPAGE = CURTURNPAGE + 1;
                    getProductByActivityId();
                }
            }

            @Override
            public void setScrollY(float scrollY) {//滑动状态
                // The floating topMenu appears once the first visible row is at or past
                // menuPosition, meaning the in-list menu row has reached the top.
                if (gridLayoutManager.findFirstVisibleItemPosition() >= menuPosition) {
                    topMenu.setVisibility(View.VISIBLE);
                    setAlpha(1.0f);
                } else {
                    setAlpha(0.0f);
                }
            }
        });

        // The floating menu's handlers repeat the adapter callbacks and also scroll to
        // menuPosition, so the reloaded list starts at the menu row.
        mTrailerMenuViewtop.setHasgoodsListener(new TrailerMenuView.TrailerMenuListener() {
            @Override
            public void selectListener(boolean isHasgoods) {

                if (isHasgoods) {
                    traildergridAdapter.setHasgoodsSelect(false,menuPosition);
                    mTrailerMenuViewtop.setHasgoodsNoSelect();
                    activityRequest.setStockMark("");
                } else {
                    traildergridAdapter.setHasgoodsSelect(true,menuPosition);
                    mTrailerMenuViewtop.setHasgoodsSelect();
                    activityRequest.setStockMark("True");
                }
                CURTURNPAGE = 0;
                getProductByActivityId();
                mAutoLoadRecycler.getRecycleView().scrollToPosition(menuPosition);
            }
        });

        // A price order clears the discount sort here, and the next handler does the reverse.
        mTrailerMenuViewtop.setMenupriceListener(new TrailerSelectMenu.TrailerMenuListener() {
            @Override
            public void menuListener(boolean isAsc) {

                if (isAsc) {
                    activityRequest.setSalePriceSort("ASC");
                    traildergridAdapter.setSalePriceSortDown(false,menuPosition);
                } else {
                    activityRequest.setSalePriceSort("DESC");
                    traildergridAdapter.setSalePriceSortDown(true,menuPosition);
                }

                traildergridAdapter.setZKResert(false, true,menuPosition);

                mTrailerMenuViewtop.resert2Icon();
                activityRequest.setDiscountSort("");
                CURTURNPAGE = 0;
                getProductByActivityId();
                mAutoLoadRecycler.getRecycleView().scrollToPosition(menuPosition);
            }
        });

        mTrailerMenuViewtop.setMenuzhekouListener(new TrailerSelectMenu.TrailerMenuListener() {
            @Override
            public void menuListener(boolean isAsc) {

                if (isAsc) {
                    activityRequest.setDiscountSort("ASC");
                    traildergridAdapter.setDiscountSortDown(false,menuPosition);
                } else {
                    traildergridAdapter.setDiscountSortDown(true,menuPosition);
                    activityRequest.setDiscountSort("DESC");
                }
                traildergridAdapter.setPriceResert( false, true,menuPosition);

                mTrailerMenuViewtop.resert1Icon();
                activityRequest.setSalePriceSort("");
                CURTURNPAGE = 0;
                getProductByActivityId();
                mAutoLoadRecycler.getRecycleView().scrollToPosition(menuPosition);
            }
        });

        // Filter button: fetches the conditions, and callback_getcouponcondition then opens the
        // filter screen.
        mTrailerMenuViewtop.setShaixuanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CURTURNPAGE = 0;
                getProductScreeningConditions();
                mAutoLoadRecycler.getRecycleView().scrollToPosition(menuPosition);
            }
        });
    }

    /**
     * 增加会员足迹
     */
    private void addMemberFootprint(){
        // Records a footprint only for logged-in users, sending activityId as the product id with
        // type "3". Both outcomes are only logged.
        String memberId = UserSpreManager.getInstance().getUserId();
        if(TextUtils.isEmpty(memberId)){
            return;
        }
        MemberAndIdRequest request = new MemberAndIdRequest();
        request.setMemberId(memberId);
        request.setProductId(activityId);
        request.setType("3");
        InterfaceManager interfaceManager = new InterfaceManager();
        Subscription subscription =interfaceManager.addMemberFootprint(request, new ResultResponseListener<String>() {
            @Override
            public void success(String s, String error, String message, String actionId) {
                LogUtil.E("","");
            }

            @Override
            public void fialed(String error, String message, boolean netError) {
                LogUtil.E("","");
            }
        });
        // The request's subscription is handed to the base fragment through addSubscription.
        addSubscription(subscription);
    }

    /**
     * 滑动监听
     * @param listener
     */
    @Subscribe
    public void onMessageEvent(ShowOrHiddenListener listener) {//根据item位置滑动状态
        // Shows topMenu when the reported scroll height reaches height (half the screen width),
        // and hides it below that.
        if (listener.height >= height) {
            topMenu.setVisibility(View.VISIBLE);
            setAlpha(1.0f);
        } else {
            setAlpha(0.0f);
        }
    }

    /**
     * The summary text and adapter description follow namedes, each filter field is copied into
     * activityRequest, and the list reloads.
     */
    @Subscribe
    public void onShaixuan(ShaixuanListener listener) {
        if (!listener.isEmpty) {
            relaShaixuanTxt.setVisibility(View.VISIBLE);
            traildergridAdapter.setSeleceDes(listener.namedes,menuPosition);
        } else {
            traildergridAdapter.setSeleceDes("",menuPosition);
            relaShaixuanTxt.setVisibility(View.INVISIBLE);
        }
        activityRequest.setSalePriceMin(listener.salePriceMin);
        activityRequest.setSalePriceMax(listener.salePriceMax);
        activityRequest.setProductTypeId(listener.productTypeId);
        activityRequest.setSuitGroup(listener.suitGroup);
        activityRequest.setSuitSex(listener.suitSex);
        activityRequest.setNamedes(listener.namedes);
        activityRequest.setAlias(listener._size);

        txtShaixuan.setText(listener.namedes);
        if (!TextUtils.isEmpty(listener.namedes)) {
            mTrailerMenuViewtop.setShaixuanTextRedColor();
        } else {
            mTrailerMenuViewtop.setShaixuanTextBlackColor();
        }
        getProductByActivityId();
    }

    /**
     * Only the COUPONREFRESH tag with isfresh set reloads page 0; other tags are ignored.
     */
    @Subscribe
    public void onRefresh(RefreshListener listener) {
        if (listener == null)
            return;
        if (listener.Tag != null && listener.Tag.equals("COUPONREFRESH") && listener.isfresh) {
            CURTURNPAGE = 0;
            getProductByActivityId();
        }
    }

    /**
     * Passes a claim made elsewhere to reviewCoupon so this page's coupon row updates.
     */
    @Subscribe
    public void onRefreshCoupon(CouponListener listener) {
        if (listener != null)
            reviewCoupon(listener.couponId, listener.response);
    }

    /**
     * Close button on the filter summary. It clears selectHash and the request filters, recolors
     * the filter label from whatever namedes remains after setClear, and reloads page 0 scrolled
     * to the menu row.
     */
    @Click(R.id.imgCancle)
    void cancleShaixuan() {
        txtShaixuan.setText("");
        traildergridAdapter.setSeleceDes("",menuPosition);
        selectHash.clear();
        activityRequest.setClear(activityRequest);
        if (!TextUtils.isEmpty(activityRequest.getNamedes())) {
            mTrailerMenuViewtop.setShaixuanTextRedColor();
        } else {
            mTrailerMenuViewtop.setShaixuanTextBlackColor();
        }
        CURTURNPAGE = 0;
        relaShaixuanTxt.setVisibility(View.INVISIBLE);
        getProductByActivityId();
        mAutoLoadRecycler.getRecycleView().scrollToPosition(menuPosition);
    }

    /**
     * Posts the same CouponParentFragment refresh as the nav bar back button.
     */
    @Override
    public void onBackForward() {
        EventBus.getDefault().post(new RefreshListener("CouponParentFragment", true));
    }

    @Override
    public void onDetach() {
        // The EventBusNormal with type "0008" is posted only when the host is MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity)
            EventBus.getDefault().post(new EventBusNormal("0008", "", ""));
        super.onDetach();
        ((BaseActivity) getActivity()).setBackListener(null);
    }

    /**
     * 倒计时任务
     */
    public void SetAsyncTask() {
        // Each call runs one tick. onPostExecute calls this again, which forms a loop that
        // onDestroy ends by clearing canAsyncTask.
        if (canAsyncTask) {
            new MyAsyncTask().execute("");
        }
    }

    /**
     * Only exactly 1.0 shows topMenu; any other value hides it with GONE, so this acts as a
     * show/hide switch.
     */
    public void setAlpha(float alpha) {

        if (alpha == 1.0f) {
            topMenu.setAlpha(alpha);
            topMenu.setVisibility(View.VISIBLE);
        } else {
            topMenu.setAlpha(alpha);
            topMenu.setVisibility(View.GONE);
        }
    }

    /***
     * 倒计时，多线程
     */
    class MyAsyncTask extends AsyncTask<String, String, String> {

        /**
         * One countdown tick off the main thread. Under the fragment's monitor it decrements
         * recLen and moves activitydata's current time forward by one, then sleeps a second and
         * returns the formatted remaining time. A recLen at or below 0 returns an empty string at
         * once, with no sleep.
         */
        @Override
        protected String doInBackground(String... params) {
            String time;
            synchronized (TrailerItemNewFragment.this) {
            if (recLen <= 0)
                return "";
            recLen--; //倒计时秒数--;
            time = Utils.secToTime((int) recLen);

            // Moving currentTime forward keeps it in step with recLen, so the stage check in
            // onPostExecute uses the ticked time.
            long currentTime = Long.valueOf(activitydata.getCurrentTime()).longValue();
            currentTime = currentTime + 1;
            activitydata.setCurrentTime(String.valueOf(currentTime));
            }

            try {
                Thread.sleep(1000);
                //1000ms=1s
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            return time;
        }

        @Override
        protected void onPostExecute(String result) {

            if (TextUtils.isEmpty(result)) {//如果时间为空 可能是下一个阶段的开始 则重新计时当前时间
                // With no products no stage check runs, and the loop stops here.
                if (activitydata.getProductInfoList().size() > 0) {
                    synchronized (TrailerItemNewFragment.this) {
                    // Recomputes the stage from the ticked current time: before begin it counts
                    // toward begin, otherwise toward end. Example: begin 160, end 200 and current
                    // 160 give recLen 40 toward the end.
                    long currentTime = Long.valueOf(activitydata.getCurrentTime()).longValue();
                    long beginDate = Long.valueOf(activitydata.getActivityBeginDate()).longValue();
                    long endDate = Long.valueOf(activitydata.getActivityEndDate()).longValue();
                    if (currentTime < beginDate) {
                        traildergridAdapter.setTimeDes("距离活动开始还剩",menuPosition);
                        recLen = beginDate - currentTime;
                    } else {
                        traildergridAdapter.setTimeDes("距离活动结束还剩",menuPosition);
                        recLen = endDate - currentTime;
                    }
                    String time = Utils.secToTime((int) recLen);
                    // A negative recLen after the begin date means the end has passed, so the
                    // adapter is told the activity ended.
                    if (recLen < 0) {
                        if (currentTime >= beginDate) {
                            traildergridAdapter.setActivityEnd(time, true,menuPosition);
                        } else {//反之
                            traildergridAdapter.setTime(time,menuPosition);
                        }

                    } else {//为显示时间
                        traildergridAdapter.setTime(time,menuPosition);
                    }
                    // Reschedules even after the end, so the next tick returns empty again and
                    // repeats this check.
                    SetAsyncTask();//没结束继续倒计时
                    }
                }
            } else {
                // A non-empty result is the new time text, shown at menuPosition before the next
                // tick.
                traildergridAdapter.setTime(result,menuPosition);
                SetAsyncTask();//没结束继续倒计时
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cleared first, so a tick that finishes during teardown does not schedule another.
        canAsyncTask = false;
        // reCollect tells listeners whether the collect state changed while this page was open.
        EventBus.getDefault().post(new RefreshColletion(reCollect));

        // A JupshReceiveActivity host is finished through its own finishActivity(true); a
        // TrailerItemActivity host is finished directly.
        if (getActivity() instanceof JupshReceiveActivity) {
            JupshReceiveActivity jupshReceiveActivity = (JupshReceiveActivity) getActivity();
            jupshReceiveActivity.finishActivity(true);
        } else if (getActivity() instanceof TrailerItemActivity) {
            getActivity().finish();
        }
        // Pairs with the register at the end of afterView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads the activity's coupons into activityAreaCouponResponse. With false (the first load),
     * success moves on to products. With true, it re-renders from cached data, which takes the
     * coupon-only path when selectCouponId is set. Failure always loads products.
     */
    private void getActivityAreaCoupons(boolean isRefreshCoupon){
        // The product callback or the coupon re-render hides this progress.
        showProgress();
        ActivityAreaActivityRequest request = new ActivityAreaActivityRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setActivityId(activityId);
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.getActivityAreaCoupons(request, new ResultResponseListener<ActivityAreaCouponResponse>() {
            @Override
            public void success(ActivityAreaCouponResponse activityAreaCouponResponse, String error, String message, String actionId) {
                TrailerItemNewFragment.this.activityAreaCouponResponse = activityAreaCouponResponse;
                if(isRefreshCoupon){
                    reviewView(false,false);
                    hideProgress();
                }else{
                    getProductByActivityId();
                }
            }

            @Override
            public void fialed(String error, String message, boolean netError) {
                getProductByActivityId();
            }
        });
    }

    /**
     * Selected filter values keyed by condition. They are shared with ShaixuanFragment through its
     * arguments and cleared by both cancel paths.
     */
    HashMap<String, List<String>> selectHash = new HashMap<>();//用来交互已选中

    /**
     * 获取当前页面商品
     */
    public void getProductByActivityId() {

        // Page size, page index and member id go into activityRequest, and a new
        // ActivityListRequest filled from it is sent, so every call carries the latest sort and
        // filter state.
        activityRequest.setPageSize(pageSize);
        activityRequest.setCurrentPage(String.valueOf(CURTURNPAGE));
        activityRequest.setMemberId(memberId);

        ActivityListRequest request = new ActivityListRequest();
        request.ActivityListRequestFrom(activityRequest);

        Subscriber subscriber = new PostSubscriber<ActivityListResponse>().getSubscriber(
                callback_getproduct);
        UserManager.getProductByActivityId(request, subscriber);
    }

    /**
     * 领取优惠券
     */
    private void getcouponByid(String couponId) {
        // Set before the request, so the coupon refresh after success renders only the coupon row.
        selectCouponId = couponId;
        showProgress();
        LogUtil.E("领取优惠券", couponId);
        Subscriber subscriber = new PostSubscriber<ReceiveCouponResponse>().getSubscriber(
                callback_getcouponbyid);
        UserManager.addReceiveCoupon("0", "", couponId, "", subscriber);
    }

    /**
     * An empty couponId keeps whatever selectCouponId getcouponByid already set. Either way the coupon
     * list is fetched again and re-rendered without refetching products.
     */
    public void reviewCoupon(String couponId, ReceiveCouponResponse commonBaseBean) {
        // A non-empty id from an outside CouponListener marks that claim, so reviewView refreshes
        // only the coupon row.
        if (!TextUtils.isEmpty(couponId)) {//如果领取
            selectCouponId = couponId;
        }
        // true makes the coupon callback re-render instead of reloading products.
        getActivityAreaCoupons(true);
    }


    /**
     * 点击筛选，请求接口，获取所有筛选条件
     */
    private void getProductScreeningConditions() {
        // callback_getcouponcondition hides this progress on either outcome.
        showProgress();
        Subscriber subscriber = new PostSubscriber<List<CondutionModel>>().getSubscriber(
                callback_getcouponcondition);
        UserManager.getProductScreeningConditions(activityId, subscriber);
    }

    /**
     * True between onResume and onPause; the red-bag dialog opens only while it is true.
     */
    private boolean isFragmentShow = false;

    @Override
    public void onResume() {
        super.onResume();
        isFragmentShow = true;
        // Reapplies the last red-bag event on return, since the dialog cannot open while the
        // fragment is paused.
        if (redBagsRainEvent != null) {
            initRedbagrainView(redBagsRainEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentShow = false;
        // onResume can reopen the dialog from redBagsRainEvent when the state calls for it.
        if (redBagDialog != null && redBagDialog.isShowing()) {
            redBagDialog.dismiss();
        }
    }

    /**
     * Last red-bag event seen, kept so onResume can reapply it.
     */
    private RedBagsRainEvent redBagsRainEvent;

    /**
     * Sticky and on the main thread: the latest event arrives at registration as well as on each
     * new post, and the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedBagsRainEvent redBagsRainEvent) {
        this.redBagsRainEvent = redBagsRainEvent;
        initRedbagrainView(redBagsRainEvent);
    }

    /**
     * Updates the floating red-bag banner for three cases: countdown before the rain, rain
     * started, or anything else (banner hidden, floating ad fetched). Nothing happens until the
     * fragment's view exists.
     */
    private void initRedbagrainView(RedBagsRainEvent redBagsRainEvent) {
        if (redBagsRainEvent != null&&getView()!=null) {
            if (RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART.equals(redBagsRainEvent.redbagsRainStatus)) {
                // The animation is loaded only when the image is empty, so repeated countdown
                // events keep the one already running.
                if (ivRedbagrain.getDrawable() == null) {

                    AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                    ivRedbagrain.setImageDrawable(drawable);

                    if (!drawable.isRunning()) {
                        drawable.start();
                    }
                }

                redBagRain.setVisibility(View.VISIBLE);
                imgFloatingAd.setVisibility(View.GONE);
                setRedPacketCountDownTimeVisibility();
                tvRedbagrain.setText(Tool.timeParse(redBagsRainEvent.redbagsRainUnstartCountDownTime));
                // The dialog opens by itself once the remaining countdown value drops below 1000.
                if (redBagsRainEvent.redbagsRainUnstartCountDownTime < 1000) {
                    showRedBagRainCountDownDialog(redBagsRainEvent);
                }
                // The click is replaced with a no-op, so a listener left from the started state
                // does not linger.
                redBagRain.setOnClickListener(v -> {
                });
            } else if (RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING.equals(redBagsRainEvent.redbagsRainStatus)) {
                // The started state reloads and restarts the animation, switches to the click text
                // and makes the banner open the dialog.
                ivRedbagrain.clearAnimation();

                AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                ivRedbagrain.setImageDrawable(drawable);

                if (!drawable.isRunning()) {
                    drawable.start();
                }
                redBagRain.setVisibility(View.VISIBLE);
                imgFloatingAd.setVisibility(View.GONE);

                setRedPacketClickTextVisibility();
                redBagRain.setOnClickListener(v -> {
                    showRedBagRainCountDownDialog(redBagsRainEvent);
                });

                // The auto-open flag is cleared only while the fragment is shown, because the
                // dialog refuses to open otherwise; a hidden fragment keeps the flag for its next
                // resume.
                if (UserSpreManager.getInstance().getRedPacketgameAgainAble()) {
                    showRedBagRainCountDownDialog(redBagsRainEvent);
                    if(isFragmentShow) {
                        UserSpreManager.getInstance()
                                .setRedPacketgameAgainAble(false);
                    }
                }
            } else {
                // Any other status, including the STARTEND event posted after participating, hides
                // the banner and fetches the floating ad instead.
                redBagRain.setVisibility(View.GONE);
                redBagRain.setOnClickListener(v -> {
                });

                getFloatingWindowAd();
            }
        }
    }

    /**
     * 显示优惠券雨倒计时dialog
     */
    private void showRedBagRainCountDownDialog(RedBagsRainEvent redBagsRainEvent) {
        // Nothing is shown while the fragment is not resumed.
        if (isFragmentShow) {
            if (redBagDialog == null) {
                redBagDialog = new RedBagRainCountDownDialog(getActivity(), redBagsRainEvent.couponRainInfoModel, redBagRainCountDownDialogCountDownEndListener);
            }
            // A reused dialog whose model id differs from the event's is given the new model.
            if (!redBagDialog.getCouponRainInfoModel()
                    .getId()
                    .equals(redBagsRainEvent.couponRainInfoModel.getId())) {
                redBagDialog.setCouponRainInfoModel(redBagsRainEvent.couponRainInfoModel);
            }
            if (!redBagDialog.isShowing()) {
                redBagDialog.show();
            }
        }
    }

    /**
     * The dialog calls this when its countdown ends, which starts participation.
     */
    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener = couponRainInfoModel -> couponRainParticipate(
            couponRainInfoModel);

    /**
     * 参加领取优惠券活动
     *
     * @param couponRainInfoModel
     */
    private void couponRainParticipate(CouponRainInfoModel couponRainInfoModel) {
        // Joins the rain for the current member. Success posts a sticky STARTEND event, which
        // hides the banner here through onMessageEvent, and opens the game only when the server
        // returned a record id.
        showProgress();
        String memberid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainParticipateRequest request = new CouponRainParticipateRequest(memberid,
                couponRainInfoModel.getId());
        InterfaceManager mInterfaceManager = new InterfaceManager();
        Subscription subscription = mInterfaceManager.couponRainParticipate(request,
                new ResultResponseListener<CouponRainParticipateResponse>() {
                    @Override
                    public void success(CouponRainParticipateResponse response, String error, String message,
                            String actionId) {
                        closeProgress();
                        EventBus.getDefault()
                                .postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                        if (response != null) {
                            if(!TextUtils.isEmpty(response.getRecordId())) {
                                Intent intent = new Intent(getActivity(), RedBagRainGameActivity_.class);
                                intent.putExtra("CouponRainInfoModel", couponRainInfoModel);
                                intent.putExtra("recordId", response.getRecordId());
                                intent.putExtra("rainType", response.getRainType());
                                startActivity(intent);
                            }
                        }
                    }

                    // Failure hides the banner without posting any event.
                    @Override
                    public void fialed(String error, String message, boolean netError) {
                        closeProgress();
                        redBagRain.setVisibility(View.GONE);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Countdown layout shows the time and label and hides the click text;
     * setRedPacketClickTextVisibility is its inverse.
     */
    private void setRedPacketCountDownTimeVisibility() {
        tvRedbagrain.setVisibility(View.VISIBLE);
        tvRedbagrainText.setVisibility(View.VISIBLE);
        tv_redbagrainClickText.setVisibility(View.GONE);
    }

    private void setRedPacketClickTextVisibility() {
        tvRedbagrain.setVisibility(View.GONE);
        tvRedbagrainText.setVisibility(View.GONE);
        tv_redbagrainClickText.setVisibility(View.VISIBLE);
    }

    /**
     * 获取角标
     */
    private void getFloatingWindowAd(){
        // The floating ad is shown only when the response's position contains "3" and hidden
        // otherwise; a failure leaves it as it was.
        PushcodeRequest request = new PushcodeRequest();
        InterfaceManager mInterfaceManager = new InterfaceManager();
        mInterfaceManager.getFloatingWindowAd(request, new ResultResponseListener<GetFloatingWindowAdResponse>() {
            @Override
            public void success(GetFloatingWindowAdResponse response, String error, String message, String actionId) {
                if(response!=null&&response.getPosition()!=null&&response.getPosition().contains("3")){
                    ImageLoader.loadImage(response.getPic(), imgFloatingAd);
                    imgFloatingAd.setVisibility(View.VISIBLE);
                    imgFloatingAd.setOnClickListener(view -> {
                        // An empty link type makes the click do nothing; otherwise the type is
                        // parsed as an int for IntentMethod.
                        if (TextUtils.isEmpty(response.getLinkType())) return;
                        new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(),Integer.parseInt(response.getLinkType()),response.getLinkValue());
                    });
                }else{
                    imgFloatingAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void fialed(String error, String message, boolean netError) {

            }
        });
    }

}
