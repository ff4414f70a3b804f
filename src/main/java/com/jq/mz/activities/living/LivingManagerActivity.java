/*
 * This screen lists the user's live scenes in a swipeable list with pull-to-refresh and load-more,
 * and sends actions on each scene to other screens. The presenter fetches pages and calls back
 * into the view methods here, which clear, append or empty the adapter and stop the refresh
 * indicators. The copy swipe action, the add button and the live-background button open screens
 * only when the cached user info reports live ability. The list reloads on start, on resume when
 * it has rows, from the empty view's retry button and when a publish-finished event arrives.
 */
package com.jq.mz.activities.living;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jq.mz.R;
import com.jq.mz.activities.living.balance.LiveBalanceHomeActivity;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.adapters.living.LivingManagerListAdapter;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.LiveManagerListPresenter;
import com.jq.mz.contract.living.view.LiveManagerListView;
import com.jq.mz.eventbus.LivingPublishFinishEventBus;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.living.LiveSceneListBean;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingManagerActivity extends BaseVPActivity<LiveManagerListPresenter> implements LiveManagerListView {

    /**
     * The adapter and both views are assigned in creatView, and every other method here uses them,
     * so they all depend on creatView having run first.
     */
    private LivingManagerListAdapter adapter;
    private SmartRefreshLayout smartrefresh;
    private TextView tvPushLive;

    /**
     * Header and empty view rows get no swipe menu. Every other row gets one right-side "复制" item,
     * 75dp wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // 头部不显示侧滑菜单
        if (viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW) {
            // Returning without adding items leaves both menus empty, so these rows cannot be
            // swiped open.
            return;
        }
        // The dimen resource is resolved to pixels, which is the unit the menu item's width takes.
        int width = getResources().getDimensionPixelSize(R.dimen.dm_75dp);
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;
        SwipeMenuItem fuzhiItem = new SwipeMenuItem(getActivity()).setBackground(R.color.color_ff5050)
                .setText("复制")
                .setTextColor(Color.WHITE) // 文字颜色。
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(fuzhiItem);// 添加一个按钮到右侧菜单。
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();

        // 左侧还是右侧菜单：
        int direction = menuBridge.getDirection();
        // Only a right menu is ever built, so this check just filters out any other direction.
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            // 当前Item在Adapter中的position。
            int position = menuBridge.getAdapterPosition();
            List<LiveSceneListBean> data = adapter.getData();
            // Without live ability, the tap does nothing beyond closing the menu.
            if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble()) {
                Intent intent = new Intent(getActivity(), LivingPublishActivity.class);
                // The publish screen receives the swiped scene's id, unlike the add button below,
                // which starts it with no id.
                intent.putExtra("liveSceneId", data.get(position).getLiveSceneId());
                startActivity(intent);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_living_manager;
    }

    @Override
    protected LiveManagerListPresenter getPresenter() {
        return new LiveManagerListPresenter(this);
    }

    @Override
    public void creatView() {
        EaseCommonTitleBar mTitleBar = findViewById(R.id.mTitleBar);
        smartrefresh = findViewById(R.id.smartrefresh);
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.recyclerView);
        tvPushLive = findViewById(R.id.tvPushLive);

        setTitleBar(mTitleBar,"直播管理",true);
        // A drag rate below 1 makes the content move less than the finger, here 70 percent of the
        // pull distance.
        smartrefresh.setDragRate(0.7f);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        adapter = new LivingManagerListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(getEmptyDataView());
        // Visibility is read once from the cached user info, so a later change to live ability
        // only shows when the screen is created again.
        tvPushLive.setVisibility(UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble() ? View.VISIBLE : View.GONE);
        // Pull-down and pull-up hand off to the presenter, and the indicators stay active until
        // refhreshCompelete or loadAll stops them.
        smartrefresh.setOnRefreshListener(refreshLayout -> mPresenter.refhreshData());
        smartrefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());

    }


    @Override
    protected void initSetData() {
        mPresenter.refhreshData();
    }

    @Override
    protected void setViewClick() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter hides the field, and its data list is untyped, hence
            // the cast.
            LiveSceneListBean liveSceneListBean = (LiveSceneListBean) adapter.getData().get(position);
            if(R.id.tv_living_background == view.getId()){
                //直播背景
                if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble()) {
                    Intent intent = new Intent(getActivity(), LivePushstreanActivity.class);
                    intent.putExtra("liveSceneId",liveSceneListBean.getLiveSceneId());
                    startActivity(intent);
                }
            }else if(R.id.tv_living_balance_detail == view.getId()){
                //场景结算详情
                Intent intent = new Intent(getActivity(), LiveBalanceHomeActivity.class);
                // The settlement detail screen opens without the live-ability check that the
                // background button uses.
                intent.putExtra("liveSceneId",liveSceneListBean.getLiveSceneId());
                startActivity(intent);
            }
        });
        tvPushLive.setOnClickListener(v -> {
            //添加直播
            if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveAble()) {
                    Intent intent = new Intent(getActivity(), LivingPublishActivity.class);
                    startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is shown and a refresh is queued only when rows already exist, since
        // the first, empty visit is loaded by initSetData.
        if (adapter.getData().size()>0){
            showLoading();
            // The refresh waits 500 ms, posted on a view of this screen. The null check keeps the
            // delayed task from calling a presenter that is no longer set.
            tvPushLive.postDelayed(() -> {
                if (mPresenter!=null)
                    mPresenter.refhreshData();
            },500);
        }
    }

    @Override
    public void showLoading() {
        showProgress("请稍后...");
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        return LivingManagerActivity.this.getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean isRemote, String errorCode, String message) {
        onErrorHandle(isRemote, errorCode, message);

    }

    @Override
    public void showEmpyView() {
        // Replacing the data with null leaves the adapter with no rows, which brings up the empty
        // view set in creatView.
        adapter.setNewData(null);
    }

    @Override
    public void clearAdapter() {
        // The list is emptied in place and then fully redrawn, since removing every row leaves no
        // narrower change to report.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addPageData(List<LiveSceneListBean> itemBean) {
        adapter.addData(itemBean);
    }

    @Override
    public void refhreshCompelete() {
        // Both indicators are stopped because the same callback ends either a pull-down refresh or
        // a load-more. The null check covers a call that arrives before creatView.
        if (smartrefresh!=null){
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
        }
    }

    @Override
    public void loadAll() {
        // The no-more-data footer appears one second later, queued on the refresh layout's own
        // message queue.
        smartrefresh.postDelayed(() -> {
            smartrefresh.finishLoadMoreWithNoMoreData();
        },1000);
    }
    private View getEmptyDataView() {
        // The view is inflated without a parent, so its root may have no layout params. Those are
        // created if missing and stretched to the screen height so the empty view fills the list.
        View noDataView = getLayoutInflater().inflate(R.layout.common_empty_layout, null);
        TextView textView199 = noDataView.findViewById(R.id.textView191);
        // The retry button requests the first page again.
        noDataView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            mPresenter.refhreshData();
        });
        RelativeLayout layout = (RelativeLayout) noDataView.findViewById(R.id.rlRoot);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = Tool.getScreenHeight(getActivity());
        layout.setLayoutParams(params);
        return noDataView;
    }

    /**
     * The event is delivered on the main thread, so a publish-finished event can refresh the list
     * and touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(LivingPublishFinishEventBus object) {
        mPresenter.refhreshData();
    }
}
