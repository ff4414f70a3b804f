/*
 * Shows one member's published dynamics in a two-column staggered list that pages from the server.
 * initView reads the arguments, builds the list and its listeners, and loads page 0 at once only
 * when isLoadData is set; otherwise initFirstData starts that first load. getData is the single
 * loader: pull-to-refresh resets paging through refreshData, and scrolling near the end asks for
 * the next page, while isLoadSuccess and isLoadAll stop repeat requests. Adapter taps open detail,
 * publish or profile screens, and like taps go through editMemberDynamicLike, which flips the
 * item's like state in place once the server answers.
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
import com.jq.mz.activities.living.findDynamic.PublishDynamicActivity;
import com.jq.mz.adapters.living.PersonalHomepageAdapter;
import com.jq.mz.adapters.living.viewhold.FindFunRecommendViewHold;
import com.jq.mz.adapters.living.viewhold.ReportDynamicViewHold;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.PersonalHomepageAdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.EditMemberDynamicLikeRequest;
import com.jq.mz.network.models.responses.living.EditMemberDynamicLikeResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListRequest;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListResponse;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_personal_homepagel_child)
public class PersonalHomepageChildFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    RecyclerView mAutoLoadRecycler;
    @ViewById(R.id.refreshLayout)
    SmartRefreshLayout rerefreshLayout;
    @ViewById(R.id.myheader)
    ClassicsHeader myheader;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Zero-based page index sent to the server. getData advances it before a load-more request,
     * and the failure callback steps it back so the same page is asked for again on the next
     * scroll.
     */
    private int curturnPage = 0;
    /**
     * Page size last reported by the server, kept as a string and parsed wherever it is compared;
     * it is 10 until the first response replaces it.
     */
    private String pageSize = "10";
    /**
     * Holds the number of items in the last response, not a page count; the scroll listener treats
     * a value below pageSize as the last page.
     */
    private int totalPage = 0;
    private PersonalHomepageAdapter adapter;
    private boolean topPostion = false;
    private int scrollY = 0;
    /**
     * False while a request is in flight; getData starts no other request until a callback sets it
     * back to true.
     */
    private boolean isLoadSuccess = true;
    private String releaseMemberId;
    private String showType;
    private String reqType = "";
    /**
     * Set once a response comes back shorter than pageSize; only refreshData clears it again.
     */
    private boolean isLoadAll = false;//是否全部加载了
    private boolean isLoadData = false;
    /**
     * Cleared when the first load starts, so initFirstData does nothing after initView or an
     * earlier call has already loaded.
     */
    private boolean isFirst = true;
    /**
     * Item and position of the latest like tap, read by editMemberDynamicLike.
     */
    private GetReleaseDynamicListItemResponse likeItem;
    private int likePosition;

    @AfterViews
    void initView() {
        // Arguments must be attached before the views are bound; a fragment created without
        // arguments throws here.
        Bundle bundle = getArguments();
        releaseMemberId = bundle.getString("releaseMemberId");
        showType = bundle.getString("showType");
        reqType = bundle.getString("type");
        isLoadData = bundle.getBoolean("isLoadData", false);
        isLoadData = bundle.getBoolean("isLoadData", false);
        defaultView();
        initEvent();
        if (isLoadData) {
            getData(false);
            isFirst = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts page 0 on its first call unless initView already did; later calls only hide the
     * progress indicator.
     */
    public void initFirstData() {
        hideProgress();
        if (isFirst) {
            getData(false);
            isFirst = false;
        }

    }

    private void initEvent() {
        myheader.setTextSizeTitle(14f);
        // Paging is driven by the scroll listener below, not by the refresh layout's footer.
        rerefreshLayout.setEnableLoadMore(false);
        rerefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Caps the refresh animation at 5 seconds; the callbacks of getData end it sooner
                // through finishRefresh.
                refreshLayout.finishRefresh(5000);
                refreshData();
            }
        });
        mAutoLoadRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY += dy;//标记上下滑动的距离
                int headerHeight = Tool.getScreenHeight(getActivity());
                staggeredGridLayoutManager = (StaggeredGridLayoutManager) (recyclerView.getLayoutManager());
                // With two spans, findLastVisibleItemPositions fills one last visible position per
                // column, and the largest is the lowest item on screen; for example {17, 18} gives
                // 18.
                int[] lastInto = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastInto);
                int lastVisibleItem = getMaxElem(lastInto);
                int visibleItemCount = staggeredGridLayoutManager.getItemCount();
                if (lastVisibleItem > 0) {

                    // Prefetch threshold: with 20 items in the adapter, a last visible position of
                    // 15 or more counts as near the end, and dy > 0 limits this to downward
                    // scrolls.
                    if (lastVisibleItem >= adapter.getList().size() - 5) {
                        if (!isLoadAll && isLoadSuccess && dy > 0) {
                            if (mAutoLoadRecycler == null) return;

                            // A last response shorter than a page means nothing more exists, for
                            // example 7 items when pageSize is 10, so the list is marked complete
                            // instead of asking again.
                            if (totalPage < Integer.valueOf(pageSize)) {
                                isLoadAll = true;
                                return;
                            }

                            if (!isLoadSuccess || isLoadAll) return;
                            getData(true);
                        }
                    }
                }


            }
        });


    }

    /**
     * Returns Integer.MIN_VALUE for an empty array, which the lastVisibleItem > 0 check in the
     * scroll listener then ignores.
     */
    private int getMaxElem(int[] arr) {
        int size = arr.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (arr[i] > maxVal) {
                maxVal = arr[i];
            }
        }
        return maxVal;
    }

    /**
     * Clears both gates and rewinds to page 0, so getData runs even after an earlier load ended
     * the list; the success callback then clears the adapter before adding rows.
     */
    public void refreshData() {
        isLoadAll = false;
        isLoadSuccess = true;
        curturnPage = 0;
        getData(false);
    }


    private void defaultView() {
        // The adapter reports every tap to listListener, which is already set when this runs
        // because it is assigned where the field is declared.
        adapter = new PersonalHomepageAdapter(listListener);
        mAutoLoadRecycler.setAdapter(adapter);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        // SpacesItemDecoration halves this value and uses it as left and right spacing.
        int i = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mAutoLoadRecycler.addItemDecoration(new SpacesItemDecoration(i, getActivity()));
        // The item animator is removed in the end, so adapter.update after a like redraws the card
        // with no change animation.
        DefaultItemAnimator animator = (DefaultItemAnimator) mAutoLoadRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mAutoLoadRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mAutoLoadRecycler.getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setItemAnimator(null);

    }


    /**
     * Gives a child view left and right offsets of half the given spacing only when the view is
     * one of the two view-holder types checked below; every other child gets no offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space, Context context) {
            this.space = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (view instanceof FindFunRecommendViewHold || view instanceof ReportDynamicViewHold) {
                outRect.left = space;
                outRect.right = space;
            }

        }
    }

    /**
     * Serves both refresh (isLoadMore false, page left as set) and paging (page advanced first).
     * While a request is pending or the list is complete, it only ends any refresh animation and
     * returns.
     */
    private synchronized void getData(boolean isLoadMore) {
        if (!isLoadSuccess || isLoadAll) {
            finishRefresh();
            return;
        }
        if (isLoadMore) {
            curturnPage++;
        }
        isLoadSuccess = false;
        showProgress();
        GetReleaseDynamicListRequest req = new GetReleaseDynamicListRequest();
        // Needs a cached login response; the viewer's member id and the profile owner's
        // releaseMemberId are both sent.
        req.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        req.setCurrentPage(curturnPage + "");
        req.setReleaseMemberId(releaseMemberId);
        req.setType(reqType);
        InterfaceManager manager = new InterfaceManager();
        addSubscription(manager.getReleaseDynamicsList(req, new ResultResponseListener<GetReleaseDynamicListResponse>() {
            @Override
            public void success(GetReleaseDynamicListResponse response, String pageSize, String type, String msg) {
                hideProgress();
                finishRefresh();
                if (mAutoLoadRecycler == null) {
                    return;
                }
                isLoadSuccess = true;
                // Page 0 replaces the whole list, and the host activity receives the release count
                // for the tab that matches reqType.
                if (curturnPage == 0) {
                    adapter.clear();
                    if (getActivity() != null && getActivity() instanceof PersonalHomepageActivity)
                        ((PersonalHomepageActivity) getActivity()).changeTabCount(reqType, response.getReleaseCount());
                }
                // The page size passed to the callback replaces the field for all later
                // comparisons.
                PersonalHomepageChildFragment.this.pageSize = pageSize;
                totalPage = response.getDataList().size();
                List<Object> list = new ArrayList<>();
                // On the first page, when showType is 2 and the type is 3, a plain string row is
                // put ahead of the items.
                if (curturnPage == 0 && "2".equals(showType) && "3".equals(reqType)) {
                    list.add("发布新动态");
                }
                list.addAll(response.getDataList());
                // A short page ends paging. An empty first page shows EmptyPage; otherwise a
                // NomoreData footer is added when there are fewer than 10 rows. For example, 4
                // rows with pageSize 10 show 4 rows plus the footer, while 15 rows with pageSize
                // 20 get no footer; in both cases isLoadAll becomes true.
                if (list.size() < Integer.valueOf(pageSize)) {
                    if (curturnPage == 0 && list.size() == 0)
                        list.add(new EmptyPage());
                    else if (list.size() < 10)
                        list.add(new NomoreData());
                    isLoadAll = true;
                }
                adapter.addAll(list);
                hideProgress();
            }

            @Override
            public void fialed(String msg, String type, boolean isShow) {
                finishRefresh();
                hideProgress();
                // Reopens the gate and undoes the page advance, so the failed page is requested
                // again on the next scroll.
                isLoadSuccess = true;
                if (isLoadMore && curturnPage > 0) {
                    curturnPage--;
                }
                if (mAutoLoadRecycler == null || adapter == null) {
                    return;
                }
                // Only an empty list on page 0 gets the EmptyPage placeholder; after a failed
                // later page the rows already shown stay as they are.
                if (curturnPage == 0 && adapter.getList().size() == 0) {
                    adapter.clear();
                    List<Object> list = new ArrayList<>();
                    list.add(new EmptyPage());
                    adapter.addAll(list);
                }


            }
        }));

    }

    /**
     * Receives taps from the adapter. Profile and like taps first send a user with no user id, or
     * with member type 4, to the login screen instead.
     */
    PersonalHomepageAdapterClickListener listListener = new PersonalHomepageAdapterClickListener() {
        @Override
        public void onClick(GetReleaseDynamicListItemResponse item, int position) {
            Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
            intent.putExtra("dynamicItem", item);
            startActivity(intent);
        }

        @Override
        public void onReportDynamic(int position) {
            Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
            startActivity(intent);
        }

        @Override
        public void onHeadClick(GetReleaseDynamicListItemResponse item, int position) {
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
            intent.putExtra("releaseMemberId", item.getReleaseMemberId());
            startActivity(intent);
        }

        @Override
        public void onLikeClick(GetReleaseDynamicListItemResponse item, int position) {
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
                return;
            }

            // The request reads these fields, so they must be set before editMemberDynamicLike
            // is called. Its callback keeps its own copies.
            likeItem = item;
            likePosition = position;
            editMemberDynamicLike();
        }
    };

    /**
     * Sends type 2 when the item is liked (status 1) and type 1 when it is not (status 0); any
     * other status leaves the type unset.
     */
    public synchronized void editMemberDynamicLike() {

        showProgress();
        final GetReleaseDynamicListItemResponse item = likeItem;
        final int position = likePosition;
        // sentStatus is the state before the request, so the success branch inverts it: 1 becomes
        // 0 and 0 becomes 1.
        final String sentStatus = item.getLikeStatus();
        EditMemberDynamicLikeRequest req = new EditMemberDynamicLikeRequest();

        req.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        req.setReleaseId(likeItem.getReleaseId());

        if ("1".equals(likeItem.getLikeStatus())) {
            req.setType("2");
        } else if ("0".equals(likeItem.getLikeStatus())) {
            req.setType("1");
        }
        req.setLikeCount(likeItem.getLikeCount());
        InterfaceManager manager = new InterfaceManager();
        addSubscription(manager.editMemberDynamicLike(req, new ResultResponseListener<EditMemberDynamicLikeResponse>() {
            @Override
            public void success(EditMemberDynamicLikeResponse editMemberDynamicLikeResponse, String s, String s1, String s2) {
                closeProgress();
                if ("1".equals(sentStatus)) {
                    item.setLikeStatus("0");
                    // The displayed count is the one the server returns, not a local plus or minus
                    // one.
                    item.setLikeCount(editMemberDynamicLikeResponse.getLikeCount() + "");
                    adapter.update(item, position);
                } else if ("0".equals(sentStatus)) {
                    item.setLikeCount(editMemberDynamicLikeResponse.getLikeCount() + "");
                    item.setLikeStatus("1");
                    adapter.update(item, position);
                }

            }

            @Override
            public void fialed(String s, String s1, boolean b) {
                // On failure the item and its card are left unchanged.
                closeProgress();
            }
        }));


    }

    public void finishRefresh() {
        // The layout reference is null once the view has been released, and a late network
        // callback can still reach this method.
        if (rerefreshLayout == null) return;
        rerefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
