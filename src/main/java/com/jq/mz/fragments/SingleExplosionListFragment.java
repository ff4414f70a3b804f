/*
 * Shows a paged list of items for one category id taken from the fragment arguments, with
 * pull-to-refresh, load-more, and an empty or error stub. Loading starts either in afterView when
 * loadDataFirst is set, or in setUserVisibleHint once the fragment is visible with a non-empty id
 * while still on page 0. getSingleExplo fetches curturnPage, replaces or appends the results in
 * both the adapter and mList, and updates lastSize and pageSize, which gate further load-more
 * calls. refreshData adds 1000 to each cached item's current time and pushes the list back to the
 * adapter.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.adapters.SingleExploNewAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.SingleNewExplosionResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_autorefresh)
public class SingleExplosionListFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    private View mViewStubEmpty;
    private SingleExploNewAdapter singleExploNewAdapter;
    /**
     * Filled from the arguments in setUserVisibleHint and passed to every request; it is empty
     * until then.
     */
    private String adCataId = "";
    /**
     * lastSize is the item count of the latest response and pageSize is the parsed totalCount.
     * Both start at 10, so a load-more before any response still proceeds.
     */
    private int lastSize = 10;
    private int pageSize = 10;
    private boolean loadDataFirst = false;
    TextView txtGoshopping;
    /**
     * Zero-based page index; page 0 means the response replaces the list instead of appending to
     * it.
     */
    private int curturnPage = 0;

    //用于动态改变时间
    private List<SingleNewExplosionResponse> mList = new ArrayList<>();

    /**
     * An item click opens the product detail with its productId and its type as a string. A view
     * click carrying "SVIPINTENT" opens login when there is no member id or the cached type is
     * "4", and the super VIP page otherwise.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object object) {
            //单品详情
            if (object instanceof SingleNewExplosionResponse) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                SingleNewExplosionResponse mCctivityBean = (SingleNewExplosionResponse) object;
                intent.putExtra("propValId", mCctivityBean.getProductId());
                intent.putExtra("productType", String.valueOf(mCctivityBean.getType()));
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void setOnViewClickListener(Object object) {
            if (object instanceof String) {
                String intentFlag = (String) object;
                if (intentFlag.equals("SVIPINTENT")) {
                    //判断是否登录，如果没有登录，那么就先跳转登录
                    String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
                    if (TextUtils.isEmpty(memberId) || "4".equals(type)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @AfterViews
    void afterView() {
        initView();
        initEvent();
        // loadDataFirst is only set in setUserVisibleHint; if that has not run before the views
        // exist, the first load waits for the visibility callback.
        if (loadDataFirst) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getArguments();
        // Requires arguments to be set, as the builder does; getArguments() returning null would
        // throw here.
        adCataId = getArguments().getString("adCataId");
        loadDataFirst = getArguments().getBoolean("loadDataFirst");
        // Only page 0 triggers this load, so each time the fragment becomes visible while still on
        // page 0 the first page is fetched again.
        if (isVisibleToUser && !TextUtils.isEmpty(adCataId) && curturnPage == 0) {
            initData();
        }
    }

    private void initView() {
        singleExploNewAdapter = new SingleExploNewAdapter(adapterClickListener);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(singleExploNewAdapter);
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
    }


    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Resetting to page 0 makes the success handler clear existing items before adding
                // the fresh page.
                curturnPage = 0;
                getSingleExplo();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) return;
                // For example, with totalCount "25" and a last response of 10 items, 10 < 25 marks
                // everything loaded and no request is made.
                if (lastSize < pageSize) {
                    mAutoLoadRecycler.setLoadAll(true);
                    return;
                }
                curturnPage += 1;
                getSingleExplo();
            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });
    }


    private void initData() {
        getSingleExplo();
    }

    private void getSingleExplo() {
        UserManager.getSingleNewExplosionActivityList(adCataId, curturnPage, new ResponseResultExtendListener<List<SingleNewExplosionResponse>>() {
            @Override
            public void success(List<SingleNewExplosionResponse> singleNewExplosionResponses, String totalCount, String reason, String extra) {
                hideProgress();
                // The view may already be destroyed when the response arrives, in which case
                // results are dropped.
                if (mAutoLoadRecycler == null) return;
                lastSize = singleNewExplosionResponses.size();
                // totalCount must be a decimal integer string, or Integer.valueOf throws.
                pageSize = Integer.valueOf(totalCount);
                if (curturnPage == 0) {
                    singleExploNewAdapter.clear();
                    mList.clear();
                }
                singleExploNewAdapter.addAll(singleNewExplosionResponses);
                mList.addAll(singleNewExplosionResponses);
                if (singleExploNewAdapter.getItemCount() == 0) {
                    // false hides the retry button, so an empty successful result shows only the
                    // empty message.
                    showEmptyView(false);
                } else {
                    // Fewer than 10 items in total, for example 7 after the first page, marks the
                    // list fully loaded so load-more stops.
                    if (singleExploNewAdapter.getItemCount() < 10) {
                        mAutoLoadRecycler.setLoadAll(true);
                    }
                    hideEmptyView();
                }
                mAutoLoadRecycler.refreshCompleted();
            }

            @Override
            public void fialed(String responseCode, String reason) {
                hideProgress();
                // Undoes the increment made by onLoadMoreBegin. If page 2 fails it drops back to
                // 1, so the next load-more requests page 2 again.
                if (curturnPage > 0) {
                    curturnPage -= 1;
                }
                if (mAutoLoadRecycler == null) return;
                // The error view appears only when nothing is shown yet; a failed later page keeps
                // the existing items visible.
                if (singleExploNewAdapter != null && singleExploNewAdapter.getItemCount() == 0) {
                    showEmptyView(true);
                }
                mAutoLoadRecycler.refreshCompleted();
            }
        });
    }

    private void showEmptyView(boolean isNetWorkError) {
        // Once inflated, the stub is not inflated again; later calls only toggle the retry button
        // and show the cached view.
        if (mViewStubEmpty != null) {
            if (isNetWorkError) {
                txtGoshopping.setVisibility(View.VISIBLE);
            } else {
                txtGoshopping.setVisibility(View.GONE);
            }
            mViewStubEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.INVISIBLE);
        }
        // ViewStub.inflate replaces the stub in the hierarchy and works once, which is why its
        // result is cached in mViewStubEmpty.
        mViewStubEmpty = emptyViewStub.inflate();
        txtGoshopping = mViewStubEmpty.findViewById(R.id.txtGoshopping);

        if (isNetWorkError) {
            txtGoshopping.setVisibility(View.VISIBLE);
        } else {
            txtGoshopping.setVisibility(View.GONE);
        }
        txtGoshopping.setText("点击刷新");
        // Retry shows a progress indicator and refetches the current page with the existing
        // adapter state.
        txtGoshopping.setOnClickListener(view -> {
            showProgress("正在加载...");
            getSingleExplo();
        });
    }

    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (mViewStubEmpty != null) {
            mViewStubEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 外部动态改变时间
     */
    public void refreshData() {
        for (SingleNewExplosionResponse item : mList) {
            // Each call adds 1000 to every cached item's current time, so the adapter redraws from
            // updated values on the next replaceAll.
            item.setCurrentTime(item.getCurrentTime() + 1000);
        }
        if (null != singleExploNewAdapter) {
            singleExploNewAdapter.replaceAll(mList);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the stub from a recreated view is inflated afresh instead of reusing a view
        // from the old hierarchy.
        mViewStubEmpty = null;
    }
}
