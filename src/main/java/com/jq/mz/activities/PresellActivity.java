/*
 * Shows a paged list of deposit presale orders and lets the user cancel one or pay its deposit.
 * initData fetches a page into presellAdapter. Pull-to-refresh restarts at page 0, and load-more
 * advances CURTURPAGE until a short page marks the list complete. Paying loads the pay types once
 * into payTypeAdapter, shows PayTypeDialog, submits the order with the chosen payId, and hands the
 * response to the Alipay, WeChat or web flow. A confirmed payment, whether reported through
 * mHandler, payWXResult or onActivityResult, posts a "PresellPay" RefreshListener and opens the
 * cart fragment; refreshData reloads the list on such events.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.adapters.PresellAdapter;
import com.jq.mz.fragments.ShoppingcartFragment;
import com.jq.mz.fragments.ShoppingcartFragment_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PayTypeModelComparator;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.SubmitDepositAfterPaymentRequest;
import com.jq.mz.network.models.responses.DepositOrderListResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.utils.PayResult;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBarPresell;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.PayTypeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields below are only assigned when the views are bound, just before afterView runs, so
 * they are null in any code that runs earlier.
 */
@EActivity(R.layout.activity_presell)
public class PresellActivity extends BaseActivity {

    @ViewById(R.id.mRecyclerView)
    AutoLoadMoreRecyclerView mRecyclerView;

    @ViewById(R.id.mNavbar)
    NavBarPresell mNavbar;

    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;

    /**
     * Assigned only when the empty-view stub is first inflated in showEmptyView.
     */
    TextView tvNoPreSell;

    private View emptyView;
    private PresellAdapter presellAdapter;
    /**
     * Zero-based page index sent with each list request; it is rolled back by one when a later
     * page fails, so the same page is asked for again.
     */
    private int CURTURPAGE = 0;
    /**
     * Kept as a string and parsed with Integer.valueOf at each use, giving a page size of 10.
     */
    private String pageSize = String.valueOf(10);
    /**
     * Holds the item count of the last page received, not a number of pages; a value below the
     * page size means no more pages exist.
     */
    private int totalPage = 0;
    private LinearLayoutManager linearLayoutManager;
    private List<Object> dataList = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;
    /**
     * Cache of pay types: while it is empty, onToPay fetches them from the server; once it is
     * filled, later payments reuse it and only the dialog is rebuilt.
     */
    private List<PayTypeModel> listPaytype = new ArrayList<>();
    private PayTypeDialog payTypeDialog;
    /**
     * payId and seType hold the current pay-type selection; suerPay refuses to submit while payId
     * is empty.
     */
    private String payId = "";
    private String payAmount = "";
    private String seType = "";
    /**
     * Written in the submit callback before payRunnable is started, so the worker thread reads the
     * response for this payment.
     */
    private OrderPaymentResponse orderPayResponse;
    /**
     * The order being paid, set in onToPay; suerPay returns without submitting while it is null.
     */
    DepositOrderListResponse depositOrderListResponsePay;

    /**
     * 预售订单 Adapter点击事件
     */
    PresellAdapter.OnClickListener onClickListener = new PresellAdapter.OnClickListener() {
        @Override
        public void onCancelOrder(DepositOrderListResponse depositOrderListResponse) {
            // Skips the confirmation dialog once the activity is finishing, since it could not be
            // shown.
            if (isFinishing()) {
                return;
            }
            final MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
            myAlertDialog.show();
            myAlertDialog.setTitle("取消订单");
            myAlertDialog.setContent("是否取消订单？");
            myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is not edited here; cancelOrder reloads it through a posted refresh
                    // event.
                    cancelOrder(depositOrderListResponse);
                    myAlertDialog.dismiss();
                }
            });
        }

        @Override
        public void onToPay(DepositOrderListResponse depositOrderListResponsePay) {
            // Orders whose isCancelButton flag is set go to the pay dialog; all others open the
            // shopping cart instead.
            if (depositOrderListResponsePay.isCancelButton()) {
                payAmount = depositOrderListResponsePay.getDeposit();
                PresellActivity.this.depositOrderListResponsePay = depositOrderListResponsePay;
                // If pay types are already cached, the dialog is built straight away with this
                // order's deposit; otherwise callback_paytype shows it after the fetch completes.
                if (listPaytype.size() > 0) {
                    payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter, payAmount, surePayListener);
                    payTypeDialog.show();
                } else {
                    // With an empty combined order id nothing is fetched, so tapping pay has no
                    // effect.
                    if (!TextUtils.isEmpty(depositOrderListResponsePay.getCombineDepositOrderId())) {
                        getpayType(depositOrderListResponsePay.getCombineDepositOrderId());
                    }
                }
            } else {
                goToShoppingCart();
            }
        }
    };

    @AfterViews
    void afterView() {
        initView();
        initData();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult;
            String resultStatus;
            // Only what == 1 is handled; the 0 message sent for an empty order string falls to
            // default and shows nothing.
            switch (msg.what) {
                case 1:
                    payResult = new PayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefreshListener("PresellPay", true));
                        goToShoppingCart();
                    } else {
                        // Status 6001 gets its own cancellation message rather than the generic
                        // failure.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getActivity(), "用户取消操作，支付失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Run on a new Thread from suerPay because payV2 blocks until the payment screen returns; the
     * result map is sent back to mHandler with what = 1.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(orderPayResponse.getOrderStr())) { //支付宝支付数据为空
                Message msg = new Message();
                msg.what = 0;
                mHandler.sendMessage(msg);
            } else {
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderPayResponse.getOrderStr(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Builds the adapters and listeners that initData's callback relies on, so it must run first
     * in afterView.
     */
    public void initView() {
        payTypeAdapter = new PayTypeAdapter(adapterClickListener);
        mNavbar.setOnMenuClickListener(new NavBarPresell.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);

                // Opens the cart the same way goToShoppingCart does, with "nothome" set to true.
                ShoppingcartFragment fragment_ = ShoppingcartFragment_.builder().build();
                Bundle bundle = new Bundle();
                bundle.putBoolean("nothome", true);
                fragment_.setArguments(bundle);
                showFragment(fragment_);
            }
        });

        presellAdapter = new PresellAdapter(this, onClickListener);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(presellAdapter);
        mRecyclerView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                if (mRecyclerView == null) {
                    return;
                }
                // A pull-to-refresh empties the list and restarts from page 0.
                dataList.clear();

                clearData();
                CURTURPAGE = 0;
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mRecyclerView == null) {
                    return;
                }

                // Example: if the last page held 7 orders, 7 < 10, so the list is marked fully
                // loaded without a request; after a full page of 10, the page index advances and
                // the next page is fetched.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mRecyclerView.setLoadAll(true);
                } else {
                    CURTURPAGE++;
                    initData();
                }
            }

            @Override
            public void setScrollY(float fraction) {

            }
        });
    }

    private void goToShoppingCart() {
        ShoppingcartFragment fragment_ = ShoppingcartFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putBoolean("nothome", true);
        fragment_.setArguments(bundle);
        showFragment(fragment_);
    }

    /**
     * 获取订单列表数据
     */
    private void initData() {
        // On success, page 0 clears the adapter so a refresh replaces the rows, while later pages
        // are appended. dataList is cleared before addAll, so it holds only the newest page and
        // each page is added to the adapter once.
        showProgress();
        UserManager.getSubDepositOrderList(CURTURPAGE, Integer.valueOf(pageSize), new ResponseResultExtendListener<List<DepositOrderListResponse>>() {
            @Override
            public void success(List<DepositOrderListResponse> data, String message, String extra, String status) {
                mRecyclerView.refreshCompleted();
                closeProgress();
                // An empty first page shows the empty view; an empty later page sets totalPage to
                // 0 and stops further load-more.
                if (data != null && data.size() > 0) {

                    if (CURTURPAGE == 0) {
                        dataList.clear();
                        presellAdapter.clear();
                    }
                    totalPage = data.size();
                    if (totalPage < Integer.valueOf(pageSize)) {
                        mRecyclerView.setLoadAll(true);
                    }
                    dataList.clear();
                    dataList.addAll(data);
                    presellAdapter.addAll(dataList);
                    hideEmptyView();
                } else {
                    if (CURTURPAGE == 0) {
                        showEmptyView();
                    } else {
                        totalPage = 0;
                        mRecyclerView.setLoadAll(true);
                    }
                }
            }

            @Override
            public void fialed(String code, String message) {
                closeProgress();
                if (CURTURPAGE == 0) {
                    showEmptyView();
                } else {
                    // A failed later page undoes the increment from onLoadMoreBegin, so the next
                    // load-more retries the same page.
                    CURTURPAGE--;
                }
                mRecyclerView.refreshCompleted();
            }
        });
    }

    /**
     * Both handlers keep a single selection. The entry whose payId and seType both match the
     * tapped one is marked default, every other entry is cleared, and the match's ids are copied
     * into payId and seType for suerPay. Matching on both fields keeps two types that share a
     * payId distinct.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {
        @Override
        public void setOnItemClickListener(int pos, PayTypeModel data) {
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (data.getPayId().equals(payTypeModel.getPayId()) && data.getSeType().equals(payTypeModel.getSeType())) {
                    payId = data.getPayId();
                    seType = data.getSeType();
                    payTypeModel.setDefaultPay(true);
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel data) {
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (data.getPayId().equals(payTypeModel.getPayId()) && data.getSeType().equals(payTypeModel.getSeType())) {
                    payId = data.getPayId();
                    seType = data.getSeType();
                    payTypeModel.setDefaultPay(true);
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Copies the server-flagged default into payId and seType; if several are flagged, the last
     * one in the list wins. It then refills the cache and shows the dialog unless the activity is
     * finishing.
     */
    ResponseResultListener callback_paytype = new ResponseResultListener<List<PayTypeModel>>() {

        @Override
        public void success(List<PayTypeModel> data) {
            for (PayTypeModel payTypeModel : data) {
                if (payTypeModel.getDefaultPay()) {
                    payId = payTypeModel.getPayId();
                    seType = payTypeModel.getSeType();
                    payTypeModel.setDefaultPay(true);
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            // Cleared first so a repeated fetch does not add duplicate entries to the cache.
            listPaytype.clear();
            initPayType(data);
            closeProgress();

            if (!isFinishing()) {
                payTypeDialog = new PayTypeDialog(PresellActivity.this, payTypeAdapter, payAmount, surePayListener);
                payTypeDialog.show();
            }
        }

        @Override
        public void fialed(String code, String message) {
            // No dialog is shown and listPaytype stays empty, so the next pay tap fetches again.
            closeProgress();
        }
    };

    void initPayType(List<PayTypeModel> data) {
        listPaytype.addAll(data);
        initPayAdapter();
    }

    /**
     * The cache is sorted with PayTypeModelComparator, then replaces the adapter's entries, so the
     * dialog lists them in that order.
     */
    void initPayAdapter() {
        Collections.sort(listPaytype, new PayTypeModelComparator());
        payTypeAdapter.clear();
        payTypeAdapter.addAll(listPaytype);
    }

    /**
     * Requires a selected payId. It dismisses the dialog, submits the order's combined id with
     * payId, and then branches on payId to start the matching pay flow.
     */
    PayTypeDialog.SurePayListener surePayListener = new PayTypeDialog.SurePayListener() {
        @Override
        public void suerPay(String paId) {
            if (TextUtils.isEmpty(payId)) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            showProgress();
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                payTypeDialog.dismiss();
            }

            if (depositOrderListResponsePay == null) {
                return;
            }
            showProgress();
            UserManager.submitDepositAfterPayment(new SubmitDepositAfterPaymentRequest(UserSpreManager.getInstance().getUserId(), depositOrderListResponsePay.getCombineDepositOrderId(), payId), new ResponseResultExtendListener<OrderPaymentResponse>() {
                @Override
                public void success(OrderPaymentResponse data, String message, String extra, String status) {
                    closeProgress();
                    orderPayResponse = data;
                    // A returned error code only shows its description; the branch below still
                    // runs.
                    if (!TextUtils.isEmpty(data.getErr_code())) {
                        ToastUtil.showToast(data.getErr_code_des());
                    }

                    // payId "1" starts payRunnable on a worker thread, and its result comes back
                    // through mHandler.
                    if (payId.equals("1")) {
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (payId.equals("2")) {
                        // payId "2" needs a partnerId; the PayReq is filled from the response
                        // fields, and the outcome arrives later as a PayResultListener event in
                        // payWXResult.
                        if (TextUtils.isEmpty(data.getPartnerId())) {
                            ToastUtil.showToast("数据异常");
                            closeProgress();
                            return;
                        }
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), data.getAppid(), true);
                        msgApi.registerApp(data.getAppid());
                        // When the app is not installed, only a toast is shown and no request is
                        // sent.
                        if (!msgApi.isWXAppInstalled()) {
                            ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                        } else {
                            PayReq req = new PayReq();
                            req.appId = data.getAppid();
                            req.partnerId = data.getPartnerId();
                            req.prepayId = data.getPrepayId();
                            req.packageValue = data.getPackageName();
                            req.nonceStr = data.getNonceStr();
                            req.timeStamp = data.getTimeStamp();
                            req.sign = data.getSign();
                            msgApi.sendReq(req);
                        }
                    } else if (payId.equals("9")) {
                        // payId "9" opens WebActivity_ with the pay URL passed as the "URL" extra;
                        // nothing happens if the URL is empty.
                        if (!TextUtils.isEmpty(data.getPayUrl())) {
                            Intent intent = new Intent(getActivity(), WebActivity_.class);
                            intent.putExtra("URL", data.getPayUrl());
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void fialed(String code, String message) {
                    closeProgress();
                    // A failed submit still posts a "PresellPay" refresh, so the list is reloaded.
                    EventBus.getDefault().post(new RefreshListener("PresellPay", true));

                }
            }, PresellActivity.this);
        }
    };

    /**
     * Passes an empty string as the first argument and the combined order id as the second;
     * PostSubscriber routes the reply to callback_paytype, which closes the progress shown here.
     */
    private void getpayType(String combineOrderId) {
        showProgress();
        //支付方式
        UserManager.getPayType("", combineOrderId, new PostSubscriber<>().getSubscriber(callback_paytype));
    }

    private void cancelOrder(DepositOrderListResponse depositOrderListResponse) {
        showProgress();
        // On success, the "Presell" refresh event is handled by refreshData, which reloads from
        // page 0.
        UserManager.updateSubDepositOrder(depositOrderListResponse.getCombineDepositOrderId(), new ResponseResultExtendListener<String>() {
            @Override
            public void success(String data, String message, String extra, String status) {
                closeProgress();
                EventBus.getDefault().post(new RefreshListener("Presell", true));

            }

            @Override
            public void fialed(String code, String message) {
                closeProgress();
            }
        });
    }

    @Subscribe
    public void payWXResult(PayResultListener listener) {
        // Only a payResult of 0 counts as success; any other value is ignored here.
        if (listener.payResult == 0) {
            EventBus.getDefault().post(new RefreshListener("PresellPay", true));
            goToShoppingCart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expects a "pay_result" extra of success, fail or cancel, compared without case. Success
        // refreshes and opens the cart only when "result_data" is also present, but the toast is
        // shown either way. An unrecognised non-empty value leaves msg empty.
        if (data == null) {
            return;
        }
        if (data.getExtras() == null) {
            return;
        }
        String result = "";
        String msg = "";
        if (data.getExtras().containsKey("pay_result")) {
            result = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(result)) {
                if (result.equalsIgnoreCase("success")) {
                    if (data.hasExtra("result_data")) {
                        EventBus.getDefault().post(new RefreshListener("PresellPay", true));
                        goToShoppingCart();
                    }
                    msg = "支付成功！";
                } else if (result.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";
                } else if (result.equalsIgnoreCase("cancel")) {
                    msg = "用户取消了支付";
                }
            } else {
                msg = "支付失败！";
            }
            ToastUtil.showToast(getActivity(), msg);
        }

    }

    /**
     * The stub is inflated only on the first call and later calls just reveal it; the recycler
     * view is hidden only on that first inflation.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {

            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }

            emptyView = stubEmpty.inflate();
            tvNoPreSell = (TextView) emptyView.findViewById(R.id.textView191);
            tvNoPreSell.setText("您当前还没有预售定金订单");

        }
    }

    /**
     * Undoes showEmptyView by restoring the recycler view and hiding the inflated stub, if it
     * exists.
     */
    private void hideEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void clearData() {
        presellAdapter.clear();
    }

    @Subscribe
    public void refreshData(RefreshListener listener) {
        // Any event with isfresh set restarts at page 0, whatever its tag, so cancel and pay
        // events both reload the list.
        if (listener.isfresh) {
            CURTURPAGE = 0;
            dataList.clear();
            clearData();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops pending pay results so handleMessage cannot toast or open a fragment after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
