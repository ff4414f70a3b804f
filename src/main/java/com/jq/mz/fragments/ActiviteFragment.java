/*
 * Lists ActivityStartSale reminders in a swipe-menu RecyclerView, a page at a time, and lets the
 * user remove one by swiping. getRemindMessage fetches page CURTURNPAGE through UserManager,
 * guarded by isLoading. callback_remind clears the adapter on page 0, appends results and toggles
 * the empty view. Scrolling to the bottom advances the page, and becoming visible restarts at page
 * 0. A right-menu click stores the row in adapterPosition, and callback_delete removes that row
 * once the server confirms. Tapping a row opens a web page, a fragment or an activity, chosen by
 * the item's source and area type.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.RemindSaleAdapter;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.network.PostSubscriber;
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

import rx.Subscriber;

/**
 * 打折 折扣信息
 */
@EFragment(R.layout.fragment_recycleview)
public class ActiviteFragment extends BaseFragment {

    /**
     * Placeholder for the empty layout. It is inflated once, on first need, and emptyView is used
     * after that.
     */
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    /**
     * Null until the stub is inflated. showEmptyView branches on this to reuse the layout it
     * already inflated.
     */
    private View emptyView;

    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;
    private RemindSaleAdapter mTrailerAdapter;

    /**
     * Zero-based page index sent with each list request. Page 0 also clears the list when its
     * results arrive.
     */
    private int CURTURNPAGE = 0;
    /**
     * Row picked for deletion, set just before the delete request so callback_delete knows which
     * row to drop. It stays -1 until the first swipe delete.
     */
    private int adapterPosition = -1;
    /**
     * True while a list request is in flight and reset by both remind callbacks. While it is set,
     * getRemindMessage, the scroll listener and setUserVisibleHint start no new request.
     */
    private boolean isLoading = false;

    /**
     * Assigned only when the empty layout is inflated, from its txtGoshopping view.
     */
    TextView txtGohome;

    @AfterViews
    void afterView() {
        // initView creates the adapter, which the first request's callback and initEvent's item
        // listener both use, so it must run first.
        initView();
        getRemindMessage();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view exists, so this reload only runs once views are bound;
        // afterView does the first load itself.
        if (isVisibleToUser && getView() != null && !isLoading) {
            // Back to page 0 so the new results replace the list instead of being appended.
            CURTURNPAGE = 0;
            getRemindMessage();
        }
    }


    private void initView() {

        //线性显示
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 设置监听器。
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        /**
         * 注意这里比原始的SwipeMenuCreator多了一个viewType参数，根据不同的viewType创建不同的菜单。
         * 比如viewType == 1就创建有删除菜单的菜单，比如viewType == 2就请创建没有删除菜单的菜单。
         */
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);

        mRecycleView.setAdapter(mTrailerAdapter = new RemindSaleAdapter(adapterClickListener));
    }

    private void initEvent() {
        //item的点击事件
        mTrailerAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RemindSaleModel>() {
            @Override
            public void onItemClick(View view, RemindSaleModel data, int position) {
                // Source 1 branches on the area type, compared as strings, and unmatched types do
                // nothing. Source 2 opens the trailer fragment with the product name and activity
                // id as arguments. Any other source does nothing.
                if (data.getSource() == 1) {
                    //打折、包邮、折扣
                    if (data.getActivityAreaType().equals("1") || data.getActivityAreaType().equals("2")) {
                        String user_id = UserSpreManager.getInstance().getUserId();
                        Intent intent1 = new Intent(getActivity(), WebActivity_.class);
                        intent1.putExtra("activityAreaId", "" + data.getActivityAreaId());
                        intent1.putExtra("show_share", "1");
                        intent1.putExtra("ActionbarTitle", "");
                        // The user id is appended straight onto the area url, with no separator
                        // added.
                        intent1.putExtra("URL", data.getAreaUrl() + user_id);
                        startActivity(intent1);

                    } else if (data.getActivityAreaType().equals("6")) {
                        //单品爆款
                        showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());
                    } else if (data.getActivityAreaType().equals("7")) {
                        //好友助力 --- 去拉新
                        Intent intent1 = new Intent(getActivity(), NewUserShareActivity_.class);
                        startActivity(intent1);
                    }
                } else if (data.getSource() == 2) {
                    //预售
                    Bundle bundle = new Bundle();
                    bundle.putString("activityName", data.getProductName());
                    bundle.putString("activityId", "" + data.getActivityId());
                    TrailerItemNewFragment trailerActivity = TrailerItemNewFragment_.builder().build();
                    trailerActivity.setArguments(bundle);
                    showFragment(getActivity(), trailerActivity);
                }
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each bottom hit moves up one page. The isLoading check keeps repeated scroll
                // events during a request from skipping pages.
                if (Tool.isVisBottom(recyclerView) && !isLoading) {
                    CURTURNPAGE++;
                    getRemindMessage();
                }
            }
        });
    }


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // This local shadows the field, which is set explicitly below only for right-side
            // clicks.
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            // Only the right menu has an item, so only right-side clicks lead to a delete.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                ActiviteFragment.this.adapterPosition = adapterPosition;
                RemindSaleModel model = mTrailerAdapter.get(adapterPosition);
                deleteRemindSale(model);
            }

        }
    };


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every row gets the same single right-side item, whatever the viewType, with its
            // width taken from the dp_75 dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)// 点击的背景。
                    .setText("取消收藏") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
            rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }


    };

    AdapterClickListener adapterClickListener = new AdapterClickListener<RemindSaleModel>() {
        @Override
        public void setOnItemClickListener(int position, RemindSaleModel data) {

        }

        @Override
        public void setOnViewClickListener(RemindSaleModel data) {

        }
    };


    /**
     * An empty or null page shows the empty view without the refresh button, but only on page 0. A
     * later empty page leaves the list as it is.
     */
    ResponseResultListener callback_remind = new ResponseResultListener<RemindSaleListR>() {
        @Override
        public void success(RemindSaleListR resultT) {
            hideProgress();
            isLoading = false;
            if (resultT.getArrayData() == null || resultT.getArrayData().size() == 0) {
                if (CURTURNPAGE == 0) {//首次获取数据为null 需加载没有收藏的界面
                    showEmptyView(false);
                }
            } else {
                hideEmptyView();
            }
            // The adapter receives the server's current time with every page, so the value is
            // refreshed on each load.
            mTrailerAdapter.setCurrentTime(resultT.getCurrentTime());
            // Page 0 replaces the list. For example, after setUserVisibleHint resets the page, the
            // old rows are cleared before the new ones are added.
            if (CURTURNPAGE == 0) mTrailerAdapter.clear();
            mTrailerAdapter.addAll(resultT.getArrayData());
        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();
            isLoading = false;
            // A failed first page shows the empty view with the refresh button. A failed later
            // page rolls the index back: if page 3 fails, it returns to 2, and the next bottom
            // scroll asks for 3 again.
            if (CURTURNPAGE == 0) {
                showEmptyView(true);
            } else {
                CURTURNPAGE--;
            }
        }
    };

    ResponseResultListener callback_delete = new ResponseResultListener() {
        @Override
        public void success(Object resultT) {

            ToastUtil.showToast("已取消收藏");
            // adapterPosition was stored by the menu click that started this request.
            mTrailerAdapter.remove(adapterPosition);
            // Once the last row is removed, the empty view appears without the refresh button.
            if (mTrailerAdapter.size() == 0) {
                showEmptyView(false);
            }
            hideProgress();
        }

        @Override
        public void fialed(String code, String msg) {
            hideProgress();
            ToastUtil.showToast("取消失败");
        }
    };


    /**
     * Overlapping calls return at once, so only one list request runs at a time until
     * callback_remind clears the flag.
     */
    private void getRemindMessage() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_remind);
        UserManager.getRemindSaleList(EnumRemindType.ActivityStartSale, CURTURNPAGE, subscriber);
    }

    private void deleteRemindSale(RemindSaleModel model) {
        showProgress();
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_delete);
        // The delete is keyed by the model's activity area id, turned into a string.
        UserManager.deleteRemindSale("" + model.getActivityAreaId(), "1", subscriber);
    }


    /**
     * The first call inflates the stub, sets its text and wires the refresh button; later calls
     * only toggle visibility. showGoHome is true only after a failed first page, and false when
     * there is simply no data.
     */
    private void showEmptyView(boolean showGoHome) {
        if (emptyView != null) {
            if (showGoHome) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            if (mRecycleView != null) {
                mRecycleView.setVisibility(View.INVISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // The list is hidden even when the stub is null, and in that case no empty layout appears.
        if (mRecycleView != null) {
            mRecycleView.setVisibility(View.INVISIBLE);
        }
        if (stubEmpty != null) {
            emptyView = stubEmpty.inflate();
            ((TextView) emptyView.findViewById(R.id.textView191)).setText("您当前暂无收藏数据");
            txtGohome = emptyView.findViewById(R.id.txtGoshopping);
            if (showGoHome) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            txtGohome.setText("点击刷新");
            // Refresh hides the empty view and reloads the current page with a progress dialog.
            // The button is shown only after a failed first page, so that page is 0.
            txtGohome.setOnClickListener(view -> {
                hideEmptyView();
                showProgress("正在加载...");
                getRemindMessage();
            });
        }
    }

    /**
     * Reverses showEmptyView. Both views are null-checked, so this also works before the stub is
     * inflated.
     */
    private void hideEmptyView() {
        //显示list
        if (mRecycleView != null) {
            mRecycleView.setVisibility(View.VISIBLE);
        }
        //隐藏空数据布局
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
