/*
 * Shows a paged list of shop-type remind-sale entries for the logged-in member in a swipe-menu
 * RecyclerView. It loads page 0 when the views are bound while the fragment is visible, or when
 * the fragment becomes visible again, and loads the next page when Tool.isVisBottom reports the
 * list bottom. The isLoading flag and the CURTURNPAGE counter tie getRemindMessage to
 * callback_remind: only one list request runs at a time, page 0 replaces the adapter contents,
 * later pages append, and a failed later page steps the counter back. Each row's right swipe menu
 * either toggles shop-dynamics shielding or deletes the entry, and each result updates the adapter
 * in place.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.adapters.RemindShopAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
import com.jq.mz.network.models.requests.RemindsaleRequest;
import com.jq.mz.network.models.requests.UpdateMchtShieldingDynamicsRequest;
import com.jq.mz.network.models.responses.RemindSaleListR;
import com.jq.mz.network.models.responses.UpdateMchtShieldingDynamicsResponse;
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

public class RemindShopmallFragment extends BaseFragment {


    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;
    /**
     * Assigned only when showEmptyView first inflates the stub, so it stays null until then.
     */
    TextView txtGohome;
    private RemindShopAdapter mRemindShopAdapter;

    /**
     * Zero-based page index sent with each list request; page 0 means replace the rows and higher
     * values mean append.
     */
    private int CURTURNPAGE = 0;
    /**
     * Set in getRemindMessage before a request is sent and cleared in both branches of
     * callback_remind, so list requests never overlap.
     */
    private boolean isLoading = false;
    /**
     * Lets initView start the initial load at most once, and only when the fragment is already
     * visible at the moment its views are bound.
     */
    private boolean isFirstLoadding = true;

    /**
     * initView must run before initEvent: the scroll listener's loads land in callback_remind,
     * which uses the adapter that initView creates.
     */
    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before the view exists the adapter has not been created, so the load is left to the
            // visibility check in initView.
            if (getView() != null && !isLoading) {
                // Becoming visible reloads from the first page unless a request is in flight.
                CURTURNPAGE = 0;
                initData();
            }

        }
    }

    private void initData() {
        getRemindMessage();
    }

    private void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);

        mRemindShopAdapter = new RemindShopAdapter(adapterClickListener);
        mRecycleView.setAdapter(mRemindShopAdapter);
        // Covers a hint that was already true before the views existed, since setUserVisibleHint
        // skipped loading while getView() was null.
        if (getUserVisibleHint() && isFirstLoadding) {
            initData();
            isFirstLoadding = false;
        }
    }

    private void initEvent() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isVisBottom = Tool.isVisBottom(recyclerView);
                // The page advances only when no request is running, so repeated onScrolled calls
                // at the bottom during one load do not skip pages.
                if (isVisBottom && !isLoading) {
                    CURTURNPAGE++;
                    getRemindMessage();
                }
            }
        });
    }

    private void getRemindMessage() {

        // A call made while a request is running returns without sending anything and leaves
        // CURTURNPAGE as it is.
        if (isLoading) {
            return;
        } else {
            isLoading = true;
        }
        // Relies on a cached login response; the request is built from its member id,
        // EnumRemindType.Shop and the current page, and its subscription is handed to
        // addSubscription.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RemindsaleRequest remindsaleRequest = new RemindsaleRequest(memberId, EnumRemindType.Shop, CURTURNPAGE);
        addSubscription(new InterfaceManager().getRemindSaleList(remindsaleRequest, callback_remind));
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            // -1: 右侧菜单
            if (direction == -1) {
                // Position 0 is the shielding toggle and position 1 the delete item, matching the
                // order in which swipeMenuCreator adds them to rightMenu.
                if (menuBridge.getPosition() == 0) {
                    updateMchtShieldingDynamics(menuBridge.getAdapterPosition());
                } else if (menuBridge.getPosition() == 1) {
                    deleteRemindSale(menuBridge.getAdapterPosition());
                }
            }
        }
    };

    /**
     * Reads the row model before sending the request; on success it removes the row at the
     * position captured when the menu was tapped, and if the list is then empty it shows the empty
     * view without the refresh text.
     */
    private void deleteRemindSale(final int adapterPositions) {
        showProgress();
        final RemindSaleModel model = mRemindShopAdapter.get(adapterPositions);
        final String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        DelRemindSaleRequest request = new DelRemindSaleRequest(memberId, model.getMchtId() + "", "3");
        addSubscription(new InterfaceManager().deleteRemindSale(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String code, String message, String extra) {
                ToastUtil.showToast("已取消收藏");
                hideProgress();
                mRemindShopAdapter.remove(adapterPositions);
                if (mRemindShopAdapter.size() == 0) {
                    showEmptyView(false);
                }

            }

            @Override
            public void fialed(String code, String message, boolean shouldRelogin) {
                hideProgress();
                ToastUtil.showToast("取消失败");
            }
        }));
    }


    /**
     * On success the shieldingDynamics value returned by the server becomes the row's new state,
     * where "0" means receiving and "1" means shielded; it is stored on the model and the row is
     * rebound with notifyItemChanged.
     */
    private void updateMchtShieldingDynamics(final int adapterPositions) {
        showProgress();
        final RemindSaleModel model = mRemindShopAdapter.get(adapterPositions);
        final String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UpdateMchtShieldingDynamicsRequest request = new UpdateMchtShieldingDynamicsRequest(memberId, model.getMchtId() + "", "3");
        addSubscription(new InterfaceManager().updateMchtShieldingDynamics(request, new ResultResponseListener<UpdateMchtShieldingDynamicsResponse>() {
            @Override
            public void success(UpdateMchtShieldingDynamicsResponse response, String code, String message, String extra) {
                hideProgress();
                if (response != null && !TextUtils.isEmpty(response.getShieldingDynamics())) {
                    if (response.getShieldingDynamics().equals("0")) {
                        ToastUtil.showToast("已接收店铺动态");
                    } else if (response.getShieldingDynamics().equals("1")) {
                        ToastUtil.showToast("已屏蔽店铺动态");
                    }
                    model.setShieldingDynamics(response.getShieldingDynamics());
                    mRemindShopAdapter.notifyItemChanged(adapterPositions);
                } else {
                    ToastUtil.showToast("未收藏店铺,不能操作!");
                    mRemindShopAdapter.remove(adapterPositions);
                }
            }

            @Override
            public void fialed(String code, String message, boolean shouldRelogin) {
                hideProgress();
                // On failure the model is unchanged, so its current value shows which toggle was
                // attempted: "0" means an attempt to shield failed and "1" means an attempt to
                // receive failed.
                if (model != null && !TextUtils.isEmpty(model.getShieldingDynamics())) {
                    if (model.getShieldingDynamics().equals("0")) {
                        ToastUtil.showToast("屏蔽店铺动态失败");
                    } else if (model.getShieldingDynamics().equals("1")) {
                        ToastUtil.showToast("接收店铺动态失败");
                    }
                }
            }
        }));
    }

    /**
     * Builds the same two-item right menu for every row, each item R.dimen.dp_75 wide and full
     * height. The first item's text depends on the view type, and a view type matching neither
     * constant leaves that item without text.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);

            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_blue)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            if (viewType == RemindShopAdapter.VIEWTYPE_UNSHIELDING) {
                swipeMenuItem.setText("屏蔽动态");
            } else if (viewType == RemindShopAdapter.VIEWTYPE_SHIELDING) {
                swipeMenuItem.setText("接收动态");
            }

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(swipeMenuItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * A row with a model opens MechatActivity_ with its mchtId, while a null model opens that
     * row's right swipe menu instead.
     */
    AdapterClickListener<RemindSaleModel> adapterClickListener = new AdapterClickListener<RemindSaleModel>() {
        @Override
        public void setOnItemClickListener(int pos, RemindSaleModel model) {
            if (model != null) {
                Intent toMechantIntent = new Intent(getActivity(), MechatActivity_.class);
                toMechantIntent.putExtra("mchtId", model.getMchtId());
                startActivity(toMechantIntent);
            } else {
                mRecycleView.smoothOpenRightMenu(pos);
            }
        }

        @Override
        public void setOnViewClickListener(RemindSaleModel model) {

        }


    };
    /**
     * Handles each list page. For example, an empty result on page 0 clears the adapter and shows
     * the empty view without the refresh text. An empty result on page 2 changes nothing visible,
     * and the next bottom scroll asks for page 3.
     */
    ResultResponseListener<RemindSaleListR> callback_remind = new ResultResponseListener<RemindSaleListR>() {
        @Override
        public void success(RemindSaleListR result, String code, String message, String extra) {
            hideProgress();
            if (result.getArrayData() != null && result.getArrayData().size() != 0) {
                hideEmptyView();
            } else {
                if (CURTURNPAGE == 0) {
                    showEmptyView(false);
                }
            }
            isLoading = false;
            // Clearing only on page 0 makes a reload from setUserVisibleHint or the refresh text
            // replace the old rows instead of duplicating them.
            if (CURTURNPAGE == 0) {
                mRemindShopAdapter.clear();
            }
            mRemindShopAdapter.addAll(result.getArrayData());
        }

        // A failed first page shows the empty view with its refresh text. A failed later page
        // steps CURTURNPAGE back, so if page 3 fails the counter returns to 2 and the next bottom
        // scroll retries page 3.
        @Override
        public void fialed(String code, String message, boolean shouldRelogin) {
            hideProgress();
            isLoading = false;
            if (CURTURNPAGE == 0) {
                showEmptyView(true);
            } else {
                CURTURNPAGE--;
            }
        }
    };

    /**
     * Null until the stub is first inflated; a ViewStub can be inflated only once, so later calls
     * reuse this view and only toggle its visibility.
     */
    private View emptyView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * isRefresh decides whether the refresh text is visible; the list is set to INVISIBLE rather
     * than GONE.
     */
    private void showEmptyView(boolean isRefresh) {
        if (emptyView != null) {
            if (isRefresh) {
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

            emptyView = stubEmpty.inflate();
            TextView textView191 = (TextView) emptyView.findViewById(R.id.textView191);
            textView191.setText("您当前暂无收藏数据");
            txtGohome = (TextView) emptyView.findViewById(R.id.txtGoshopping);
            if (isRefresh) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            txtGohome.setText("点击刷新");
            // The refresh text is shown only after page 0 failed, so this click reloads page 0,
            // showing a progress indicator that callback_remind hides.
            txtGohome.setOnClickListener(view -> {
                hideEmptyView();
                showProgress("正在加载...");
                getRemindMessage();
            });
        }
    }

    /**
     * Works whether or not the stub has been inflated, because both views are null-checked before
     * their visibility is changed.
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
