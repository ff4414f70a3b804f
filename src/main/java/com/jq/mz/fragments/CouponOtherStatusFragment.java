/*
 * Shows a paged list of the member's coupons for one status, taken from the "couponStatus"
 * argument, with pull-to-refresh and load-more. afterView builds the adapter, sets up the
 * listeners and fetches page 0. CURRENTPAGE, pageSize, totalPage and isEmptyPage are shared
 * between the scroll callbacks and the response handler. Each response replaces the list when
 * CURRENTPAGE is 0 and appends otherwise. An empty or failed first page puts a single EmptyPage
 * entry in the list and blocks load-more until a refresh. Tapping an item opens its link through
 * IntentMethod, and the adapter can ask for a reload through refreshCurData.
 */
package com.jq.mz.fragments;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.CouponAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponNewRequest;
import com.jq.mz.network.models.responses.CouponListResponse;
import com.jq.mz.network.models.responses.CouponResponst;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_coupon_other_state)
public class CouponOtherStatusFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    private CouponAdapter adapter ;
    /**
     * Zero-based page index, sent as a string with each request; a failed load-more steps it back.
     */
    private int CURRENTPAGE = 0;//当前页数
    private boolean isEmptyPage = false;
    /**
     * Both are set from each response: totalPage is the item count of the latest page, and
     * pageSize is the parsed total value.
     */
    private int totalPage = 0;
    private int pageSize = 0;
    private String couponStatus;
    public static final String COUPONSTATUS_CANUSE = "1";
    public static final String COUPONSTATUS_USRED = "2";
    public static final String COUPONSTATUS_TIMEOUT = "3";

    @AfterViews
    protected void afterView() {
        initGroupView();
        initEvent();
        getCouponList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches only when the view exists and the adapter holds nothing. A tab showing an
        // EmptyPage entry counts as non-empty and is not reloaded here.
        if(isVisibleToUser && getView() != null && adapter != null){
            if(adapter.size() == 0){
                adapter.clear();
                CURRENTPAGE = 0;
                initData();
            }
        }
    }
    /***
     * 初始化数据
     */
    private void initData() {
        getCouponList();
    }

    /***
     * 初始化事件
     */
    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {

            @Override
            public void setScrollY(float v) {

            }

            @Override
            public void onRefreshBegin() {
                // Resetting isEmptyPage lets load-more work again after an empty or failed first
                // page. The parent is asked to refresh its title only when it is a
                // CouponParentFragment.
                CURRENTPAGE = 0;
                isEmptyPage = false;
                getCouponList();
                BaseFragment baseFragment = (BaseFragment)getParentFragment();
                if(baseFragment instanceof CouponParentFragment){
                    ((CouponParentFragment) baseFragment).refreshTitle(true);
                }

            }

            @Override
            public void onLoadMoreBegin() {

                if (isEmptyPage) {
                    return;
                }
                // Same test as after each response. When the last page held fewer items than the
                // total value, the list is marked fully loaded instead of requesting page
                // CURRENTPAGE+1.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURRENTPAGE++;
                    getCouponList();
                }
            }
        });
    }

    /***
     * 初始化列表
     */
    private void initGroupView() {
        // Must run before getCouponList, because the request sends couponStatus; the adapter also
        // receives it.
        couponStatus = getArguments().getString("couponStatus");
        adapter = new CouponAdapter(adapterClickListener, pageExtraListener, getActivity(), "1001");
        adapter.setCouponStatus(couponStatus);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);

    }

    PageExtraListener pageExtraListener = this::refreshCurData;

    /**
     * Fetches the list again from the first page. The adapter triggers this through
     * pageExtraListener.
     */
    public void refreshCurData() {
        // Unlike onRefreshBegin, this does not touch the parent's title; the page-0 response
        // clears the adapter.
        CURRENTPAGE = 0;
        isEmptyPage = false;
        getCouponList();
    }


    AdapterClickListener adapterClickListener = new AdapterClickListener<CouponResponst>() {
        @Override
        public void setOnViewClickListener(CouponResponst item) {

        }

        @Override
        public void setOnItemClickListener(int position, CouponResponst item) {

            // Items without a link type get "28" written into the item itself, so Integer.valueOf
            // never receives an empty value; the hosting context is expected to be a BaseActivity.
            if (TextUtils.isEmpty(item.getLinkType())) {
                item.setLinkType("28");
            }
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod((BaseActivity) getContext(), Integer.valueOf(item.getLinkType()), item.getLinkValue());
        }
    };

    /***
     * 获取优惠券列表
     */
    private void getCouponList() {
        // Progress is shown for each fetch and hidden in both callbacks. The request carries the
        // member id, "0", couponStatus and CURRENTPAGE.
        showProgress();

        String loginMemberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            CouponNewRequest request = new CouponNewRequest(loginMemberId, "0", couponStatus, String.valueOf(CURRENTPAGE));
        addSubscription(new InterfaceManager().getMemberCouponList20180809(request, new ResultResponseListener<CouponListResponse>() {
            @Override
            public void success(CouponListResponse couponListResponse, String total, String xh, String msg) {
                hideProgress();
                // mAutoLoadRecycler is nulled when the view is destroyed, so a late response stops
                // here without touching the list.
                if (mAutoLoadRecycler == null) {
                    return;
                }

                List list = new ArrayList<>();
                // 第一次请求，刷新
                if (CURRENTPAGE == 0) {
                    adapter.clear();
                }
                mAutoLoadRecycler.refreshCompleted();
                list.addAll(couponListResponse.getDataList());
                // total must be a numeric string; Integer.valueOf throws on null or non-numeric
                // text.
                pageSize = Integer.valueOf(total);
                totalPage = couponListResponse.getDataList().size();

                //如果是第一页 并且结果为空
                if(CURRENTPAGE == 0 && couponListResponse.getDataList().size() == 0){
                    //如果是空
                    isEmptyPage = true;
                    // The placeholder makes adapter.size() nonzero, so setUserVisibleHint will not
                    // refetch, and isEmptyPage blocks load-more until a refresh.
                    list.add(new EmptyPage());
                    mAutoLoadRecycler.setHideFootView(true);
                }else{
                    mAutoLoadRecycler.setHideFootView(false);
                }

                adapter.addAll(list);

                // With total "20" and 20 items returned, 20 < 20 is false, so load-more stays on
                // and the next scroll requests page 1. With 7 items returned, the list is marked
                // fully loaded.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    mAutoLoadRecycler.setLoadAll(false);
                }
            }

            @Override
            public void fialed(String s, String message, boolean flag) {
                hideProgress();
                if (mAutoLoadRecycler == null) {
                    return;
                }

                //第一次请求
                if(CURRENTPAGE == 0){
                    // A failed first page replaces the list with the error EmptyPage; a failed
                    // later page keeps the items already shown.
                    List list = new ArrayList<>();
                    isEmptyPage = true;
                    list.add(EmptyPage.getEroorInstance());
                    adapter.clear();
                    adapter.addAll(list);
                }
                mAutoLoadRecycler.refreshCompleted();
                // Undoes the increment from onLoadMoreBegin, so the next load-more asks for the
                // same page again.
                if(CURRENTPAGE > 0){
                    CURRENTPAGE--;
                }
            }
        }));
    }

}
