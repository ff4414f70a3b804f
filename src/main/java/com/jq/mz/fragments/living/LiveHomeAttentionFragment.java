/*
 * Shows the followed-anchors home tab as a five-column grid, in which items of view type 1 take
 * one column and all others span the full row. The data comes from LiveHomeAttentionImpl through
 * the LiveHomeAttentionView callbacks. Loading starts in initData only when the "initData"
 * argument is true. Otherwise initNoticeData loads once the view exists and the list is empty, and
 * a RefreshListener event tagged "4LOGINREFRESH" reloads the list. Pull-to-refresh and load-more
 * go through the presenter given to setPresenter, and refreshFinish ends those gestures. Taps open
 * the personal home page, the player or the preview detail screen according to live status.
 */
package com.jq.mz.fragments.living;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.findDynamic.PersonalHomepageActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.living.preview.LivingPreviewDetailActivity;
import com.jq.mz.adapters.living.LiveHomeAttentionAdapter;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.LiveHomeAttentionContract;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;
import com.jq.mz.presenterimpl.living.LiveHomeAttentionImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * 直播---》》》首页关注
 */

public class LiveHomeAttentionFragment extends BaseCommonFragment implements LiveHomeAttentionContract.LiveHomeAttentionView {
    RecyclerView mRecyclerView;
    LiveHomeAttentionAdapter adapter;
    LiveHomeAttentionAdapterListener listener = new LiveHomeAttentionAdapterListener() {
        @Override
        public void onTopHeadClick(GetLiveHomeFollowPageInfoResponse.MemberInfo memberInfo, int position) {
            // Empty member entries ignore taps. isLive "0" opens the home page, "1" opens the
            // player, and any other value does nothing.
            if (memberInfo.isEmpty()) return;
            if (("0").equals(memberInfo.getIsLive())) {//跳转个人主页
                Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                intent.putExtra("releaseMemberId", memberInfo.getMemberId() + "");
                startActivity(intent);
            } else if (("1").equals(memberInfo.getIsLive())) {//正在直播，直接进入直播间
                Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                intent.putExtra("liveSceneId", memberInfo.getLiveSceneId());
                startActivity(intent);
            }

        }

        @Override
        public void onBottomItemClick(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo liveSceneInfo, int position) {
            // Status "3" or "4" opens the preview, and "1" opens the player. Every other status,
            // null included, falls through to the anchor's home page. Because equals is called on
            // the constant, a null status does not throw.
            if (("3").equals(liveSceneInfo.getLiveStatus()) || ("4").equals(liveSceneInfo.getLiveStatus())) {//直播未开始、正在预告
                Intent intent = new Intent(getActivity(), LivingPreviewDetailActivity.class);
                intent.putExtra("liveSceneId", liveSceneInfo.getId());
                startActivity(intent);
            } else if (("1").equals(liveSceneInfo.getLiveStatus())) {//直播中
                Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                intent.putExtra("liveSceneId", liveSceneInfo.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                intent.putExtra("releaseMemberId", liveSceneInfo.getLiveMemberId() + "");
                startActivity(intent);
            }
        }

        @Override
        public void onRightStatusBtnClick(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo liveSceneInfo, int position) {
            // A "3" or "4" item asks the impl to set a reminder for that item and its position,
            // and a "1" item opens the player. Any other status ignores the tap.
            if (("3").equals(liveSceneInfo.getLiveStatus()) || ("4").equals(liveSceneInfo.getLiveStatus())) {
                //直播未开始、正在预告，提醒
                liveHomeAttentionImpl.setAttentionReminder(liveSceneInfo, position);
            } else if (("1").equals(liveSceneInfo.getLiveStatus())) {//直播中
                Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                intent.putExtra("liveSceneId", liveSceneInfo.getId());
                startActivity(intent);
            }
        }
    };
    LiveHomeAttentionImpl liveHomeAttentionImpl;
    private GridLayoutManager gridLayoutManager;
    /**
     * Taken from the "initData" argument, and false when no arguments are given.
     */
    private boolean canloadData;
    SmartRefreshLayout mSmartRefreshLayout;
    LiveHomeAttentionContract.LiveHomeAttentionPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while no view
        // exists. refreshDate checks adapter for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            canloadData = getArguments().getBoolean("initData");
        }
        this.liveHomeAttentionImpl = new LiveHomeAttentionImpl(this);
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        adapter = new LiveHomeAttentionAdapter(listener);
        ClassicsFooter footer = (ClassicsFooter) mSmartRefreshLayout.getRefreshFooter();
        if (footer != null)
            footer.setAccentColor(getResources().getColor(R.color.colorTextG2));
        // Five spans per row: type 1 items return 1, so five sit side by side, while any other
        // type returns 5 and fills a whole row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 1) {
                    return 1;
                }
                return 5;
            }
        });
        mSmartRefreshLayout.setDragRate(0.7f);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        //刷新数据
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.refreshData();
            // The 5-second value caps the spinner in case refreshFinish is not called sooner.
            refreshLayout.finishRefresh(5 * 1000);
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.loadMore();
            refreshLayout.finishLoadMore(5 * 1000);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_home_attention;
    }

    @Override
    protected void initData() {
        // Only a tab created with initData true loads at startup. Others wait for initNoticeData.
        if (canloadData) {
            liveHomeAttentionImpl.refreshData();
        }
    }


    /**
     * 初始化需要通知公告数据
     */
    public void initNoticeData() {
        // Loads only when the view exists, the tab did not already load at startup, and the list
        // is empty, so calls made after data arrives do nothing.
        if (getView() != null && !canloadData && adapter.size() == 0) {
            this.liveHomeAttentionImpl.refreshData();
        }
    }


    @Override
    public void setPresenter(LiveHomeAttentionContract.LiveHomeAttentionPresenter presenter) {
        this.presenter = presenter;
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
    public void handleErrorMsg(boolean isTimeout, String code, String msg) {
        onErrorHandle(isTimeout, code, msg, null);
    }

    @Override
    public void setData(List<Object> data) {
        // addAll appends, so a full reload depends on clearData being called first.
        if (adapter != null)
            adapter.addAll(data);
    }

    @Override
    public void clearData() {
        if (adapter != null)
            adapter.clear();
    }

    @Override
    public void refreshFinish(boolean noMore) {
        // Ends whichever gesture is active. Then, if noMore is true, further load-more is turned
        // off.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (noMore) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getListSize() {
        return adapter.getList().size();
    }

    @Override
    public void updateAttention(int position, GetLiveHomeFollowPageInfoResponse.LiveSceneInfo liveSceneInfo) {
        adapter.update(position, liveSceneInfo);
    }

    @Override
    public void addSubscription(Subscription s) {

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 根据接收到标志  才刷新数据
     *
     * @param refreshListener
     */
    @Subscribe
    public void refreshDate(RefreshListener refreshListener) {
        // Both the fresh flag and the exact tag must match. The reload goes through the impl
        // directly, not through the presenter.
        if (refreshListener.isfresh && ("4LOGINREFRESH").equals(refreshListener.Tag)) {
            if (adapter == null) {
                return;
            }
            //刷新数据
            liveHomeAttentionImpl.refreshData();
        }
    }
}
