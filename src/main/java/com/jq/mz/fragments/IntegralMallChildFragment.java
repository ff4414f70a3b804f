/*
 * Shows one product category of the points mall as a two-column staggered grid that loads further
 * pages as the user scrolls. initView reads the fragment arguments and either requests the first
 * page at once or waits for the parent to call initFirstData; isFirst keeps the first page from
 * being requested by both paths. The scroll listener, refreshData and the request callbacks all
 * share the paging fields, and isLoadSuccess closes the gate while a request is in flight. Once a
 * category has no more pages, pulling up the footer asks the parent IntegralMallFragment to move
 * to the next category. Stock-change events arriving through EventBus are passed on to the
 * adapter.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.IntegralMallAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.StockEmptyNotify;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.IntegralMallCustomsByProductTypeIdRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.IntegralMallResponse;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 积分商城，单个分类，子分类页面
 */
@EFragment(R.layout.fragment_integral_mall_child)
public class IntegralMallChildFragment extends BaseFragment {

    @ViewById(R.id.mAutoLoadRecycler)
    RecyclerView mAutoLoadRecycler;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout rerefreshLayout;

    @ViewById(R.id.myheader)
    ClassicsHeader myheader;

    /**
     * Zero-based page index sent with each request; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int curturnPage = 0;
    /**
     * Page size is kept as a string and parsed with Integer.valueOf wherever it is compared with a
     * response's item count.
     */
    private String pageSize = "10";
    /**
     * Holds the item count of the most recent response, not a page total; the scroll listener
     * treats a count below the page size as no further pages.
     */
    private int totalPage = 0;
    private int scrollY = 0;
    //加载标示
    private boolean isLoadSuccess = true;
    //构建业务对象
    private IntegralMallAdapter integralMallAdapter;
    /**
     * Category id sent with every request; null is sent as an empty string.
     */
    private String productTypeId = "";
    //是否是最后一个fragment
    private boolean isLastFragment;

    private String productTypeName;

    /**
     * Set when a response returns fewer items than a page, after which no further requests are
     * made until refreshData clears it; while it is set, pulling up the footer switches category.
     */
    private boolean isLoadAll = false ;

    /**
     * Taken from the arguments: whether the first page is requested as soon as the views are
     * bound.
     */
    private boolean isLoadData = false ;

    /**
     * Stays true until the first page has been requested, so initView and initFirstData never both
     * request it.
     */
    private boolean isFirst = true ;

    /**
     * Gap between grid items in pixels, converted from 5dp in initView.
     */
    private int divider = 0 ;

    @AfterViews
    void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // argument bundle, as the builder does.
        isLastFragment = getArguments().getBoolean("isLastFragment", false);
        productTypeName = getArguments().getString("productTypeName");
        productTypeId = getArguments().getString("productTypeId");
        isLoadData = getArguments().getBoolean("isLoadData");
        divider = Utils.dip2px(getActivity(), 5);
        // The paging state is reset here because initView runs again each time the view is
        // recreated, while the fields keep their old values.
        curturnPage = 0;
        isLoadAll = false ;
        isFirst = true ;
        defaultView();
        initEvent();

        //判断当前的fragment需要不要初始化数据
        if(isLoadData){
            // false means a first-page load, so the response is prefixed with the two header
            // entries.
            getSingleProductActivityCustomsByProductTypeId(false);
            isFirst = false ;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the event subscription to
        // the fragment's lifetime rather than to its view.
        EventBus.getDefault().register(this);
    }

    /**
     * Called by the parent when this tab is shown; it hides any visible progress and requests page
     * 0 only if that has not happened yet.
     */
    public void initFirstData() {
        hideProgress();
        if(isFirst){
            getSingleProductActivityCustomsByProductTypeId(false);
            isFirst = false ;
        }
    }


    private void initEvent() {
        myheader.setTextSizeTitle(14);
        // Pull-down refresh is off; the pull-up footer is used only as the trigger for switching
        // to the next category.
        rerefreshLayout.setEnableRefresh(false);
        rerefreshLayout.setEnableLoadMore(true);
        rerefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        rerefreshLayout.setEnableOverScrollBounce(true); //使能越界回弹
        rerefreshLayout.setFooterMaxDragRate(3f);
        // While the category still has pages, the pull-up does nothing here, because paging is
        // driven by the scroll listener.
        rerefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            if (isLoadAll){
                //当前tab已经加载完毕，准备加载下一页，这里传递一个消息到父view中，让父view刷新
                ((IntegralMallFragment) getParentFragment()).toNextCategrory();
            }
        });

        //当前的recyclerView 滚动监听
        mAutoLoadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The cast relies on the StaggeredGridLayoutManager installed in defaultView.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Passing null makes the manager allocate the array itself, one entry per span, so
                // two here.
                int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                if (lastPositions != null && lastPositions.length > 0) {
                    for (int lastPosition : lastPositions) {
                        // The list counts as near the end when a column's last visible position is
                        // one of the last two adapter positions, or when it cannot scroll further
                        // down. With 22 items, position 20 or 21 qualifies.
                        if (lastPosition >= integralMallAdapter.getItemCount() - 2
                                || !recyclerView.canScrollVertically(1)) {
                            //是否已经加载到底部
                            if (dy > 0) {
                                if (mAutoLoadRecycler == null) {
                                    return;
                                }
                                // If the last response held fewer than 10 items, for example 7,
                                // the category is marked complete instead of being requested
                                // again.
                                if(totalPage<Integer.valueOf(pageSize)){
                                    isLoadAll = true ;
                                }else{
                                    //向下滚动
                                    if (isLoadSuccess && !isLoadAll) {
                                        // This can be reached once per span in one scroll event,
                                        // but the first call clears isLoadSuccess, so the second
                                        // call finds the gate closed.
                                        getSingleProductActivityCustomsByProductTypeId(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * getView() is null before the view is created and after onDestroyView, when the bound fields
     * are also nulled.
     */
    public void scrollToTop(){
        if (getView() == null) {
            return;
        }
        mAutoLoadRecycler.scrollToPosition(0);
    }

    /**
     * Clearing both flags lets the request method's gate pass, and page 0 makes the success
     * callback replace the adapter contents rather than append to them.
     */
    public void refreshData(){
        if (getView() == null) {
            return;
        }
        isLoadAll = false ;
        isLoadSuccess = true ;
        curturnPage = 0;
        mAutoLoadRecycler.scrollToPosition(0);
        getSingleProductActivityCustomsByProductTypeId(false);
    }


    /**
     * 初始化列表视图
     */
    private void defaultView() {
        ((SimpleItemAnimator) mAutoLoadRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations disabled and a zero duration, item updates such as stock
        // refreshes are applied without a cross-fade.
        mAutoLoadRecycler.getItemAnimator().setChangeDuration(0);
        // Two columns laid out vertically.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(linearLayoutManager);
        // adapterClickListener is a field initializer, so it is already set when this runs.
        integralMallAdapter = new IntegralMallAdapter(isLastFragment,productTypeName,(BaseActivity) getActivity(), adapterClickListener);
        mAutoLoadRecycler.setAdapter(integralMallAdapter);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Span index 0 is the left column and 1 is the right column.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = layoutParams.getSpanIndex();
                // Every item gets a full gap above it, and the gap between the columns is split in
                // half. With a divider of 15px, each side gets 7px by integer division, so the
                // columns are 14px apart.
                outRect.top = divider ;

                if(index == 0){
                    //左边,右面单独留一条
                    outRect.left = 0;
                    outRect.right = divider / 2;
                }else{
                    outRect.right = 0;
                    outRect.left = divider / 2;

                }
            }
        };
        mAutoLoadRecycler.addItemDecoration(itemDecoration);

    }


    /**
     * Item clicks open the product detail screen; view clicks on ad pictures are passed to the
     * parent for tracking.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {

        //条目点击
        @Override
        public void setOnItemClickListener(int position, Object o) {
            //点击跳转到积分商品的详情
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            // The adapter must pass an IntegralMallModel for item clicks, or this cast throws.
            IntegralMallModel integralMallModel = (IntegralMallModel) o;
            // The product id travels under the key "propValId", and the type is converted to a
            // string.
            intent.putExtra("propValId", integralMallModel.getProductId());
            intent.putExtra("productType", String.valueOf(integralMallModel.getType()));
            getActivity().startActivity(intent);
        }

        //跳转内部的点击
        @Override
        public void setOnViewClickListener(Object o) {
            //需要打点的
            if(o instanceof BundlePictureResponse){
                //打点
                ((IntegralMallFragment) getParentFragment()).trackADPageViewDetailClick(o);
            }
        }
    };

    /**
     * 单个商品接口
     */
    private synchronized void getSingleProductActivityCustomsByProductTypeId(boolean isLoadMore) {
        // No request is made while another is in flight or after the category is exhausted.
        if (isLoadSuccess && !isLoadAll) {
            if(isLoadMore){
                // The page advances before the request is built, so the request carries the new
                // index; the failure callback undoes it.
                curturnPage ++ ;
            }
            isLoadSuccess = false;
            showProgress(); //这里会有loading
            String userId = UserSpreManager.getInstance().getUserId();
            // The request carries the user id, a fixed "5" argument, the category id and the page
            // index as a string.
            IntegralMallCustomsByProductTypeIdRequest integralMallCustomsByProductTypeIdRequest = new IntegralMallCustomsByProductTypeIdRequest(userId, "5",
                    productTypeId == null ? "" : productTypeId, String.valueOf(curturnPage));
            addSubscription(new InterfaceManager().getSingleProductActivityCustomsByProductTypeId(integralMallCustomsByProductTypeIdRequest, new ResultResponseListener<IntegralMallResponse>() {
                @Override
                public void success(IntegralMallResponse response, String msg, String error_code, String extra) {
                    hideProgress();
                    // The gate reopens before the view check, so a response that arrives after the
                    // view is gone does not leave requests blocked.
                    isLoadSuccess = true;
                    if (mAutoLoadRecycler == null) {
                        return;
                    }
                    // A page-0 response, from a first load or from refreshData, replaces the list;
                    // later pages append to it.
                    if (curturnPage == 0) {
                        if (integralMallAdapter != null) {
                            integralMallAdapter.clear();
                        }
                    }
                    // Stored for the scroll listener's page-size check.
                    totalPage = response.getData().size();
                    List<Object> objects = new ArrayList<>();
                    // First-page loads start with the Integer entries 0 and 1, which stand for the
                    // adapter's two top views.
                    if(!isLoadMore){
                        //添加默认的上面两个view
                        objects.add(Integer.valueOf(0));
                        objects.add(Integer.valueOf(1));
                    }
                    objects.addAll(response.getData());
                    // A short page is the last one. 10 items means more may follow. 4 items
                    // appends a NomoreData footer. 0 items on page 0 appends an EmptyPage. Each
                    // short case sets isLoadAll.
                    if (response.getData().size() < Integer.valueOf(pageSize)) {
                        //已加载至最后一页
                        if (curturnPage == 0 && response.getData().size() == 0) {
                            EmptyPage emptyPage = new EmptyPage();
                            objects.add(emptyPage);
                        } else {
                            if (response.getData().size() < 10) {
                                //加载到底了
                                NomoreData nomoreData = new NomoreData();
                                objects.add(nomoreData);
                            }
                        }
                        // Ending the category here is what lets the footer pull switch to the next
                        // category.
                        isLoadAll = true;
                    }
                    if (integralMallAdapter != null) {
                        integralMallAdapter.addAll(objects);
                    }
                    hideProgress();
                }

                @Override
                public void fialed(String error_code, String msg, boolean success) {
                    hideProgress();
                    isLoadSuccess = true;
                    if (isLoadMore) {
                        // The increment is rolled back so the next scroll retries the same page.
                        curturnPage--;
                    }
                    // The view or adapter is gone, so there is nothing to update.
                    if (mAutoLoadRecycler == null || integralMallAdapter == null) {
                        return;
                    }
                    //如果第一次进入失败了，那么就添加一个请求失败的状态view
                    if (curturnPage == 0) {
                        // The failure placeholder is shown only when nothing is displayed yet, so
                        // a failed refresh never wipes content that is already visible.
                        if (integralMallAdapter.getItemCount() == 0) {
                            integralMallAdapter.clear();
                            List<Object> errs = new ArrayList<>();
                            if(!isLoadMore){
                                errs.add(Integer.valueOf(0));
                                errs.add(Integer.valueOf(1));
                            }
                            errs.add(new EmptyPage());
                            integralMallAdapter.addAll(errs);
                        }
                    }
                }
            }));

        }
    }

    /**
     * 设置广告和细切的位置
     */
    public void setAdBundlePictureResponse(List<BundlePictureResponse> bundlePictureResponses) {
        // Before initView has built the adapter, the pictures are not stored.
        if (integralMallAdapter != null) {
            integralMallAdapter.setAdBundlePictureResponse(bundlePictureResponses);
        }
    }

    //********************************活动事件***************************************//

    @Subscribe
    public void refreshEmptyStockListener(StockEmptyNotify stockEmptyNotify) {
        //库存变化
        if (stockEmptyNotify.fromPage.equals("ProductdetailsFragment")) {
            // Only notifications from "ProductdetailsFragment" are handled; the adapter updates
            // the matching item by product id. fromPage must not be null, because equals is called
            // on it.
            if (integralMallAdapter != null) {
                //这里只处理其他页面返回结果，其他的info等可以不处理
                integralMallAdapter.emptyStockRefresh(stockEmptyNotify.productId);
            }
        }
    }

    //********************************活动事件***************************************//

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
