/*
 * Shows a paged list of activity-highlight messages fetched from the network, with
 * pull-to-refresh, load-more, a back-to-top button inflated on first need, and an empty-state
 * page. afterView sets up the nav bar, list and adapter, installs the refresh listener, then
 * starts the first fetch; every later fetch comes from the refresh or load-more callbacks. Each
 * fetch goes through getSelectedActivitiesMsg, whose callback merges the page into objectList and
 * the adapter, decides whether more pages remain, and advances curturPage. objectList, curturPage
 * and the list view's load-all flag are state shared between the callbacks and the fetch.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.SelectedActivitiesAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.MembserMsgRequest;
import com.jq.mz.network.models.responses.MemberMsgResponse;
import com.jq.mz.network.models.responses.MessageSelectedActivitiesResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_selected_activities)
public class SelectedActivitiesActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;
    @ViewById(R.id.emptyView)
    ViewStub emptyViewStub;
    /**
     * Back-to-top view, null until showGoTop first inflates viewstub_gotop, then reused.
     */
    private View viewGotoTop;
    private View emptyView;//空数据页

    private int bannerHeight = 275;
    SelectedActivitiesAdapter adapter;
    /**
     * Zero-based page index sent with each request; reset to 0 on refresh and incremented only
     * after a successful response, so after a failure the next request asks for the same page.
     */
    private int curturPage = 0;
    /**
     * Items of the latest response waiting to be added to the adapter; refresh and load-more both
     * clear it before fetching, so it holds only the page being loaded.
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * Guards the initial fetch so that afterView and initData together start it only once.
     */
    private boolean isLoadFirst = true;


    @AfterViews
    protected void afterView() {
        StatusBarUtil.setStatusTextColor(true, this, true);
        initView();
        initEvent();
        initData();
        // With objectList empty on the first run, initData has already cleared isLoadFirst and
        // started the fetch, so this check finds it false and no second request is sent.
        if (isLoadFirst) {
            isLoadFirst = false;
            getSelectedActivitiesMsg();
        }
    }

    private void initData() {
        if (objectList.size() == 0 && isLoadFirst) {
            isLoadFirst = false;
            getSelectedActivitiesMsg();
        }
    }

    private void initEvent() {
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // A refresh restarts from page 0 and re-enables load-more; the success callback
                // then sees page 0 and clears the adapter before adding the new rows.
                curturPage = 0;
                objectList.clear();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                getSelectedActivitiesMsg();
            }

            @Override
            public void onLoadMoreBegin() {//加载
                // Only objectList is cleared here, not the adapter, so the next page's items are
                // appended after the rows already shown.
                objectList.clear();
                getSelectedActivitiesMsg();
            }

            @Override
            public void setScrollY(float max) {
                // Returns early while the list has no visible item (position -1), leaving the
                // back-to-top button as it is.
                int findFirstVisibleItemPosition = ((LinearLayoutManager) mAutoLoadRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                if (findFirstVisibleItemPosition < 0) {
                    return;
                }
                int screenHeight = Tool.getScreenHeight(getActivity());
                // Shows back-to-top once the scroll offset passes one screen height; for example,
                // 2100 on a 1920-pixel screen shows it and 1500 hides it.
                if (max > screenHeight) {
                    showGoTop();
                } else {
                    hideGoTop();
                }
            }
        });
    }

    protected void initView() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View arg0) {
                super.onLeftMenuClick(arg0);
                SelectedActivitiesActivity.this.finish();
            }
        });
        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setMiddleTitle("活动精选");

        mAutoLoadRecycler.refreshLoadMode(PtrFrameLayout.Mode.LOAD_MORE);

        adapter = new SelectedActivitiesAdapter(new AdapterClickListener() {
            @Override
            public void setOnViewClickListener(Object obj) {
                // Only clicks carrying a SelectedActivitiesModel open a WebActivity_ page with
                // that item's decorate URL; other objects are ignored.
                if (obj instanceof SelectedActivitiesModel) {
                    SelectedActivitiesModel model = (SelectedActivitiesModel) obj;
                    Intent intent = new Intent(SelectedActivitiesActivity.this, WebActivity_.class);
                    intent.putExtra("ActionbarTitle", "活动精选");
                    intent.putExtra("URL", model.getDecorateUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void setOnItemClickListener(int position, Object obj) {

            }
        });
        ((SimpleItemAnimator) mAutoLoadRecycler.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        // These two calls go through the default item animator, so they must run before
        // setItemAnimator(null) below, after which getItemAnimator returns null.
        mAutoLoadRecycler.getRecycleView().getItemAnimator().setChangeDuration(0);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter);
        mAutoLoadRecycler.getRecycleView().setNestedScrollingEnabled(false);
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);
    }


    /**
     * Requests page curturPage of message type "3" for the member id in the cached login response;
     * the showProgress here is matched by closeProgress in both callbacks, and the subscription is
     * registered through addSubscription.
     */
    private void getSelectedActivitiesMsg() {
        showProgress();
        String userid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MembserMsgRequest mr = new MembserMsgRequest(userid, "3", String.valueOf(curturPage));
        addSubscription((new InterfaceManager()).getAppMemberMessageByType(mr, new ResultResponseListener<MemberMsgResponse>() {
            @Override
            public void success(MemberMsgResponse data, String userMsg, String toastMsg, String code) {

                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                MessageSelectedActivitiesResponse page = data.getPage();

                if (page != null) {
                    List<SelectedActivitiesModel> list = page.getList();
                    if (list != null && list.size() > 0) {
                        objectList.addAll(list);
                    }
                    // On page 0 the adapter is cleared first, so a refresh replaces the rows
                    // instead of appending to them.
                    if (curturPage == 0) {
                        adapter.clear();
                    }
                    adapter.addAll(objectList);

                    // a full page of 10 means more may follow
                    if (list != null && list.size() == 10 && mAutoLoadRecycler != null) {
                        mAutoLoadRecycler.setLoadAll(false);
                    } else {
                        // A list with fewer than 10 items, for example 7, or a null list, marks
                        // the list as fully loaded and stops further load-more requests.
                        mAutoLoadRecycler.setLoadAll(true);
                    }

                } else {
                    // A response with no page object also ends paging.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // The empty page appears only when the first page yields nothing; an empty later
                // page leaves the existing rows visible.
                if (curturPage == 0 && objectList.size() == 0) {
                    showEmptyPage();
                }

                // Advanced even when the page was empty; for example, after page 2 loads, the next
                // load-more asks for page 3.
                curturPage++;
            }

            @Override
            public void fialed(String s, String s1, boolean isTokenError) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    // A failure ends paging and leaves curturPage unchanged; a pull-to-refresh
                    // resets the state and tries again from page 0.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                if (curturPage == 0 && objectList.size() == 0) {
                    showEmptyPage();
                }
            }
        }));
    }

    private void showGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
        } else {
            // The first call inflates the stub, which also makes the view visible, and wires the
            // button to scroll the list to the top; later calls only change visibility.
            viewGotoTop = viewstub_gotop.inflate();
            viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAutoLoadRecycler.scrollTop();
                }
            });
        }
    }

    private void hideGoTop() {
        // Before the first inflation there is nothing to hide.
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }

    private void showEmptyPage() {
        if (mAutoLoadRecycler != null) {
            // The list is disabled and hidden so the empty view takes its place; the empty stub is
            // inflated once and later calls only make it visible again.
            mAutoLoadRecycler.setEnabled(false);
            mAutoLoadRecycler.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = emptyViewStub.inflate();
            ImageView imageView50 = emptyView.findViewById(R.id.imageView50);
            imageView50.setImageResource(R.drawable.icon_empty_message);
            TextView textView191 = emptyView.findViewById(R.id.textView191);
            textView191.setText("暂无数据~");
        }
    }
}
