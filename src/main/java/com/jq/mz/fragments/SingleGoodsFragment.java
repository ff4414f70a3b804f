/*
 * Shows the user's goods-sale reminders as a paged list whose rows can be swiped to reveal a
 * cancel button. Pages are requested with CURTURNPAGE: page 0 whenever the fragment becomes
 * visible, and the next page when the list is scrolled to the bottom. isLoading keeps requests
 * from overlapping. A response for page 0 replaces the list, later pages append, and a failure on
 * page 0 shows an empty view with a refresh button. Rows are removed after a successful server
 * delete from the swipe menu, or when an EventBus event of type "0011" names the product id.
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
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.RemindSaleSingleAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EnumRemindType;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.DelRemindSaleRequest;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_recycleview)
public class SingleGoodsFragment extends BaseFragment {

    @ViewById(R.id.mRecycleView)
    SwipeMenuRecyclerView mRecycleView;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    private RemindSaleSingleAdapter mSingleberserkAdapter;
    /**
     * Zero-based index of the page last requested. It is reset to 0 when the fragment becomes
     * visible, raised before each bottom-of-list load and lowered again if that later page fails.
     */
    private int CURTURNPAGE = 0;
    /**
     * Row position of the delete in progress; callback_delete removes the row at this position
     * when the server confirms.
     */
    private int mAdapterPosition = 0;
    /**
     * True from the moment a list request is sent until either callback runs; it blocks both the
     * visibility reload and the scroll load.
     */
    private boolean isLoading = false;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 0 every time the fragment becomes visible, but only once its view
        // exists and no request is in flight; afterView itself loads nothing.
        if (isVisibleToUser && getView() != null && !isLoading) {
            CURTURNPAGE = 0;
            getRemindMessage();
        }
    }


    private void initView() {
        // Paired with the unregister in onDestroy, so refresh receives events for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        mSingleberserkAdapter = new RemindSaleSingleAdapter(adapterClickListener);
        mRecycleView.setAdapter(mSingleberserkAdapter);
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getAdapterPosition();// 位置
            // -1: right-side menu
            if (direction == -1) {
                // The row position is kept in a field because the delete response arrives later
                // and must know which row to remove.
                mAdapterPosition = menuPosition;
                RemindSaleModel remindSaleModel = mSingleberserkAdapter.get(menuPosition);
                deleteRemindSale(remindSaleModel);
            }
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets this single right-side button, 75 dp wide and as tall as the row; the
            // left menu stays empty.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    AdapterClickListener<RemindSaleModel> adapterClickListener = new AdapterClickListener<RemindSaleModel>() {

        @Override
        public void setOnItemClickListener(int position, RemindSaleModel item) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            // Numeric ids are turned into strings by appending an empty string before they go into
            // the intent.
            intent.putExtra("propValId", item.getProductId() + "");
            intent.putExtra("activityId", item.getActivityId() + "");
            intent.putExtra("activityAreaId", item.getActivityAreaId());
            intent.putExtra("from", "SingleGoodsFragment");
            getActivity().startActivity(intent);
        }

        @Override
        public void setOnViewClickListener(RemindSaleModel item) {

        }
    };

    private void initEvent() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The page number is raised before the request, so page 0 loaded plus reaching the
                // bottom requests page 1; if that fails, the failure callback sets it back to 0.
                if (Tool.isVisBottom(recyclerView) && !isLoading) {
                    CURTURNPAGE++;
                    getRemindMessage();
                }
            }
        });
    }

    private void getRemindMessage() {
        if (isLoading) return;
        isLoading = true;
        // The member id comes from the cached login response and is sent with every list and
        // delete request.
        String uid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        RemindsaleRequest remindsaleRequest = new RemindsaleRequest(uid, EnumRemindType.GoodsSale, CURTURNPAGE);
        addSubscription(new InterfaceManager().getRemindSaleList(remindsaleRequest, callback_remind));
    }

    ResultResponseListener<RemindSaleListR> callback_remind = new ResultResponseListener<RemindSaleListR>() {
        @Override
        public void success(RemindSaleListR remindSaleListR, String responseTime, String timestamp, String message) {
            isLoading = false;
            hideProgress();
            // A null or empty result shows the empty view only for page 0; an empty later page
            // leaves the list untouched.
            if (null == remindSaleListR.getArrayData() || remindSaleListR.getArrayData().size() == 0) {
                if(CURTURNPAGE==0){
                    showEmptyView(false);
                }
            } else {
                hideEmptyView();
                // Page 0 replaces the current rows; any later page is appended to them.
                if (CURTURNPAGE == 0) {
                    mSingleberserkAdapter.clear();
                }
                mSingleberserkAdapter.addAll(remindSaleListR.getArrayData());
            }
            // The adapter's current time is updated on every successful response, even when the
            // page has no rows.
            mSingleberserkAdapter.setCurrentTime(remindSaleListR.getCurrentTime());
        }

        @Override
        public void fialed(String errorCode, String errorMesage, boolean isNetworkError) {
            isLoading = false;
            hideProgress();
            // A failed first page shows the empty view with its refresh button. A failed later
            // page rolls CURTURNPAGE back so the next scroll asks for the same page again.
            if(CURTURNPAGE==0){
                showEmptyView(true);
            }else{
                CURTURNPAGE--;
            }
        }
    };

    private void deleteRemindSale(RemindSaleModel remindSaleModel) {
        showProgress();
        String uid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The product id is sent as a string together with a fixed type argument.
        DelRemindSaleRequest mDelRemindSaleR = new DelRemindSaleRequest(uid, remindSaleModel.getProductId() + "", "2");
        addSubscription(new InterfaceManager().deleteRemindSale(mDelRemindSaleR, callback_delete));
    }


    /**
     * Finds the first row whose product id, as a string, equals the given value and removes only
     * that row. If no row matches, nothing is removed, and the empty view is shown whenever the
     * list ends up empty.
     */
    public void removeNoCollect(String adActivityIds) {
        if (mSingleberserkAdapter == null) return;

        int index = -1;
        if (mSingleberserkAdapter.getList() != null && mSingleberserkAdapter.size() > 0) {
            for (int i = 0; i < mSingleberserkAdapter.getList().size(); i++) {
                if (mSingleberserkAdapter.getList().get(i) instanceof RemindSaleModel && adActivityIds.equals(mSingleberserkAdapter.getList().get(i).getProductId() + "")) {
                    index = i;
                    break;
                }
            }
        }

        if (index != -1) {
            mSingleberserkAdapter.remove(index);
        }

        if (mSingleberserkAdapter.size() == 0) {
            showEmptyView(false);
        }
    }

    ResultResponseListener callback_delete = new ResultResponseListener() {
        @Override
        public void success(Object baseResponse, String responseTime, String timestamp, String message) {
            ToastUtil.showToast("已取消收藏");
            hideProgress();
            // Removes the row recorded when the swipe button was tapped; on failure the row stays
            // and only a toast is shown.
            mSingleberserkAdapter.remove(mAdapterPosition);
            if (mSingleberserkAdapter.size() == 0) {
                showEmptyView(false);
            }
        }

        @Override
        public void fialed(String errorCode, String errorMesage, boolean isNetworkError) {
            ToastUtil.showToast("取消失败");
            hideProgress();
        }
    };

    private View emptyView;
    TextView txtGohome;
    /**
     * The stub is inflated only on the first call. Later calls just set button visibility, hide
     * the list and show the view.
     */
    private void showEmptyView(boolean isNetWorkError) {
        if(emptyView!=null){
            if(isNetWorkError){
                txtGohome.setVisibility(View.VISIBLE);
            }else{
                txtGohome.setVisibility(View.GONE);
            }
            if(mRecycleView!=null){
                mRecycleView.setVisibility(View.INVISIBLE);
            }
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The list is hidden before the first inflation so that only the empty view is visible.
        if(mRecycleView!=null){
            mRecycleView.setVisibility(View.INVISIBLE);
        }
        // The stub can be inflated once, so the result is cached in emptyView, and later calls
        // take the early-return path above.
        emptyView = stubEmpty.inflate();
        TextView textView = emptyView.findViewById(R.id.textView191);
        textView.setText("您当前暂无收藏数据");
        txtGohome = emptyView.findViewById(R.id.txtGoshopping);
        if(isNetWorkError){
            txtGohome.setVisibility(View.VISIBLE);
        }else{
            txtGohome.setVisibility(View.GONE);
        }
        txtGohome.setText("点击刷新");
        // The retry restores the list, then requests the current page again. After a failure on
        // page 0 CURTURNPAGE is still 0, so page 0 is reloaded.
        txtGohome.setOnClickListener(e-> {
            hideEmptyView();
            showProgress("正在加载...");
            getRemindMessage();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void hideEmptyView() {
        if(mRecycleView!=null){
            mRecycleView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void refresh(final EventBusNormal eventBusNormal) {
        // Only events of type "0011" with a non-empty status are handled, and the status is
        // matched against product ids in removeNoCollect.
        if (eventBusNormal != null && "0011".equals(eventBusNormal.getType())) {
            if (!TextUtils.isEmpty(eventBusNormal.getStatus())) {
                removeNoCollect(eventBusNormal.getStatus());
            }
        }
    }
}
