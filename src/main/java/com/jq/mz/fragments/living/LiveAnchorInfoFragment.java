/*
 * Shows a paged list of anchor entries for one live scene and lets the user switch an entry's
 * enabled status or delete it by swiping. Setup runs once views are bound: it registers on the
 * event bus, reads the scene id from the arguments, wires the title bar, refresh layout and swipe
 * list, then loads page 0. Pull-to-refresh, load-more and the "0019" event all go through getData
 * and share curturnPage and the isLoadding guard, so only one list request runs at a time. The
 * toggle and delete paths share updateItem and updatPosition, which the click handlers set just
 * before sending a request and the success callbacks read again.
 */
package com.jq.mz.fragments.living;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LiveAnchorInfoAdapter;
import com.jq.mz.adapters.living.listener.LiveAnchorInfoAdapterListener;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetLiveAnchorOrCardingListRequest;
import com.jq.mz.network.models.requests.living.LiveCreateAnchorInfoRequest;
import com.jq.mz.network.models.responses.living.GetLiveAnchorOrCardingResponse;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generated subclass inflates this layout, binds the three fields below and then calls
 * creatView.
 */
@EFragment(R.layout.live_activity_anchor_info)
public class LiveAnchorInfoFragment extends BaseFragment {

    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;

    @ViewById(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Swipe-capable list; its menu creator and item click listener are the fields declared further
     * down.
     */
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView recyclerView;

    private LiveAnchorInfoAdapter adapter;

    /**
     * Scene id from the "liveSceneId" argument; stays null when no arguments were given, and is
     * sent with list and toggle requests and forwarded to the create screen.
     */
    private String liveId;

    /**
     * Runs after the views are bound; registering here lets the "0019" handler receive events
     * until onDestroy unregisters.
     */
    @AfterViews
    protected void creatView() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            liveId = getArguments().getString("liveSceneId");
        }
        // findView creates the adapter that the list callbacks fill, so it runs before the first
        // load.
        findView();
        initSetData();
    }

    protected void initSetData() {
        curturnPage = 0;
        getData();
    }

    public void findView() {
        setTitleBar(commonTitleBar, "主播信息", true);
        commonTitleBar.setRightTextContent("创建");
        commonTitleBar.setRightTextSize(15);
        // Opens the create screen with the same scene id; this list is only reloaded through the
        // "0019" event handler below.
        commonTitleBar.setRightTextClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            BaseFragment fragment = LiveCreateAnchorInfoFragment_.builder().build();
            Bundle bundle_params = new Bundle();
            bundle_params.putString("liveSceneId", liveId);
            fragment.setArguments(bundle_params);
            showFragment(getActivity(), fragment);
        });

        mSmartRefreshLayout.setDragRate(0.7f);
        // While a request is pending the gesture starts nothing new; finishRefresh(5000) closes
        // the indicator after five seconds if refreshFinish has not already done so.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新
            if (!isLoadding) {
                curturnPage = 0;
                getData();
            }
            refreshlayout.finishRefresh(5000);
        });

        // Pages count from 0; load-more advances to the next index before asking for it, and the
        // same 5000 ms fallback closes the footer.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载更多
            if (!isLoadding) {
                curturnPage++;
                getData();
            }
            refreshlayout.finishLoadMore(5000);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // The adapter is kept in a field because the list, toggle and delete callbacks all update
        // it.
        recyclerView.setAdapter(adapter = new LiveAnchorInfoAdapter(liveAnchorInfoAdapterListener));
    }


    /**
     * The back icon is shown or hidden by isBack, but a click on the left area always closes the
     * fragment.
     */
    public void setTitleBar(EaseCommonTitleBar titleBar, String title, boolean isBack) {
        titleBar.setTitle(title);
        titleBar.setTitleColor(R.color.color_333333);
        if (isBack) {
            titleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            titleBar.setLeftImageVisable(View.GONE);
        }
        titleBar.setLeftLayoutClickListener(v -> finishFragment());
    }

    /**
     * Guard shared by getData and both gesture handlers; it is cleared in both list callbacks.
     */
    private boolean isLoadding = false;
    int curturnPage = 0;

    /**
     * Returns at once while a request is pending; otherwise sets the guard, shows progress and
     * requests page curturnPage for the logged-in member.
     */
    public void getData() {
        if (isLoadding)
            return;
        isLoadding = true;
        showProgress();
        GetLiveAnchorOrCardingListRequest request = new GetLiveAnchorOrCardingListRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // Selects which list the shared request class returns; updateUse sends the same value.
        request.setType("1");
        request.setCurrentPage(String.valueOf(curturnPage));
        new InterfaceManager().getAnchorOrCardingList(request, new ResultResponseListener<List<GetLiveAnchorOrCardingResponse>>() {
            @Override
            public void success(List<GetLiveAnchorOrCardingResponse> data, String total, String statusCode, String message) {
                isLoadding = false;
                // A null list shows no rows and closes the indicators without marking the footer
                // as having no more data.
                if (adapter == null || data == null) {
                    closeProgress();
                    refreshFinish(false);
                    return;
                }
                closeProgress();
                List<Object> dataList = new ArrayList<>();

                // Page 0 replaces the whole list; an empty first page shows one EmptyData
                // placeholder row instead.
                if (curturnPage == 0) {
                    adapter.clear();
                    if (data.size() == 0) {
                        dataList.add(new EmptyData());
                    }
                }

                if (data.size() > 0) {
                    dataList.addAll(data);
                }

                adapter.addAll(dataList);

                // total is the server count as text and is compared with this page's size only.
                // Example: total "25" with 10 rows calls refreshFinish(true); total "5" with 5
                // rows reaches the last branch. With total missing or "null", fewer than 10 rows
                // also calls refreshFinish(true). Integer.valueOf throws on non-numeric text.
                if (total != null && !"null".equals(total) &&
                        Integer.valueOf(total) > 0 &&
                        Integer.valueOf(total) > data.size()) {
                    refreshFinish(true);
                } else if ((total == null || "null".equals(total)) && data.size() < 10) {
                    refreshFinish(true);
                } else {
                    refreshFinish(false);
                }

            }

            @Override
            public void fialed(String error, String message, boolean isNetError) {
                // The guard is cleared first so a later gesture can start a new request.
                isLoadding = false;
                if (adapter == null) {
                    return;
                }
                // A placeholder is added only when the first page failed with nothing shown, so
                // rows already on screen are kept.
                if (curturnPage == 0 && adapter.getList().size() == 0) {
                    adapter.clear();
                    List<Object> dataList = new ArrayList<>();
                    dataList.add(new EmptyData());
                    adapter.addAll(dataList);
                }

                refreshFinish(true);
                closeProgress();
            }

        });

    }

    /**
     * Only rows of view type 1 get a swipe menu: one red delete item, 75dp wide and as tall as the
     * row.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
        if (viewType == 1) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.live_delete_selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the checks, so it shuts even when the tap is ignored.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getAdapterPosition();

            // -1: item of the right-side swipe menu (delete)
            if (direction == -1 && adapter.getList().size() > position && adapter.getList().get(position) instanceof GetLiveAnchorOrCardingResponse) {
                // The target is kept in fields because delete's success callback reads them to
                // remove the row.
                updateItem = (GetLiveAnchorOrCardingResponse) adapter.getList().get(position);
                updatPosition = position;
                delete();
            }
        }

    };

    /**
     * Entry last chosen for toggle or delete; each new click replaces it.
     */
    private GetLiveAnchorOrCardingResponse updateItem;

    private LiveAnchorInfoAdapterListener liveAnchorInfoAdapterListener = new LiveAnchorInfoAdapterListener() {

        @Override
        public void onUseClick(GetLiveAnchorOrCardingResponse model, int position) {
            updateItem = model;
            updatPosition = position;

            updateUse();
        }
    };

    /**
     * Adapter position of updateItem; -1 until the first click.
     */
    private int updatPosition = -1;

    /**
     * Sends the opposite of the current status, e.g. "1" sends "0" and anything else sends "1". On
     * failure only the progress closes, so the row keeps its old state.
     */
    public void updateUse() {
        showProgress();
        LiveCreateAnchorInfoRequest request = new LiveCreateAnchorInfoRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setType("1");
        request.setId(updateItem.getId());
        if ("1".equals(updateItem.getStatus())) {
            request.setStatus("0");
        } else {
            request.setStatus("1");
        }

        new InterfaceManager().createAnchorOrCarding(request, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String total, String statusCode, String message) {
                // updateItem still holds the old status here, so the same test gives the same flip
                // the request asked for.
                if ("1".equals(updateItem.getStatus())) {
                    updateItem.setStatus("0");
                    ToastUtil.showToast("取消启用");
                } else {
                    updateItem.setStatus("1");
                    ToastUtil.showToast("启用成功");
                }
                // Redraws the row at the position saved when it was clicked.
                adapter.update(updatPosition, updateItem);
                closeProgress();
            }

            @Override
            public void fialed(String error, String message, boolean isNetError) {
                closeProgress();
            }
        });
    }

    /**
     * Uses the same endpoint as toggling, marked with isDel "1" and without scene id or type; on
     * success the row at updatPosition is removed.
     */
    public void delete() {
        showProgress();
        LiveCreateAnchorInfoRequest request = new LiveCreateAnchorInfoRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setId(updateItem.getId());
        request.setIsDel("1");

        new InterfaceManager().createAnchorOrCarding(request, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String total, String statusCode, String message) {
                ToastUtil.showToast("删除成功");
                adapter.remove(updatPosition);
                closeProgress();
            }

            @Override
            public void fialed(String error, String message, boolean isNetError) {
                closeProgress();
            }
        });
    }


    /**
     * Returns when the layout is null, as it is after the generated subclass clears views in
     * onDestroyView. Closes whichever of refresh or load-more is running; isall also sets the
     * footer to no-more-data.
     */
    public void refreshFinish(boolean isall) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (isall)
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Runs on the main thread; a "0019" event reloads from page 0. A null event type throws on
     * equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult(EventBusNormal event) {
        if (event.getType().equals("0019")) {
            curturnPage = 0;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in creatView so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
