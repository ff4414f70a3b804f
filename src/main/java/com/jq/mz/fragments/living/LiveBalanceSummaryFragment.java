/*
 * Shows a paged list of live-session commission records as the view side of a presenter contract.
 * The presenter comes in through setPresenter and must be set before initData or
 * setUserVisibleHint run, since both call it directly. initData hands the session id and balance
 * type from the arguments to the presenter and loads at once only when the loaddingData flag is
 * set; otherwise the first load waits until the page becomes visible with an empty list. Refresh
 * and load-more gestures go to the presenter, which answers through clearAdapter, setAdapterData,
 * refreshFinish, loadAll and setEmptyPage.
 */
package com.jq.mz.fragments.living;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.BalanceSummaryAdpter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.BalanceSummaryContract;
import com.jq.mz.models.CommissionListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import rx.Subscription;

/**
 * 直播佣金明细Fragment
 */
public class LiveBalanceSummaryFragment extends BaseCommonFragment implements BalanceSummaryContract.BalanceView {

    private SmartRefreshLayout smartrefresh;
    private EmptyViewHold mEmptyViewhold;
    private BalanceSummaryAdpter summaryAdpter;
    private BalanceSummaryContract.BalancePresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_balance;
    }

    @Override
    protected void initView(View mRoot) {
        summaryAdpter = new BalanceSummaryAdpter();
        smartrefresh = mRoot.findViewById(R.id.smartrefresh);
        RecyclerView recyclerView = mRoot.findViewById(R.id.recyclerView);
        mEmptyViewhold = mRoot.findViewById(R.id.mEmptyViewhold);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(summaryAdpter);
        // Both listeners only forward to the presenter; the gesture stays open until the presenter
        // calls refreshFinish or loadAll.
        smartrefresh.setOnRefreshListener(refreshLayout -> mPresenter.refreshData());
        smartrefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMoreData());
    }

    @Override
    protected void initData() {
        // Without arguments there is no session id to pass on, so the host activity is closed
        // instead of showing an empty page.
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        String liveSceneId = getArguments().getString("liveSceneId");
        // A missing key gives 0, and the number is sent to the presenter as text, so 2 becomes
        // "2".
        int balanceType = getArguments().getInt("balanceTYPE");
        boolean loaddingData = getArguments().getBoolean("loaddingData");
        mPresenter.setLiveSceneId(liveSceneId, String.valueOf(balanceType));
        if (loaddingData) {
            mPresenter.getLiveCommissionList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser) {
                // Loads only when the page is shown with no rows, so coming back to a page that
                // already has data does not fetch again; the getView check skips hints that arrive
                // before the view exists.
                if (summaryAdpter.getData().size() == 0) {
                    mPresenter.getLiveCommissionList();
                }
            }
        }
    }

    @Override
    public void refreshFinish() {
        // Checked separately so that whichever gesture is running, refresh or load-more, is
        // closed.
        if (smartrefresh.getState() == RefreshState.Refreshing) {
            smartrefresh.finishRefresh();
        }
        if (smartrefresh.getState() == RefreshState.Loading) {
            smartrefresh.finishLoadMore();
        }
    }

    @Override
    public void setEmptyPage(boolean isShow) {
        mEmptyViewhold.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearAdapter() {
        summaryAdpter.getData().clear();
        summaryAdpter.notifyDataSetChanged();
    }


    @Override
    public void setAdapterData(List<CommissionListModel> list) {
        // Appends rather than replaces, so a refresh must call clearAdapter first or rows repeat.
        summaryAdpter.addData(list);
    }

    @Override
    public void loadAll() {
        smartrefresh.finishLoadMoreWithNoMoreData();


    }

    @Override
    public void addSubscription(Subscription subscription) {

    }

    @Override
    public void setPresenter(BalanceSummaryContract.BalancePresenter presenter) {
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
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void handleErrorMsg(boolean force, String code, String message) {
        onErrorHandle(force, code, message, null);
    }
}
