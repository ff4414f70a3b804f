/*
 * Shows a pageable list of carousel-bar items for one live scene and lets the user create, toggle
 * and delete them. creatView registers for EventBus, reads the liveSceneId argument, wires the
 * title bar, refresh layout and swipe-menu list, then loads page 0. getData pages through the list
 * request, guarded by isLoadding, and fills the adapter. A tap on a row's use control or on the
 * right-swipe delete item stores that row in updateItem and updatPosition; updateUse or delete
 * then sends it to the server and patches the adapter on success. An EventBus event reloads from
 * page 0, and onDestroy unregisters what creatView registered.
 */
package com.jq.mz.fragments.living;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LiveCarouselBarAdapter;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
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

/*
 * 轮播条
 * */
@EFragment(R.layout.live_activity_carouse_bar)
public class LiveCarouselBarFragment extends BaseFragment {

    @ViewById(R.id.mTitleBar)
    EaseCommonTitleBar commonTitleBar;
    @ViewById(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Live scene id taken from the liveSceneId argument; it is sent with the list and toggle
     * requests and passed on to the create screen.
     */
    private String liveId;
    /**
     * Zero-based page index sent as currentPage. Page 0 means the first page, which clears the
     * adapter on success; refresh and the EventBus reload reset it, and load-more increments it.
     */
    int curturnPage = 0;
    /**
     * True while a list request is pending; getData sets it and both of its callbacks clear it.
     */
    private boolean isLoadding = false;
    private LiveCarouselBarAdapter adapter;
    /**
     * Adapter position, together with updateItem below, of the row most recently chosen for
     * toggling or deleting; the callbacks in updateUse and delete read these fields when the
     * response arrives.
     */
    private int updatPosition = -1;

    private GetLiveAnchorOrCardingResponse updateItem;

    /**
     * Runs once the views are bound. The EventBus registration here is undone in onDestroy, and
     * liveId must be read before initSetData so the first request carries it.
     */
    @AfterViews
    protected void creatView() {
        EventBus.getDefault().register(this);
        if(getArguments() != null){
            liveId = getArguments().getString("liveSceneId");
        }
        findView();
        initSetData();
    }

    /**
     * Resets paging to the first page and requests it.
     */
    protected void initSetData(){
        curturnPage = 0;
        getData();
    }

    public void findView() {
        setTitleBar(commonTitleBar, "轮播条", true);
        commonTitleBar.setRightTextContent("创建");
        commonTitleBar.setRightTextSize(15);
        // Opens the create screen for the same live scene, passing liveId under the same argument
        // key; the click is ignored once the fragment has no activity.
        commonTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) return;

                BaseFragment frag = LiveCreateCarouseBarFragment_.builder().build();
                Bundle bd = new Bundle();
                bd.putString("liveSceneId",liveId);
                frag.setArguments(bd);
                showFragment(getActivity(), frag);
            }
        });

        mSmartRefreshLayout.setDragRate(0.7f);
        // Pull-to-refresh: while a request is pending the gesture is ended at once and the page
        // index is kept; otherwise page 0 is requested, and finishRefresh(5000) ends the animation
        // after at most 5 seconds if refreshFinish has not ended it first.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isLoadding) {
                refreshLayout.finishRefresh();
                return;
            }
            curturnPage = 0;
            getData();
            refreshLayout.finishRefresh(5000);
        });
        // Load-more follows the same pattern but advances curturnPage before requesting; with
        // pages 0 and 1 loaded, the next pull asks for page 2.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isLoadding) {
                refreshLayout.finishLoadMore();
                return;
            }
            curturnPage++;
            getData();
            refreshLayout.finishLoadMore(5000);
        });

        //RecyclerView设置
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置菜单Item监听。
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // The adapter gets liveAnchorInfoAdapterListener so that a row's use control reaches
        // updateUse.
        recyclerView.setAdapter(adapter = new LiveCarouselBarAdapter(liveAnchorInfoAdapterListener));
    }

    /**
     * Called by the adapter when a row's use control is tapped; it records the row so updateUse
     * can build its request and later refresh that same position.
     */
    private LiveAnchorInfoAdapterListener liveAnchorInfoAdapterListener = new LiveAnchorInfoAdapterListener() {
        @Override
        public void onUseClick(GetLiveAnchorOrCardingResponse data, int position) {
            updateItem = data;
            updatPosition = position;
            updateUse();
        }
    };

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Only rows of view type 1 get a right-hand delete item, dp_75 wide and as tall as the
        // row; rows of any other type get no swipe menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);

            // MATCH_PARENT 自适应高度，保持和Item一样高;

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                if (viewType == 1) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                            .setBackground(R.drawable.live_delete_selector_red)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。

                }


            }
        }
    };

    /**
     * 菜单点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // The menu is closed first. Only right-side items act, and the position must lie inside
        // the adapter list and hold a GetLiveAnchorOrCardingResponse, so a placeholder such as
        // EmptyData is never passed to delete.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (adapter.getList().size() > adapterPosition) {
                    if (adapter.getList().get(adapterPosition) instanceof GetLiveAnchorOrCardingResponse) {
                        updateItem = (GetLiveAnchorOrCardingResponse) adapter.getList().get(adapterPosition);
                        updatPosition = adapterPosition;
                        delete();
                    }
                }
            }
        }
    };

    /**
     * Sets the title and its colour, shows or hides the back icon according to isBackShow, and
     * makes the left area close this fragment.
     */
    public void setTitleBar(EaseCommonTitleBar titleBar, String title, boolean isBackShow) {
        titleBar.setTitle(title);
        titleBar.setTitleColor(R.color.color_333333);
        if (isBackShow) {
            titleBar.setLeftImageVisable(View.VISIBLE);
        } else {
            titleBar.setLeftImageVisable(View.GONE);
        }

        titleBar.setLeftLayoutClickListener(view -> {
            finishFragment();
        });
    }

    /**
     * Requests page curturnPage of the list for this scene and member. On success, page 0 rebuilds
     * the list, adding an EmptyData placeholder when nothing came back, while later pages append;
     * the handler then decides whether load-more stays open.
     */
    public void getData(){
        // A request while another is still pending is dropped; refresh and load-more check
        // this before changing curturnPage.
        if(isLoadding) return;
        isLoadding = true;
        showProgress();
        GetLiveAnchorOrCardingListRequest request = new GetLiveAnchorOrCardingListRequest();
        request.setLiveSceneId(liveId);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setType("2");
        request.setCurrentPage(String.valueOf(curturnPage));

        new InterfaceManager().getAnchorOrCardingList(request, new ResultResponseListener<List<GetLiveAnchorOrCardingResponse>>() {
            @Override
            public void success(List<GetLiveAnchorOrCardingResponse> data, String currentPage, String itemcount, String pagecount) {
                isLoadding = false;
                if (adapter == null) return;
                closeProgress();
                List<Object> temps = new ArrayList<>();
                //如果是第一页
                if (curturnPage == 0) {
                    adapter.clear();
                    if (data == null || data.size() == 0) {
                        //添加一个没有数据状态
                        temps.add(new EmptyData());
                    }
                }
                if (data != null && data.size() > 0) {
                    temps.addAll(data);
                }
                adapter.addAll(temps);
                int size = data == null ? 0 : data.size();
                // When the server's currentPage is a number above 0 and larger than the count of
                // items received, load-more is closed; for example, currentPage 3 with 2 items
                // ends it. Otherwise a non-null currentPage other than the text null, or at least
                // 10 items, keeps it open; with neither, it is closed.
                if (currentPage != null && !"null".equals(currentPage) && Integer.valueOf(currentPage) > 0
                        && Integer.valueOf(currentPage) > size) {
                    refreshFinish(true);
                } else if (currentPage != null && !"null".equals(currentPage) || size >= 10) {
                    refreshFinish(false);
                } else {
                    refreshFinish(true);
                }


            }

            @Override
            public void fialed(String code, String message, boolean doYouNeedShow) {
                // The page index is left unchanged on failure. If the first page fails while
                // nothing is shown, the empty placeholder is displayed; load-more is then closed
                // in every case.
                isLoadding = false;
                if (adapter == null) return;
                if(curturnPage == 0 && adapter.getList().size() == 0){
                    adapter.clear();
                    List<Object> temps = new ArrayList<>();
                    temps.add(new EmptyData());
                    adapter.addAll(temps);
                }
                refreshFinish(true);
                closeProgress();
            }
        });
    }

    /**
     * Toggles the stored row's status on the server: a current status of 1 is sent as 0, and
     * anything else, including null, is sent as 1. On success the same flip is applied to
     * updateItem and the row at updatPosition is refreshed; on failure only the progress indicator
     * closes, so the row keeps its old status.
     */
    public void updateUse(){
        showProgress();
        LiveCreateAnchorInfoRequest createAnchorInfoRequest = new LiveCreateAnchorInfoRequest();
        createAnchorInfoRequest.setLiveSceneId(liveId);
        createAnchorInfoRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        createAnchorInfoRequest.setType("2");
        createAnchorInfoRequest.setId(updateItem.getId());
        if("1".equals(updateItem.getStatus())){
            createAnchorInfoRequest.setStatus("0");
        }else{
            createAnchorInfoRequest.setStatus("1");
        }

        new InterfaceManager().createAnchorOrCarding(createAnchorInfoRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String statusCode, String errorMsg, String requestId) {
                if("1".equals(updateItem.getStatus())){
                    updateItem.setStatus("0");
                    ToastUtil.showToast("取消启用");
                }else{
                    updateItem.setStatus("1");
                    ToastUtil.showToast("启用成功");
                }
                adapter.update(updatPosition,updateItem);
                closeProgress();
            }

            @Override
            public void fialed(String statusCode, String errorMsg, boolean isShowMsg) {

                closeProgress();
            }
        });
    }

    /**
     * Deletes the stored row by sending its id with isDel set to 1 through the same create call.
     * On success the adapter row at updatPosition is removed; on failure only the progress
     * indicator closes.
     */
    public void delete(){
        showProgress();
        LiveCreateAnchorInfoRequest createAnchorInfoRequest = new LiveCreateAnchorInfoRequest();
        createAnchorInfoRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        createAnchorInfoRequest.setId(updateItem.getId());
        createAnchorInfoRequest.setIsDel("1");

        new InterfaceManager().createAnchorOrCarding(createAnchorInfoRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String statusCode, String errorMsg, String requestId) {
                ToastUtil.showToast("删除成功");
                adapter.remove(updatPosition);
                closeProgress();
            }

            @Override
            public void fialed(String statusCode, String errorMsg, boolean isShowMsg) {

                closeProgress();
            }
        });
    }

    /***
     * 加载完成关闭下拉刷新
     */
    public void refreshFinish(boolean isMore) {
        // The layout field is cleared when the view is destroyed, so a response that arrives
        // afterwards stops here.
        if (mSmartRefreshLayout == null) {
            return;
        }
        // Ends whichever of refresh or load-more is currently running.
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // A true argument also puts the footer into its no-more-data state.
        if(isMore){
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * EventBus 回调
     *
     * @param bus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult(EventBusNormal bus) {
        // Event type 0020 reloads the list from page 0; other types are ignored.
        switch (bus.getType()) {
            case "0020":
                curturnPage = 0;
                getData();
                break;
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Unregisters the subscriber that creatView registered, so events are no longer delivered
        // to a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
