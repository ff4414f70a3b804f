/*
 * Lists the member's coupons page by page in an AutoLoadMoreRecyclerView and lets the user open a
 * coupon's link or hand a coupon to CouponGiveFragment. afterView sets up the status bar, the nav
 * bar and adapter, and the listeners, then requests page 0. getCouponList sends the request for
 * the current page. Its callback clears the adapter on page 0, appends the results, and compares
 * the item count with the server's page size to decide whether more pages remain. CURRENTPAGE,
 * isEmptyPage, totalPage and pageSize are shared by the callback, pull-to-refresh and load-more.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.CouponAdapter;
import com.jq.mz.fragments.CouponGiveFragment;
import com.jq.mz.fragments.CouponGiveFragment_;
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
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_coupon_svip_persent)
public class CouponSVIPPersentActivity extends BaseActivity {


    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.tv_coupon_look_unused)
    TextView tvCouponUnused;


    private CouponAdapter adapter;
    /**
     * Type and status are sent with every request; couponStatus is also handed to the adapter.
     */
    private String couponType = "1";
    private String couponStatus = "1";//1=可用 2=已使用 3=已失效
    /**
     * Zero-based page index, sent as a string; it is moved by refresh, load-more and failed loads.
     */
    private int CURRENTPAGE = 0;
    /**
     * Set once page 0 comes back empty or fails. It blocks load-more until a refresh or
     * refreshCurData clears it.
     */
    private boolean isEmptyPage = false;
    /**
     * Item count of the last successful response, compared against pageSize to tell whether
     * another page exists.
     */
    private int totalPage = 0;
    /**
     * Page size parsed from the response's extra string.
     */
    private int pageSize = 0;


    @AfterViews
    void afterView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, CouponSVIPPersentActivity.this, true);
        // initGroupView must come first because it creates the adapter that the load callback
        // writes to.
        initGroupView();
        initEvent();
        getCouponList();
    }

    /**
     * Field initializers run during construction, so this listener and adapterClickListener are
     * already set when initGroupView passes them to the adapter.
     */
    PageExtraListener pageExtraListener = this::refreshCurData;


    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });
        // Starts the CouponOherStatusActivity_ subclass, which binds that screen's views and runs
        // its setup.
        tvCouponUnused.setOnClickListener(view -> startActivity(new Intent(getActivity(), CouponOherStatusActivity_.class)));
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // A refresh restarts at page 0, which makes the success callback clear the adapter
                // before adding results.
                CURRENTPAGE = 0;
                isEmptyPage = false;
                getCouponList();
            }

            @Override
            public void onLoadMoreBegin() {
                if (isEmptyPage) {
                    return;
                }
                // Example: with pageSize 10 and 7 items in the last response, 7 < 10, so
                // everything is marked loaded. With 10 items, CURRENTPAGE goes up and the next
                // page is requested.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURRENTPAGE++;
                    getCouponList();
                }
            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });
    }

    private void initGroupView() {
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setRightTxtColor(this.getResources().getColor(R.color.color_333333));
        mNavbar.setTitleTextColor(this.getResources().getColor(R.color.color_333333));
        mNavbar.setMiddleTitle("赠送优惠券");
        adapter = new CouponAdapter(adapterClickListener, pageExtraListener, getActivity(), "1002");
        adapter.setCouponStatus(couponStatus);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        // The coupon view callback builds a CouponGiveFragment with the coupon's id and
        // preferential info as arguments and passes it to showFragment.
        adapter.setCouponViewListener(couponResponst -> {
            CouponGiveFragment couponGiveFragment = CouponGiveFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("couponId", couponResponst.getId());
            bundle.putString("couponInfo", couponResponst.getPreferentialInfo());
            couponGiveFragment.setArguments(bundle);
            showFragment(couponGiveFragment);
        });
    }

    /**
     * Reloads the current page without changing CURRENTPAGE; the adapter is cleared only when that
     * page is 0.
     */
    public void refreshCurData() {
        isEmptyPage = false;
        getCouponList();
    }


    private void getCouponList() {
        // showProgress here is matched by closeProgress at the start of both callbacks.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponNewRequest request = new CouponNewRequest(memberId, couponType, couponStatus, CURRENTPAGE + "");
        addSubscription(new InterfaceManager().getMemberCouponList20180809(request, new ResultResponseListener<CouponListResponse>() {
            @Override
            public void success(CouponListResponse response, String extra, String page, String msg) {
                closeProgress();
                // If mAutoLoadRecycler is null, the response is dropped once the progress is
                // closed.
                if (mAutoLoadRecycler == null) {
                    return;
                }
                List<Object> mList = new ArrayList<>();
                if (CURRENTPAGE == 0) {
                    adapter.clear();
                }
                mAutoLoadRecycler.refreshCompleted();
                mList.addAll(response.getDataList());
                // extra must hold an integer string; otherwise Integer.valueOf throws.
                pageSize = Integer.valueOf(extra);
                totalPage = response.getDataList().size();
                // An empty page 0 shows an EmptyPage placeholder, hides the footer and sets
                // isEmptyPage so load-more stops. An empty later page adds nothing.
                if (CURRENTPAGE == 0 && response.getDataList().size() == 0) {
                    isEmptyPage = true;
                    mList.add(new EmptyPage());
                    mAutoLoadRecycler.setHideFootView(true);
                } else {
                    mAutoLoadRecycler.setHideFootView(false);
                }
                adapter.addAll(mList);
                // Trace: pageSize 10 with 4 items marks loading complete; pageSize 10 with 10
                // items keeps load-more on.
                if (totalPage < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    mAutoLoadRecycler.setLoadAll(false);
                }
            }

            @Override
            public void fialed(String code, String msg, boolean isNetError) {
                closeProgress();
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Only a failed page 0 replaces the list with the error placeholder; a failed
                // later page keeps what is already shown.
                if (CURRENTPAGE == 0) {
                    List<Object> errorData = new ArrayList<>();
                    isEmptyPage = true;
                    errorData.add(EmptyPage.getEroorInstance());
                    adapter.clear();
                    adapter.addAll(errorData);
                }
                mAutoLoadRecycler.refreshCompleted();
                // Undoes the increment from onLoadMoreBegin, so the next load-more asks for the
                // same page again. Example: if page 2 fails, CURRENTPAGE returns to 1.
                if (CURRENTPAGE > 0) {
                    CURRENTPAGE--;
                }
            }
        }));
    }


    /**
     * Item clicks open the coupon's link through IntentMethod, passing its link type as an integer
     * and its link value.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<CouponResponst>() {
        @Override
        public void setOnItemClickListener(int position, CouponResponst data) {
            // An empty link type becomes "28" so the Integer.valueOf call below gets a number; any
            // other value must already be numeric.
            if (TextUtils.isEmpty(data.getLinkType())) {
                data.setLinkType("28");
            }
            /*
             * @param context
             * @param linkType   链接类型
             * @param information 具体内容
             * */
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod(CouponSVIPPersentActivity.this, Integer.valueOf(data.getLinkType()), data.getLinkValue());
        }

        @Override
        public void setOnViewClickListener(CouponResponst responst) {

        }
    };

}
