/*
 * Shows the member's remind entries of type Video as a paged list where a swipe or tap removes an
 * entry and a tap on a row opens playback. Loading starts once the fragment is visible. Either
 * initView finds it visible on first inflation, or setUserVisibleHint later resets to page 0.
 * getRemindMessage sends one request at a time, guarded by isLoading, and callback_remind clears
 * the adapter on page 0 and appends otherwise. deleteRemindSale drops the row at mAdapterPosition
 * once the server confirms. An empty or failed first page swaps the list for a view inflated from
 * a ViewStub.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.videoarea.VideoPlayActivity_;
import com.jq.mz.adapters.RemindVideoAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.AttentionMchtRequest;
import com.jq.mz.network.models.requests.RemindsaleRequest;
import com.jq.mz.network.models.responses.RemindSaleListR;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recycleview)
public class RemindVideoFragment extends BaseFragment {

    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;

    private RemindVideoAdapter mRemindVideoAdapter;

    /**
     * Zero-based page index sent with each request. Page 0 means a reload, so the success callback
     * clears the adapter first. A failed later page is rolled back: if page 2 fails, the index
     * returns to 1 and the next bottom scroll asks for page 2 again.
     */
    private int CURTURNPAGE = 0;
    /**
     * Row to drop after a successful delete. It is set only by the swipe menu handler, just before
     * deleteRemindSale runs.
     */
    private int mAdapterPosition = 0;
    /**
     * True from the moment a request is sent until either callback runs. This keeps scroll events
     * and visibility changes from stacking requests or skipping pages.
     */
    private boolean isLoading = false;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    private View emptyView;
    TextView txtGohome;
    /**
     * Lets initView start the first load at most once. Later loads come from setUserVisibleHint or
     * from scrolling.
     */
    private boolean isFirstLoadding = true;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the layout is inflated, so a hint that arrives early does
        // nothing here and initView handles the first load instead. Each later return to
        // visibility reloads from page 0 unless a request is already in flight.
        if (isVisibleToUser && getView() != null && !isLoading) {
            CURTURNPAGE = 0;
            initData();
        }

    }

    private void initData() {
        getRemindMessage();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        // The adapter must exist before any load starts, because both callbacks write into it.
        mRecycleView.setAdapter(mRemindVideoAdapter = new RemindVideoAdapter(adapterClickListener));
        if (getUserVisibleHint() && isFirstLoadding){
            initData();
            isFirstLoadding = false;
        }
    }

    private void initEvent() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per gesture. Checking isLoading before incrementing
                // keeps the page index from advancing more than once per request.
                if (Tool.isVisBottom(recyclerView) && !isLoading) {
                    CURTURNPAGE++;
                    getRemindMessage();
                }
            }
        });
    }

    private void getRemindMessage() {
        if (isLoading)
            return;
        isLoading = true;
        // Relies on a cached login response; its member id selects whose list is fetched.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RemindsaleRequest request = new RemindsaleRequest(memberId, EnumRemindType.Video, CURTURNPAGE);
        addSubscription(new InterfaceManager().getRemindSaleList(request, callback_remind));
    }

    private void deleteRemindSale(RemindSaleModel saleModel) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AttentionMchtRequest request = new AttentionMchtRequest();
        request.setMemberId(memberId);
        // Calls the videoCollect endpoint with a fixed type value and the item's video id. The
        // success path below treats the item as removed.
        request.setType("2");
        request.setVideoId(saleModel.getVideoId());
        addSubscription(new InterfaceManager().videoCollect(request, new ResultResponseListener<String>() {
            @Override
            public void success(String resultS, String url, String message, String extra) {
                closeProgress();
                ToastUtil.showToast("已取消收藏");
                hideProgress();
                // Removes the row by the stored swipe position, not by saleModel, so
                // mAdapterPosition has to be set before this request is sent.
                mRemindVideoAdapter.remove(mAdapterPosition);
                // Removing the last row shows the empty view without its refresh button.
                if (mRemindVideoAdapter.size() == 0) {
                    showEmptyView(false);
                }
            }

            @Override
            public void fialed(String message, String module, boolean isNetRequestFailed) {
                closeProgress();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets a single right-side item, 75dp wide and as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem close = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(close);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            // Direction -1 is the right-hand menu, the only side swipeMenuCreator fills. The
            // position is saved so the delete callback can remove that row.
            if (direction == -1) {
                mAdapterPosition = adapterPosition;
                RemindSaleModel model = mRemindVideoAdapter.get(adapterPosition);
                deleteRemindSale(model);
            }

        }
    };
    AdapterClickListener adapterClickListener = new AdapterClickListener<RemindSaleModel>() {
        @Override
        public void setOnViewClickListener(RemindSaleModel saleModel) {
            deleteRemindSale(saleModel);
        }

        @Override
        public void setOnItemClickListener(int position, RemindSaleModel saleModel) {
            if (saleModel != null) {
                // Status "0" only shows a toast. Any other status opens the player, passing the
                // video id.
                if ("0".equals(saleModel.getStatus())) {
                    ToastUtil.showToast("该视频已下架");
                } else {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity_.class);
                    intent.putExtra("video_id", saleModel.getVideoId());
                    startActivity(intent);
                }
            }
        }
    };

    ResultResponseListener<RemindSaleListR> callback_remind = new ResultResponseListener<RemindSaleListR>() {
        @Override
        public void success(RemindSaleListR remindall, String url, String message, String extra) {
            hideProgress();
            // An empty page shows the empty view only when it is the first page. An empty later
            // page leaves the existing rows in place.
            if (remindall.getArrayData() == null
                    || remindall.getArrayData().size() == 0) {
                if (CURTURNPAGE == 0) {
                    showEmptyView(false);
                }
            } else {
                hideEmptyView();
            }
            isLoading = false;
            // Clearing before addAll makes a page-0 reload replace the rows instead of appending
            // to them.
            if (CURTURNPAGE == 0) {
                mRemindVideoAdapter.clear();
            }
            mRemindVideoAdapter.addAll(remindall.getArrayData());
        }

        @Override
        public void fialed(String message, String module, boolean isNetRequestFailed) {
            isLoading = false;
            hideProgress();
            // A failed first page shows the empty view with its refresh button. A failed later
            // page undoes the increment made by the scroll listener.
            if (CURTURNPAGE == 0) {
                showEmptyView(true);
            } else {
                CURTURNPAGE--;
            }
        }
    };


    //----------------------------------------------------------ui ---------------------------------------------------------------

    private void showEmptyView(boolean isNetError) {
        // A ViewStub can inflate only once. After the first call the inflated view is reused, and
        // only its visibility, the list's and the refresh button change.
        if (emptyView != null) {
            if (isNetError) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            if (mRecycleView != null) {
                mRecycleView.setVisibility(View.INVISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (mRecycleView != null) {
                mRecycleView.setVisibility(View.INVISIBLE);
            }
            if (stubEmpty != null) {
                emptyView = stubEmpty.inflate();
                TextView tip = emptyView.findViewById(R.id.textView191);
                tip.setText("您当前暂无收藏数据");
                txtGohome = emptyView.findViewById(R.id.txtGoshopping);
                if (isNetError) {
                    txtGohome.setVisibility(View.VISIBLE);
                } else {
                    txtGohome.setVisibility(View.GONE);
                }
                txtGohome.setText("点击刷新");
                // The refresh button hides the empty view, shows progress and requests the current
                // page index again.
                txtGohome.setOnClickListener(v -> {
                    hideEmptyView();
                    showProgress("正在刷新...");
                    getRemindMessage();
                });
            }
        }
    }

    /**
     * Makes the list visible again. Before the stub is inflated there is no empty view to hide, so
     * only the list changes.
     */
    private void hideEmptyView() {
        if (mRecycleView != null) {
            mRecycleView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
