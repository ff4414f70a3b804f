/*
 * Shows the followed dynamics as a two-column staggered list fed by paged requests of type "2",
 * with pull-to-refresh, load-more, like toggling and navigation to profile or detail screens.
 * initView fetches only when the isLoadData argument is true; otherwise the first load comes from
 * the parent's initFirstData call or from the "0019" and login-refresh events. The isLoadding flag
 * blocks overlapping list requests. CurturnPage, totalPage and dataLine carry paging state between
 * getData and the load-more callback. onLikeClick stores the tapped item and position in likeItem
 * and likePosition, which editMemberDynamicLike and its response callback then read.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.findDynamic.DynamicDetailActivity;
import com.jq.mz.activities.living.findDynamic.PersonalHomepageActivity;
import com.jq.mz.adapters.living.FindFunRecommendAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.FindFunRecommendAdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.EditMemberDynamicLikeRequest;
import com.jq.mz.network.models.responses.living.EditMemberDynamicLikeResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListRequest;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_find_funy_notice)
public class FindFunyNoticeFragment extends BaseFragment {

    @ViewById(R.id.recycleView)
    AutoLoadMoreRecyclerView recycleView;
    FindFunRecommendAdapter adapter;

    /**
     * Zero-based page index sent as currentPage. Refresh and the events reset it to 0, load-more
     * increments it, and a failed later page decrements it.
     */
    private int CurturnPage = 0;//当前页面
    /**
     * Parsed from the pageCount string of each successful response.
     */
    private int totalPage = 0;//总页数
    /**
     * Item count of the last successful response. It is -1 until the first success, which makes
     * onLoadMoreBegin do nothing before any data arrives.
     */
    private int dataLine = -1;//每次加载的数据总数

    private boolean isLoadData = false;
    private boolean isFirst = true;
    /**
     * Set by getData and cleared in both callbacks; while it is true, further getData calls return
     * at once.
     */
    private boolean isLoadding = false;


    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Item and adapter position of the most recent like tap, shared between onLikeClick and the
     * like request's callback.
     */
    private GetReleaseDynamicListItemResponse likeItem;
    private int likePosition;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    /**
     * 初始化View
     */
    @AfterViews
    public void initView() {
        // Reads the argument set by the parent. FindFunyFragment passes false for this page, so no
        // request runs here.
        isLoadData = getArguments().getBoolean("isLoadData", false);
        initview();
        initEvent();
        if (isLoadData) {
            getData();
            isFirst = false;
        }
    }

    public void initFirstData() {
        // Closes any progress display before fetching the current CurturnPage.
        hideProgress();
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View view = getView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initEvent() {

    }

    private void initview() {

        //设置布局
        adapter = new FindFunRecommendAdapter(adapterClickListener);
        int mResult;
        // The dp_5 dimension in pixels; SpacesItemDecoration halves it per side.
        mResult =getResources().getDimensionPixelSize(R.dimen.dp_5);
        //设置瀑布流布局
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(staggeredGridLayoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(mResult, getActivity()));
        ((DefaultItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        recycleView.getRecycleView().setNestedScrollingEnabled(false);
        recycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动时重新分配瀑布流的列
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recycleView.getRecycleView().setItemAnimator(null); // 去掉动画
        recycleView.setAdapter(adapter);

        recycleView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float scrollY) {

            }

            @Override
            public void onRefreshBegin() {
                // A refresh during a running request only ends the pull indicator; the running
                // request still completes and fills the list.
                if (isLoadding) {
                    recycleView.refreshCompleted();
                    return;
                }
                // Resetting to page 0 makes the success callback clear the adapter before adding
                // results.
                CurturnPage = 0;
                getData();
            }

            @Override
            public void onLoadMoreBegin() {
                // When the last response held fewer items than the pageCount value, everything is
                // marked loaded. For example, pageCount "10" and 6 items gives 6 < 10, so
                // setLoadAll(true) runs; 10 or more items requests the next page.
                if (dataLine != -1) {
                    if (dataLine < totalPage) {
                        recycleView.setLoadAll(true);
                    } else {
                        CurturnPage++;
                        getData();
                    }
                }
            }
        });
    }

    /**
     * 获取关注动态列表
     */
    public void getData() {
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        GetReleaseDynamicListRequest getReleaseDynamicListRequest = new GetReleaseDynamicListRequest();
        // The member id comes from the cached login response, so that cache must be present when a
        // fetch runs.
        getReleaseDynamicListRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        getReleaseDynamicListRequest.setCurrentPage("" + CurturnPage);
        getReleaseDynamicListRequest.setType("2");//关注类型
        addSubscription(new InterfaceManager().getReleaseDynamicsList(getReleaseDynamicListRequest, new ResultResponseListener<GetReleaseDynamicListResponse>() {
            @Override
            public void success(final GetReleaseDynamicListResponse result, final String pageCount, String message, String code) {
                isLoadding = false;
                // isLoadding is cleared first, so a destroyed view does not leave later requests
                // blocked.
                if (recycleView == null) {
                    return;
                }
                recycleView.refreshCompleted();
                totalPage = Integer.valueOf(pageCount);
                // A null data list counts as 0 items, which stops the next load-more.
                dataLine = result.getDataList() == null ? 0 : result.getDataList().size();
                if (CurturnPage == 0) {
                    adapter.clear();
                    if (result.getDataList() == null || result.getDataList().size() <= 0) {
                        // An empty page 0 leaves a single empty String in the adapter in place of
                        // the results.
                        adapter.add(new String());
                    } else {
                        adapter.addAll(result.getDataList());
                    }
                } else if (result.getDataList() != null) {
                    adapter.addAll(result.getDataList());
                }
            }

            @Override
            public void fialed(String message, String code, boolean isNetError) {
                isLoadding = false;
                if (recycleView == null) {
                    return;
                }
                if (CurturnPage == 0) {
                    // A failed first page adds the empty String only when the adapter holds
                    // nothing; otherwise the current items stay.
                    if (adapter.getItemCount() == 0) {
                        adapter.add(new String());
                        recycleView.refreshCompleted();
                    } else {
                        recycleView.refreshCompleted();
                    }
                } else {
                    // Undoes the increment from onLoadMoreBegin. For example, a failed page 3
                    // returns CurturnPage to 2, so the next load-more asks for 3 again.
                    CurturnPage--;
                    recycleView.refreshCompleted();
                }
            }
        }));
    }

    /**
     * 点赞与取消点赞
     */
    public synchronized void editMemberDynamicLike() {
        showProgress();
        EditMemberDynamicLikeRequest editMemberDynamicLikeRequest = new EditMemberDynamicLikeRequest();
        editMemberDynamicLikeRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        editMemberDynamicLikeRequest.setReleaseId(likeItem.getReleaseId());
        // Like status "1" sends type "2" and status "0" sends type "1"; any other status leaves
        // the type unset.
        if ("1".equals(likeItem.getLikeStatus())) {
            editMemberDynamicLikeRequest.setType("2");
        } else if ("0".equals(likeItem.getLikeStatus())) {
            editMemberDynamicLikeRequest.setType("1");
        }
        editMemberDynamicLikeRequest.setLikeCount(likeItem.getLikeCount());
        addSubscription(new InterfaceManager().editMemberDynamicLike(editMemberDynamicLikeRequest, new ResultResponseListener<EditMemberDynamicLikeResponse>() {
            @Override
            public void success(EditMemberDynamicLikeResponse result, String pageCount, String message, String code) {
                closeProgress();
                // On success the status is flipped, the count is taken from the response, and the
                // row at likePosition is redrawn.
                if ("1".equals(likeItem.getLikeStatus())) {
                    likeItem.setLikeStatus("0");
                    likeItem.setLikeCount("" + result.getLikeCount());
                    adapter.update(likeItem, likePosition);
                } else if ("0".equals(likeItem.getLikeStatus())) {
                    likeItem.setLikeCount("" + result.getLikeCount());
                    likeItem.setLikeStatus("1");
                    adapter.update(likeItem, likePosition);
                }
            }

            @Override
            public void fialed(String message, String code, boolean isNetError) {
                closeProgress();
            }
        }));
    }


    FindFunRecommendAdapterClickListener adapterClickListener = new FindFunRecommendAdapterClickListener() {
        @Override
        public void onGotoRecommend() {
            // Asks the parent FindFunyFragment to select its recommend tab; this does nothing when
            // hosted elsewhere.
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof FindFunyFragment) {
                    ((FindFunyFragment) getParentFragment()).gotoRecommend();
                }
            }
        }

        @Override
        public void onHeadClick(GetReleaseDynamicListItemResponse item, int position) {
            // Head taps on items with member status "1" are ignored.
            if ("1".equals(item.getMemberStatus())) return;
            // Uses the same login gate as the parent: a user with an empty user id or member type
            // "4" gets the login screen.
            if (!TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) && !"4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                intent.putExtra("releaseMemberId", item.getReleaseMemberId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        }

        @Override
        public void onClick(GetReleaseDynamicListItemResponse item, int position) {
            Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
            // The tapped item is handed to the detail screen under the key "dynamicItem".
            intent.putExtra("dynamicItem", item);
            startActivity(intent);
        }

        @Override
        public void onLikeClick(GetReleaseDynamicListItemResponse item, int position) {
            // A like request is sent only for logged-in users whose member type is not "4"; the
            // stored item and position feed editMemberDynamicLike.
            if (!TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) && !"4".equals(UserSpreManager.getInstance().getMemberType())) {
                likeItem = item;
                likePosition = position;
                editMemberDynamicLike();
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }

        }


    };

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 删除动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(EventBusNormal event) {
        // Events that arrive before initview has created the adapter are ignored.
        if (adapter == null) return;
        if ("0020".equals(event.getType())) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                // The event's message is the key passed to adapter.delete; an empty message
                // deletes nothing.
                adapter.delete(event.getMessage());
            }
        }
    }

    /**
     * 登录后刷新列表
     */
    @Subscribe
    public void refreshDate(RefreshListener event) {
        // Reloads page 0 only for a set isfresh flag with tag "4LOGINREFRESH", and only once the
        // adapter exists.
        if (event.isfresh && "4LOGINREFRESH".equals(event.Tag)) {
            if (adapter == null) return;
            CurturnPage = 0;
            getData();
        }
    }

    /**
     * 切换到关注时重新加载列表
     */
    @Subscribe
    public void goToNotice(EventBusNormal event) {
        // Paired with the parent, which selects tab 0 on the same event type. If a request is
        // already running, getData returns and this reload is skipped.
        if ("0019".equals(event.getType())) {
            CurturnPage = 0;
            getData();
        }
    }

    /**
     * Gives each item equal horizontal padding on both sides.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space, Context context) {
            // Half the spacing goes on each side. With space 10 px, each item gets 5 px left and
            // right, so adjacent columns sit 10 px apart and the outer edges get 5 px.
            this.space = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }
}
