/*
 * Lists the member's unpaid orders in a pull-to-refresh list and drives paying or cancelling them.
 * getOrderData fetches pages into dataList, which mixes an optional picture string, an optional
 * presell placeholder and order responses, and a self-restarting one-second timer advances each
 * order's current time so the adapter can redraw countdowns. Paying runs from payOrderListener
 * through getpayType, callback_paytype, the pay-type dialog, surePayListener and
 * callback_surespay, which hands off to the Alipay SDK, the WeChat SDK or a web page. A successful
 * payment comes back through mHandler or the payWXResult event and ends in intentMehod, while
 * RefreshListener events reload page 0.
 */
package com.jq.mz.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.jq.mz.activities.MyOrderActivity;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.PresellActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.adapters.UnpaidAdapter;
import com.jq.mz.fragments.base.BasePullRecyclerFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RefreshListener;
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

/**
 * 待付款
 */
@EFragment(R.layout.fragment_after_sales)
public class UnpaidFragment extends BasePullRecyclerFragment {
    @ViewById(R.id.pull_recycler_view)
    PullRecyclerView pullRecyclerView;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.ll_empty)
    LinearLayout llEmpty;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtUnpay;
    /**
     * Created lazily by intentMehod on the first successful payment and reused after that.
     */
    ToastDialog myAlertDialog;
    @ViewById(R.id.tv_ref_btn)
    TextView tvRefBtn;
    UnpaidAdapter adapter;
    /**
     * Holds, in order, an optional picture string, an optional UnpaidPresellItem and then the
     * order responses of every loaded page, which is why the click handler and the timer skip
     * entries that are not MyorderResponse. The adapter is given this same list.
     */
    ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Guards the first fetch so it runs once, from whichever of initView or setUserVisibleHint
     * sees the fragment visible first.
     */
    private boolean isLoad = false;

    /**
     * Zero-based page index sent with each request; refresh, events and the retry button reset it
     * to 0 and load-more adds 1.
     */
    private int CURTURPAGE = 0;
    private boolean noNarbar = false;//是否有标题栏

    private List<PayTypeModel> listPaytype = new ArrayList<>();//支付方式
    private PayTypeAdapter payTypeAdapter;//支付方式adapter
    private PayTypeDialog payTypeDialog;
    /**
     * Empty means no method is chosen, and suerPay then refuses to submit. Together with seType it
     * identifies the selected entry.
     */
    private String payId = "";//选择的支付方式id
    private String combineOrderId = "";//订单id
    /**
     * Set by payOrderListener before getpayType runs, so it is filled by the time callback_paytype
     * parses it with Double.parseDouble.
     */
    private String payAmount = "";

    private String seType = "";
    /**
     * Sent as the cancel reason only for orders whose status is "0".
     */
    private String cancleCountReason = "超时未支付";

    private boolean finishFragment = false;//为true时倒计时不再重启

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an arguments bundle; without the "noNarbar" key getBoolean returns false and
        // the nav bar stays visible.
        noNarbar = getArguments().getBoolean("noNarbar");
    }

    @Override
    protected void initView(PullRecyclerView pullRecyclerView) {
        EventBus.getDefault().register(this);
        txtUnpay.setText("您当前还没有待付款订单");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);
        // Fetches now only if the fragment is already visible; otherwise setUserVisibleHint starts
        // the first fetch later.
        if (!isLoad && getUserVisibleHint()) {
            isLoad = true;
            getOrderData();
        }
        // Created here because callback_paytype and initPayAdapter fill this adapter and the
        // pay-type dialog displays it.
        payTypeAdapter = new PayTypeAdapter(adapterClickListener);
        pullRecyclerView.enableRefresh(true);//开启下拉刷新
        pullRecyclerView.enableLoadMore(true);//开启加载更多

        if (noNarbar)
            mNavbar.setVisibility(View.GONE);
        else
            mNavbar.setVisibility(View.VISIBLE);

        mNavbar.setMiddleTitle(getString(R.string.unpaid));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishFragment();

            }
        });


        // Retry after a failed load: returns to page 0 and refetches. adapter is assigned further
        // down in this method, which has finished before any click can arrive.
        tvRefBtn.setOnClickListener(view -> {
            adapter.setNotifyPic(true);
            CURTURPAGE = 0;
            dataList.clear();
            getOrderData();
        });

        adapter = new UnpaidAdapter(getActivity(), dataList, new UnpaidAdapter.ClickItemListener() {
            @Override
            public void onClick(View view, int position) {
                if (dataList.size() == 0)
                    return;
                if(!(dataList.get(position) instanceof MyorderResponse)){
                    return;
                }
                MyorderResponse response = (MyorderResponse) dataList.get(position);
                if (response.getData().size() == 0)
                    return;
                if (getActivity() == null) {//页面已脱离Activity时不处理
                    return;
                }

                // Only the first item of the response is used to open the detail screen.
                MyOrderItem item = response.getData().get(0);
                Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                intent.putExtra("combineOrderId", "" + item.getCombineOrderId());
                intent.putExtra("subOrderId", "" + item.getSubOrderId());
                intent.putExtra("statu", "" + response.getSubOrderStatus());
                // Started from the host activity, so request code 1001 is delivered to the
                // activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, 1001);
            }

            @Override
            public void timeourCancleorder(int position, String SUB_ORDER_STATUS, String COMBINE_ORDER_ID, String subOrderId) {
                // Called by the adapter when an order's countdown runs out; it cancels or deletes
                // by status without asking the user.
                cancleOrderType(SUB_ORDER_STATUS, COMBINE_ORDER_ID, subOrderId);
            }

            @Override
            public void payOrderListener(String combineOrderId, String payAmount, MyorderResponse myorderResponse) {
                // Orders flagged for the college-student flow open a web page instead of the
                // pay-type dialog; the fragment's own startActivityForResult routes code 20201
                // back to this fragment.
                if (myorderResponse.isCollegeStudentStatus()) {
                    Intent collegeIntent = new Intent(getActivity(), WebActivity_.class);
                    collegeIntent.putExtra("URL", myorderResponse.getCollegeStudentUrl());
                    startActivityForResult(collegeIntent, 20201);
                } else {
                    // Stored before getpayType because callback_paytype and surePayListener read
                    // these fields later, when their asynchronous responses arrive.
                    UnpaidFragment.this.combineOrderId = combineOrderId;
                    UnpaidFragment.this.payAmount = payAmount;
                    getpayType();
                }
            }

            @Override
            public void cancleOrder(String true_order_status, String COMBINE_ORDER_ID, String subOrderId) {
                MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
                dialog.show();
                // With a combined order id the dialog keeps its own default title and text; only
                // orders without one get the explicit cancel wording.
                if (TextUtils.isEmpty(COMBINE_ORDER_ID)) {
                    dialog.setTitle("取消订单");
                    dialog.setContent("是否取消订单？");
                }

                dialog.setOnPositiveListener(v -> {
                    cancleOrderType(true_order_status, COMBINE_ORDER_ID, subOrderId);
                    dialog.dismiss();

                });
            }

            @Override
            public void gotoPresell() {
                Intent chooseIntent = new Intent(getActivity(), PresellActivity_.class);
                startActivity(chooseIntent);
            }
        });

        pullRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullRecyclerView.setAdapter(adapter);
        adapter.setNotifyPic(true);


        // A one-second timer that restarts itself from onFinish, so the list is redrawn about once
        // per second until finishFragment is set.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                for (int i = 0; i < dataList.size(); i++) {
                    if(!(dataList.get(i) instanceof MyorderResponse)){
                        continue;
                    }
                    MyorderResponse response = (MyorderResponse) dataList.get(i);
                    // Times are millisecond strings; the check uses whole seconds while the stored
                    // current time moves by 1000 ms. For example current 5000 and end 7000 give 5
                    // < 7, so current becomes 6000, then 7000, after which 7 < 7 fails and the
                    // value stops changing.
                    long currentTime = Long.valueOf(response.getCurrentTime()) / 1000;
                    long endTime = Long.valueOf(response.getUnpaidEndTime()) / 1000;
                    long startTime = Long.valueOf(response.getUnpaidBeginTime()) / 1000;
                    if (currentTime < endTime) {
                        if (endTime - currentTime > 0) {
                            response.setCurrentTime("" + (Long.valueOf(response.getCurrentTime()) + 1000));
                        }
                    }
                }
                // Passes false here, whereas every refresh and fetch path passes true.
                adapter.setNotifyPic(false);
                // setTimecountFinish sets finishFragment before calling onFinish itself, so that
                // final pass updates the times once without starting the timer again.
                if (!finishFragment)
                    start();
            }
        };
        countDownTimer.start();
    }

    private CountDownTimer countDownTimer;

    @Override
    protected void onRefresh(RecyclerView pullRecyclerView) {
        // Pull-down refresh discards every loaded page and starts again from page 0.
        adapter.setNotifyPic(true);
        CURTURPAGE = 0;
        dataList.clear();
        getOrderData();
    }

    @Override
    protected void onLoadMore(RecyclerView pullRecyclerView) {
        // Progress is hidden again in both getOrderData callbacks.
        showProgress();
        CURTURPAGE += 1;
        getOrderData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the fragment becoming visible after initView; adapter can still be null when this
        // arrives before initView.
        if (isVisibleToUser && !isLoad) {
            isLoad = true;
            getOrderData();
            if (adapter != null)
                adapter.setNotifyPic(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    /**
     * Stops the countdown loop and leaves EventBus. The RefreshListener is posted before
     * unregister, so subscribers registered at that moment, this fragment included, receive it.
     */
    public void setTimecountFinish() {
        finishFragment = true;
        EventBus.getDefault().post(new RefreshListener(true));
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Called directly after cancel to apply one last tick; with finishFragment already
            // true it does not restart.
            countDownTimer.onFinish();
        }
    }

    @Subscribe
    public void refreshData(RefreshListener refreshListener) {
        // Reloads only while the fragment has a view, since events can arrive before initView or
        // after the view is gone.
        if (refreshListener.isfresh)
            if (getView() != null) {
                CURTURPAGE = 0;
                dataList.clear();
                getOrderData();
            }
    }


    private void getOrderData() {

        // Reads the member id from the cached login, so a login response must be cached before any
        // fetch.
        String memberCode = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MyorderRequest request = new MyorderRequest(memberCode, CURTURPAGE, "待付款");
        new InterfaceManager().getOrder(request, new ResultResponseListener<MyOrderListNewModel>() {
            @Override
            public void success(MyOrderListNewModel result, String totleCount, String imageUrl, String htmlUrl) {
                hideProgress();
                // The page counts as complete when it holds at least totleCount items: for example
                // totleCount 25 with 10 returned items calls finishLoad(false), while 25 returned
                // items call finishLoad(true).
                int count = Integer.valueOf(totleCount);
                if (result.getDataList().size() < count)
                    finishLoad(false);
                else
                    finishLoad(true);


                // Header entries are added only for the first page, before its orders. The picture
                // string is added only when orders or deposit orders exist to show under it.
                if (CURTURPAGE == 0) {
                    String picstr = result.getSpoofingPic();
                    dataList.clear();
                    if (!TextUtils.isEmpty(picstr) && (result.getDataList().size() > 0 || result.getSubDepositOrderCount() > 0)) {
                        dataList.add(picstr);
                    }
                    if (result.getSubDepositOrderCount() > 0) {
                        UnpaidPresellItem presellItem = new UnpaidPresellItem("", "", result.getSubDepositOrderCount());
                        dataList.add(presellItem);
                    }
                }

                // Later pages are appended after the entries already loaded.
                dataList.addAll(result.getDataList());
                adapter.setData(dataList);
                // The empty view appears only when nothing is listed and there are no deposit
                // orders; the retry button is hidden because the load itself succeeded.
                if (llEmpty != null)
                    if (adapter.getItemCount() == 0 && result.getSubDepositOrderCount() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        tvRefBtn.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
            }

            @Override
            public void fialed(String code, String message, boolean isClient) {

                // On failure the list keeps what it had, and the empty view is shown together with
                // the retry button.
                finishLoad(false);
                hideProgress();
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvRefBtn.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Both callbacks select a method the same way: entries matching the pair payId and seType are
     * marked default and all others cleared, the pair is saved for suerPay, and an open dialog's
     * amount is recomputed from payAmount and the chosen entry's money.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {
        @Override
        public void setOnItemClickListener(int position, PayTypeModel item) {
            double defaultMoney = 0.00;
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (item.getPayId().equals(payTypeModel.getPayId()) && item.getSeType().equals(payTypeModel.getSeType())) {
                    payId = item.getPayId();
                    seType = item.getSeType();
                    payTypeModel.setDefaultPay(true);
                    defaultMoney = payTypeModel.getMoney();
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            if (payTypeDialog != null && payTypeDialog.isShowing()) {

                // defaultMoney stays 0 when no entry matches, so MathTool.subDouble then receives
                // 0 as its second argument.
                double newPayMoney = MathTool.subDouble(Double.parseDouble(payAmount), defaultMoney);
                payTypeDialog.setPayAmount(newPayMoney);
            }
            payTypeAdapter.notifyDataSetChanged();

        }

        @Override
        public void setOnViewClickListener(PayTypeModel result) {
            double defaultMoney = 0.00;
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (result.getPayId().equals(payTypeModel.getPayId()) && result.getSeType().equals(payTypeModel.getSeType())) {
                    payId = result.getPayId();
                    seType = result.getSeType();
                    payTypeModel.setDefaultPay(true);
                    defaultMoney = payTypeModel.getMoney();
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                double newPayMoney = MathTool.subDouble(Double.parseDouble(payAmount), defaultMoney);
                payTypeDialog.setPayAmount(newPayMoney);
            }
            payTypeAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Progress is hidden in both callback_paytype branches; on failure no dialog is shown.
     */
    private void getpayType() {
        showProgress();
        Subscriber subscriber = new PostSubscriber<List<PayTypeModel>>().getSubscriber(callback_paytype);
        UserManager.getPayType(combineOrderId, "", subscriber);
    }

    private void cancleOrderType(String true_order_status, String COMBINE_ORDER_ID, String subOrderId) {
        // Status "0" cancels the whole combined order with cancleCountReason, "3" deletes by
        // sub-order id and "4" deletes by combined order id; any other status sends nothing. The
        // status must not be null. Each request reports to callback_cancleorder.
        if (true_order_status.equals("0")) {//未支付 超时取消
            Subscriber subscriber = new PostSubscriber<String>().getSubscriber(callback_cancleorder);
            UserManager.cancleOrderById(COMBINE_ORDER_ID, cancleCountReason, subscriber);
        } else if (true_order_status.equals("3")) {
            UserManager.deleteOrderById(subOrderId, "", new PostSubscriber<String>().getSubscriber(callback_cancleorder));
        } else if (true_order_status.equals("4")) {
            UserManager.deleteOrderById("", COMBINE_ORDER_ID, new PostSubscriber<String>().getSubscriber(callback_cancleorder));
        }
    }

    ResponseResultListener callback_cancleorder = new ResponseResultListener<String>() {
        @Override
        public void success(String result) {
            LogUtil.E("success", "success");
            // This fragment also subscribes to RefreshListener, so the event reaches refreshData
            // here as well as in other subscribers.
            EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("fialed", "fialed");
        }
    };
    ResponseResultListener callback_paytype = new ResponseResultListener<List<PayTypeModel>>() {
        @Override
        public void success(List<PayTypeModel> result) {
            // The server's default method is preselected. If none is marked default, payId and
            // seType stay empty until the user picks one, defaultMoney stays 0 and the full
            // payAmount is shown.
            payId = "";
            seType = "";
            double defaultMoney = 0.00;
            for (PayTypeModel payTypeModel : result) {
                if (payTypeModel.getDefaultPay()) {//默认支付方式
                    payId = payTypeModel.getPayId();
                    seType = payTypeModel.getSeType();
                    payTypeModel.setDefaultPay(true);
                    defaultMoney = payTypeModel.getMoney();
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            // Cleared before filling so methods from an earlier payment attempt are not kept.
            listPaytype.clear();
            initPayType(result);
            hideProgress();


            double newPayMoney = MathTool.subDouble(Double.parseDouble(payAmount), defaultMoney);
            // A new dialog is built each time the method list arrives; it shows payTypeAdapter,
            // which initPayType has just refilled in sorted order.
            payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter, String.valueOf(newPayMoney), surePayListener);
            payTypeDialog.show();

        }

        @Override
        public void fialed(String code, String message) {
            hideProgress();
        }
    };


    void initPayType(List<PayTypeModel> result) {
        listPaytype.addAll(result);
        initPayAdapter();
    }


    private void initPayAdapter() {
        //支付方式排序
        Collections.sort(listPaytype, new PayTypeModelComparator());
        // The adapter is refilled from the sorted list so its order matches listPaytype.
        payTypeAdapter.clear();
        payTypeAdapter.addAll(listPaytype);
    }

    //确定支付
    PayTypeDialog.SurePayListener surePayListener = new PayTypeDialog.SurePayListener() {
        @Override
        public void suerPay(String tag) {
            // Blocks submission until a method is chosen; the dialog stays open in that case.
            if (TextUtils.isEmpty(payId)) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            showProgress();
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                payTypeDialog.dismiss();
            }

            String clientIp = Tool.getIP(getActivity());
            String deviceId = Tool.getAppVersion(getActivity(), false);
            String appChannel = Tool.getChannelName(getActivity());
            double payMoney = 0;
            // The amount sent is the selected method's, matched on payId and seType. It stays 0
            // when no listed method matches.
            for (PayTypeModel payTypeModel : listPaytype) {
                if (payTypeModel.getPayId().equals(payId) && payTypeModel.getSeType().equals(seType)) {
                    payMoney = payTypeModel.getMoney();
                    break;
                }
            }

            // payId, not the response, decides which SDK handles the result, so payId must not
            // change between this call and callback_surespay.
            Subscriber subscriber = new PostSubscriber<OrderPaymentResponse>().getSubscriber(callback_surespay, getActivity());
            UserManager.submitAfterPayment(combineOrderId, clientIp, deviceId, appChannel, payId, payMoney, subscriber);
        }
    };

    ResponseResultListener callback_surespay = new ResponseResultListener<OrderPaymentResponse>() {
        @Override
        public void success(OrderPaymentResponse returnMsg) {
            hideProgress();
            // payId "1" runs the Alipay SDK's payV2, which blocks, so it runs on its own thread
            // and hands its result map to mHandler tagged with SDK_PAY_FLAG.
            if (payId.equals("1")) {//阿里支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(returnMsg.getOrderStr(), true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payId.equals("2")) {
                // payId "2" registers the app id returned by the server and sends the WeChat pay
                // request; its outcome arrives later as a PayResultListener event handled by
                // payWXResult.
                iwApi = WXAPIFactory.createWXAPI(getActivity(), returnMsg.getAppid(), true);
                iwApi.registerApp(returnMsg.getAppid());
                boolean isinstall = iwApi.isWXAppInstalled();
                if (!isinstall) {
                    ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                } else {
                    PayReq req = new PayReq();
                    req.appId = returnMsg.getAppid();
                    req.partnerId = returnMsg.getPartnerId();
                    req.prepayId = returnMsg.getPrepayId();
                    req.packageValue = returnMsg.getPackageName();
                    req.nonceStr = returnMsg.getNonceStr();
                    req.timeStamp = returnMsg.getTimeStamp();
                    req.sign = returnMsg.getSign();
                    iwApi.sendReq(req);
                }

            } else if (payId.equals("3")) {
                // 不做处理
            } else if (payId.equals("9")) {//网页支付
                // payId "9" opens the returned pay URL in WebActivity_; nothing happens when the
                // URL is empty. Ids other than 1, 2, 3 and 9 are not handled.
                if (!TextUtils.isEmpty(returnMsg.getPayUrl())) {
                    Intent collegeIntent = new Intent(getActivity(), WebActivity_.class);
                    collegeIntent.putExtra("URL", returnMsg.getPayUrl());
                    startActivity(collegeIntent);
                }
            }
        }

        @Override
        public void fialed(String code, String message) {
            hideProgress();
        }
    };
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the thread that builds the fragment, so the Alipay result sent from the worker
     * thread is handled there. Results that arrive after the fragment has left its activity are
     * dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null)
                return;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentMehod(true);
                        EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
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

    private IWXAPI iwApi;

    @Subscribe
    public void payWXResult(PayResultListener payResultListener) {
        // Only a payResult of 0 counts as success; any other value is ignored without a message.
        if (payResultListener.payResult == 0) {
            EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
            intentMehod(true);
        }
    }

    private void intentMehod(boolean payResult) {
        if (payResult) {
            // The dialog is created once and reused; later successes only show it again.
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
            // Drops any earlier pending dismissal so a second success within 1500 ms restarts the
            // delay instead of queuing two.
            handlerIntent.removeCallbacksAndMessages(null);
            handlerIntent.postDelayed(() -> {
                myAlertDialog.dismiss();
                // After the success notice, a MyOrderActivity host switches to its page index 2;
                // other hosts only lose the dialog.
                if (getActivity() instanceof MyOrderActivity) {
                    ((MyOrderActivity) getActivity()).setCurturnPage(2);
                }
            }, 1500);
        }

    }

    Handler handlerIntent = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending dismissal so it cannot run against a destroyed fragment.
        handlerIntent.removeCallbacksAndMessages(null);
    }

}
