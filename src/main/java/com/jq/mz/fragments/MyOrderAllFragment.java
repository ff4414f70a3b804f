/*
 * Shows the signed-in member's orders as a paged pull-to-refresh list and drives the actions on
 * each row: delete, confirm receipt, remind delivery, view logistics or comments, and pay.
 * getOrderData is the single loader; every refresh path resets CURTURPAGE to 0 and clears dataList
 * before calling it, while load-more only increments the page. Payment runs in steps:
 * payOrderListener stores the order id and amount, getpayType fetches the methods, the dialog puts
 * the chosen one into payId and seType, surePayListener submits, and callback_surespay passes the
 * server data to the Alipay or WeChat SDK or to a web page. Success from either SDK ends in
 * intentMehod, which shows a toast dialog and then switches the tab of a hosting MyOrderActivity.
 * The fragment registers with EventBus in initView and unregisters in setTimecountFinish, which
 * also stops the one-second timer that advances each row's current time.
 */
package com.jq.mz.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.R;
import com.jq.mz.activities.AddCommentActivity;
import com.jq.mz.activities.LogisticsDetailActivity_;
import com.jq.mz.activities.MyCommentActivity_;
import com.jq.mz.activities.MyOrderActivity;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.PresellActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.MyorderAllNewAdapter;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.AddCommentRefreshListener;
import com.jq.mz.interfaces.OrderListListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PayTypeModelComparator;
import com.jq.mz.models.UnpaidPresellItem;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.MyorderRequest;
import com.jq.mz.network.models.responses.MyOrderListNewModel;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NumberSelectView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.PayTypeDialog;
import com.jq.mz.views.widget.dialog.ToastDialog;
import com.jq.mz.views.widget.pullview.PullRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@EFragment(R.layout.fragment_after_sales)
public class MyOrderAllFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pullRecyclerView;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.textView191)
    TextView txtUnpay;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;
    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;
    MyorderAllNewAdapter adapter;
    ToastDialog myAlertDialog;
    /**
     * Holds mixed row types: an optional banner image string, an optional UnpaidPresellItem, then
     * MyorderResponse orders. Code that reads the adapter list therefore checks instanceof before
     * casting.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Zero-based page index sent in MyorderRequest; reset to 0 by every refresh path and increased
     * by one on load-more.
     */
    private int CURTURPAGE = 0;
    private CountDownTimer countDownTimer;
    /**
     * Guards the first automatic load, so that initView and setUserVisibleHint trigger it only
     * once, from whichever of them finds the fragment both created and visible.
     */
    private boolean isLoad = false;

    private PayTypeDialog payTypeDialog;
    private List<PayTypeModel> listPaytype = new ArrayList<>();
    /**
     * Reason text sent with cancleOrderById when an unpaid order's countdown runs out.
     */
    private String cancleCountReason = "超时未支付";
    private PayTypeAdapter payTypeAdapter;
    /**
     * Set by payOrderListener before getpayType. combineOrderId goes into both the pay-type and
     * the payment request, and payAmount is parsed as a double to compute the amount shown in the
     * dialog.
     */
    private String combineOrderId = "", payAmount = "";
    /**
     * The selected pay method. payId stays empty until a default entry or the user's choice sets
     * it, surePayListener refuses to submit while it is empty, and its value picks the branch in
     * callback_surespay.
     */
    private String payId = "";
    private String seType = "";
    /**
     * When true, the next successful load reopens the order detail for the row at mPosition and
     * clears the flag first, so this happens once.
     */
    private boolean click2StartOrderDetailActivity;
    private int mPosition;
    /**
     * The row whose receipt was last confirmed, saved by sureGetOrder so the follow-up dialog in
     * callback_surereciving can open its detail or comment page.
     */
    private MyorderResponse myorderResponse;

    @Override
    protected void initView(PullRecyclerView pullrecyclerview) {
        txtUnpay.setText("您当前还没有订单列表");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);
        EventBus.getDefault().register(this);
        // Loads immediately only if the fragment is already visible; otherwise setUserVisibleHint
        // does the first load when it becomes visible.
        if (!isLoad && getUserVisibleHint()) {
            isLoad = true;
            showProgress();
            getOrderData();
        }
        pullrecyclerview.enableRefresh(true);
        pullrecyclerview.enableLoadMore(true);
        mNavbar.setVisibility(View.GONE);
        // The retry button on the empty view reloads from page 0 without showing progress.
        tvRefBtn.setOnClickListener(view -> {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        });


        payTypeAdapter = new PayTypeAdapter(adapterClickListener);
        // Each row action of the adapter is routed through this listener; deleting, confirming
        // receipt and reminding delivery first ask for confirmation in a dialog before calling the
        // matching request method.
        adapter = new MyorderAllNewAdapter(getActivity(), dataList, new OrderListListener() {
            @Override
            public void refreshData() {
                CURTURPAGE = 0;
                dataList.clear();
                showProgress();
                getOrderData();
            }

            @Override
            public void onDeleteOrder(String subOrderStatus, String subOrderId, String combineOrderId) {
                MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("删除订单");
                myAlertDialog.setContent("是否删除订单？");
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(subOrderStatus, subOrderId, combineOrderId);
                        myAlertDialog.dismiss();
                    }
                });
            }

            @Override
            public void sureGetOrder(String subOrderId, MyorderResponse myorderResponse) {
                // Kept for the dialog that callback_surereciving shows after the receipt request
                // succeeds.
                MyOrderAllFragment.this.myorderResponse = myorderResponse;
                MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("确认收货");
                myAlertDialog.setContent("您确认您已收到您购买的物品？");
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sureRecevingGoods(subOrderId);
                        myAlertDialog.dismiss();
                    }
                });
            }

            // expressId 快递公司id
            // expressNo 快递单号
            // logoImg 快递公司logo
            @Override
            public void viewLogistListener(String subOrderId, String expressId, String expressNo, String logoImg) {
                Intent intent = new Intent(getActivity(), LogisticsDetailActivity_.class);
                intent.putExtra("subOrderId", subOrderId);
                intent.putExtra("expressId", expressId);
                intent.putExtra("expressNo", expressNo);
                intent.putExtra("logoImg", logoImg);
                startActivity(intent);
            }

            @Override
            public void lookComment(int position, MyorderResponse bean) {
                Intent intent = new Intent(getActivity(), MyCommentActivity_.class);
                intent.putExtra("subOrderId", bean.getSubOrderId());
                startActivity(intent);
            }

            @Override
            public void gotoComment(int position, MyorderResponse bean) {
                Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                intent.putExtra("subOrderId", bean.getSubOrderId());
                startActivity(intent);
            }

            @Override
            public void remindDeliveryListener(int position, MyorderResponse bean) {
                MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("提醒");
                myAlertDialog.setContent("每个一分钟可提醒商家发货，是否提醒商家发货？");
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        remindDelivery(bean.getSubOrderId());
                        myAlertDialog.dismiss();
                    }
                });
            }

            @Override
            public void timeourCancleorder(int position, String subOrderStatus, String subOrderId, String combineOrderId) {
                // Called by the adapter when an unpaid order's countdown expires; cancleOrderType
                // acts only on status "0".
                cancleOrderType(subOrderStatus, subOrderId, combineOrderId);
            }

            @Override
            public void gotoPresell() {
                Intent intent = new Intent(getActivity(), PresellActivity_.class);
                startActivity(intent);
            }

            @Override
            public void onClick(View clickView, int position, MyorderResponse myorderResponse) {
                if (getActivity() == null) return;
                mPosition = position;
                // The ids come from the first item of the order, so the row must hold at least one
                // item.
                MyOrderItem myOrderItem = myorderResponse.getData().get(0);
                Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                intent.putExtra("statu", "" + myorderResponse.getSubOrderStatus());
                intent.putExtra("combineOrderId", "" + myOrderItem.getCombineOrderId());
                intent.putExtra("subOrderId", "" + myOrderItem.getSubOrderId());
                // Started through the activity, so the activity, not this fragment, receives the
                // result for request code 1001.
                getActivity().startActivityForResult(intent, 1001);
            }

            @Override
            public void payOrderListener(String combineOrderId, String money, MyorderResponse myorderResponse) {
                // Orders with collegeStudentStatus set skip the in-app pay dialog and open their
                // own URL in WebActivity_ with request code 20201.
                if (myorderResponse.isCollegeStudentStatus()) {
                    Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("URL", myorderResponse.getCollegeStudentUrl());
                    startActivityForResult(intent, 20201);
                    return;
                }
                MyOrderAllFragment.this.combineOrderId = combineOrderId;
                MyOrderAllFragment.this.payAmount = money;
                getpayType();
            }
        });

        pullrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullrecyclerview.setAdapter(adapter);

        // A timer of a single one-second period that restarts itself from onFinish, giving an
        // endless one-second loop; onTick is empty because all the work happens in onFinish.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {


            }

            @Override
            public void onFinish() {
                for (int i = 0; i < adapter.getAdapterList().size(); i++) {
                    if (adapter.getAdapterList().get(i) instanceof MyorderResponse) {
                        MyorderResponse dd = (MyorderResponse) adapter.getAdapterList().get(i);
                        // Times arrive as millisecond strings; dividing by 1000 compares them in
                        // whole seconds.
                        long currentTime = Long.valueOf(dd.getCurrentTime()) / 1000;
                        long unpaidEndTime = Long.valueOf(dd.getUnpaidEndTime()) / 1000;
                        long unpaidBeginTime = Long.valueOf(dd.getUnpaidBeginTime()) / 1000;

                        // Advances the row's clock by 1000 ms while it is before the unpaid
                        // deadline. Example: current 10000 and end 15000 give 10 < 15, so current
                        // becomes 11000; once current reaches 15000, 15 < 15 fails and the row
                        // stops advancing.
                        if (currentTime < unpaidEndTime && unpaidEndTime - currentTime > 0) {
                            dd.setCurrentTime("" + ((Long.valueOf(dd.getCurrentTime()) + 1000)));
                        }
                    }
                }
                // Redraws all rows every second so the adapter can show the updated remaining
                // time.
                adapter.notifyDataSetChanged();
                // Calling start from onFinish schedules the next pass; cancel in
                // setTimecountFinish breaks the loop.
                start();
            }
        };
        countDownTimer.start();
    }


    /**
     * Formats a remaining time by type: "1" gives the raw number as text, "2" uses
     * Tool.getLostTime, and any other value uses Tool.getLostTimeAll. A null type throws on
     * equals.
     */
    String timeDescrip(long lostTimeCurrent, String type) {
        if (type.equals("1")) {
            return "" + lostTimeCurrent;
        } else if (type.equals("2")) {
            return Tool.getLostTime(lostTimeCurrent);
        } else {
            return Tool.getLostTimeAll(lostTimeCurrent);
        }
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null getView means the views exist; without that check a visibility change before
        // creation would load into unbound views.
        if (isVisibleToUser && !isLoad && getView() != null) {
            isLoad = true;
            CURTURPAGE = 0;
            dataList.clear();
            showProgress();
            getOrderData();
        }
    }

    /**
     * EventBus handler; any RefreshListener posted with isfresh true reloads from page 0,
     * including the one posted by callback_cancleorder after a delete and the one posted by
     * callback_cancleorder_unpay.
     */
    @Subscribe
    public void refreshData(RefreshListener refreshListener) {
        if (refreshListener.isfresh) {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        }
    }

    @Override
    protected void onRefresh(RecyclerView recyclerView) {
        CURTURPAGE = 0;
        dataList.clear();
        getOrderData();
    }

    /**
     * The page counter is incremented before the request; only the refresh paths reset it.
     */
    @Override
    protected void onLoadMore(RecyclerView recyclerView) {
        showProgress();
        CURTURPAGE++;
        getOrderData();
    }


    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }


    /**
     * Sends a reminder to the seller; a failure only hides progress, with no message.
     */
    private void remindDelivery(String subOrderId) {
        showProgress();
        UserManager.addRemindDelivery(subOrderId, new ResponseResultExtendListener<Boolean>() {
            @Override
            public void success(Boolean returnMsg, String total_page, String total_num, String returnCode) {
                hideProgress();
                ToastUtil.showToast("已提醒商家发货");
            }

            @Override
            public void fialed(String message, String code) {
                hideProgress();
            }
        });
    }

    /**
     * Requests the payment methods for combineOrderId; callback_paytype handles the response and
     * builds and shows the dialog.
     */
    private void getpayType() {
        showProgress();
        Subscriber subscriber = new PostSubscriber<List<PayTypeModel>>().getSubscriber(callback_paytype);
        UserManager.getPayType(combineOrderId, "", subscriber);
    }

    ResponseResultListener callback_paytype = new ResponseResultListener<List<PayTypeModel>>() {
        @Override
        public void success(List<PayTypeModel> returnMsg) {
            // The entry flagged as default sets payId and seType, and its money is taken off the
            // order amount. If several are flagged, the last one wins. If none is, payId and
            // seType stay empty until the user picks one.
            payId = "";
            seType = "";
            double bounceMoney = 0;
            for (PayTypeModel payTypeModel : returnMsg) {
                if (payTypeModel.getDefaultPay()) {
                    payId = payTypeModel.getPayId();
                    seType = payTypeModel.getSeType();
                    payTypeModel.setDefaultPay(true);
                    bounceMoney = payTypeModel.getMoney();
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }

            // listPaytype is cleared before initPayType appends the new list, so repeated payments
            // do not pile up old methods.
            listPaytype.clear();
            initPayType(returnMsg);
            hideProgress();
            // Example: payAmount "100.00" and a default method with money 5 give 95.0, and string
            // concatenation passes "95.0" to the dialog; with no default method the full amount is
            // shown. A non-numeric payAmount makes parseDouble throw.
            double money = MathTool.subDouble(Double.parseDouble(payAmount), bounceMoney);
            // A new dialog is built for each request; payTypeDialog always points at the latest
            // one, which adapterClickListener and surePayListener check.
            payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter, money + "", surePayListener);
            payTypeDialog.show();
        }


        @Override
        public void fialed(String message, String code) {
            hideProgress();
        }
    };

    /**
     * Handles taps in the pay-method list; both callbacks do the same work, one for a row tap and
     * one for a view tap inside the row.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {
        @Override
        public void setOnItemClickListener(int position, PayTypeModel item) {
            double bounceMoney = 0;

            //设置默认 先把所有支付方式从新设置为不是默认支付方式 再把选中的item设置为默认
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel datasBean = payTypeAdapter.get(i);
                // Entries are identified by payId and seType together, so two methods with the
                // same payId but different seType stay distinct.
                if (item.getPayId().equals(datasBean.getPayId()) && item.getSeType().equals(datasBean.getSeType())) {
                    payId = item.getPayId();
                    seType = item.getSeType();
                    datasBean.setDefaultPay(true);
                    bounceMoney = datasBean.getMoney();
                } else {
                    datasBean.setDefaultPay(false);
                }
            }

            // The shown amount is updated only while the dialog is open. Example: payAmount 50 and
            // a method with money 2 show 48.0, and picking one with money 0 shows the full 50.0.
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                double money = MathTool.subDouble(Double.parseDouble(payAmount), bounceMoney);
                payTypeDialog.setPayAmount(money);
                //设置决算金额
            }

            // Redraws the list so only the chosen entry shows as default.
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel item) {
            double bounceMoney = 0;
            //设置默认 先把所有支付方式从新设置为不是默认支付方式 再把选中的item设置为默认
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel datasBean = payTypeAdapter.get(i);
                if (item.getPayId().equals(datasBean.getPayId()) && item.getSeType().equals(datasBean.getSeType())) {
                    payId = item.getPayId();
                    seType = item.getSeType();
                    datasBean.setDefaultPay(true);
                    bounceMoney = datasBean.getMoney();
                } else {
                    datasBean.setDefaultPay(false);
                }
            }

            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                double money = MathTool.subDouble(Double.parseDouble(payAmount), bounceMoney);
                payTypeDialog.setPayAmount(money);
                //设置决算金额
            }

            payTypeAdapter.notifyDataSetChanged();
        }


    };
    /**
     * Runs when the user confirms in the pay dialog; the type argument is not used, the choice
     * comes from payId and seType.
     */
    PayTypeDialog.SurePayListener surePayListener = new PayTypeDialog.SurePayListener() {
        @Override
        public void suerPay(String type) {
            if (TextUtils.isEmpty(payId)) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            // Progress shows before the dialog closes, so the screen stays blocked while device
            // details are collected and the payment is submitted.
            showProgress();
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                payTypeDialog.dismiss();
            }
            // IP, app version and channel name are sent with the payment request alongside payId
            // and the discount.
            String ip = Tool.getIP(getActivity());
            String appVersion = Tool.getAppVersion(getActivity(), false);
            String channelNo = Tool.getChannelName(getActivity());
            double bounceMoney = 0;
            // Looks up the discount of the selected entry, matched on payId and seType. It is 0 if
            // none matches.
            for (PayTypeModel payTypeModel : listPaytype) {
                if (payTypeModel.getPayId().equals(payId) && payTypeModel.getSeType().equals(seType)) {
                    bounceMoney = payTypeModel.getMoney();
                    break;
                }
            }
            // callback_surespay receives the server's payment data; this subscriber is also given
            // the activity, unlike the other subscribers in this class.
            Subscriber subscriber = new PostSubscriber<OrderPaymentResponse>().getSubscriber(callback_surespay, getActivity());
            UserManager.submitAfterPayment(combineOrderId, ip, appVersion, channelNo, payId, bounceMoney, subscriber);
        }
    };

    /**
     * After a timeout cancel succeeds, posts a RefreshListener tagged "Shoppingcar" with isfresh
     * true; failures are ignored without a message.
     */
    ResponseResultListener callback_cancleorder_unpay = new ResponseResultListener<String>() {
        @Override
        public void success(String returnMsg) {
            EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
        }

        @Override
        public void fialed(String message, String code) {
        }
    };


    /**
     * Only status "0" is cancelled; any other status sends nothing and shows nothing.
     */
    private void cancleOrderType(String subOrderStatus, String subOrderId, String combineOrderId) {
        if (subOrderStatus.equals("0")) {
            Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_cancleorder_unpay);
            UserManager.cancleOrderById(subOrderId, cancleCountReason, subscriber);
        }
    }

    /**
     * Shared by all delete requests: on success it posts RefreshListener(true), which refreshData
     * here turns into a reload, and then closes the fragment.
     */
    ResponseResultListener callback_cancleorder = new ResponseResultListener<String>() {
        @Override
        public void success(String returnMsg) {
            hideProgress();
            EventBus.getDefault().post(new RefreshListener(true));
            finishFragment();
        }

        @Override
        public void fialed(String message, String code) {
            hideProgress();
        }
    };

    /**
     * Loads page CURTURPAGE for the member id taken from the cached login response; the result
     * rebuilds dataList and updates the empty view, the load-more state and the optional detail
     * reopen.
     */
    private void getOrderData() {
        String memberid = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MyorderRequest myorderRequest = new MyorderRequest(memberid, CURTURPAGE, "");
        new InterfaceManager().getOrder(myorderRequest, new ResultResponseListener<MyOrderListNewModel>() {
            @Override
            public void success(MyOrderListNewModel data, String total_page, String total_num, String returnCode) {
                hideProgress();
                // dataList is emptied before rebuilding, so it holds only what this response adds.
                dataList.clear();
                int pageSize = Integer.valueOf(total_page);
                // Load-more stays enabled only when the returned list has at least total_page
                // entries. Example: total_page "10" with 10 rows keeps it on, 7 rows turn it off.
                // A non-numeric total_page throws NumberFormatException.
                if (data.getDataList().size() < pageSize) {
                    finishLoad(false);
                } else {
                    finishLoad(true);
                }
                // Only the first page clears the adapter and gets the header rows; later pages
                // pass only order rows to setData.
                if (CURTURPAGE == 0) {
                    String spoofingPic = data.getSpoofingPic();
                    adapter.clearData();
                    // The banner image is added only when there is something below it, either
                    // orders or unpaid deposit orders.
                    if (!TextUtils.isEmpty(spoofingPic) && (data.getDataList().size() > 0 || data.getSubDepositOrderCount() > 0)) {
                        dataList.add(spoofingPic);
                    }
                    // A single summary row stands for all unpaid deposit orders, carrying the
                    // count from getSubDepositOrderCount.
                    if (data.getSubDepositOrderCount() > 0) {
                        UnpaidPresellItem myorderResponse = new UnpaidPresellItem("", "", data.getSubDepositOrderCount());
                        dataList.add(myorderResponse);
                    }
                }
                dataList.addAll(data.getDataList());
                adapter.setData(dataList);
                // The empty view shows only when nothing is listed and there are no deposit
                // orders; the retry button is hidden here because the request itself succeeded.
                if (adapter.getItemCount() == 0 && data.getSubDepositOrderCount() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvRefBtn.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
                if (click2StartOrderDetailActivity) {
                    click2StartOrderDetailActivity = false;
                    // Checks the position against the rebuilt list before reading mPosition from
                    // the adapter.
                    if (dataList.size() <= mPosition) return;
                    if (adapter.getAdapterList().get(mPosition) instanceof MyorderResponse) {
                        MyorderResponse myorderResponse = (MyorderResponse) adapter.getAdapterList().get(mPosition);
                        if (myorderResponse.getData().size() == 0) return;
                        MyOrderItem myOrderItem = myorderResponse.getData().get(0);
                        Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                        intent.putExtra("statu", "" + myorderResponse.getSubOrderStatus());
                        intent.putExtra("combineOrderId", "" + myOrderItem.getCombineOrderId());
                        intent.putExtra("subOrderId", "" + myOrderItem.getSubOrderId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void fialed(String message, String code, boolean netMark) {
                // Failure turns off load-more and shows the empty view with the retry button; the
                // null check covers views that are no longer bound.
                finishLoad(false);
                hideProgress();
                if (llEmpty == null || tvRefBtn == null) return;
                llEmpty.setVisibility(View.VISIBLE);
                tvRefBtn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Runs one last update pass, then cancels the timer and unregisters from EventBus. The pass in
     * onFinish calls start again, so cancel has to follow it. After this, no EventBus refresh or
     * pay result reaches the fragment.
     */
    public void setTimecountFinish() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Statuses "3" and "5" delete by sub-order id and "4" by combined order id, with the other id
     * sent as an empty string.
     */
    private void deleteOrder(String subOrderStatus, String subOrderId, String combineOrderId) {
        showProgress();
        if (subOrderStatus.equals("3")) {
            UserManager.deleteOrderById(subOrderId, "", new PostSubscriber<String>().getSubscriber(callback_cancleorder));
        } else if (subOrderStatus.equals("4")) {
            UserManager.deleteOrderById("", combineOrderId, new PostSubscriber<String>().getSubscriber(callback_cancleorder));
        } else if (subOrderStatus.equals("5")) {
            UserManager.deleteOrderById(subOrderId, "", new PostSubscriber<String>().getSubscriber(callback_cancleorder));
        }
    }

    /**
     * Confirms receipt; callback_surereciving then reloads the list and shows the follow-up
     * dialog.
     */
    private void sureRecevingGoods(String subOrderId) {
        showProgress();
        UserManager.confirmReceiptOrderById(subOrderId, new PostSubscriber<String>().getSubscriber(callback_surereciving));

    }

    /**
     * After a confirmed receipt, reloads page 0, switches a hosting MyOrderActivity to tab 4, then
     * shows a dialog whose two listeners open the order detail or the add-comment page for the
     * saved myorderResponse.
     */
    ResponseResultListener callback_surereciving = new ResponseResultListener<String>() {
        @Override
        public void success(String returnMsg) {
            LogUtil.E("success", "success");
            hideProgress();
            dataList.clear();
            CURTURPAGE = 0;
            getOrderData();

            BaseFragment baseFragment = (BaseFragment) getParentFragment();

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
            myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myorderResponse != null) {
                        MyOrderItem myOrderItem = myorderResponse.getData().get(0);
                        Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                        intent.putExtra("statu", "" + myorderResponse.getSubOrderStatus());
                        intent.putExtra("combineOrderId", "" + myOrderItem.getCombineOrderId());
                        intent.putExtra("subOrderId", "" + myOrderItem.getSubOrderId());
                        startActivity(intent);
                    }
                    myAlertDialog.dismiss();
                }
            });

            myAlertDialog.setOnNesitiveListener(new NumberSelectView.onAddListener() {
                @Override
                public void onClick(View view) {
                    // This path needs sureGetOrder to have stored myorderResponse, with at least
                    // one item, before the receipt was confirmed.
                    MyOrderItem myOrderItem = myorderResponse.getData().get(0);
                    Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                    intent.putExtra("subOrderId", myOrderItem.getSubOrderId());
                    startActivity(intent);
                    myAlertDialog.dismiss();
                }
            });
        }

        @Override
        public void fialed(String message, String code) {
            hideProgress();
            ToastUtil.showToast("操作失败");
            LogUtil.E("fialed", "fialed");
        }
    };

    /**
     * Dispatches on payId: "1" goes to Alipay, "2" to WeChat and "9" to a web page; any other id
     * only hides progress.
     */
    ResponseResultListener callback_surespay = new ResponseResultListener<OrderPaymentResponse>() {
        @Override
        public void success(OrderPaymentResponse returnMsg) {
            hideProgress();
            if (payId.equals("1")) {
                // payV2 is called on a new thread, and its result map is sent to mHandler as
                // message 1, so the result is handled on the main thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(returnMsg.getOrderStr(), true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if (payId.equals("2")) {
                // The app id from the server response registers the WeChat API before any request;
                // on a device without WeChat the user gets a toast and no request is sent.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), returnMsg.getAppid(), true);
                api.registerApp(returnMsg.getAppid());

                boolean isPaySupported = api.isWXAppInstalled();
                if (!isPaySupported) {
                    ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                } else {
                    // Every PayReq field is copied from the server response. This method does not
                    // wait for a result; payWXResult handles PayResultListener events.
                    PayReq request = new PayReq();
                    request.appId = returnMsg.getAppid();
                    request.partnerId = returnMsg.getPartnerId();
                    request.prepayId = returnMsg.getPrepayId();
                    request.packageValue = returnMsg.getPackageName();
                    request.nonceStr = returnMsg.getNonceStr();
                    request.timeStamp = returnMsg.getTimeStamp();
                    request.sign = returnMsg.getSign();
                    api.sendReq(request);
                }

            } else if (payId.equals("9")) {
                // An empty payUrl opens nothing.
                if (!TextUtils.isEmpty(returnMsg.getPayUrl())) {
                    Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("URL", returnMsg.getPayUrl());
                    startActivity(intent);
                }

            }

        }

        @Override
        public void fialed(String message, String code) {
            hideProgress();
        }
    };
    /**
     * Receives the Alipay result on the main thread; only message 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" takes the success branch: it posts a RefreshListener
                    // tagged "ORDERPAY" and, if still attached, shows the success dialog. Any
                    // other status shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
                        if (getActivity() != null)
                            intentMehod(true);
                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads from page 0 when an AddCommentRefreshListener with isfresh true arrives.
     */
    @Subscribe
    public void AddCommentRefreshListener(AddCommentRefreshListener refreshListener) {
        if (refreshListener.isfresh) {
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        }
    }

    /**
     * A payResult of 0 is the only value handled; it posts the same "ORDERPAY" refresh as the
     * Alipay path and shows the success dialog. Other values do nothing.
     */
    @Subscribe
    public void payWXResult(PayResultListener refreshListener) {
        if (refreshListener.payResult == 0) {

            EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
            intentMehod(true);
        }
    }

    /**
     * Main-thread handler used only for the delayed close in intentMehod and cleared in onDestroy.
     */
    Handler handlerIntent = new Handler();

    /**
     * Appends to listPaytype, so callers clear it first, as callback_paytype does.
     */
    void initPayType(List<PayTypeModel> payTypeModels) {
        listPaytype.addAll(payTypeModels);
        initPayAdapter();
    }

    /**
     * Sorts with PayTypeModelComparator and replaces the adapter contents, so the dialog list and
     * listPaytype share the same order.
     */
    private void initPayAdapter() {
        Collections.sort(listPaytype, new PayTypeModelComparator());
        payTypeAdapter.clear();
        payTypeAdapter.addAll(listPaytype);
    }

    /**
     * Only true does anything. The ToastDialog is created once and reused; removing pending
     * callbacks before posting leaves a single delayed close if success arrives twice. After 1500
     * ms it closes and switches a hosting MyOrderActivity to tab 2.
     */
    private void intentMehod(boolean paySuccess) {
        if (paySuccess) {
            if (myAlertDialog == null) {
                myAlertDialog = new ToastDialog(getActivity(), R.style.MyDialogTheme5);
                myAlertDialog.show();
                myAlertDialog.setContent("支付成功");
                myAlertDialog.setBackGroundColor(R.drawable.shape_bg_video_action);
                myAlertDialog.setTextColor(R.color.white);
            }
            if (!myAlertDialog.isShowing()) {
                myAlertDialog.show();
            }

            handlerIntent.removeCallbacksAndMessages(null);
            handlerIntent.postDelayed(() -> {
                myAlertDialog.dismiss();
                if (getActivity() instanceof MyOrderActivity) {
                    ((MyOrderActivity) getActivity()).setCurturnPage(2);
                }
            }, 1500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed close so it does not run after the fragment is destroyed.
        handlerIntent.removeCallbacksAndMessages(null);
    }
}
