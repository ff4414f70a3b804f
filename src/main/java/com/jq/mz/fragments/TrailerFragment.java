/*
 * Shows a paged list of preheat activities in a recycler with pull-to-refresh and load-more, and
 * lets a signed-in user toggle a reminder on each row. getPreheatList requests page CURTURNPAGE,
 * and callback_prehealist appends the rows through mList into the adapter, clearing the adapter
 * first on page 0; its failure branch steps the page back. Loads start from initView after the
 * views bind, from setUserVisibleHint, from refresh and load-more, and from a RefreshColletion
 * event on EventBus. The fragment registers for that event in onCreate and unregisters in
 * onDestroy. Tapping a row opens a web page for source "1" or pushes a TrailerItemNewFragment for
 * source "2".
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.TrailerItemActivity;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.TrailerAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.RefreshColletion;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.PreheatModle;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.ListRowsRequest;
import com.jq.mz.network.models.responses.PreheatListResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@EFragment(R.layout.fragment_trailer)
public class TrailerFragment extends BaseFragment {
    /**
     * Row count of the last successful page; load-more treats a count below pageSize as the final
     * page.
     */
    private int curturnpageSize = 0; //  当前页数据数组大小
    /**
     * Adapter position of the row whose reminder button was last tapped, used to redraw that row
     * after the server replies.
     */
    private int mPosition = 0;
    /**
     * True from getPreheatList until either callback runs; setUserVisibleHint checks it so it does
     * not start a second load.
     */
    private boolean mLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; refreshData can only be called between these two
        // calls.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * 是否切换了专场
     */
    private boolean refreshColletion;
    @Subscribe
    public void refreshData(RefreshColletion colletion) {
        // The flag stays set after this load, so every later success clears mList before
        // appending, until an event carrying false arrives.
        refreshColletion = colletion.isRefreshColletion();
        if(colletion.isRefreshColletion()) {
            // Resetting to page 0 makes the success callback clear the adapter before adding the
            // new rows.
            CURTURNPAGE = 0;
            initData();
        }
    }

    @ViewById(R.id.mNavbar)
    NavBar mNavbar;

    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    TrailerAdapter mTrailerAdapter;
    List<PreheatModle> mList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; load-more raises it and a failed load lowers
     * it again.
     */
    private int CURTURNPAGE = 0;  // 当前页
    /**
     * Overwritten by the page size the server returns on each success; load-more parses it with
     * Integer.valueOf.
     */
    private String pageSize = String.valueOf(10);
    private String preheatTime = ""; // 预热时间

    @AfterViews
    void initView() {
        // Order matters: initViews creates mTrailerAdapter, which initEvent dereferences and the
        // load's success callback fills.
        initViews();
        initData();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on becoming visible only while nothing has been loaded yet and no load is running.
        if(isVisibleToUser && mList.size() == 0 && !mLoading) {
            initData();
        }
    }

    private void initViews() {
        // Requires an arguments bundle; the title comes from its "tabTitle" entry.
        mNavbar.setMiddleTitle(getArguments().getString("tabTitle"));
        mTrailerAdapter = new TrailerAdapter(adapterClickListener);
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.getRecycleView().addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.BOTTOM));
        mAutoLoadRecycler.setAdapter(mTrailerAdapter);
        // Seeds the new adapter with whatever rows mList holds at this moment, empty before the
        // first load.
        mTrailerAdapter.addAll(mList);
    }

    private void initData() {
        getPreheatList();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                // When hosted by TrailerItemActivity the back menu closes that activity; in any
                // other host finishFragment is used.
                if(getActivity() instanceof TrailerItemActivity) {
                    getActivity().finish();
                } else {
                    finishFragment();
                }
            }
        });
        mTrailerAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PreheatModle>() {
            @Override
            public void onItemClick(View view, PreheatModle item, int position) {
                // Any source other than "1" or "2" makes the tap do nothing.
                if(item.getSource().equals("1")){
                    //来源1表示品牌专场
                    String userId = UserSpreManager.getInstance().getUserId();
                    final Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("activityAreaId",item.getActivityAreaId()+"");
                    intent.putExtra("show_share", "1");
                    intent.putExtra("ActionbarTitle", "");
                    // The user id is concatenated onto the end of the area URL with no separator
                    // added here.
                    intent.putExtra("URL", item.getAreaUrl()+ userId);
                    startActivity(intent);
                }else if(item.getSource().equals("2")){
                    //来源2表示砍价
                    TrailerItemNewFragment mNewFragment = TrailerItemNewFragment_.builder().build();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("activityName", item.getName());
                    mBundle.putBoolean("starttime",true);
                    mBundle.putString("activityId",item.getActivityId());
                    mNewFragment.setArguments(mBundle);
                    // The arguments are set before the fragment is shown, so they are in place
                    // when it reads them.
                    showFragment(getActivity(), mNewFragment);
                }

            }
        });

        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Refresh discards all rows and restarts at page 0; success then clears the
                // adapter again because CURTURNPAGE is 0.
                mList.clear();
                mTrailerAdapter.clear();
                CURTURNPAGE = 0;
                getPreheatList();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) {
                    return;
                }
                // Example: with pageSize "10", a last page of 7 rows means no more pages, so
                // load-more is switched off without a request; a page of 10 rows requests the next
                // one.
                if (curturnpageSize < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    // mList is cleared so it holds only the next page; success appends it to the
                    // adapter without clearing, because CURTURNPAGE is above 0.
                    mList.clear();
                    CURTURNPAGE++;
                    getPreheatList();
                }
            }

            @Override
            public void setScrollY(float v) {

            }
        });
    }

    /** 新增预热提醒*/
    private void addAlert(PreheatModle item) {
        Subscriber subscriber = new PostSubscriber<String>().getSubscriber(alertCallback(item, mPosition));
        // The reminder is registered by activityAreaId with the ActivityStartSale type, whatever
        // the item's source.
        UserManager.addRemindSale(EnumRemindType.ActivityStartSale, item.getActivityAreaId(), subscriber);
    }
    /** 取消预热提醒*/
    private void cancleAlert(PreheatModle item) {
        //来源1表示品牌专场
        if(item.getSource().equals("1")){
            item.getActivityAreaId();
        }else if(item.getSource().equals("2")){
            //来源2表示砍价
            item.getActivityId();
        }
        Subscriber subscriber = new PostSubscriber<String>().getSubscriber(alertCallback(item, mPosition));
        // Deletion also keys on activityAreaId, with the fixed type "1".
        UserManager.deleteRemindSale(item.getActivityAreaId(), "1", subscriber);
    }

    private ResponseResultListener alertCallback(final PreheatModle item, final int position) {
        return new ResponseResultListener<String>() {
            @Override
            public void success(String data) {
                // The toast follows the new value, so it reads as added after an add and as
                // removed after a cancel; only the row at position is redrawn.
                item.setExist(!item.isExist());
                ToastUtil.showToast(item.isExist() ? "收藏成功" : "已取消收藏");
                mTrailerAdapter.notifyItemChanged(position);
            }
            @Override
            public void fialed(String errorCode, String message) {
                // On failure the flag is left unchanged, so the row keeps its state and only the
                // server message is shown.
                ToastUtil.showToast(message);
            }
        };
    }

    /** 获取品类活动预热列表分类 */
    private void getCatatoryTittle() {
        Subscriber subscriber = new PostSubscriber<ListRowsRequest>().getSubscriber(callback_catalogtitle);
        // The categories come back through callback_catalogtitle, which chains into the list load.
        UserManager.getActivityPreheatCategory(subscriber);
    }

    /** 获取品类活动预热列表*/
    private void getPreheatList() {
        // The progress shown here is hidden in success, or in failure only while the view still
        // exists.
        showProgress();
        mLoading = true;
        // callback_prehealist receives the result together with the server's page size, current
        // page and total count.
        Subscriber subscriber = new PostSubscriber<PreheatListResponse>().getSubscriber(callback_prehealist);
        UserManager.getActivityPreheatList("", CURTURNPAGE , pageSize, subscriber);
    }

    AdapterClickListener adapterClickListener = new AdapterClickListener<PreheatModle>() {
        /** 预热提醒设置*/
        @Override
        public void setOnItemClickListener(int position, PreheatModle item) {
            // Each request's alertCallback keeps the row tapped for it.
            mPosition = position;
            // A reminder needs a stored user id and a member type other than "3" or "4"; anyone
            // else is sent to the login screen.
            if(!TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) &&
                    !"4".equals(UserSpreManager.getInstance().getMemberType()) && !"3".equals(UserSpreManager.getInstance().getMemberType())) {
                // isExist() is the state before the request; alertCallback flips it only on
                // success.
                if(item.isExist()) {//已创建预热提醒
                    cancleAlert(item);
                } else {
                    addAlert(item);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                startActivity(intent);
            }
        }

        @Override
        public void setOnViewClickListener(PreheatModle Item) {

        }
    };

    /** 品类活动预热列表分类*/
    ResponseResultListener callback_catalogtitle = new ResponseResultListener<ListRowsRequest>() {
        @Override
        public void success(ListRowsRequest data) {
            // Success starts the list load; the returned data is not read here.
            getPreheatList();
        }
        @Override
        public void fialed(String errorCode, String message) {
            LogUtil.E("fialed","fialed");
            hideProgress();
        }
    };

    /** 品类活动预热列表*/
    ResponseResultExtendListener callback_prehealist = new ResponseResultExtendListener<PreheatListResponse>() {
        @Override
        public void success(PreheatListResponse data, String pageSize, String curturnpage, String totalCount) {
            // Cleared first so a later visibility change can start a new load even if this
            // callback returns early.
            mLoading = false;
            hideProgress();
            // The server's page size replaces the requested one and is what the next load-more
            // compares against.
            TrailerFragment.this.pageSize = pageSize;
            curturnpageSize = data.getRows().size();
            // The view may have been destroyed while the request was running; the sizes are
            // recorded above, but these rows are not stored or drawn.
            if (mAutoLoadRecycler == null) {
                return;
            }
            if(refreshColletion){
                mList.clear();
            }
            mList.addAll(data.getRows());
            // The empty view appears only when the first page has no rows; an empty later page
            // leaves the list as it is.
            if(data.getRows().size()==0 && CURTURNPAGE == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
            // Page 0 replaces the adapter contents; a later page is appended, since mList holds
            // only that page after load-more.
            if (CURTURNPAGE == 0) {
                mTrailerAdapter.clear();
            }
            mTrailerAdapter.addAll(mList);
            mAutoLoadRecycler.refreshCompleted();
            hideProgress();
        }
        @Override
        public void fialed(String errorCode, String message) {
            mLoading = false;
            // Undoes the increment made by load-more, so the next attempt asks for the same page;
            // page 0 stays 0.
            if (CURTURNPAGE > 0) {
                CURTURNPAGE--;
            }
            if (mAutoLoadRecycler == null) {
                return;
            }
            mAutoLoadRecycler.refreshCompleted();
            hideProgress();
        }
    };

    /**
     * Null until the stub is first inflated; later calls only toggle its visibility, because a
     * ViewStub can be inflated only once.
     */
    private View emptyView;
    @ViewById(R.id.viewStub)
    ViewStub viewStub ;
    private void showEmptyView() {
        if(emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView=viewStub.inflate();
        // The text and image are set only on the first inflation, since later calls return early
        // above.
        TextView emptyTextView=(TextView)emptyView.findViewById(R.id.textView191);
        ImageView imageView = emptyView.findViewById(R.id.imageView50);
        emptyTextView.setText("当前暂无预售列表");
        imageView.setImageResource(R.drawable.icon_empty_order);
    }

    private void hideEmptyView() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
