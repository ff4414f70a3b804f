/*
 * Pages seckill products for the time tab held by the parent SeckillFragmentNew into a
 * RecyclerView through SeckillNewAdapter. Every load goes through getSeckillList, which takes the
 * tab's begin time and requests page CURTURNPAGE. On success it rebuilds mList with the tab first
 * on page 0, then each group's products and brand groups, stamps each product with the parent's
 * activity status and advances CURTURNPAGE. The first load starts from afterview or
 * setUserVisibleHint once a view exists and the fragment is visible. Later pages come from
 * scrolling to the bottom, and refreshes reset the page to 0. isLoadding gates the visibility and
 * resertData triggers, and finishLoad gates loadMore.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.SeckillNewAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.interfaces.StockEmptyNotify;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.models.SeckillTimeTab;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.SeckillTimeListRequest;
import com.jq.mz.network.models.responses.SeckillListNewMode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_seckill_list)
public class SeckillListFragment extends BaseFragment {

    @ViewById(R.id.recycler_view)
    RecyclerView mRecycleView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    private List<Object> mList = new ArrayList<>();
    private SeckillNewAdapter adapterSeckill;
    SeckillTimeTab seckillTimeTab;

    /**
     * Zero-based index of the next page to request. Success increments it, refreshes reset it, and
     * several branches treat 0 as the first page.
     */
    private int CURTURNPAGE = 0;
    private String pageSize = "4";                // 每页的请求数量
    private int pageToalSize = 4;               //请求的总页面数
    private boolean isLoadFirstPage = false;    //是否加载第一页
    private boolean isLoadding = false;         //是否正在加载
    private boolean finishLoad = true;          //是否加载完了

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so StockEmptyNotify events arrive for the
        // whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this);
    }

    @AfterViews
    void afterview() {
        initView();
        // Loads only if setUserVisibleHint has not already started the first page and the fragment
        // is visible now; a hidden fragment waits for the hint instead.
        if (!isLoadFirstPage && getUserVisibleHint()) {
            getSeckillList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the first page only once a view exists and no page has loaded or is loading yet.
        // isLoadFirstPage keeps afterview from loading it a second time.
        if (isVisibleToUser && getView() != null && CURTURNPAGE == 0 && !isLoadding) {
            getSeckillList();
            isLoadFirstPage = true;
        }
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterSeckill = new SeckillNewAdapter(getActivity(), adapterListener);
        mRecycleView.setAdapter(adapterSeckill);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Together with the call above, which turns off change animations, updated items rebind in
        // place without a cross-fade.
        mRecycleView.getItemAnimator().setChangeDuration(0);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) can trigger the next page.
                if (dy > 0) {
                    if (isVisBottom(recyclerView)) {
                        loadMore();
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

        });

    }

    /*==SeckillListener 监听===Start==============================================================*/
    SeckillListener adapterListener = new SeckillListener() {

        @Override
        public void setItemClickListener(SeckillListMode data) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            // The detail screen receives the product id, an empty activity area id, and the
            // product type as a string.
            intent.putExtra("propValId", data.getProductId());
            intent.putExtra("activityAreaId", "");
            intent.putExtra("productType", String.valueOf(data.getType()));
            getActivity().startActivity(intent);
        }

        @Override
        public void setITemClickBrandGroupListener(String brandPageId) {
            // BRANDGROUPID carries the clicked brand page id to the new fragment.
            BrandGroupFragment brandGroupFragment = BrandGroupFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("BRANDGROUPID", brandPageId);
            brandGroupFragment.setArguments(bundle);
            showFragment(getActivity(), brandGroupFragment);
        }

        @Override
        public void bundleClickListener(AdBrandListModel wareModel) {

        }

        @Override
        public void tabClickListener(int position) {

        }

        @Override
        public void refreshCurPageData() { // 刷新数据
            // Unlike resertData, this reloads even while a request is pending, and it shows a
            // progress message first.
            mList.clear();
            CURTURNPAGE = 0;
            showProgress("正在加载...");
            getSeckillList();
        }
    };

    /*==SeckillListener 监听=====END==========================================================*/

    public void loadMore() {
        // pageSize is the group count of the last response and pageToalSize is its totalCount, so
        // a request goes out only when the last response held at least totalCount groups and
        // finishLoad is true. Example: 4 groups with totalCount 10 gives 4 >= 10, which is false,
        // so nothing is requested. 4 groups with totalCount 4 requests page CURTURNPAGE.
        // finishLoad turns true again when the request ends or is skipped.
        if (Integer.valueOf(pageSize) >= pageToalSize && finishLoad) {
            finishLoad = false;
            mList.clear();
            getSeckillList();
        }
    }

    public void refreshData() {
        mList.clear();
        CURTURNPAGE = 0;
        getSeckillList();
    }

    public void resertData() {
        // Returns while a request is pending, so this path never starts a second one alongside it.
        if (isLoadding)
            return;
        refreshData();
    }

    private long beginTime;

    private void getSeckillList() {
        isLoadding = true;
        // With a parent that is not a SeckillFragmentNew, the request still goes out with
        // beginTime 0 and no tab lookup.
        beginTime = 0;
        final BaseFragment fragment = (BaseFragment) getParentFragment();
        if (fragment instanceof SeckillFragmentNew) {
            seckillTimeTab = ((SeckillFragmentNew) fragment).getSeckillTimetabSeckill();
            // With no selected tab, the flags are reset so later triggers can retry, and no
            // request is made.
            if (seckillTimeTab == null) {
                isLoadding = false;
                finishLoad = true;
                return;
            }
            beginTime = seckillTimeTab.getBeginTime();
            fragment.showProgress("");
        }
        // The page index and pageToalSize are sent as strings. After the first success,
        // pageToalSize holds the last totalCount.
        SeckillTimeListRequest seckillLRequest = new SeckillTimeListRequest(String.valueOf(CURTURNPAGE), String.valueOf(pageToalSize), beginTime);
        addSubscription(new InterfaceManager().getNewSeckillTimeList(seckillLRequest, new ResultResponseListener<List<SeckillListNewMode>>() {

            @Override
            public void success(List<SeckillListNewMode> data, String totalCount, String totalPage, String msg) {

                hideProgress();
                isLoadding = false;
                finishLoad = true;
                finishLoad();

                // The first page starts with the time tab entry, so later checks compare
                // mList.size() with 1 to detect an empty result.
                if (CURTURNPAGE == 0) {
                    mList.clear();
                    mList.add(seckillTimeTab); // 添加时间tab
                }

                // data.size() counts groups, not products. A non-numeric totalCount makes
                // Integer.valueOf throw NumberFormatException.
                pageSize = String.valueOf(data.size());
                pageToalSize = Integer.valueOf(totalCount);


                for (SeckillListNewMode m : data) {

                    // 设置当前页面属性
                    for (SeckillListMode mode : m.getProductInfoList()) {
                        // Status 1 or 3 marks a product as started, 2 or 4 as neither started nor
                        // finished, and 5 as finished. Any other value, such as -1 without a
                        // SeckillFragmentNew parent, leaves its flags as they were.
                        mode.setActivityStatu(getActivityStatuType());
                        if (getActivityStatuType() == 1 || getActivityStatuType() == 3) {
                            mode.setStarting(true);
                            mode.setFinish(false);
                        } else if (getActivityStatuType() == 2 || getActivityStatuType() == 4) {
                            mode.setStarting(false);
                            mode.setFinish(false);
                        }
                        if (getActivityStatuType() == 5) {
                            mode.setStarting(false);
                            mode.setFinish(true);
                        }
                    }

                    mList.addAll(m.getProductInfoList());
                    mList.addAll(m.getBrandGroupList());
                }
                // Without an adapter, the parsed list is kept but nothing is shown, and
                // CURTURNPAGE does not advance.
                if (adapterSeckill == null) return;
                // When there are fewer groups than totalCount, the no-more footer is added. On the
                // first page this happens only when something besides the time tab was added.
                if (Integer.valueOf(pageSize) < pageToalSize) {
                    if (CURTURNPAGE == 0) {
                        if (mList.size() > 1)
                            adapterSeckill.setNoMore(R.layout.view_no_more);
                    } else
                        adapterSeckill.setNoMore(R.layout.view_no_more);
                }
                final BaseFragment fragment = (BaseFragment) getParentFragment();
                if (CURTURNPAGE == 0) {

                    if (adapterSeckill != null) {
                        adapterSeckill.clearCach();
                        adapterSeckill.removeAll();
                    }

                    // A list holding only the time tab means an empty result, so it is replaced by
                    // the empty-page placeholder.
                    if (mList.size() == 1) {
                        mList.clear();
                        EmptyPage page = EmptyPage.getEmptyInstance();
                        mList.add(page);
                    }
                }
                if (adapterSeckill != null) {
                    adapterSeckill.setData(mList);
                }
                if (fragment instanceof SeckillFragmentNew) {
                    ((SeckillFragmentNew) fragment).hideLoadding(); // 隐藏Loadding
                }

                // Advanced only after a page has been handed to the adapter, so a failure retries
                // the same index.
                CURTURNPAGE++;
            }

            @Override
            public void fialed(String code, String msg, boolean isContinueShowToast) {
                hideProgress();
                if (adapterSeckill == null) return;
                isLoadding = false;
                finishLoad = true;
                // The error placeholder replaces content only on the first page and only when the
                // adapter has no items; later failures keep the loaded list.
                if (CURTURNPAGE == 0 && adapterSeckill.getCount() == 0) {
                    EmptyPage page = EmptyPage.getEroorInstance();
                    mList.clear();
                    mList.add(page);
                    adapterSeckill.setData(mList);
                }
                finishLoad();
                final BaseFragment fragment = (BaseFragment) getParentFragment();
                if (fragment instanceof SeckillFragmentNew) {
                    ((SeckillFragmentNew) fragment).hideLoadding(); // 隐藏Loadding
                }

            }

        }));
    }

    private void finishLoad() {
        // Casts the parent directly, so any parent must be a SeckillFragmentNew. A null parent is
        // skipped.
        SeckillFragmentNew fragment = (SeckillFragmentNew) getParentFragment();
        if (fragment != null)
            fragment.finishLoadmore();
    }

    /**
     * 用于判断是否到达底部
     */
    public boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        //findLastCompletelyVisibleItemPosition()是获取屏幕上完全可见的最后一条数据
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // An empty list gives -1 on both sides, so it counts as the bottom. With 10 items,
        // position 9 fully visible returns true.
        if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
            return true;
        } else {
            return false;
        }
    }


    @Subscribe
    public void setEmptyStock(StockEmptyNotify stockEmpty) {
        // Only events from ProductdetailsFragment apply. The first product with the matching id
        // gets stock "0", and the whole list is redrawn.
        if (stockEmpty.fromPage.equals("ProductdetailsFragment")) {
            for (Object object : adapterSeckill.getAllData()) {
                if (object instanceof SeckillListMode) {
                    final SeckillListMode mode = (SeckillListMode) object;
                    if (mode.getProductId().equals(stockEmpty.productId)) {
                        mode.setStock("0");
                        adapterSeckill.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    int getActivityStatuType() {
        BaseFragment fragment = (BaseFragment) getParentFragment();
        if (fragment instanceof SeckillFragmentNew) {
            return ((SeckillFragmentNew) fragment).getActivityStatuType();
        }
        // Returns -1 when the parent is not a SeckillFragmentNew; this value matches none of the
        // status branches in the success handler.
        return -1;
    }

    public void refreshTimeTab(SeckillTimeTab seckillTimeTab) {
        if (adapterSeckill == null) {
            return;
        }

        if (seckillTimeTab == null) {
            return;
        }

        // Skipped before initView has created the adapter, or when no tab is given.
        adapterSeckill.replaceTimeMode(seckillTimeTab);
    }
}
