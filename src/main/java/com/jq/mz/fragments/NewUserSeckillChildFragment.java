/*
 * Shows one flash-sale time slot's products as a paged list, with pull-to-refresh,
 * scroll-triggered loading and a countdown tick once a second. initView reads the slot's reqType
 * and whether this page loads at once; if it does not, initFirstData starts the first load later.
 * Every load, whether first page, refresh or next page, goes through
 * getSingleNewEnjoyActivitySekList. That method asks UserManager for a page and hands the adapter
 * the result plus an empty, error or no-more marker. Load state lives in curturnPage, isLoadAll,
 * isLoadSuccess and requestSeq. EventBus registration in onCreate is undone in onDestroy, which
 * also stops the tick.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.NewuserSeckillListAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.NewuserSeckillListListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.StockEmptyNotify;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyActivityListResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 秒杀时间段内的秒杀商品
 */
@EFragment(R.layout.fragment_newuser_seckill_child)
public class NewUserSeckillChildFragment extends BaseFragment {

    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout rerefreshLayout;

    @ViewById(R.id.mAutoLoadRecycler)
    RecyclerView mAutoLoadRecycler;

    @ViewById(R.id.myheader)
    ClassicsHeader myheader;

    /**
     * Zero-based page index sent with each request. A load-more raises it before the request, and
     * a failed load-more lowers it back.
     */
    private int curturnPage = 0;
    /**
     * Kept as a string for the request and replaced by each answer's nextPageSize, so later size
     * checks use the server's value. It must parse as an integer wherever Integer.valueOf reads
     * it.
     */
    private String pageSize = "10";
    /**
     * Holds the item count of the last answer, not a page count. The scroll listener stops paging
     * when it is below pageSize.
     */
    private int totalPage = 0;
    private boolean topPostion = false;
    private int scrollY = 0;
    private NewuserSeckillListAdapter seckillListAdapter;
    private boolean isLoadSuccess = true;//是否可以加载数据 上一页加载完毕才能进行下一页加载。
    private String reqType = "";//根据时间获取商品列表接口的 参数reqType
    private boolean isLoadAll = false;//是否加载全部数据 ，加载全部则不再满足滑动加载跟自动加载
    private boolean isLoadData = false;//是否是对应界面，然后加载对应数据
    private boolean isFirst = true;//是否尚未加载过数据
    private int requestSeq = 0;//最近一次请求的序号，旧请求的回调不再处理

    @AfterViews
    void initView() {
        // getArguments must be non-null here. isLoadData defaults to false when the arguments lack
        // it.
        this.reqType = getArguments().getString("reqType");
        this.isLoadData = getArguments().getBoolean("isLoadData", false);
        defaultView();
        initEvent();
        // Starts the one-second tick. The runnable reposts itself until onDestroy clears the
        // handler's queue.
        mHandle.postDelayed(mRunnable, 1000);
        //如果是第一个界面，直接在这里开始加载接口数据，界面默认显示的那一个
        if (isLoadData) {
            getSingleNewEnjoyActivitySekList(false);
            // Clearing isFirst keeps initFirstData from loading the first page a second time.
            isFirst = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    //取消载入框，尚未加载过数据时加载接口数据
    public void initFirstData() {
        hideProgress();
        if (isFirst) {
            getSingleNewEnjoyActivitySekList(false);
            isFirst = false;
        }
    }

    private void initEvent() {
        myheader.setTextSizeTitle(14);
        rerefreshLayout.setEnableLoadMore(false);
        rerefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 5000 ms even if no answer arrives; a reply calls
                // finishRefresh sooner.
                refreshLayout.finishRefresh(5000);
                refreshData();
            }
        });

        mAutoLoadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                Tool.getScreenHeight(getActivity());
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Because && binds tighter than ||, this fires on a downward scroll when the last
                // visible index is above zero and one of two things holds. Either that index is
                // within five of the list end, or the list cannot scroll further while loading is
                // allowed. For example, with 20 items, index 15 already qualifies.
                if ((lastVisibleItemPosition > 0 && (lastVisibleItemPosition >= seckillListAdapter.getmList().size() - 5 || !recyclerView.canScrollVertically(1) && !isLoadAll && isLoadSuccess)) && dy > 0) {
                    if(mAutoLoadRecycler == null){
                        return;
                    }
                    // A last answer shorter than a page means there are no further pages, so
                    // paging stops instead of sending a request.
                    if (totalPage < Integer.valueOf(pageSize))
                        isLoadAll = true;
                    else if (isLoadSuccess && !isLoadAll) {
                        getSingleNewEnjoyActivitySekList(true);
                    }
                }
            }
        });
    }

    public void refreshData() {
        // Resetting these flags lets the request below run even while another is pending. Its
        // reply then wins over the older one through requestSeq.
        isLoadAll = false;
        isLoadSuccess = true;
        curturnPage = 0;
        getSingleNewEnjoyActivitySekList(false);
    }

    private void defaultView() {
        //取消默认动画效果
        ((SimpleItemAnimator) mAutoLoadRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getItemAnimator().setChangeDuration(0);//取消闪烁
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mAutoLoadRecycler.setLayoutManager(layoutManager);
        mAutoLoadRecycler.setBackgroundColor(getResources().getColor(R.color.color_ff5050));
        seckillListAdapter = new NewuserSeckillListAdapter(seckillListListener, reqType);
        mAutoLoadRecycler.setAdapter(seckillListAdapter);
    }

    //isLoadMore 为 true 时加载下一页
    private synchronized void getSingleNewEnjoyActivitySekList(boolean isLoadMore) {
        // isLoadSuccess lets only one request run at a time. It is cleared here and set again in
        // both callbacks. refreshData may start a request over a pending one, whose answer is
        // then dropped.
        if (isLoadSuccess && !isLoadAll) {
            if (isLoadMore)
                curturnPage++;
            isLoadSuccess = false;
            // Each request takes a new number, and the callbacks compare it with requestSeq so
            // only the newest request's reply is applied. For example, after a refresh raises it
            // from 2 to 3, reply 2 is ignored.
            final int requestId = ++requestSeq;
            showProgress();
            UserManager.getSingleNewEnjoyActivitySekList(pageSize, curturnPage, reqType, new ResponseResultExtendListener<List<SingleNewEnjoyActivityListResponse>>() {
                @Override
                public void success(List<SingleNewEnjoyActivityListResponse> list, String nextPageSize, String message, String code) {
                    if (requestId != requestSeq) {
                        return;
                    }
                    hideProgress();
                    finishRefresh();
                    isLoadSuccess = true;
                    // The view may be gone when the reply arrives. isLoadSuccess has already been
                    // reset, so later loads are not blocked.
                    if(mAutoLoadRecycler == null){
                        return;
                    }
                    // A first-page reply replaces the list. The adapter's cache is cleared, and
                    // its countdown base is reset to the current elapsed-realtime clock.
                    if (curturnPage == 0) {
                        if (seckillListAdapter != null) {
                            seckillListAdapter.clearCach();
                        }
                        if (seckillListAdapter != null) {
                            seckillListAdapter.setCurrentTimeFromSystemClock(SystemClock.elapsedRealtime());
                        }
                    }
                    pageSize = nextPageSize;
                    totalPage = list.size();
                    List<Object> tmpList = new ArrayList<>();
                    tmpList.addAll(list);
                    // With pageSize 10, an empty first page shows the empty placeholder, and 4
                    // items on page 2 get a no-more footer. In both cases isLoadAll stops further
                    // loads.
                    if (list.size() < Integer.valueOf(pageSize)) {
                        if (curturnPage == 0 && tmpList.size() == 0) {
                            tmpList.add(EmptyPage.getEmptyInstance());
                        } else if (list.size() < 10) {
                            tmpList.add(new NomoreData());
                        }
                        isLoadAll = true;
                    }
                    if (seckillListAdapter != null) {
                        seckillListAdapter.setData(topPostion, tmpList);
                    }

                    hideProgress();
                }

                @Override
                public void fialed(String ertype, String msg) {
                    if (requestId != requestSeq) {
                        return;
                    }
                    finishRefresh();
                    hideProgress();
                    isLoadSuccess = true;
                    // Undoing the increment means the next scroll retries the same page.
                    if (isLoadMore) {
                        curturnPage--;
                    }
                    if(mAutoLoadRecycler == null || seckillListAdapter == null){
                        return;
                    }
                    // The error placeholder appears only when nothing has loaded yet. A failure
                    // with rows already on screen leaves those rows as they are.
                    if (curturnPage == 0 && seckillListAdapter.getmList().size() == 0) {
                        seckillListAdapter.clearCach();
                        List<Object> errorList = new ArrayList<>();
                        errorList.add(EmptyPage.getEroorInstance());
                        seckillListAdapter.setData(topPostion, errorList);
                    }
                }
            });
        } else {
            finishRefresh();
        }
    }

    public void finishRefresh() {
        if (rerefreshLayout == null)
            return;
        rerefreshLayout.finishRefresh();
    }

    NewuserSeckillListListener seckillListListener = new NewuserSeckillListListener() {
        @Override
        public void setOnTopimgClickListener(BundlePictureResponse adv) {
            new IntentMethod().intentResourceBannerMethod((BaseActivity) getActivity(), adv.getLinkType(), adv.getLinkValue());
        }

        @Override
        public void setOnItemClickListener(SingleNewEnjoyActivityListResponse listResponse) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            // The product detail screen receives the product id as propValId, an empty activity
            // area and the type as a string.
            intent.putExtra("propValId", listResponse.getProductId());
            intent.putExtra("activityAreaId", "");
            intent.putExtra("productType", String.valueOf(listResponse.getType()));
            startActivity(intent);
        }

        @Override
        public void refreshCurturnData() {
            // When the host is the seckill parent fragment, it refreshes too, before this list
            // reloads from page zero.
            if (getParentFragment() != null && getParentFragment() instanceof NewUserSeckillFragment) {
                ((NewUserSeckillFragment) getParentFragment()).refresh();
            }
            refreshData();
        }
    };

    Handler mHandle = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances the adapter's countdown by one tick each second.
            if (seckillListAdapter != null) {
                seckillListAdapter.setCurturnTimePlu();
            }
            if (mHandle != null)
                mHandle.postDelayed(mRunnable, 1000);
        }
    };


    @Subscribe
    public void refreshEmptyStockListener(StockEmptyNotify notify) {
        // Only stock-empty notices from the product details page change the list, for the product
        // id they carry.
        if (notify.fromPage.equals("ProductdetailsFragment")) {
            if (seckillListAdapter != null) {
                seckillListAdapter.emptyStockRefresh(notify.productId);
            }
        }
    }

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

    public void setFreshEnable(boolean enable) {
        if (rerefreshLayout == null) {
            return;
        }
        if (enable) {
            rerefreshLayout.setEnableRefresh(true);
        } else {
            // Disabling first ends any refresh in progress, so the header does not stay open.
            rerefreshLayout.finishRefresh();
            rerefreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (seckillListAdapter != null) {
            // The adapter receives -1, and all pending ticks are removed. After that the fragment
            // unregisters from EventBus, pairing the registration made in onCreate.
            seckillListAdapter.setCurrentTimeFromSystemClock(-1);
        }
        if (mHandle != null)
            mHandle.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
