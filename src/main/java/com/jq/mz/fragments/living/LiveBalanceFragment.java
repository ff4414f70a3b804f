/*
 * Shows a paged list of commission records for one live scene and opens a detail screen when a row
 * is tapped. Loading, paging and error handling sit in a presenter passed in through setPresenter;
 * this view forwards refresh and load-more gestures to it and offers callbacks it uses to fill,
 * clear or end the list and to show the empty placeholder. The arguments give the scene id, a
 * balance type and whether to load at once; otherwise the first load happens when the page becomes
 * visible with an empty list.
 */
package com.jq.mz.fragments.living;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.balance.BalanceLiveDetailActivity;
import com.jq.mz.adapters.living.BalanceLiveAdpter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.BalanceContract;
import com.jq.mz.models.CommissionListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import rx.Subscription;

public class LiveBalanceFragment extends BaseCommonFragment implements BalanceContract.BalanceView {
    /**
     * Used without null checks by the gesture handlers, initData and setUserVisibleHint, so it
     * must be set before any of them run.
     */
    private BalanceContract.BalancePresenter mPresenter;
    private BalanceLiveAdpter summaryAdpter;
    private String liveSceneId;
    private SmartRefreshLayout smartrefresh;
    private EmptyViewHold mEmptyViewhold;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_balance;
    }

    @Override
    protected void initView(View view) {
        summaryAdpter = new BalanceLiveAdpter();
        smartrefresh = view.findViewById(R.id.smartrefresh);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mEmptyViewhold = view.findViewById(R.id.mEmptyViewhold);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(summaryAdpter);

        smartrefresh.setOnRefreshListener(refreshLayout -> mPresenter.refreshData());
        smartrefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData());
        // A tap passes the scene id and the row's orderDtlId to the detail screen; a null item
        // does nothing.
        summaryAdpter.setOnItemClickListener((adapter, view12, position) -> {
            CommissionListModel detailSummary1 = (CommissionListModel) adapter.getItem(position);
            if (detailSummary1 != null) {
                Intent intent = new Intent(getActivity(), BalanceLiveDetailActivity.class);
                intent.putExtra("liveSceneId", liveSceneId);
                intent.putExtra("orderDtlId", detailSummary1.getOrderDtlId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Without arguments the host activity is closed and nothing is loaded.
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        liveSceneId = getArguments().getString("liveSceneId");
        // A missing balanceTYPE reads as 0 and a missing loaddingData as false; the type goes to
        // the presenter as text, e.g. 2 becomes "2".
        int balanceTYPE = getArguments().getInt("balanceTYPE");
        boolean loaddingData = getArguments().getBoolean("loaddingData");
        mPresenter.setLiveSceneId(liveSceneId, String.valueOf(balanceTYPE));
        if (loaddingData) {
            mPresenter.getLiveCommissionList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Needs a created view and loads only when the list is empty, so returning to a page that
        // already has rows does not fetch again.
        if (getView() != null && isVisibleToUser && summaryAdpter.getData().size() == 0) {
            mPresenter.getLiveCommissionList();
        }
    }

    @Override
    public void setPresenter(BalanceContract.BalancePresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void addSubscription(Subscription subscription) {
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void handleErrorMsg(boolean isNet, String code, String msg) {
        onErrorHandle(isNet, code, msg, null);
    }

    /**
     * Only closes a running refresh or load-more; marking the end of data is left to loadAll.
     */
    @Override
    public void refreshFinish() {
        if (smartrefresh.getState() == RefreshState.Refreshing) {
            smartrefresh.finishRefresh();
        }
        if (smartrefresh.getState() == RefreshState.Loading) {
            smartrefresh.finishLoadMore();
        }
    }

    @Override
    public void setAdapterData(List<CommissionListModel> newList) {
        summaryAdpter.addData(newList);
    }

    @Override
    public void clearAdapter() {
        // Clears the adapter's list in place and redraws, so the next setAdapterData starts from
        // an empty list.
        summaryAdpter.getData().clear();
        summaryAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadAll() {
        smartrefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setEmptyPage(boolean viewType) {
        // true shows the placeholder, false removes it from layout.
        int visibility = viewType ? View.VISIBLE : View.GONE;
        mEmptyViewhold.setVisibility(visibility);
    }
}
