/*
 * Shows released dynamics in a paged, two-column staggered list. From it the user can open a
 * dynamic, open the poster's homepage or toggle a like. After the views are bound, initView builds
 * the adapter and list and requests page CurturnPage. Pull-to-refresh resets the page to 0 and
 * load-more advances it; a page-0 response replaces the list and later responses append to it. A
 * like tap stores the item and position in likeItem and likePosition before editMemberDynamicLike
 * sends the request, and the response writes the new status and count back into that item. The
 * fragment stays registered on EventBus from onCreate to onDestroy, so delete events can remove
 * items.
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
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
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

/**
 * * 找乐子-推荐
 */
@EFragment(R.layout.fragment_find_funy_recommend)
public class FindFunyRecommendFragment extends BaseFragment {

    @ViewById(R.id.recycleView)
    AutoLoadMoreRecyclerView recycleView;


    FindFunRecommendAdapter adapter;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Zero-based page index sent with each request. Load-more increments it, refresh resets it to
     * 0, and a failed load-more rolls it back.
     */
    private int CurturnPage = 0;
    /**
     * Parsed from the response's rowCount on every successful load.
     */
    private int totalPage = 0;
    /**
     * Item count of the last successful response. It stays -1 until the first response arrives,
     * which keeps load-more from doing anything.
     */
    private int dataLine = -1;
    private boolean isLoadData = false;
    /**
     * Cleared when initView or initFirstData has requested data, so initFirstData fetches at most
     * once.
     */
    private boolean isFirst = true;

    /**
     * Set by onLikeClick just before editMemberDynamicLike runs, which reads them both for the
     * request and in its success callback. A second tap before the response overwrites them.
     */
    private GetReleaseDynamicListItemResponse likeItem;
    private int likePosition;

    FindFunRecommendAdapterClickListener adapterClickListener = new FindFunRecommendAdapterClickListener() {
        @Override
        public void onClick(GetReleaseDynamicListItemResponse item, int position) {
            Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
            intent.putExtra("dynamicItem",item);
            startActivity(intent);
        }

        @Override
        public void onHeadClick(GetReleaseDynamicListItemResponse item, int position) {
            // A member status of "1" makes the avatar tap do nothing.
            if ("1".equals(item.getMemberStatus())) {
                return;
            }
            // With no stored user id, or with member type "4", the tap opens the login screen
            // instead of the homepage.
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                intent.putExtra("releaseMemberId", item.getReleaseMemberId());
                startActivity(intent);
            }
        }

        @Override
        public void onLikeClick(GetReleaseDynamicListItemResponse item, int position) {
            // Same login gate as onHeadClick: the like request is sent only for a logged-in member
            // whose type is not "4".
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                //点赞
                likeItem = item;
                likePosition = position;
                editMemberDynamicLike();
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so delete events reach the list for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @AfterViews
    public void initView() {
        // Arguments must be set before the views are bound; otherwise getArguments returns null
        // and this call throws.
        isLoadData = getArguments().getBoolean("isLoadData", false);
        initview();
        initData();
        initEvent();
        if (isLoadData) {
            getData();
            isFirst = false;
        }
    }

    @SuppressWarnings({"NewApi", "ConstantConditions"})
    public void initData() {
        //全部
        getData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View view = getView();
        if (null == view) {
            return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the progress indicator, then requests the current page once, unless initView already
     * cleared isFirst because isLoadData was true.
     */
    public void initFirstData() {
        hideProgress();
        if (isFirst) {
            getData();
            isFirst = false;
        }
    }

    private void initEvent() {

    }

    private void initview() {
        adapter = new FindFunRecommendAdapter(adapterClickListener);


        // dp_5 converted to pixels; SpacesItemDecoration splits it between the two sides of each
        // cell.
        int height = getResources().getDimensionPixelSize(R.dimen.dp_5);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//2列


        recycleView.setLayoutManager(staggeredGridLayoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(height, getActivity()));

        // 去掉RecycleView刷新时的闪烁
        ((DefaultItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        final RecyclerView.ItemAnimator animator = recycleView.getRecycleView().getItemAnimator();
        animator.setChangeDuration(0);
        //禁止RecyclerView嵌套滑动
        recycleView.getRecycleView().setNestedScrollingEnabled(false);
        //禁用默认动画
        recycleView.getRecycleView().setItemAnimator(null);

        recycleView.setAdapter(adapter);

        recycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        recycleView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onLoadMoreBegin() {
                // Nothing happens until a first response has set dataLine. For example, with
                // rowCount 20 and a last page of 8 items, 8 < 20 marks the list fully loaded. Only
                // a page of at least totalPage items advances CurturnPage and requests the next
                // page.
                if (dataLine != -1) {
                    if (dataLine < totalPage) {
                        recycleView.setLoadAll(true);
                    } else {
                        CurturnPage++;
                        getData();
                    }
                }

            }

            @Override
            public void onRefreshBegin() {
                // Restarting at page 0 makes the success callback clear the adapter before adding
                // items.
                CurturnPage = 0;
                getData();
            }

            @Override
            public void setScrollY(float dety) {

            }
        });

    }

    public void getData() {

        GetReleaseDynamicListRequest request = new GetReleaseDynamicListRequest();
        // getLoginResponseCache must return a cache here, since its member id is read without a
        // null check.
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The page index is sent as a decimal string; for example, page 2 becomes "2".
        request.setCurrentPage(CurturnPage + "");
        request.setType("1");
        addSubscription(new InterfaceManager().getReleaseDynamicsNList(request, new ResultResponseListener<GetReleaseDynamicListResponse>() {
            @Override
            public void success(GetReleaseDynamicListResponse response, String rowCount, String msg, String code) {
                // The response can arrive after onDestroyView has cleared recycleView; in that
                // case it is dropped.
                if(recycleView == null){
                    return;
                }
                recycleView.refreshCompleted();
                // rowCount must be a decimal integer string, because Integer.valueOf throws on
                // null or any other text.
                totalPage = Integer.valueOf(rowCount);
                dataLine = response.getDataList() == null ? 0 : response.getDataList().size();
                // Page 0 replaces the list. If the first page is empty, a single EmptyPage
                // placeholder is shown instead. Later pages only append, and a null list appends
                // nothing.
                if (CurturnPage == 0) {
                    adapter.clear();
                    if (response.getDataList() == null || response.getDataList().size() <= 0) {
                        adapter.add(new EmptyPage());
                        return;
                    }
                }
                if (response.getDataList() != null) adapter.addAll(response.getDataList());
            }

            @Override
            public void fialed(String code, String msg, boolean isNoNet) {
                if(recycleView == null){
                    return;
                }
                // A failed first load with nothing yet in the list shows the EmptyPage
                // placeholder. Otherwise CurturnPage steps back, so the next load-more asks for
                // the same page again, and the refresh indicator is stopped.
                if (CurturnPage == 0 && adapter.getItemCount() == 0) {
                    adapter.add(new EmptyPage());
                } else {
                    if (CurturnPage > 0) {
                        CurturnPage--;
                    }
                    recycleView.refreshCompleted();
                }
            }
        }));
    }

    /**
     * Sends a like or an unlike for likeItem, chosen from its likeStatus: "1" sends type "2", "0"
     * sends type "1", and any other status leaves the type unset. showProgress is matched by
     * closeProgress in both callbacks.
     */
    public synchronized void editMemberDynamicLike() {
        showProgress();
        EditMemberDynamicLikeRequest request = new EditMemberDynamicLikeRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setReleaseId(likeItem.getReleaseId());
        //点赞状态(1为点赞，2为取消点赞)
        if ("1".equals(likeItem.getLikeStatus())) {
            //已点赞
            request.setType("2");
        }else if ("0".equals(likeItem.getLikeStatus())){
            request.setType("1");
        }
        request.setLikeCount(likeItem.getLikeCount());
        addSubscription(new InterfaceManager().editMemberDynamicLike(request, new ResultResponseListener<EditMemberDynamicLikeResponse>() {
            @Override
            public void success(EditMemberDynamicLikeResponse res, String rowCount, String msg, String code) {
                closeProgress();
                // Flips the status ("1" to "0", or "0" to "1") and replaces the count with the
                // server's count. The adapter then redraws the row at likePosition.
                if ("1".equals(likeItem.getLikeStatus())) {
                    //已点赞
                    likeItem.setLikeStatus("0");
                    likeItem.setLikeCount(res.getLikeCount() + "");
                    adapter.update(likeItem, likePosition);
                }else if ("0".equals(likeItem.getLikeStatus())){
                    likeItem.setLikeCount(res.getLikeCount() + "");
                    likeItem.setLikeStatus("1");
                    adapter.update(likeItem, likePosition);
                }
            }

            @Override
            public void fialed(String code, String msg, boolean isNoNet) {
                closeProgress();
            }
        }));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(EventBusNormal busMode) {
        // Events can arrive before initView has built the adapter, because registration already
        // happens in onCreate.
        if (adapter == null){
            return;
        }
        // Only events of type "0020" that carry a non-empty message are handled; the message is
        // passed to the adapter's delete.
        if ("0020".equals(busMode.getType())) {
            //删除动态
            if (!TextUtils.isEmpty(busMode.getMessage())){
                adapter.delete(busMode.getMessage());
            }
        }
    }

    /**
     * Gives each cell half the spacing on its left and on its right, so neighbouring columns are
     * separated by the full spacing. For example, 10px of spacing becomes 5px per side.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space, Context context) {
            this.space = space / 2;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }
}
