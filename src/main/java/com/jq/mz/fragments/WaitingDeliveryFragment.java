/*
 * Shows the member's orders in the "待发货" status in a pull-to-refresh list, fetching pages through
 * InterfaceManager.getOrder and passing them to MyorderAllNewAdapter. The first fetch happens
 * once, from whichever of setUserVisibleHint and initView first sees the fragment visible; isLoad
 * guards against a second one. Refresh, the retry button and an ORDERLISTREFRESH event restart at
 * page 0, while load-more advances CURTURPAGE. Tapping an order opens OrderDetailActivity_, and
 * the remind action asks for confirmation before calling UserManager.addRemindDelivery.
 * WaitingDeliveryFragment_ binds the @ViewById fields before initView runs.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.adapters.MyorderAllNewAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.OrderListListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.MyorderRequest;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same layout serves other order lists; initView sets this screen's empty text and image.
 */
@EFragment(R.layout.fragment_after_sales)
public class WaitingDeliveryFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;
    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pullRecyclerView;
    /**
     * Message shown inside llEmpty when no orders come back.
     */
    @ViewById(R.id.textView191)
    TextView txtUnpay;


    /**
     * May start with the spoofingPic String, followed by the page's order entries, hence the
     * Object element type.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    MyorderAllNewAdapter adapter;
    /**
     * Zero-based page index sent in MyorderRequest. Page 0 is also the case in which the adapter
     * is cleared and the picture header may be added.
     */
    private int CURTURPAGE = 0;
    /**
     * Set by the first of the two visibility paths, so the initial request is sent only once.
     */
    private boolean isLoad = false;
    private boolean noNarbar = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An absent "noNarbar" key reads as false, which keeps the nav bar visible.
        noNarbar = getArguments().getBoolean("noNarbar");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the fragment becoming visible after creation; initView covers the case where it
        // is already visible when its views are ready.
        if (isVisibleToUser) {
            if (!isLoad) {
                isLoad = true;
                getOrderData();
            }
        }
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        txtUnpay.setText("您当前还没有待发货订单");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);
        if (!isLoad) {
            if (getUserVisibleHint()) {
                isLoad = true;
                getOrderData();
            }
        }
        pullRecyclerView.enableRefresh(true);
        pullRecyclerView.enableLoadMore(true);
        // When noNarbar is true the bar is hidden but still configured below.
        if (noNarbar) {
            mNavbar.setVisibility(View.GONE);
        } else {
            mNavbar.setVisibility(View.VISIBLE);
        }
        mNavbar.setMiddleTitle(getString(R.string.tab_ming_to_be_delivered));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishFragment();
            }
        });
        tvRefBtn.setOnClickListener(v -> {
            // The retry button restarts from the first page with an emptied list.
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        });
        adapter = new MyorderAllNewAdapter(getActivity(), dataList, new OrderListListener() {
            @Override
            public void onDeleteOrder(String orderId, String status, String subOrderId) {

            }

            @Override
            public void viewLogistListener(String orderId, String status, String orderNumber, String subOrderId) {

            }

            @Override
            public void payOrderListener(String orderId, String status, MyorderResponse myorderResponse) {

            }

            @Override
            public void gotoComment(int type, MyorderResponse myorderResponse) {

            }

            @Override
            public void gotoPresell() {

            }

            @Override
            public void lookComment(int selfType, MyorderResponse myorderResponse) {

            }

            @Override
            public void sureGetOrder(String subOrderId, MyorderResponse response) {

            }

            @Override
            public void refreshData() {

            }

            @Override
            public void remindDeliveryListener(int type, MyorderResponse myorderResponse) {
                // The dialog text says reminders are allowed once a minute; the request is sent
                // only if the user confirms.
                MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
                dialog.show();
                dialog.setTitle("提醒");
                dialog.setContent("每隔一分钟可提醒商家发货，是否提醒商家发货？");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reminder targets the sub-order id, not the combined order.
                        remindDelivery(myorderResponse.getSubOrderId());
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onClick(View view, int position, MyorderResponse myorderResponse) {
                // An order with no items has nothing to open; otherwise the first item supplies
                // the ids.
                if (myorderResponse.getData().size() == 0) {
                    return;
                }
                MyOrderItem mChildList = myorderResponse.getData().get(0);
                Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                // The ids are concatenated with "" so they travel as String extras.
                intent.putExtra("combineOrderId", mChildList.getCombineOrderId() + "");
                intent.putExtra("subOrderId", mChildList.getSubOrderId() + "");
                intent.putExtra("statu", myorderResponse.getSubOrderStatus() + "");
                startActivity(intent);
            }

            @Override
            public void timeourCancleorder(int position, String orderid, String ordernumber, String subOrderId) {

            }
        });
        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullRecyclerView.setAdapter(adapter);
    }

    /**
     * 提醒发货
     */
    private void remindDelivery(String orderId) {
        showProgress();
        // The progress indicator is hidden on both outcomes; a failure shows no message.
        UserManager.addRemindDelivery(orderId, new ResponseResultExtendListener<Boolean>() {
            @Override
            public void success(Boolean value, String resultCode, String resultMsg, String extendCode) {
                hideProgress();
                ToastUtil.showToast("已提醒商家发货");
            }

            @Override
            public void fialed(String errorCode, String errorMsg) {
                hideProgress();
            }
        });
    }

    @Override
    protected void onRefresh(RecyclerView pullRecyclerView) {
        CURTURPAGE = 0;
        dataList.clear();
        getOrderData();
    }

    @Override
    protected void onLoadMore(RecyclerView pullRecyclerView) {
        // Progress is hidden in either callback of getOrderData.
        showProgress();
        CURTURPAGE = CURTURPAGE + 1;
        getOrderData();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    private void getOrderData() {
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // The literal status string is the server filter that selects orders awaiting delivery.
        MyorderRequest myorderRequest = new MyorderRequest(memberId, CURTURPAGE, "待发货");
        InterfaceManager in = new InterfaceManager();
        in.getOrder(myorderRequest, new ResultResponseListener<MyOrderListNewModel>() {
            @Override
            public void success(MyOrderListNewModel bean, String pageSize, String resultCode, String resultMsg) {
                hideProgress();
                // The list is rebuilt from this response alone before it is handed to the adapter.
                dataList.clear();
                // pageSize arrives as a String. A short page, for example 7 items when pageSize is
                // "10", passes false to finishLoad, and a full page passes true.
                int pageSizeInt = Integer.valueOf(pageSize);
                if (bean.getDataList().size() < pageSizeInt) finishLoad(false);
                else finishLoad(true);
                // The adapter is reset only for page 0. spoofingPic is put first only when it is
                // non-empty and the page has orders, so an empty result still reaches the empty
                // state.
                if (CURTURPAGE == 0) {
                    adapter.clearData();
                    String spoofingPic = bean.getSpoofingPic();
                    if (!TextUtils.isEmpty(spoofingPic) && bean.getDataList().size() > 0) {
                        dataList.add(spoofingPic);
                    }
                }
                dataList.addAll(bean.getDataList());
                adapter.setData(dataList);
                if (llEmpty != null) {
                    // An empty but successful result hides the retry button, since nothing failed.
                    if (adapter.getItemCount() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        tvRefBtn.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fialed(String errorCode, String errorMsg, boolean isToLogin) {
                // A failure shows the empty layout together with the retry button.
                finishLoad(false);
                hideProgress();
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvRefBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When destroyed, posts a RefreshListener built with true on the default EventBus.
        EventBus.getDefault().post(new RefreshListener(true));
    }

    /**
     * Reacts only to events tagged "ORDERLISTREFRESH" whose isfresh flag is set, reloading from
     * page 0.
     */
    @Subscribe
    public void refreshData(RefreshListener listener) {
        if (!TextUtils.isEmpty(listener.Tag)) {
            if (listener.Tag.equals("ORDERLISTREFRESH")) {
                if (listener.isfresh) {
                    CURTURPAGE = 0;
                    dataList.clear();
                    getOrderData();
                }
            }
        }
    }
}
