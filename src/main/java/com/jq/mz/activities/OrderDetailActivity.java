/*
 * Shows one order's detail screen and handles the actions on it: paying, cancelling, deleting,
 * confirming receipt, refunds, after-sales, comments, logistics and contacting the merchant.
 * onCreate reads the order ids and status from the Intent and calls getOrderDtlInfoList. Its
 * callback keeps the first returned OrderDtlInfoListResponse in orderDtlInfo and calls showView,
 * which fills the texts, visibilities and item list; most click handlers read orderDtlInfo, so
 * they assume a load has finished. Payment runs in stages: fetch pay types, choose one in
 * PayTypeDialog, submit, then hand the returned data to the Alipay PayTask, the WeChat SDK or a
 * web page. Results come back through mHandler, an EventBus event or onActivityResult, and
 * returning screens, events and successful actions mostly trigger a reload of the same order.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.OrderDetailAdapter;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.fragments.OrderHandleFragment;
import com.jq.mz.fragments.OrderHandleFragment_;
import com.jq.mz.fragments.ShoppingcartFragment;
import com.jq.mz.fragments.ShoppingcartFragment_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.AddCommentRefreshListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.GetCouponListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.ChatOrderEntity;
import com.jq.mz.models.MyOrderItemDetail;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PayTypeModelComparator;
import com.jq.mz.models.TactInfoModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.responses.OrderDtlInfoListResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.utils.FullyLinearLayoutManager;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.PayTypeDialog;
import com.jq.mz.views.widget.dialog.ToastDialog;
import com.jq.mz.wheel.view.OptionsPickerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@EActivity(R.layout.fragment_orderdetail)
public class OrderDetailActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.txtName)
    EditText txtName;
    @ViewById(R.id.txtRemark)
    TextView txtRemark;
    @ViewById(R.id.txtRemind)
    ImageView txtRemind;
    @ViewById(R.id.textView151)
    TextView txtAlertContent;
    @ViewById(R.id.relaAlert)
    RelativeLayout relaAlert;
    /**
     * Built lazily by initOptions on the first cancel click and reused on later clicks, with the
     * order's current reason list set again each time.
     */
    OptionsPickerView<String> pvOptions;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.txtCancleDate)
    TextView txtCancleDate;
    @ViewById(R.id.txtReceiveDate)
    TextView txtReceiveDate;
    @ViewById(R.id.txtCompleteDate)
    TextView txtCompleteDate;
    @ViewById(R.id.txtCloseDate)
    TextView txtCloseDate;
    @ViewById(R.id.relaIntegral)
    RelativeLayout relaIntegral;
    @ViewById(R.id.txtIntegral)
    TextView txtIntegral;
    @ViewById(R.id.txtSureGetgoods)
    TextView txtSureGetgoods;
    @ViewById(R.id.txtCancleOrder)
    TextView txtCancleOrder;
    @ViewById(R.id.textView117)
    TextView txtMessage;
    @ViewById(R.id.textView118)
    TextView txtTime;
    @ViewById(R.id.txtCommentLook)
    TextView txtCommentLook;
    @ViewById(R.id.txtLogistics)
    TextView txtLogistics;
    @ViewById(R.id.textView134)
    TextView txtDelete;
    @ViewById(R.id.txtComment)
    TextView txtComment;
    @ViewById(R.id.textView115)
    TextView productStatu;
    @ViewById(R.id.textView116)
    TextView productCode;
    @ViewById(R.id.relaDelivered)
    RelativeLayout relaDelivered;
    @ViewById(R.id.textView128)
    TextView txtDeliveredTime;
    @ViewById(R.id.relaComplete)
    RelativeLayout relaComplete;
    @ViewById(R.id.relaClose)
    RelativeLayout relaClose;
    @ViewById(R.id.relaCancle)
    RelativeLayout relaCancle;
    @ViewById(R.id.relaReceiveDate)
    RelativeLayout relaReceiveDate;
    @ViewById(R.id.textView120)
    TextView textView120;
    @ViewById(R.id.textView122)
    TextView textView122;
    @ViewById(R.id.textView124)
    TextView textView124;
    @ViewById(R.id.textView130)
    TextView textView130;
    @ViewById(R.id.tvEditAddress)
    TextView tvEditAddress;
    /**
     * Payment options for the pay dialog. They are added only through initPayType, which appends,
     * and fetched only while this list is empty, then sorted and copied into payTypeAdapter.
     */
    private List<PayTypeModel> listPaytype = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;
    @ViewById(R.id.textView132)
    TextView textView132;
    @ViewById(R.id.relaPaydate)
    RelativeLayout relaPaydate;
    @ViewById(R.id.txtshopView)
    TextView txtshopView;
    /**
     * The loaded order, null until the first successful load and replaced on every reload;
     * showView, the click handlers, the pay callbacks and cancleOrderType all read it.
     */
    private OrderDtlInfoListResponse orderDtlInfo;
    /**
     * Read once from the Intent in onCreate; together with subOrderId it is the key for every
     * reload, and it is the id sent when paying and fetching pay types.
     */
    private String combineOrderId;
    @ViewById(R.id.textView133)
    TextView textView133;
    private String subOrderId;
    @ViewById(R.id.relaCreatDtae)
    RelativeLayout relaCreatDtae;
    ToastDialog mToastDialog;
    //支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set only in the WeChat branch of callback_surespay; payWXResult checks it for null before
     * asking whether the app is installed.
     */
    private IWXAPI iwApi;
    /**
     * payId and seType together identify the chosen pay option, and every lookup in listPaytype or
     * payTypeAdapter matches both. payId also selects the branch in callback_surespay ("1", "2" or
     * "9"), and while it is empty surePayListener refuses to submit.
     */
    private String payId = "";
    private String seType = "";
    private String proStatu = "";
    private String activityAreaId = "";
    @ViewById(R.id.tvAllert)
    TextView tvAllert;
    /**
     * onCreate's load clears this before the first onResume, so onResume does not load twice; only
     * the web payment branch of callback_surespay sets it back to true, making onResume reload
     * after the payment page closes.
     */
    private boolean firstLoading = true;//首次加载

    @ViewById(R.id.relaAddress)
    RelativeLayout relaAddress;
    /**
     * Countdown for status "0" orders, rebuilt on every showView; the previous timer is cancelled
     * first so ticks from an earlier load stop.
     */
    private CountDownTimer timer;
    /**
     * Reason sent with the automatic cancellation that the countdown triggers on its last second.
     */
    private String cancleCountReason = "超时未支付";     //倒计时取消订单的填写的原因
    /**
     * Replaced each time the pay dialog opens; adapterClickListener updates its amount only while
     * it is showing.
     */
    private PayTypeDialog payTypeDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "statu" extra only decides which of the two ids getOrderDtlInfoList sends; the
        // screen's own status display comes from the loaded order.
        proStatu = getIntent().getStringExtra("statu");
        combineOrderId = getIntent().getStringExtra("combineOrderId");
        subOrderId = getIntent().getStringExtra("subOrderId");

        // The first load happens here, which also clears firstLoading so the first onResume does
        // not request the order again.
        getOrderDtlInfoList(combineOrderId, subOrderId);
    }


    /**
     * Constructed with the activity on the main thread, so Alipay results sent from the background
     * pay thread are handled on the main looper where dialogs and views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            // The pay thread can finish after the user has left the screen; results for a
            // finishing activity are dropped.
            if (isFinishing()) return;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the toast dialog is shown and the screen closes after a
                        // delay; the RefreshListener tagged ORDERPAY is posted on the default
                        // EventBus for subscribers elsewhere.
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
        };
    };

    /**
     * Invoked when the user confirms in PayTypeDialog. The type argument is not read; the choice
     * comes from payId and seType, which callback_paytype sets to the default option and
     * adapterClickListener changes on selection.
     */
    PayTypeDialog.SurePayListener surePayListener = new PayTypeDialog.SurePayListener(){
        @Override
        public void suerPay(String type) {
            if(TextUtils.isEmpty(payId)){
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            if(payTypeDialog != null && payTypeDialog.isShowing())
                payTypeDialog.dismiss();
            showProgress();
            String ip = Tool.getIP(getActivity());
            String app_version = Tool.getAppVersion(getActivity(), false);
            String app_source_code = Tool.getChannelName(getActivity());
            String id = payId;

            // money stays 0 when no listed option matches both payId and seType.
            double money = 0;
            for (PayTypeModel model: listPaytype) {
                if(model.getPayId().equals(payId) && model.getSeType().equals(seType)){
                    money = model.getMoney();
                    break;
                }
            }
            Subscriber subscriber = new PostSubscriber<OrderPaymentResponse>()
                    .getSubscriber(callback_surespay, OrderDetailActivity.this);
            // The request carries the combined order id rather than the sub-order id, plus device
            // ip, app version, channel, the option id and its money; callback_surespay handles the
            // reply.
            UserManager.submitAfterPayment(combineOrderId, ip, app_version,
                    app_source_code,id,money,subscriber);
        }
    };

    /**
     * Runs after view injection. It builds payTypeAdapter, which must exist before
     * callback_paytype or initPayAdapter fill it, and makes the nav bar's left button finish the
     * screen.
     */
    @AfterViews
    void initView() {

        payTypeAdapter = new PayTypeAdapter(adapterClickListener);

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View button) {
                super.onLeftMenuClick(button);
                finish();
            }
        });
    }
    //未支付时候，支付列表从接口获取
    private void getpayType() {
        // Only called when listPaytype is empty; callback_paytype picks the default option,
        // updates the discount text and opens the pay dialog.
        Subscriber subscriber = new PostSubscriber<List<PayTypeModel>>()
                .getSubscriber(callback_paytype);
        UserManager.getPayType(combineOrderId, "", subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // True here only after the web payment branch set it, so returning from the payment page
        // reloads the order to pick up its new status.
        if (firstLoading) {
            showProgress();
            getOrderDtlInfoList(combineOrderId, subOrderId);
        }
    }

    /**
     * Rebuilds the whole screen from orderDtlInfo. It runs after every successful load, so each
     * step sets both the shown and the hidden state instead of relying on what the previous load
     * left.
     */
    private void showView() {
        if(getView() == null)
            return;
        if (orderDtlInfo == null) {
            return;
        }

        // Status "0" shows the combined order code and every other status the sub-order code; the
        // copy button copies whichever is shown.
        if (orderDtlInfo.getSubOrderStatus().equals("0")) {
            productCode.setText(orderDtlInfo.getCombineOrderCode());
        } else {
            productCode.setText(orderDtlInfo.getSubOrderCode());
        }

        String subOrderStatusName = orderDtlInfo.getSubOrderStatusName();
        // With an audit description, it is appended to the status name and only the appended part
        // is coloured colorPrimary; e.g. a 3-character name plus a 4-character description gives 7
        // characters with characters 3 to 6 coloured.
        if (!TextUtils.isEmpty(orderDtlInfo.getAuditStatusDesc())) {
            subOrderStatusName = subOrderStatusName + orderDtlInfo.getAuditStatusDesc();
            SpannableString spannableString = new SpannableString(subOrderStatusName);
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)),
                    orderDtlInfo.getSubOrderStatusName().length(),
                    subOrderStatusName.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            productStatu.setText(spannableString);
        } else
            productStatu.setText(subOrderStatusName);

        String recivername = orderDtlInfo.getReceiverName();
        // Names longer than 10 characters are cut to their first 9, e.g. a 12-character name shows
        // 9; a name of exactly 10 characters stays whole.
        if(!TextUtils.isEmpty(recivername)){
            if(recivername.length() > 10)
                recivername = recivername.substring(0, 9);
        }

        // Layout is name, four spaces, phone, a newline, then the address, which the two spans
        // below rely on.
        String info = recivername + "    " + orderDtlInfo.getReceiverPhone() + "\n"
                + orderDtlInfo.getReceiverAddress();
        SpannableString spannableString = new SpannableString(info);
        // The first span covers everything before the address, measured from the end by the
        // address length; e.g. a 2-character name and an 11-digit phone give 2 + 4 + 11 + 1 = 18
        // characters coloured color_333333.
        if(!TextUtils.isEmpty(orderDtlInfo.getReceiverName())) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)
            ),
                    0,
                    info.length() - orderDtlInfo.getReceiverAddress().length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The address span starts where the address text is first found in info and runs to the
        // end, in color_999999.
        if(!TextUtils.isEmpty(orderDtlInfo.getReceiverAddress())) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)
            ),
                    info.indexOf(orderDtlInfo.getReceiverAddress()),
                    info.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtName.setText(spannableString);

        // Freight, discount and pay amount are formatted by Tool.formatPrice with 2 decimals
        // behind a "¥"; callback_paytype and adapterClickListener later overwrite the discount
        // text with the selected option's money added.
        textView120.setText("¥" + Tool.formatPrice(orderDtlInfo.getFreight(), 2));
        textView122.setText("¥" + Tool.formatPrice(orderDtlInfo.getDiscount(), 2));
        textView124.setText("¥" + Tool.formatPrice(orderDtlInfo.getPayAmount(), 2));
        // An empty remark shows "无"; a longer one is cut to 50 characters plus "...", e.g. a
        // 60-character remark shows its first 50 and the dots.
        if(TextUtils.isEmpty(orderDtlInfo.getRemarks()))
            txtRemark.setText("无");
        else {
            String remark = orderDtlInfo.getRemarks();
            if(remark.length() > 50) remark = remark.substring(0, 50) + "...";
            txtRemark.setText(remark);
        }

        // The image view is shown and loaded only when the order carries a picture URL.
        if(TextUtils.isEmpty(orderDtlInfo.getSpoofingPic())){
            txtRemind.setVisibility(View.GONE);
        } else {
            txtRemind.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(orderDtlInfo.getSpoofingPic(),txtRemind);
        }

        // Both times arrive as strings and are parsed as longs, so an empty or non-numeric value
        // throws NumberFormatException here. The difference is used as milliseconds by
        // CountDownTimer, e.g. an end 1,800,000 past the current time counts down 30 minutes with
        // one tick per second.
        long currentLong = Long.valueOf(orderDtlInfo.getCurrentTime());
        final long countLong = Long.valueOf(orderDtlInfo.getUnpaidEndTime()) - currentLong;
        if(timer != null){
            timer.cancel();
        }
        timer = new CountDownTimer(countLong, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                String count = "";
                // UnpaidTimeType "1" shows raw remaining seconds after "去付款", "2" formats them
                // with Tool.getLostTime, and any other value uses Tool.getLostTimeAll.
                if(orderDtlInfo.getUnpaidTimeType().equals("1")){
                    count = "去付款"+ millisUntilFinished / 1000 ;
                } else if(orderDtlInfo.getUnpaidTimeType().equals("2")){
                    count = "去付款" + Tool.getLostTime(millisUntilFinished / 1000);
                } else {
                    count = "去付款" + Tool.getLostTimeAll(millisUntilFinished / 1000);
                }
                textView133.setText(count);
                // On the tick with between 1000 and 1999 ms left, the pay button hides and the
                // order is cancelled with cancleCountReason; cancleOrderType's callback then
                // finishes the screen whether the request succeeds or fails.
                if(millisUntilFinished / 1000 == 1){
                    textView133.setVisibility(View.GONE);
                    //自动取消订单
                    cancleOrderType(cancleCountReason);
                }

            }

            // Also called directly by onBackPressed, onDestroy and the receipt callback to hide
            // the pay button and reset its text before cancelling the timer.
            @Override
            public void onFinish() {
                //倒计时结束
                textView133.setVisibility(View.GONE);
                textView133.setText("去付款");
            }
        };

        // The reminder text is set even when empty and the view is then hidden, so a reload that
        // drops the reminder clears it.
        tvAllert.setText(orderDtlInfo.getReminderContent());
        if(TextUtils.isEmpty(orderDtlInfo.getReminderContent()))
            tvAllert.setVisibility(View.GONE);
        else
            tvAllert.setVisibility(View.VISIBLE);
        // Default title for the points row; status "3" may change it and status "4" empties it,
        // which hides the row in the points step below.
        String integralTitl = "订单完成后，可获得";
        // Only status "0" shows the pay and cancel buttons and starts the timer; the pay button is
        // hidden when the remaining time is exactly 0, although the timer is still started.
        if (orderDtlInfo.getSubOrderStatus().equals("0")) {
            if(countLong == 0){
                textView133.setVisibility(View.GONE);
            } else {
                textView133.setVisibility(View.VISIBLE);
            }
            txtCancleOrder.setVisibility(View.VISIBLE);
            relaAddress.setVisibility(View.GONE);
            relaAlert.setVisibility(View.GONE);

            timer.start();

        } else if (orderDtlInfo.getSubOrderStatus().equals("1")) {
            textView133.setVisibility(View.GONE);
            txtCancleOrder.setVisibility(View.GONE);
            relaAddress.setVisibility(View.GONE);
            relaAlert.setVisibility(View.GONE);
        } else if (orderDtlInfo.getSubOrderStatus().equals("2")) {
            textView133.setVisibility(View.GONE);
            txtCancleOrder.setVisibility(View.GONE);
            relaAddress.setVisibility(View.VISIBLE);
            relaAlert.setVisibility(View.VISIBLE);
        } else if (orderDtlInfo.getSubOrderStatus().equals("3")) {
            textView133.setVisibility(View.GONE);
            txtCancleOrder.setVisibility(View.GONE);
            relaAddress.setVisibility(View.VISIBLE);
            // For status "3", a status name of "待评价" keeps the future-tense points title; any
            // other name switches to the already-earned wording.
            if(orderDtlInfo.getSubOrderStatusName().equals("待评价")){
                integralTitl = "订单完成后，可获得";
            } else
                integralTitl = "订单已完成，获得";
        } else if (orderDtlInfo.getSubOrderStatus().equals("4")) {
            textView133.setVisibility(View.GONE);
            txtCancleOrder.setVisibility(View.GONE);
            relaAddress.setVisibility(View.GONE);
            relaAlert.setVisibility(View.GONE);
            relaIntegral.setVisibility(View.GONE);
            integralTitl = "";
        }
        // Each date row below is shown only when its date string is non-empty, and its text is set
        // only in that case.
        if(TextUtils.isEmpty(orderDtlInfo.getOrderCreateDate()))
            relaCreatDtae.setVisibility(View.GONE);
        else {
            textView130.setText(orderDtlInfo.getOrderCreateDate());
            relaCreatDtae.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(orderDtlInfo.getPayDate())) {
            relaPaydate.setVisibility(View.VISIBLE);
            textView132.setText(orderDtlInfo.getPayDate());
        } else {
            relaPaydate.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(orderDtlInfo.getDeliveryDate())) {
            relaDelivered.setVisibility(View.VISIBLE);
            txtDeliveredTime.setText(orderDtlInfo.getDeliveryDate());
        } else
            relaDelivered.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(orderDtlInfo.getReceiptDateStr())) {
            relaReceiveDate.setVisibility(View.VISIBLE);
            txtReceiveDate.setText(orderDtlInfo.getReceiptDateStr());
        } else
            relaReceiveDate.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDtlInfo.getCompleteDate())) {
            relaComplete.setVisibility(View.VISIBLE);
            txtCompleteDate.setText(orderDtlInfo.getCompleteDate());
        } else
            relaComplete.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(orderDtlInfo.getCancelDateStr())) {
            relaCancle.setVisibility(View.VISIBLE);
            txtCancleDate.setText(orderDtlInfo.getCancelDateStr());
        } else
            relaCancle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(orderDtlInfo.getCloseDateStr())) {
            relaClose.setVisibility(View.VISIBLE);
            txtCloseDate.setText(orderDtlInfo.getCloseDateStr());
        } else
            relaClose.setVisibility(View.GONE);

        // These buttons follow flags the server sends with the order rather than the status code,
        // so their visibility can differ between orders with the same status.
        if (orderDtlInfo.isSeeLogisticsButton()) {
            txtLogistics.setVisibility(View.VISIBLE);
        } else {
            txtLogistics.setVisibility(View.GONE);
        }

        if (orderDtlInfo.isDelButton()) {
            txtDelete.setVisibility(View.VISIBLE);
        } else {
            txtDelete.setVisibility(View.GONE);
        }

        if (orderDtlInfo.isShopViewButton()) {
            txtshopView.setVisibility(View.VISIBLE);
        } else {
            txtshopView.setVisibility(View.GONE);
        }
        //修改收货地址
        if (orderDtlInfo.isSeeChangeAddressButton()) {
            tvEditAddress.setVisibility(View.VISIBLE);
        } else {
            tvEditAddress.setVisibility(View.GONE);
        }

        if (orderDtlInfo.isSeeEvaluateButton()) {
            txtCommentLook.setVisibility(View.VISIBLE);
        } else {
            txtCommentLook.setVisibility(View.GONE);
        }

        if (orderDtlInfo.isEvaluateButton()) {
            txtComment.setVisibility(View.VISIBLE);
        } else {
            txtComment.setVisibility(View.GONE);
        }

        if (orderDtlInfo.isReceiptMark()) {
            txtSureGetgoods.setVisibility(View.VISIBLE);
        } else {
            txtSureGetgoods.setVisibility(View.GONE);
        }

        // The points row needs both isShowIntegra and a non-empty title; getStringSpan then
        // colours just the points number before the two-character unit.
        if(!orderDtlInfo.isShowIntegra()){
            relaIntegral.setVisibility(View.GONE);
        } else {
            if(TextUtils.isEmpty(integralTitl)){
                relaIntegral.setVisibility(View.GONE);
            } else {
                relaIntegral.setVisibility(View.VISIBLE);
                txtIntegral.setText(getStringSpan(integralTitl + orderDtlInfo.getGiftIntegralNum() + "猪币", orderDtlInfo.getGiftIntegralNum().length()));
            }
        }

        // Runs after the status branches, so an empty confirm-receipt text hides relaAlert even
        // for status "2"; a non-empty one is rendered as HTML.
        if(TextUtils.isEmpty(orderDtlInfo.getConfirmReceiptTimeStr())){
            relaAlert.setVisibility(View.GONE);
        } else {
            relaAlert.setVisibility(View.VISIBLE);
            txtAlertContent.setText(Html.fromHtml(orderDtlInfo.getConfirmReceiptTimeStr()));
        }

        // Only the first tracking entry is shown; with no entries relaAddress is hidden even if a
        // status branch showed it.
        List<TactInfoModel> listMsgs = orderDtlInfo.getTractInfo();
        if (listMsgs != null && listMsgs.size() > 0) {
            TactInfoModel infoModel = listMsgs.get(0);
            txtMessage.setText(infoModel.getAcceptStation());
            txtTime.setText(infoModel.getAcceptTime());
        } else {
            relaAddress.setVisibility(View.GONE);
        }


        // A new adapter is built on each showView with the sub-order status and the item button
        // listener, then filled from the order's item list.
        OrderDetailAdapter adapter = new OrderDetailAdapter(orderDtlInfo.getSubOrderStatus(),adapterButtonListener);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.clear();
        adapter.addAll(orderDtlInfo.getData());
    }

    /**
     * Routes the per-item buttons and item clicks of OrderDetailAdapter. Several branches start
     * screens for a result, and onActivityResult reloads the order when they report success.
     */
    OrderDetailAdapter.AdapterButtonListener adapterButtonListener = new OrderDetailAdapter.AdapterButtonListener(){
        @Override
        public void buttonListener(final MyOrderItemDetail model, final int position) {
            // For items whose isExist is "0" the flags are tested in order and the first true one
            // wins: refund, refund again, after-sales, after-sales again, then customer-service
            // details; any other isExist value opens the complaint screen.
            if (model.getIsExist().equals("0")) {
                if (model.isRefundMark()) {
                    // Refund application uses request code 10001; onActivityResult reloads when
                    // the returned resultCode is 10001 and the refundSuccess extra is true.
                    Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
                    intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                    intent.putExtra("saleprice", model.getProductPayAmount());
                    intent.putExtra("serviceorderid", model.getServiceOrderId());
                    intent.putExtra("OrderDtlId", orderDtlInfo.getData().get(position).getOrderDtlId());
                    intent.putExtra("quantity", model.getQuantity());
                    intent.putExtra("depositStatus", model.getDepositStatus());
                    intent.putExtra("isAddNew", true);
                    OrderDetailActivity.this.startActivityForResult(intent, 10001);
                } else if(model.isRefundMarkAgain()){
                    // Besides the ids and amounts, a repeated refund carries the previous
                    // application's reason, reason value, remarks, phone, service type and picture
                    // list.
                    Intent intent = new Intent(getActivity(), RefundApplyActivity.class);
                    intent.putExtra("saleprice", model.getProductPayAmount());
                    intent.putExtra("quantity", model.getQuantity());
                    intent.putExtra("serviceorderid", model.getServiceOrderId());
                    intent.putExtra("reason", model.getReason());
                    intent.putExtra("reasonvalue", model.getReasonVal());
                    intent.putExtra("remarks", model.getRemarks());
                    intent.putExtra("telephone", model.getContactPhone());
                    intent.putExtra("serverType", model.getServiceType());
                    intent.putExtra("depositStatus", model.getDepositStatus());
                    intent.putExtra("piclist",  (Serializable) model.getPicList());
                    intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                    intent.putExtra("OrderDtlId", orderDtlInfo.getData().get(position).getOrderDtlId());
                    intent.putExtra("isAddNew", true);
                    OrderDetailActivity.this.startActivityForResult(intent, 10001);
                } else if (model.isAfterSalesApply()) {
                    // After-sales uses request code 10012; onActivityResult reloads when the
                    // returned data has a true "success" extra.
                    Intent intent = new Intent(getActivity(), AfterServerActivity.class);
                    intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                    intent.putExtra("saleprice", model.getProductPayAmount());
                    intent.putExtra("OrderDtlId", orderDtlInfo.getData().get(position).getOrderDtlId());
                    intent.putExtra("quantity", model.getQuantity());
                    intent.putExtra("serviceorderid", model.getServiceOrderId());
                    intent.putExtra("isAddNew", true);
                    intent.putExtra("isAllowMchtModify", orderDtlInfo.getData().get(position).getIsAllowMchtModify());
                    OrderDetailActivity.this.startActivityForResult(intent, 10012);
                } else if (model.isAfterSalesApplyAgain()){ //再次申请售后
                    // A repeated after-sales request also carries the earlier reason, phone,
                    // service type, remark and pictures, plus whether the merchant may modify it.
                    Intent intent = new Intent(getActivity(), AfterServerActivity.class);
                    intent.putExtra("saleprice", model.getProductPayAmount());
                    intent.putExtra("OrderDtlId", model.getOrderDtlId());
                    intent.putExtra("quantity", model.getQuantity());
                    intent.putExtra("reasonValue", model.getReasonVal());
                    intent.putExtra("telephone", model.getContactPhone());
                    intent.putExtra("serverTypeValue", model.getServiceType());
                    intent.putExtra("remark", model.getRemarks());
                    intent.putExtra("serviceorderid", model.getServiceOrderId());
                    intent.putExtra("piclist",  (Serializable) model.getPicList());
                    intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                    intent.putExtra("OrderDtlId", orderDtlInfo.getData().get(position).getOrderDtlId());
                    intent.putExtra("isAddNew", true);
                    intent.putExtra("isAllowMchtModify", orderDtlInfo.getData().get(position).getIsAllowMchtModify());
                    OrderDetailActivity.this.startActivityForResult(intent, 10012);

                } else if(model.isCustomerServiceInfoButton()){ //是否显示客服详情操作按钮
                    // Customer-service details open an OrderHandleFragment with the deposit status
                    // and service order id, but only when the item has a status name.
                    if(!TextUtils.isEmpty(model.getStatusName())){
                        OrderHandleFragment orderHandleFragment = OrderHandleFragment_.builder().build();
                        Bundle bundle = new Bundle();
                        bundle.putString("depositStatus", model.getDepositStatus());
                        bundle.putString("serviceOrderId", model.getServiceOrderId());
                        orderHandleFragment.setArguments(bundle);
                        showFragment(orderHandleFragment);
                    }
                }
            } else {
                // The complaint screen uses request code 73, which onActivityResult reloads on
                // unconditionally.
                Intent intent = new Intent(getActivity(), ComplainActivity.class);
                intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                intent.putExtra("saleprice", model.getProductPayAmount());
                intent.putExtra("OrderDtlId", orderDtlInfo.getData().get(position).getOrderDtlId());
                intent.putExtra("quantity", model.getQuantity());
                intent.putExtra("mchtId", model.getMchtId());
                OrderDetailActivity.this.startActivityForResult(intent, 73);
            }
        }

        @Override
        public void itemClickListener(MyOrderItemDetail model) {
            // Items whose svipMarketing is "2" do not open a product page.
            if(!TextUtils.isEmpty(model.getSvipMarketing()) && model.getSvipMarketing().equals("2")){
                return;
            }
            Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity_.class);
            intent.putExtra("propValId", model.getProductId());
            intent.putExtra("activityAreaId", "");
            OrderDetailActivity.this.startActivity(intent);
        }

        @Override
        public void addCpmments(MyOrderItemDetail model) {
            //追加评论
            Intent intent = new Intent(getActivity(), AppendCommentActivity.class);
            // Request code 73 makes onActivityResult reload the order on return, with or without
            // result data.
            intent.putExtra("orderDtlId", model.getOrderDtlId());
            OrderDetailActivity.this.startActivityForResult(intent, 73);
        }

        @Override
        public void buyagainListener(MyOrderItemDetail model) {
            // saleType "1" adds the item to the cart and then shows the cart fragment; "2" opens
            // the product page; an empty or other value does nothing.
            if(!TextUtils.isEmpty(model.getSaleType())){
                if(model.getSaleType().equals("1")){ //去购物车
                    addShoppingCart(model.getProductId(), model.getProductItemId());
                } else if(model.getSaleType().equals("2")){ //去详情
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity_.class);
                    intent.putExtra("propValId", model.getProductId());
                    intent.putExtra("activityAreaId", "");
                    OrderDetailActivity.this.startActivity(intent);

                }
            }
        }
    };

    /**
     * Handles the order load. The response is a list and only its first element is used.
     */
    ResponseResultListener callback_orderdetail = new ResponseResultListener<List<OrderDtlInfoListResponse>>() {
        @Override
        public void success(List<OrderDtlInfoListResponse> orderDtlInfoListResponse) {
            closeProgress();
            if (orderDtlInfoListResponse.size() > 0) {
                orderDtlInfo = orderDtlInfoListResponse.get(0);
                showView();
            } else {
                // An empty list means there is nothing to show, so a refresh event is posted and
                // the screen closes; a failed load does the same.
                EventBus.getDefault().post(new RefreshListener(true));
                OrderDetailActivity.this.finish();
            }
        }

        @Override
        public void fialed(String errorcode, String msg) {
            closeProgress();
            EventBus.getDefault().post(new RefreshListener(true));
            OrderDetailActivity.this.finish();
        }
    };

    /**
     * Single click handler for the listed views; the cases below read orderDtlInfo, and only some
     * of them check it for null first.
     */
    @Click({R.id.button, R.id.txtContactCustomer, R.id.txtCommentLook, R.id.txtComment, R.id.txtLogistics, R.id.textView133,
            R.id.txtSureGetgoods, R.id.textView134, R.id.txtCancleOrder, R.id.tvEditAddress,
            R.id.txtshopView, R.id.relaAddress})
    public void onClickCopy(View v) {
        switch (v.getId()) {
            case R.id.button:
                // Copies the order code currently shown, which is the combined code for status "0"
                // and the sub-order code otherwise.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, productCode.getText()));
                ToastUtil.showToast("复制成功");
                break;
            case R.id.textView134:
                // Delete confirmation passes an empty reason; the deletion branches of
                // cancleOrderType do not send a reason, while a status "0" order would be
                // cancelled with the empty one.
                final MyAlertDialog dialogCancle = new MyAlertDialog(getActivity(), true);
                dialogCancle.show();
                dialogCancle.setTitle("删除订单");
                dialogCancle.setContent("是否删除订单？");
                dialogCancle.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除订单 取消订单
                        cancleOrderType("");

                        dialogCancle.dismiss();
                    }
                });
                break;
            case R.id.tvEditAddress:
                if(orderDtlInfo == null) return;
                Intent intentAddress = new Intent(getActivity(), EditAddressActivity_.class );
                intentAddress.putExtra("combineOrderId", orderDtlInfo.getCombineOrderId());
                startActivityForResult(intentAddress, 10012);
                break;
            case R.id.txtSureGetgoods:
                // Confirm receipt sends the sub-order id taken from the Intent, not the one in the
                // loaded order.
                MyAlertDialog dialog = new MyAlertDialog(getActivity(), true);
                dialog.show();
                dialog.setTitle("确认收货");
                dialog.setLeftText("确认收货");
                dialog.setContent("您确认您已收到您购买的物品？");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认收货
                        sureRecevingGoods(subOrderId);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.txtCancleOrder:
                // The reason list from the order is cast to ArrayList for the picker; initOptions
                // reads the same list again when a reason is picked.
                ArrayList<String> cancleReason = (ArrayList<String>) orderDtlInfo.getOrderCancelReasonList();
                if (pvOptions != null) {
                    pvOptions.setPicker(cancleReason);
                    pvOptions.show();
                } else {
                    initOptions(cancleReason);
                }
                break;
            case R.id.relaAddress:
            // The address row and the logistics button open the same page; the first item's SKU
            // picture serves as the logo, empty when the order has no items.
            case R.id.txtLogistics:
                String url = "";
                if(orderDtlInfo.getData().size() > 0){
                    MyOrderItemDetail product = orderDtlInfo.getData().get(0);
                    url = product.getSkuPic();
                }
                Intent intentlogistics = new Intent(this, LogisticsDetailActivity_.class);
                intentlogistics.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                intentlogistics.putExtra("expressId", orderDtlInfo.getExpressId());
                intentlogistics.putExtra("expressNo", orderDtlInfo.getExpressNo());
                intentlogistics.putExtra("logoImg", url);
                startActivity(intentlogistics);
                break;
            case R.id.textView133:
                // A student-verification order opens the verification web page instead of paying,
                // with request code 20201.
                if(orderDtlInfo.isCollegeStudentStatus()){//判断是否学生认证
                    Intent webIntent = new Intent(getActivity(), WebActivity_.class);
                    webIntent.putExtra("URL", orderDtlInfo.getCollegeStudentUrl());
                    startActivityForResult(webIntent, 20201);
                } else {
                    //支付订单
                    if(listPaytype.size() > 0){
                        double curMoney = 0;
                        for (PayTypeModel model: listPaytype) {
                            if(model.getPayId().equals(payId) && model.getSeType().equals(seType)){
                                curMoney = model.getMoney();
                                break;
                            }
                        }
                        Double curBalance = MathTool.subDouble(Double.parseDouble(orderDtlInfo.getPayAmount()), curMoney);
                        payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter,
                                String.valueOf(curBalance), surePayListener);
                        payTypeDialog.show();
                    } else {
                        // Without a combined order id nothing is fetched and no dialog opens.
                        if(!TextUtils.isEmpty(combineOrderId)){
                            getpayType();
                        }
                    }
                }
                break;
            case R.id.txtCommentLook:
                Intent intent1 = new Intent(getActivity(), MyCommentActivity_.class);
                intent1.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                startActivity(intent1);
                break;
            case R.id.txtComment:
                Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                intent.putExtra("subOrderId", orderDtlInfo.getSubOrderId());
                startActivity(intent);
                break;
            case R.id.txtshopView:
                // The shop page uses the first item's merchant id and is skipped when there are no
                // items or that id is empty.
                if(orderDtlInfo.getData().size() <= 0 || TextUtils.isEmpty(orderDtlInfo.getData().get(0).getMchtId()))
                    return;
                Intent intentMech = new Intent(getActivity(), MechatActivity_.class);
                intentMech.putExtra("mchtId", orderDtlInfo.getData().get(0).getMchtId());
                startActivity(intentMech);
                break;
            case R.id.txtContactCustomer:
                // Contacting customer service needs a loaded order with at least one item that has
                // a merchant id; the chat is opened for that merchant with a summary of the order.
                if(orderDtlInfo == null || orderDtlInfo.getData() == null)
                    return;
                if(orderDtlInfo.getData().size() <= 0 || TextUtils.isEmpty(orderDtlInfo.getData().get(0).getMchtId()))
                    return;
                ChatOrderEntity orderEntity = new ChatOrderEntity();
                // The status sent to the chat is the displayed text, which includes any audit
                // description appended by showView.
                String alertStatu = productStatu.getText().toString();
                MyOrderItemDetail product = orderDtlInfo.getData().get(0);

                orderEntity.setSubOrderId(subOrderId);
                orderEntity.setCombineOrderId(combineOrderId);
                orderEntity.setStatu(orderDtlInfo.getSubOrderStatus()
                );
                orderEntity.setOrderCode(orderDtlInfo.getCombineOrderCode());
                orderEntity.setOrderName(product.getProductName());
                orderEntity.setOrderPic(product.getSkuPic());
                orderEntity.setOrderPrice(orderDtlInfo.getPayAmount());
                orderEntity.setOrderStatu(alertStatu);
                orderEntity.setOrderTime(orderDtlInfo.getOrderCreateDate());
                //联系客服
                ChatListActivity.start(orderDtlInfo.getData().get(0).getMchtId(), orderEntity);
                break;
        }
    }

    /**
     * Appends rather than replaces, so it relies on getpayType running only while listPaytype is
     * empty.
     */
    void initPayType(List<PayTypeModel> payTypes){
        listPaytype.addAll(payTypes);
        initPayAdapter();
    }

    private void initPayAdapter(){
        // Sorting happens before the adapter copy so the dialog lists options in
        // PayTypeModelComparator order.
        Collections.sort(listPaytype, new PayTypeModelComparator());
        payTypeAdapter.clear();
        payTypeAdapter.addAll(listPaytype);
    }

    //支付列表获取
    ResponseResultListener callback_paytype = new ResponseResultListener<List<PayTypeModel>>(){

        // Picks the option the server marks as default. Its money lowers the amount due and raises
        // the shown discount, then the options are stored and the dialog opens.
        @Override
        public void success(List<PayTypeModel> payTypeModels) {
            //算出差额
            double curMoney = 0;
            // If several options are marked default the last one wins for payId, seType and money,
            // while each keeps its own flag; with none marked, payId stays as it was and money is
            // 0.
            for (PayTypeModel model: payTypeModels) {
                if(model.getDefaultPay()){
                    payId = model.getPayId();
                    seType = model.getSeType();
                    model.setDefaultPay(true);
                    curMoney = model.getMoney();
                } else
                    model.setDefaultPay(false);
            }
            // Discount shown is the order's discount plus the default option's money, e.g. 10 and
            // 5 give ¥15.00.
            double disAmountDou = Double.parseDouble(orderDtlInfo.getDiscount());     //优惠金额
            double discountAmount  = MathTool.addDouble(disAmountDou, curMoney);

            textView122.setText("¥" + Tool.formatPrice(discountAmount, 2));

            initPayType(payTypeModels);
            //实付金额
            if(!OrderDetailActivity.this.isFinishing()){
                double payAmountDou = Double.parseDouble(orderDtlInfo.getPayAmount());  //实际支付金额
                Double curBalance = MathTool.subDouble(payAmountDou, curMoney);    //差额
                payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter, String.valueOf(curBalance), surePayListener);
                payTypeDialog.show();
            }
        }

        @Override
        public void fialed(String errorcode, String msg) {
            ToastUtil.showToast("无法生成订单，请重新下单");
        }
    };

    /**
     * Item clicks and view clicks in the pay list behave the same: select the clicked option,
     * update the dialog amount and recompute the discount text.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {

        @Override
        public void setOnItemClickListener(int position, PayTypeModel data) {
            double curMoney = 0;
            // Marks each adapter entry matching both payId and seType as selected and clears the
            // rest, keeping the money of the match.
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel model = payTypeAdapter.get(i);
                if (data.getPayId().equals(model.getPayId()) && data.getSeType().equals(model.getSeType())) {
                    payId = data.getPayId();
                    seType = data.getSeType();
                    model.setDefaultPay(true);
                    curMoney = model.getMoney();
                } else
                    model.setDefaultPay(false);
            }

            // The dialog amount follows the selection live, e.g. a pay amount of 100 and an option
            // worth 3 set it to 97.
            if(payTypeDialog != null && payTypeDialog.isShowing()){
                double curPid = Double.parseDouble(orderDtlInfo.getPayAmount());
                double money = MathTool.subDouble(curPid, curMoney);
                payTypeDialog.setPayAmount(money);
            }

            // Recomputed from the order's own discount each time, so switching from an option
            // worth 5 to one worth 3 shows 10 + 3, not 15 + 3.
            double disAmountDou = Double.parseDouble(orderDtlInfo.getDiscount());     //优惠金额
            double discountAmount  = MathTool.addDouble(disAmountDou, curMoney);

            textView122.setText("¥" + Tool.formatPrice(discountAmount, 2));
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel data) {
            double curMoney = 0;
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel model = payTypeAdapter.get(i);
                if (data.getPayId().equals(model.getPayId()) && data.getSeType().equals(model.getSeType())) {
                    payId = data.getPayId();
                    seType = data.getSeType();
                    model.setDefaultPay(true);
                    curMoney = model.getMoney();
                } else
                    model.setDefaultPay(false);
            }

            if(payTypeDialog != null && payTypeDialog.isShowing()){
                double curPid = Double.parseDouble(orderDtlInfo.getPayAmount());
                double money = MathTool.subDouble(curPid, curMoney);
                payTypeDialog.setPayAmount(money);
            }

            double disAmountDou = Double.parseDouble(orderDtlInfo.getDiscount());     //优惠金额
            double discountAmount  = MathTool.addDouble(disAmountDou, curMoney);

            textView122.setText("¥" + Tool.formatPrice(discountAmount, 2));
            payTypeAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Cancel and delete requests both end here; success and failure alike post a refresh event and
     * close the screen.
     */
    ResponseResultListener callback_cancleorder = new ResponseResultListener<String>() {
        @Override
        public void success(String aBoolean) {
            closeProgress();
            EventBus.getDefault().post(new RefreshListener(true));
            OrderDetailActivity.this.finish();

        }

        @Override
        public void fialed(String errorcode, String msg) {
            closeProgress();
            textView133.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshListener(true));
            OrderDetailActivity.this.finish();
        }
    };
    GetCouponListener getCouponListener = new GetCouponListener() {


        // Forwards the chosen value as the cancellation reason; getId does nothing.
        @Override
        public void getValue(String value) {
            //取消订单
            cancleOrderType(value);
        }

        @Override
        public void getId(String id) {

        }

    };

    //订单取消
    private void cancleOrderType(String value) {
        // Status "0" cancels the whole combined order with the reason, "3" deletes by sub-order
        // id, and "4" deletes by combined order id passed as the second argument; other statuses
        // send no request, and with no order loaded the screen just closes.
        if (orderDtlInfo != null) {
            showProgress();
            if (orderDtlInfo.getSubOrderStatus().equals("0")) {
                //取消未付款订单
                UserManager.cancleOrderById(orderDtlInfo.getCombineOrderId(), value, new PostSubscriber<String>().getSubscriber(callback_cancleorder));

            } else if (orderDtlInfo.getSubOrderStatus().equals("3")) {
                UserManager.deleteOrderById(orderDtlInfo.getSubOrderId(), "",new PostSubscriber<String>().getSubscriber(callback_cancleorder));
                //删除订单
            } else if (orderDtlInfo.getSubOrderStatus().equals("4")) {
                //删除订单
                UserManager.deleteOrderById("", orderDtlInfo.getCombineOrderId(),new PostSubscriber<String>().getSubscriber(callback_cancleorder));
            }
        } else {
            finish();
        }
    }

    /**
     * Colours the length characters that end two characters before the end of str; e.g. an
     * 8-character title, "120" and a 2-character unit make 13 characters, so characters 8 to 10
     * are coloured.
     */
    Spannable getStringSpan(String str, int length) {
        Spannable wordtoSpan = new SpannableString(str);
        wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), str.length() - length - 2, str.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 73 reloads before the null check, so it runs even when the screen returns
        // no data.
        if (requestCode == 73) {
            getOrderDtlInfoList(combineOrderId, subOrderId);
        }
        if(data == null) return;
        // Request code 10012 is used by after-sales and address editing; both reload only when
        // "success" is true.
        if (requestCode == 10012) {
            if (data.getBooleanExtra("success", false)) {
                showProgress();
                getOrderDtlInfoList(combineOrderId, subOrderId);
            }
        } else if (resultCode == 10001) {
            if (data.getBooleanExtra("refundSuccess", false)) {
                showProgress();
                getOrderDtlInfoList(combineOrderId, subOrderId);
            }
        }else {

            if (data == null || data.getExtras() == null) {
                return;
            }

            String msg = "";
            // Any other result is read as a payment outcome when it carries "pay_result"; the
            // comparison ignores case and an unknown value leaves the message empty.
            if (data.getExtras().containsKey("pay_result")) {
                // pay_result是支付结果
                String result = data.getExtras().getString("pay_result");
                if(TextUtils.isEmpty(result)){
                    msg = "支付失败！";
                }
                else if (result.equalsIgnoreCase("success")) {
                    // The ORDERPAY refresh event is posted only when result data came back as
                    // well; the success message and finish happen either way.
                    if (data.hasExtra("result_data")) {

                        EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
                    }
                    msg = "支付成功！";
                } else if (result.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";
                } else if (result.equalsIgnoreCase("cancel")) {
                    msg = "用户取消了支付";
                }
                ToastUtil.showToast(getActivity(), msg);
                if (msg.equals("支付成功！")){
                    finish();
                }
            }
        }
    }

    //倒计时离开页面未结束，需停止倒计时
    @Override
    public void onBackPressed() {
        // With a fragment on the back stack, back only pops that fragment and the screen stays, so
        // the timer is stopped only when no fragment entries remain.
        if(timer != null && getSupportFragmentManager().getBackStackEntryCount() == 0){
            timer.onFinish();
            timer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and removes the delayed finish posted by intentMehod so neither runs
        // against a destroyed activity.
        super.onDestroy();
        if(timer != null){
            timer.onFinish();
            timer.cancel();
        }
        handlerIntent.removeCallbacksAndMessages(null);
    }

    /**
     * alertId is the combined order id. When the Intent status is "0" or "4" the sub-order id is
     * blanked, and when it is "3" the combined id is blanked; only the parameters change, so the
     * fields stay intact for later reloads.
     */
    private void getOrderDtlInfoList(String alertId, String subOrderId) {
        firstLoading = false;

        if (!TextUtils.isEmpty(proStatu)&&(proStatu.equals("0") || proStatu.equals("4")) ) {
            subOrderId = "";
        } else if(!TextUtils.isEmpty(proStatu) && proStatu.equals("3")){
            alertId = "";
        }
        UserManager.getOrderDtlInfoList(alertId, subOrderId,
                new PostSubscriber<OrderDtlInfoListResponse>().getSubscriber(callback_orderdetail));
    }

    /**
     * Single-column, non-cyclic picker over the cancel reasons; choosing one cancels the order
     * with that reason.
     */
    @SuppressWarnings("deprecation")
    private void initOptions(ArrayList<String> itemModelList) {
        // 弹出选择器

        pvOptions = new OptionsPickerView<>(this, null, null);
        pvOptions.setPicker(itemModelList);//一级选择器
        pvOptions.setCyclic(false);
        pvOptions.setTitle("");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the current order's cancel-reason list, which the picker shows.
                String value = ((ArrayList<String>) orderDtlInfo.getOrderCancelReasonList()).get(options1);
                cancleOrderType(value);
            }
        });
        pvOptions.show();
    }


    //支付结果
    @Subscribe
    public void payWXResult(PayResultListener listener) {
        // A payResult of 0 counts as success. Otherwise a toast appears only when the WeChat API
        // exists and the app is not installed, and other failures pass silently.
        if (listener.payResult == 0) {
            intentMehod(true);
            EventBus.getDefault().post(new RefreshListener("ORDERPAY", true));
        } else {
            if (iwApi != null && !iwApi.isWXAppInstalled()) {
                ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
            }
        }
    }

    /**
     * Turns the server's payment response into a client payment according to payId.
     */
    ResponseResultListener callback_surespay = new ResponseResultListener<OrderPaymentResponse>() {
        @Override
        public void success(final OrderPaymentResponse returnMsg) {
            closeProgress();
            // payId "1" runs the Alipay PayTask on a new thread, because payV2 blocks until the
            // user finishes, and sends the result map to mHandler.
            if (payId.equals("1")) {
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
                // payId "2" registers the app id from the response, checks that WeChat is
                // installed and sends a PayReq built from the response fields; payWXResult handles
                // the PayResultListener event.
                iwApi = WXAPIFactory.createWXAPI(getActivity(), returnMsg.getAppid(), true);
                iwApi.registerApp(returnMsg.getAppid());
                boolean result = iwApi.isWXAppInstalled();
                if (!result) {
                    ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                } else {
                    PayReq request = new PayReq();
                    request.appId = returnMsg.getAppid();
                    request.partnerId = returnMsg.getPartnerId();
                    request.prepayId = returnMsg.getPrepayId();
                    request.packageValue = returnMsg.getPackageName();
                    request.nonceStr = returnMsg.getNonceStr();
                    request.timeStamp = returnMsg.getTimeStamp();
                    request.sign = returnMsg.getSign();
                    iwApi.sendReq(request);
                }
            } else if (payId.equals("9")) {
                if(!TextUtils.isEmpty(returnMsg.getPayUrl())){
                    // payId "9" opens the returned payment URL in the web screen and sets
                    // firstLoading so onResume reloads the order on return; an empty URL does
                    // nothing.
                    firstLoading = true;
                    Intent paY = new Intent(getActivity(), WebActivity_.class);
                    paY.putExtra("URL", returnMsg.getPayUrl());
                    startActivity(paY);
                }
            }
        }

        @Override
        public void fialed(String errorcode, String msg) {
            // The blacklisted-user error code gets no "支付失败" toast here.
            if(!errorcode.equals(ResponseCodeCommonManager.DEFAULT_BLACKUSER)){
                ToastUtil.showToast("支付失败");
            }
            closeProgress();
        }
    };

    /**
     * Main-thread handler that only carries the delayed close after a successful payment.
     */
    Handler handlerIntent = new Handler();
    /**
     * Shows a reusable "支付成功" dialog, then after 1500 ms dismisses it, sets result 191221 with
     * curturnPage 2 and finishes. Earlier pending callbacks are removed so repeated success
     * reports schedule only one close.
     */
    private void intentMehod(boolean falg){
        if(falg){
            if(mToastDialog == null) {
                mToastDialog = new ToastDialog(getActivity(), R.style.MyDialogTheme5);
                mToastDialog.show();
                mToastDialog.setContent("支付成功");
                mToastDialog.setBackGroundColor(R.drawable.shape_bg_video_action);
                mToastDialog.setTextColor(R.color.white);
            }
            if (!mToastDialog.isShowing())
                mToastDialog.show();
            handlerIntent.removeCallbacksAndMessages(null);
            handlerIntent.postDelayed(() -> {
                mToastDialog.dismiss();
                Intent intentOrder = new Intent();
                intentOrder.putExtra("curturnPage", 2);
                OrderDetailActivity.this.setResult(191221, intentOrder);
                OrderDetailActivity.this.finish();

            }, 1500);
        }
    }
    //追加评论列表刷新
    @Subscribe
    public void refreshData(AddCommentRefreshListener lister){
        // The evaluate flags are updated on the current order before the reload replaces it.
        if(lister.isfresh){
            orderDtlInfo.setSeeEvaluateButton(true);
            orderDtlInfo.setEvaluateButton(false);
            getOrderDtlInfoList(combineOrderId, subOrderId);
        }
    }

    // Confirms receipt of the order.
    private void sureRecevingGoods(String subOrderId) {
        showProgress();
        UserManager.confirmReceiptOrderById(subOrderId, new PostSubscriber<String>().getSubscriber(callback_surereciving));
    }

    /**
     * On success an ORDERLISTREFRESH event is posted, the order reloads and the countdown stops; a
     * failure only shows a toast.
     */
    ResponseResultListener callback_surereciving = new ResponseResultListener<String>() {
        @Override
        public void success(String ss) {
            EventBus.getDefault().post(new RefreshListener("ORDERLISTREFRESH", true));
            closeProgress();
            getOrderDtlInfoList(combineOrderId, subOrderId);
            if(timer != null) {
                timer.onFinish();
                timer.cancel();
            }
            ToastUtil.showToast("您已成功确认收货，前往评价可参与抽奖活动哦~");
        }

        @Override
        public void fialed(String errorcode, String msg) {
            closeProgress();
            ToastUtil.showToast("操作失败");
        }
    };

    @Subscribe
    public void eventbusNotify(EventBusNormal eventBusNormal) {
        // Event type "0004" reloads the order with a progress indicator; other types are ignored.
        if (eventBusNormal.getType().equals("0004")) {
            showProgress();
            getOrderDtlInfoList(combineOrderId, subOrderId);
        }
    }

    /**
     * The cart request goes out with the product and item ids and a quantity argument of "1";
     * callback_addshopcar opens the cart when it succeeds.
     */
    private void addShoppingCart(final String productId, final String prodItemId) {
        showProgress();
        UserManager.addShoppingCart("", prodItemId, productId, "1", "", "", "", "", "", new PostSubscriber()
                .getSubscriber(callback_addshopcar));
    }

    ResponseResultListener<String> callback_addshopcar = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            // The cart fragment is shown inside this activity with nothome set, the activityAreaId
            // field, and the server's response string as productId.
            ShoppingcartFragment shoppingcartFragment = ShoppingcartFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putBoolean("nothome", true);
            bundle.putString("activityAreaId", activityAreaId);
            bundle.putString("productId", response);
            shoppingcartFragment.setArguments(bundle);
            showFragment(shoppingcartFragment);
            closeProgress();
        }

        @Override
        public void fialed(String errorcode, String msg) {
            closeProgress();
        }
    };
}
