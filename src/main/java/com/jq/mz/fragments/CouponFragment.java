/*
 * Shows one type of member coupon as a paged list with pull-to-refresh and load-more, and tells a
 * CouponParentFragment parent to refresh its title. The couponType argument picks the list.
 * Loading starts at once only when the "loaddingData" argument is true; otherwise it waits until
 * the fragment becomes visible with an empty adapter. Pull-to-refresh, load-more, refhreshData and
 * the adapter's PageExtraListener all reset or advance CURRENTPAGE and call getCouponList. When
 * page 0 comes back empty or fails, an EmptyPage placeholder is added and isEmptyPage blocks
 * further load-more.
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

@EFragment(R.layout.fragment_coupon_list)
public class CouponFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    private CouponAdapter adapter;
    //是否空页面
    private boolean isEmptyPage=false;
    /**
     * Zero-based page index, sent as a string with each request.
     */
    private int CURRENTPAGE = 0;
    /**
     * Number of items in the most recent response, compared with pageSize to detect the last page.
     */
    private int totalPage = 0;
    /**
     * Page size parsed from the last successful response; 0 until then.
     */
    private int pageSize = 0;
    private String couponType;

    @AfterViews
    protected void afterView() {
        initGroupView();
        initEvent();
        // Tabs created without this flag load later, in setUserVisibleHint.
        boolean loaddingData=getArguments().getBoolean("loaddingData");
        if(loaddingData){
            CURRENTPAGE = 0;
            getCouponList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the parent's title only when this tab is visible and already has items.
        if(getUserVisibleHint()&&adapter!=null&&adapter.size()>0){
            BaseFragment contextFragment=(BaseFragment)getParentFragment();
            if(contextFragment instanceof CouponParentFragment){
                ((CouponParentFragment)contextFragment).refreshTitle(true);
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // setUserVisibleHint can be called before the view exists, when afterView has not yet
            // created the adapter.
            if(getView()!=null){
                // Loads only while the adapter is empty, so returning to a tab that already has
                // data keeps it.
                if(adapter!=null&&adapter.size()==0){
                    adapter.clear();
                    CURRENTPAGE = 0;
                    initData();
                }
            }
        }
    }

    private void initData(){
        getCouponList();
    }

    private void initEvent(){
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scroll) {
            }
            @Override
            public void onRefreshBegin() {
                CURRENTPAGE = 0;
                isEmptyPage=false;
                getCouponList();
                // getParentFragment can be null; instanceof then fails and the title refresh is
                // skipped.
                BaseFragment contextFragment=(BaseFragment)getParentFragment();
                if(contextFragment instanceof CouponParentFragment){
                    ((CouponParentFragment)contextFragment).refreshTitle(true);
                }
            }
            @Override
            public void onLoadMoreBegin() {
                // Once a placeholder page is shown, load-more does nothing until a refresh clears
                // the flag.
                if(isEmptyPage){
                    return;
                }
                // Example: with pageSize 20, a last batch of 20 requests the next page, while a
                // batch of 5 marks the list fully loaded.
                if(totalPage < pageSize){
                    mAutoLoadRecycler.setLoadAll(true);
                }else{
                    CURRENTPAGE++;
                    getCouponList();
                }
            }
        });

    }

    // 初始化工具类和适配器相关
    private void initGroupView(){
        couponType=getArguments().getString("couponType");
        // The adapter is built with fixed code values and a fixed coupon status, while couponType
        // only changes the request.
        adapter=new CouponAdapter(adapterClickListener,pageExtraListener,getActivity(),"1001");
        adapter.setCouponStatus("1");
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
    }
    //刷新全部数据
    public void refhreshData() {
        CURRENTPAGE = 0;
        isEmptyPage = false;
        getCouponList();
    }
    PageExtraListener pageExtraListener = this::refreshCurData;
    /**
     * Reloads the list from the first page, so it replaces the loaded items. The adapter calls
     * it through pageExtraListener.
     */
    public void refreshCurData() {
        CURRENTPAGE = 0;
        isEmptyPage = false;
        getCouponList();
    }

    AdapterClickListener<CouponResponst> adapterClickListener=new AdapterClickListener<CouponResponst>() {
        @Override
        public void setOnViewClickListener(CouponResponst object) {
            // An empty link type becomes "28" before parsing, because Integer.valueOf on an empty
            // string throws. The default is written back into the coupon object. The host context
            // must be a BaseActivity for the cast.
            if(TextUtils.isEmpty(object.getLinkType())){
                object.setLinkType("28");
            }
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getContext(),Integer.valueOf(object.getLinkType()),object.getLinkValue());
        }

        @Override
        public void setOnItemClickListener(int position, CouponResponst object) {

        }
    };


    private void getCouponList(){
        String memberId= UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The request carries the cached member id, couponType, a fixed "1" and the page index as
        // a string.
        CouponNewRequest request = new CouponNewRequest(memberId,couponType,"1",String.valueOf(CURRENTPAGE));
        showProgress();
        addSubscription(new InterfaceManager().getMemberCouponList20180809(request, new ResultResponseListener<CouponListResponse>() {
            @Override
            public void success(CouponListResponse responseObject, String pageSize, String message, String code) {
                hideProgress();
                if(mAutoLoadRecycler==null){
                    return;
                }
                List<Object> list = new ArrayList<>();
                // Page 0 clears the adapter only when the response arrives, so the old items stay
                // on screen during a refresh.
                if(CURRENTPAGE == 0){
                    adapter.clear();
                }
                mAutoLoadRecycler.refreshCompleted();
                list.addAll(responseObject.getDataList());
                CouponFragment.this.pageSize = Integer.valueOf(pageSize);
                totalPage = responseObject.getDataList().size();
                // An empty first page adds an EmptyPage placeholder in place of items and hides
                // the footer.
                if (CURRENTPAGE == 0&&responseObject.getDataList().size() == 0) {
                    isEmptyPage=true;
                    list.add(new EmptyPage());
                    mAutoLoadRecycler.setHideFootView(true);
                } else {
                    mAutoLoadRecycler.setHideFootView(false);
                }
                // Sets the load-all state both ways, so a full page re-enables load-more after an
                // earlier short page.
                if(totalPage < CouponFragment.this.pageSize){
                    mAutoLoadRecycler.setLoadAll(true);
                }else{
                    mAutoLoadRecycler.setLoadAll(false);
                }
                adapter.addAll(list);
            }

            @Override
            public void fialed(String message, String code,boolean hasData) {
                hideProgress();
                if(mAutoLoadRecycler==null){
                    return;
                }
                // A failed first page replaces all items with the error placeholder and blocks
                // load-more.
                if (CURRENTPAGE == 0) {
                    isEmptyPage=true;
                    adapter.clear();
                    adapter.add(EmptyPage.getEroorInstance());
                }
                mAutoLoadRecycler.refreshCompleted();
                // Steps back from the increment made in onLoadMoreBegin, so the failed page is
                // requested again.
                if(CURRENTPAGE > 0){
                    CURRENTPAGE = CURRENTPAGE - 1;
                }
            }
        }));
    }
}
