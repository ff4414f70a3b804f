/*
 * Lists the logged-in member's orders, fetched page by page with the status filter in
 * MyorderRequest, in a pull-to-refresh list, and lets the user open order detail, track logistics
 * or confirm receipt. The first page loads once the fragment is visible. Refresh, retry, a
 * RefreshListener event and a successful confirmation reset the page to 0, and load-more advances
 * it. Each path calls getOrderData, whose callback rebuilds the shared dataList, feeds the adapter
 * and toggles the empty state. Confirming receipt runs from sureGetOrder through sureRecevingGoods
 * to callback_surereciving, which reloads and offers detail or comment screens.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.AddCommentActivity;
import com.jq.mz.activities.LogisticsDetailActivity_;
import com.jq.mz.activities.MyOrderActivity;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.adapters.MyorderAllNewAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.OrderListListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.MyorderRequest;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NumberSelectView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * @Desc 待收货
 */
@EFragment(R.layout.fragment_after_sales)
public class ReceivingFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pullRecyclerView;


    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;

    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;

    @ViewById(R.id.imageView50)
    ImageView imgEmpty;

    @ViewById(R.id.textView191)
    TextView txtUnpay;

    MyorderAllNewAdapter adapter;

    /**
     * Backing list handed to the adapter. It can hold a leading String picture entry followed by
     * order items, which is why it is typed Object.
     */
    private ArrayList<Object> dataList = new ArrayList<>();

    /**
     * Zero-based page index sent with each request. Refresh, retry, the refresh event and a
     * confirmed receipt reset it to 0, and load-more adds one.
     */
    private int CURTURPAGE = 0;

    /**
     * Guards the first load so that whichever of setUserVisibleHint or initView first sees the
     * fragment visible does the fetch, and the other does not repeat it.
     */
    private boolean isLoad = false;

    /**
     * Order last passed to sureGetOrder. The success dialog in callback_surereciving reads it, so
     * it must be set before sureRecevingGoods runs.
     */
    private MyorderResponse myorderResponse;

    private boolean noNarbar = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Expects arguments to be set, for example through ReceivingFragment_.builder().
        // getBoolean yields false when the key is absent, which keeps the navigation bar visible.
        noNarbar = bundle.getBoolean("noNarbar");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshData receives RefreshListener
        // events for the fragment's whole lifetime, including while it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Can run before or after initView. Together with the matching check in initView, the
        // isLoad flag means only one of them triggers the first fetch.
        if (isVisibleToUser && !isLoad) {
            isLoad = true;
            getOrderData();
        }
    }

    @Override
    protected void initView(PullRecyclerView view) {
        txtUnpay.setText("您当前还没有待收货订单");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);
        // Covers a fragment that is already visible when its views are set up but has not loaded
        // yet, for example when setUserVisibleHint never received true.
        if (!isLoad && getUserVisibleHint()) {
            isLoad = true;
            getOrderData();
        }
        //开启刷新
        view.enableRefresh(true);
        view.enableLoadMore(true);
        if (noNarbar) {
            mNavbar.setVisibility(View.GONE);
        } else {
            mNavbar.setVisibility(View.VISIBLE);
        }
        mNavbar.setMiddleTitle(getString(R.string.tab_ming_to_be_received));

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishFragment();
            }
        });

        // Retry restarts from page 0, and dataList is emptied first so the reload does not stack
        // onto old entries.
        tvRefBtn.setOnClickListener(v -> {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        });

        // Only the detail, confirm-receipt and logistics callbacks act in this list; every other
        // callback is left empty.
        adapter = new MyorderAllNewAdapter(getActivity(), dataList, new OrderListListener() {
            @Override
            public void refreshData() {

            }

            @Override
            public void payOrderListener(String combineOrderId, String subOrderId, MyorderResponse myorderResponse) {

            }

            @Override
            public void onDeleteOrder(String OrderId, String sonOrderId, String status) {

            }

            @Override
            public void onClick(View view, int positon, MyorderResponse myorderResponse) {

                // The detail screen needs the first item's combined and sub-order ids, so an order
                // with no items is not opened.
                if (myorderResponse.getData().size() == 0)
                    return;

                MyOrderItem myp = myorderResponse.getData().get(0);
                Intent it = new Intent(getActivity(), OrderDetailActivity_.class);
                // Concatenating with "" turns each value into a String extra; a null value becomes
                // the text "null".
                it.putExtra("statu", "" + myorderResponse.getSubOrderStatus());
                it.putExtra("combineOrderId", "" + myp.getCombineOrderId());
                it.putExtra("subOrderId", "" + myp.getSubOrderId());
                startActivity(it);
            }

            @Override
            public void remindDeliveryListener(int position, MyorderResponse data) {

            }

            @Override
            public void timeourCancleorder(int type, String subOrderId, String cOrderStatus, String timeOutDate) {

            }

            @Override
            public void sureGetOrder(String sonOrderId, MyorderResponse myorderResponse) {
                // Stored for callback_surereciving, which builds its follow-up dialog from this
                // order once the server confirms.
                ReceivingFragment.this.myorderResponse = myorderResponse;
                MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
                dialog.show();
                dialog.setTitle("确认收货");
                dialog.setContent("您确认您已收到您购买的物品？");
                dialog.setLeftText("确认收货");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmation is sent only from the dialog's positive action, and its
                        // result arrives in callback_surereciving.
                        sureRecevingGoods(sonOrderId);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void gotoPresell() {

            }

            @Override
            public void viewLogistListener(String subOrderId, String expressId, String expressCode, String logoImage) {
                Intent it = new Intent(getActivity(), LogisticsDetailActivity_.class);
                it.putExtra("subOrderId", subOrderId);
                it.putExtra("expressId", expressId);
                it.putExtra("expressNo", expressCode);
                it.putExtra("logoImg", logoImage);
                startActivity(it);
            }

            @Override
            public void gotoComment(int position, MyorderResponse myorderResponse) {

            }

            @Override
            public void lookComment(int position, MyorderResponse myorderResponse) {

            }
        });
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(adapter);
    }


    @Override
    protected void onRefresh(RecyclerView view) {
        // A pull-to-refresh clears the list and refetches page 0.
        CURTURPAGE = 0;
        dataList.clear();
        getOrderData();
    }

    @Override
    protected void onLoadMore(RecyclerView view) {
        // The progress shown here is hidden in both getOrderData callbacks.
        showProgress();
        CURTURPAGE++;
        getOrderData();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    private void getOrderData() {
        // Relies on a cached login response; the member id ties the query to the logged-in user.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MyorderRequest myorderRequest = new MyorderRequest(userId, CURTURPAGE, "未完成");
        new InterfaceManager().getOrder(myorderRequest, new ResultResponseListener<MyOrderListNewModel>() {
            @Override
            public void success(MyOrderListNewModel data, String pageSize, String msg, String code) {
                hideProgress();
                dataList.clear();
                // pageSize arrives as a String holding the page capacity, and a shorter page means
                // the end was reached. For example, "10" with 7 orders turns load-more off, while
                // 10 orders keeps it on.
                int size1 = Integer.valueOf(pageSize);
                if (data.getDataList().size() < size1) {
                    finishLoad(false);
                } else {
                    finishLoad(true);
                }

                // On the first page the adapter is reset. A non-empty spoofing picture is then put
                // at the head of the list as a String entry, but only when there are orders to
                // show beneath it.
                if (CURTURPAGE == 0) {
                    adapter.clearData();
                    String spoofing = data.getSpoofingPic();
                    if (!TextUtils.isEmpty(spoofing) && data.getDataList().size() > 0) {
                        dataList.add(spoofing);
                    }
                }

                dataList.addAll(data.getDataList());
                adapter.setData(dataList);

                // llEmpty is null once the view has been destroyed, so a late response skips the
                // empty-state toggling.
                if (llEmpty != null) {
                    if (adapter.getItemCount() == 0) {
                        // An empty result shows the empty state with the retry button hidden; only
                        // the failure path shows retry.
                        llEmpty.setVisibility(View.VISIBLE);
                        tvRefBtn.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public void fialed(String code, String msg, boolean isNetworkError) {
                hideProgress();
                // Failure stops further load-more and shows the empty state with retry, leaving
                // the page index as it was.
                finishLoad(false);

                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvRefBtn.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void sureRecevingGoods(String subOrderId) {
        // PostSubscriber wraps callback_surereciving into the Subscriber that UserManager needs
        // for the confirm-receipt call.
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_surereciving);
        UserManager.confirmReceiptOrderById(subOrderId, subscriber);
    }

    //确认收货的回调
    ResponseResultListener callback_surereciving = new ResponseResultListener<String>() {
        @Override
        public void success(String data) {
            LogUtil.E("success", "success");
            // Reloads from page 0 so the list matches the server after the confirmation.
            dataList.clear();
            CURTURPAGE = 0;
            getOrderData();
            BaseFragment fragment = (BaseFragment) getParentFragment();
            // Only a MyOrderActivity host is told to switch pages; any other host skips this step.
            if (getActivity() instanceof MyOrderActivity) {
                ((MyOrderActivity) getActivity()).setCurturnPage(4);
            }
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
            myAlertDialog.show();
            myAlertDialog.setTitle("温馨提示");
            myAlertDialog.setContent("您已成功确认收货，前往评价可参与抽奖活动哦~");
            myAlertDialog.setRightColor(R.color.colorPrimary);
            myAlertDialog.setRightText("去评价");
            myAlertDialog.setLeftColor(R.color.color_333333);
            myAlertDialog.setLeftText("订单详情");
            // The positive action opens order detail for the order stored by sureGetOrder, or
            // skips that when none was stored. The dialog closes either way.
            myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //前往订单详情
                    if (myorderResponse != null) {
                        MyOrderItem myp = myorderResponse.getData().get(0);
                        Intent it = new Intent(getActivity(), OrderDetailActivity_.class);
                        it.putExtra("statu", "" + myorderResponse.getSubOrderStatus());
                        it.putExtra("combineOrderId", "" + myp.getCombineOrderId());
                        it.putExtra("subOrderId", "" + myp.getSubOrderId());
                        startActivity(it);
                    }
                    myAlertDialog.dismiss();
                }
            });

            // The negative action opens the comment screen with the sub-order id of the stored
            // order's first item.
            myAlertDialog.setOnNesitiveListener(new NumberSelectView.onAddListener() {
                @Override
                public void onClick(View v) {
                    //前往评价页面
                    MyOrderItem myp = myorderResponse.getData().get(0);
                    Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                    intent.putExtra("subOrderId", myp.getSubOrderId());
                    startActivity(intent);
                    myAlertDialog.dismiss();
                }
            });
        }

        @Override
        public void fialed(String code, String msg) {
            LogUtil.E("fialed", "fialed");
            // Failure only logs and shows a toast; the list and the stored order are left
            // unchanged.
            ToastUtil.showToast("操作失败");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so other subscribers reload. This instance's refreshData
        // does nothing here because its getView() check fails once the view is gone.
        EventBus.getDefault().post(new RefreshListener(true));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshData(RefreshListener refreshListener) {
        // Reloads only when the event asks for it and a view exists, because the response callback
        // updates views.
        if (refreshListener.isfresh && getView() != null) {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        }
    }
}
