/*
 * Shows one video category as a two-column grid, loading it page by page from the server and
 * opening a player when an item is tapped. Arguments read in onAttach pick the category and
 * whether the first page loads as soon as the views are ready. Every load path (first display,
 * visibility change, pull-to-refresh, load-more, a bus event, the retry button) sets curturnPage
 * and calls initData. initData's callback clears or appends the adapter and uses pageSize and
 * dataSize to decide whether more pages may be requested.
 */
package com.jq.mz.fragments.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.adapters.VideoListAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.VideoPlayListRequest;
import com.jq.mz.network.models.responses.VideoPlayListResponse;
import com.jq.mz.network.models.responses.VideolistMenu;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频列表
 */
@EFragment(R.layout.fragment_refresh)
public class VideoListFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.imageView50)
    ImageView ivEmpty;
    @ViewById(R.id.textView191)
    TextView tvEmpty;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;

    /**
     * Supplies the product type and type sent with every request; while null, initData does
     * nothing.
     */
    private VideolistMenu videolistMenu;
    /**
     * When true, the first page loads once the views are ready even if the visibility hint is
     * false.
     */
    private boolean selectPosition;//viewpager使用的时候判断当前显示的界面是那个
    /**
     * Only setRefreshData reads it, to limit bus-triggered refreshes to tabs whose title contains
     * a fixed keyword.
     */
    private String titalName;//更具标题判断显示的界面
    private VideoListAdapter videoListAdapter;
    /**
     * Only afterView and setUserVisibleHint check it, so refresh and load-more can start a request
     * while one is running.
     */
    private boolean isLoading;
    //分页
    private int curturnPage = 0;
    /**
     * Page size last reported by the server, compared with dataSize to tell whether a full page
     * came back.
     */
    private int pageSize = 10;//默认为10
    /**
     * Item count of the last page received; starting both at 10 lets the first load-more proceed
     * before any response.
     */
    private int dataSize = 10;//默认为10条


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroy, so events can arrive while no view
        // exists, which setRefreshData checks for.
        super.onCreate(savedInstanceState);
        //注册Eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取参数
        if (getArguments() != null) {
            // These keys must match the bundle the creator filled; a missing key leaves the field
            // null or false.
            videolistMenu = getArguments().getParcelable("VideoMenu");
            titalName = getArguments().getString("titalName");
            selectPosition = getArguments().getBoolean("selectPosition");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到刷新事件时刷新关注页面
     *
     * @param eventBusNormal
     */
    @Subscribe
    public void setRefreshData(EventBusNormal eventBusNormal) {
        // Acts only on events whose type and message equal these fixed values, and only while the
        // view exists.
        if (titalName.contains("关注") && eventBusNormal != null && eventBusNormal.type.equals("0004") && eventBusNormal.message.equals("VIDEOREFRESH")) {
            //判断界面是否已创建
            if (getView() != null) {
                // Page 0 makes the success callback clear the adapter before adding the fresh
                // results.
                curturnPage = 0;
                //加载数据
                initData();
            }
        }
    }

    @AfterViews
    void afterView() {
        // initView must run first, because initEvent attaches listeners to the adapter initView
        // creates.
        initView();
        initEvent();
        //加载数据第一页
        if ((selectPosition || getUserVisibleHint()) && videolistMenu != null) {
            // Other tabs wait for setUserVisibleHint to load their first page.
            if (!isLoading) {
                initData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads lazily the first time a tab becomes visible with nothing loaded and no request
        // running, so returning to a filled tab does not reload it.
        if (isVisibleToUser && getView() != null && curturnPage == 0 && videoListAdapter.size() == 0 && !isLoading) {
            initData();
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        if (videolistMenu == null) {
            return;
        }
        // Both callbacks clear the flag, whether the request succeeds or fails.
        isLoading = true;
        showProgress("正在加载...");
        VideoPlayListRequest request = new VideoPlayListRequest();
        request.setCurrentPage(curturnPage + "");
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setProductType1Id(videolistMenu.getProductType1Id());
        request.setType(videolistMenu.getType());
        addSubscription(new InterfaceManager().getVideoList(request, new ResultResponseListener<List<VideoPlayListResponse>>() {
            @Override
            public void success(List<VideoPlayListResponse> dataList, String pageSize, String current, String total) {
                // The server reports page size as a string; dataSize is the count actually
                // received.
                VideoListFragment.this.pageSize = Integer.valueOf(pageSize);
                VideoListFragment.this.dataSize = dataList.size();
                mAutoLoadRecycler.refreshCompleted();
                // A page-0 result replaces the list; later pages append.
                if (curturnPage == 0) {
                    videoListAdapter.clear();
                }
                // An empty first page shows the empty view without the retry button and stops
                // load-more.
                if (curturnPage == 0 && dataList.size() == 0) {
                    //隐藏刷新
                    showEmptyView(false);
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    // Load-more stays on only after a full page. Example: page size 10 with 10
                    // items gives 10 <= 10, so more may load; with 4 items, 10 > 4 marks
                    // everything loaded.
                    mAutoLoadRecycler.setLoadAll(VideoListFragment.this.pageSize <= VideoListFragment.this.dataSize ? false : true);
                    videoListAdapter.addAll(dataList);
                    hideEmptyView();
                }
                hideProgress();
                isLoading = false;
            }

            @Override
            public void fialed(String message, String resultCode, boolean isNetError) {
                hideProgress();
                isLoading = false;
                // A failed first page shows the empty view with retry and stops paging; a failed
                // later page steps the counter back, so page 3 failing returns it to 2 and the
                // next load-more asks for 3 again.
                if (curturnPage == 0) {
                    showEmptyView(true);
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    curturnPage--;
                }
                mAutoLoadRecycler.refreshCompleted();
            }
        }));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mNavbar.setVisibility(View.GONE);
        // Two spans give the columns that SpacesItemDecoration spaces by even and odd position.
        mAutoLoadRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAutoLoadRecycler.getRecycleView().addItemDecoration(new SpacesItemDecoration());
        videoListAdapter = new VideoListAdapter();
        mAutoLoadRecycler.setAdapter(videoListAdapter);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        videoListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VideoPlayListResponse>() {
            @Override
            public void onItemClick(View view, VideoPlayListResponse videoItem, int position) {
                Intent intent = new Intent(getActivity(), VideoPlayActivity_.class);
                intent.putExtra("video_id", videoItem.getId());
                startActivity(intent);
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts from page 0 so the list is replaced.
                curturnPage = 0;
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                // Same short-page test the success callback uses for load-all.
                if (pageSize > dataSize) {
                    return;
                }
                // The counter advances before the request; the failure callback undoes this.
                curturnPage++;
                initData();
            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });
    }


    /**
     * 显示空页面
     */
    private void showEmptyView(boolean isNetError) {
        // Returns once the view is destroyed and its fields are cleared.
        if (getView() == null || frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无数据");
        ivEmpty.setImageResource(R.drawable.icon_empty_order);
        // The button shows only for failed loads; each call replaces its listener with one
        // reloading page 0.
        if (isNetError && txtGoshopping != null) {
            txtGoshopping.setVisibility(View.VISIBLE);
        } else {
            txtGoshopping.setVisibility(View.GONE);
        }
        txtGoshopping.setText("点击刷新");
        txtGoshopping.setOnClickListener((view) -> {
            curturnPage = 0;
            initData();
        });
    }


    /**
     * 隐藏空页面
     */
    private void hideEmptyView() {
        frameLayout.setVisibility(View.GONE);
    }


    /**
     * Spaces grid cells so the outer edges and the gap between the two columns are all one space
     * wide.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration() {
            space = getResources().getDimensionPixelSize(R.dimen.dp_5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Even positions are the left column, odd the right. Example with space 10 px: left
            // cell 10 left and 5 right, right cell 5 left and 10 right, so the middle gap totals
            // 10.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
            // A full space above every cell separates rows.
            outRect.top = space;
        }
    }

}
