/*
 * Shows the confirmation screen for a presale deposit order, built from a DepositResponse passed
 * in the launching Intent. The user picks a payment type, ticks the agreement and may add a
 * remark. The bottom button then submits the deposit payment and hands off to the Alipay SDK or
 * the WeChat SDK. Payment results arrive by several routes: the Alipay thread through mHandler, an
 * EventBus event through payWXResult, and result extras through onActivityResult. Each of these
 * routes ends in intentMethod, which opens the success or the presale screen and finishes this
 * one. onDestroy clears the handlers and the EventBus registration so late results do nothing.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.network.models.requests.DepositOrderPayRequest;
import com.jq.mz.network.models.responses.DepositResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.utils.EmojiFilter;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.SoftInputListener;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.CanScrollViewLinearLayoutManager;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.PayBottomView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.ToastDialog;
import com.jq.mz.wxapi.MyPayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */
@EActivity(R.layout.activity_deposit_orderdetail)
public class DepositSureOrderActivity extends BaseActivity {

    /**
     * Read from the "depositResponse" Intent extra in initView, whose first statements use its
     * fields at once, so the launching screen must supply it. The labels, the pay type list and
     * the request fields all come from it.
     */
    private DepositResponse depositResponse;

    @ViewById(R.id.productImg)
    ImageView productImg;
    @ViewById(R.id.img_selectXieyi)
    ImageView img_selectXieyi;
    @ViewById(R.id.textView51)
    TextView tv_product_name;
    @ViewById(R.id.textView53)
    TextView tv_product_des;
    @ViewById(R.id.textView56)
    TextView tv_number;
    @ViewById(R.id.textView58)
    TextView tv_product_money;
    @ViewById(R.id.tv_step_one)
    TextView tv_step_one;
    @ViewById(R.id.tv_step_two)
    TextView tv_step_two;
    @ViewById(R.id.payTailMoneyDate)
    TextView payTailMoneyDate;
    /**
     * Holds the remark that is sent as the request's remarks. It is not typed into directly:
     * tapping it opens the popup editor, which copies its text back here.
     */
    @ViewById(R.id.editLiuyan)
    TextView editLiuyan;
    /**
     * Shows the deposit total and the submit button; its right label changes to the paying text
     * once the server accepts the order.
     */
    @ViewById(R.id.mPayBottomView)
    PayBottomView mPayBottomView;
    @ViewById(R.id.recycle_paytype)
    RecyclerView paytypeRecycle;

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    private PayTypeAdapter payTypeAdapter;

    /**
     * An empty payId means no payment type is chosen, and the submit click refuses to proceed. It
     * is seeded by initPayType and changed by adapterClickListener. "1" leads to the Alipay branch
     * and "2" to the WeChat branch; any other value is submitted but starts neither client.
     */
    private String payId = "";
    /**
     * Stored together with payId to identify the selected row; the payment request does not send
     * it.
     */
    private String seType = "";

    /**
     * Taken from the "productItemId" Intent extra and passed unchanged into the payment request.
     */
    private String productItemId;

    /**
     * Agreement checkbox state. It starts false, so the user must tap img_selectXieyi before the
     * submit button will send anything.
     */
    private boolean isSelectXieyi = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Android calls this overload only for a persistable activity; afterView registers on
        // every start, so the check keeps the two from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs after AndroidAnnotations injects the views. Registering here lets payWXResult receive
     * events. initView fills depositResponse and payId before initEvnet wires the button that
     * reads them.
     */
    @AfterViews
    void afterView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initEvnet();
    }

    /**
     * Wires the submit button and the navigation bar's back menu.
     */
    private void initEvnet() {
        mPayBottomView.setOnJieSuanLisetener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment type is checked first, then the agreement. Either failure shows a
                // toast and returns before any request or progress dialog.
                if (TextUtils.isEmpty(payId)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }

                if (!isSelectXieyi) {
                    ToastUtil.showToast("请先阅读并同意定金不退预售协议");
                    return;
                }

                // The progress dialog opened here is closed by intentMethod, by the handler's
                // message 0, by fialed, or by the missing partnerId branch.
                showProgress("正在支付...");
                // The request combines the stored user id, the product and quantity from
                // depositResponse, the chosen payId, productItemId and the remark text.
                DepositOrderPayRequest request = new DepositOrderPayRequest();
                request.setMemberId(UserSpreManager.getInstance().getUserId());
                request.setProductId(depositResponse.getProductId());
                request.setTotalQuantity(depositResponse.getQuantity());
                request.setPayId(payId);
                request.setProductItemId(productItemId);
                request.setRemarks(editLiuyan.getText().toString());
                UserManager.submitDepositOrderPayment(request,
                        new ResponseResultExtendListener<OrderPaymentResponse>() {

                            @Override
                            public void success(OrderPaymentResponse response, String code, String message, String data) {
                                // Kept in a field because payRunnable reads orderStr from it on
                                // another thread.
                                orderPayResponse = response;
                                // A nonempty err_code only shows its description; processing still
                                // continues into the payment branches.
                                if (!TextUtils.isEmpty(response.getErr_code())) {
                                    ToastUtil.showToast(response.getErr_code_des());
                                }
                                mPayBottomView.setRightText("正在支付...");
                                if (payId.equals("1")) {
                                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs
                                    // on a new thread, and its result comes back to the main
                                    // thread through mHandler.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (payId.equals("2")) {
                                    // The WeChat request needs a partner id. Without one the flow
                                    // stops with a toast and the progress closed, and no request
                                    // is sent.
                                    if (TextUtils.isEmpty(response.getPartnerId())) {
                                        ToastUtil.showToast("数据异常");
                                        closeProgress();
                                        return;
                                    }
                                    // The API is created and registered with the appid from the
                                    // server response. If WeChat is not installed, the flow is
                                    // treated as a failed payment and goes to PresellActivity_.
                                    IWXAPI msgApi = WXAPIFactory.createWXAPI(
                                            getActivity(), response.getAppid(), true);
                                    msgApi.registerApp(response.getAppid());
                                    if (!msgApi.isWXAppInstalled()) {
                                        ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                                        intentMethod(false);
                                    } else {
                                        // Each payment field is copied one to one from the server
                                        // response. The request is tagged with this page's name
                                        // and kept on the application instance before it is sent.
                                        MyPayReq payReq = new MyPayReq();
                                        payReq.appId = (response.getAppid());
                                        payReq.partnerId = (response.getPartnerId());
                                        payReq.prepayId = (response.getPrepayId());
                                        payReq.packageValue = (response.getPackageName());
                                        payReq.nonceStr = (response.getNonceStr());
                                        payReq.timeStamp = (response.getTimeStamp());
                                        payReq.sign = (response.getSign());
                                        payReq.setFromPageType("DepositSureOrderActivity");
                                        MyApplication.getInstance().setMyPayReq(payReq);
                                        msgApi.sendReq(payReq);
                                    }
                                }
                            }

                            @Override
                            public void fialed(String code, String message) {
                                closeProgress();
                                if ("4005".equals(code)) {
                                    if (!isFinishing()) {
                                        MyAlertDialog dialog = new MyAlertDialog(DepositSureOrderActivity.this, false);
                                        dialog.show();
                                        dialog.setTitle("温馨提示");
                                        dialog.setContent("您购买的商品价格发生变化~");
                                        dialog.setContentPadding(100);
                                        dialog.setLeftColor(R.color.color_6AA6FF);
                                        dialog.setLeftText("确定");
                                        dialog.setOnPositiveListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                    }
                                }
                            }
                        }, DepositSureOrderActivity.this);
            }
        });
        // The back arrow simply finishes this screen.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View mView) {
                super.onLeftMenuClick(mView);
                finish();
            }
        });
    }

    /**
     * Reads both Intent extras, then fills the views. The product line shows the sale price and
     * the bottom bar the deposit, each as "¥" plus Tool.formatPrice with 2 decimals; freight is
     * hidden. A quantity of 3 shows as "x3".
     */
    private void initView() {
        depositResponse = (DepositResponse) getIntent().getSerializableExtra("depositResponse");
        productItemId = getIntent().getStringExtra("productItemId");

        tv_step_one.setText(depositResponse.getStageOne());
        tv_step_two.setText(depositResponse.getStageTwo());

        // Scrolling is disabled on the layout manager and nested scrolling is turned off, so the
        // list does not scroll by itself inside the page.
        CanScrollViewLinearLayoutManager layoutManager = new CanScrollViewLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        paytypeRecycle.setNestedScrollingEnabled(false);
        payTypeAdapter = new PayTypeAdapter(adapterClickListener);
        paytypeRecycle.setLayoutManager(layoutManager);
        paytypeRecycle.setAdapter(payTypeAdapter);

        // Must follow the adapter's creation, since initPayType adds its rows to payTypeAdapter.
        initPayType();

        ImageLoader.loadImage(depositResponse.getSkuPic(), productImg);
        tv_product_name.setText(depositResponse.getProductName());
        tv_product_des.setText(depositResponse.getProductPropdesc());
        tv_number.setText("x" + depositResponse.getQuantity());
        tv_product_money.setText("¥" + Tool.formatPrice(depositResponse.getSalePrice(), 2));
        payTailMoneyDate.setText(depositResponse.getPayTailMoneyDate());

        mPayBottomView.setFreightVisiable(View.INVISIBLE);
        mPayBottomView.setRightText("提交订单");
        mPayBottomView.setTotalMoney("¥" + Tool.formatPrice(depositResponse.getDeposit(), 2));

        mNavbar.setMiddleTitle("确认订单");
    }

    /**
     * The agreement text and the question icon both open WebActivity_ on the privacy policy URL
     * with "?type=2" appended. The remark label opens the editor, and the round icon toggles the
     * agreement state and its image together.
     */
    @Click({R.id.tv_xieyi, R.id.editLiuyan, R.id.img_question, R.id.img_selectXieyi})
    void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
            case R.id.img_question:
                String htmlUrl = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=2";

                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle", "定金不退预售协议");
                intent.putExtra("URL", htmlUrl);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "2");
                startActivity(intent);
                break;
            case R.id.editLiuyan:
                showPopupWindow();
                // Called right after the popup is shown so the keyboard comes up for the remark
                // field.
                popupInputMethodWindow();
                break;
            case R.id.img_selectXieyi:
                if (isSelectXieyi) {
                    isSelectXieyi = false;
                    img_selectXieyi.setImageResource(R.drawable.ic_unselected_roundnew);
                } else {
                    isSelectXieyi = true;
                    img_selectXieyi.setImageResource(R.drawable.ic_check_roundnew);
                }
                break;
        }
    }

    /**
     * Both callbacks apply the same selection. They walk every row, mark as default the row whose
     * payId and seType both equal the tapped item's, clear all others, and refresh. Matching on
     * both keys keeps rows that share a payId but differ in seType distinct.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {
        @Override
        public void setOnItemClickListener(int position, PayTypeModel item) {
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeNew = payTypeAdapter.get(i);
                if (item.getPayId().equals(payTypeNew.getPayId()) && item.getSeType().equals(payTypeNew.getSeType())) {
                    payId = item.getPayId();
                    seType = item.getSeType();
                    payTypeNew.setDefaultPay(true);
                } else {
                    payTypeNew.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel item) {

            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeNew = payTypeAdapter.get(i);
                if (item.getPayId().equals(payTypeNew.getPayId()) && item.getSeType().equals(payTypeNew.getSeType())) {
                    payId = item.getPayId();
                    seType = item.getSeType();
                    payTypeNew.setDefaultPay(true);
                } else {
                    payTypeNew.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();

        }
    };

    /**
     * When several rows are flagged default, the last one wins because the loop keeps overwriting.
     * When none is flagged, payId stays empty and the submit click asks for a payment type.
     */
    void initPayType() {
        List<PayTypeModel> list = depositResponse.getPayMapList();
        for (PayTypeModel payTypeModel : list) {
            if (payTypeModel.getDefaultPay()) {
                payId = payTypeModel.getPayId();
                seType = payTypeModel.getSeType();
            }
        }

        payTypeAdapter.addAll(depositResponse.getPayMapList());
    }

    /**
     * Written on the main thread in the submit callback and read later by payRunnable on the
     * payment thread.
     */
    private OrderPaymentResponse orderPayResponse;

    /**
     * Replaced by a new popup on each tap of the remark label.
     */
    PopupWindow mPopWindow;

    /**
     * The popup starts with the current remark, the cursor at the end and an emoji filter on
     * input. It is focusable so its EditText can take the keyboard. Done and btnCancel both copy
     * the text back to editLiuyan; a touch on the content or the keyboard hiding dismisses it
     * without copying.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_popupwindow, null);
        final EditText edtRemark = (EditText) view.findViewById(R.id.edtRemark);
        Button btnCancel = (Button) view.findViewById(R.id.button2);
        final String htmlStr = editLiuyan.getText().toString();
        edtRemark.setFilters(new InputFilter[]{new EmojiFilter()});
        edtRemark.setText(htmlStr);
        edtRemark.setSelection(edtRemark.getText().toString().length());
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);

        // ADJUST_RESIZE makes the popup resize for the keyboard so the input stays visible.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        edtRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String query = edtRemark.getText().toString();
                    Tool.hideInputMethod(getActivity(), edtRemark);
                    editLiuyan.setText(query);
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Any touch on the popup's content closes it without saving, so text typed since opening
        // is lost.
        mPopWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopWindow.dismiss();
                return true;
            }
        });

        // When the keyboard is reported hidden while the popup is showing, the popup closes, again
        // without copying the text back.
        new SoftInputListener(DepositSureOrderActivity.this, new SoftInputListener.SoftInputListenerCallback() {
            @Override
            public void onSoftKeyBoardVisible(boolean status) {
                if (!status && mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // Despite its name, btnCancel keeps the edit: it copies the text back exactly as the Done
        // action does.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String query = edtRemark.getText().toString();
                Tool.hideInputMethod(getActivity(), edtRemark);
                editLiuyan.setText(query);
                mPopWindow.dismiss();

            }
        });

        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The limit is 50 characters of any kind. If the pending edit would push past it,
                // the edit is dropped and the text stays as it was. For example, with 48
                // characters and a 5-character paste, 48 - 0 + 5 = 53 > 50, so the paste is
                // dropped and the 48 characters remain.
                if (s.length() - count + after > 50) {
                    ToastUtil.showToast("亲最多输入50个中文哟");
                    // Restoring the old text calls this watcher again with count equal to the
                    // whole length. With 48 characters that call sees 48 - 48 + 48 = 48, which is
                    // not over 50, so it does not repeat.
                    edtRemark.setText(s.toString());
                    edtRemark.setSelection(edtRemark.getText().toString().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Success dialog, created on the first successful payment and reused afterwards.
     */
    ToastDialog myAlertDialog;

    /**
     * Runs on the payment thread and reports only through messages to mHandler. It copies mHandler
     * into a local before the null check because onDestroy may set the field to null from the main
     * thread at any moment.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // When orderStr is empty, message 0 is sent, and the handler closes the progress
            // dialog.
            if (TextUtils.isEmpty(orderPayResponse.getOrderStr())) {
                Message message = new Message();
                message.what = 0;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            } else {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderPayResponse.getOrderStr(), true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1://支付宝支付结果
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();//状态码
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        intentMethod(true);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        Toast.makeText(getActivity(), "用户取消操作，支付失败", Toast.LENGTH_SHORT).show();
                        intentMethod(false);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                        intentMethod(false);
                    }
                    break;
                case 0:
                    closeProgress();
                    ToastUtil.showToast("数据异常");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the delayed navigation after a successful payment; onDestroy clears it.
     */
    Handler handlerIntent = new Handler();

    /**
     * Closes the progress, then branches. On success it shows the dialog and, 1500 ms later, opens
     * FragmentShowActivity_ and finishes. Clearing pending callbacks before posting means repeated
     * success calls schedule one navigation, timed from the latest call. On failure it opens
     * PresellActivity_ and finishes at once.
     */
    void intentMethod(boolean isSuccess) {
        closeProgress();
        if (isSuccess) {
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

                Intent intent = new Intent(getActivity(), FragmentShowActivity_.class)
                        .putExtra("from", "DepositSureOrder")
                ;
                startActivity(intent);
                finish();
            }, 1500);
        } else {
            Intent intent = new Intent(getActivity(), PresellActivity_.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * An EventBus event with payResult 0 counts as success; any other value counts as failure.
     */
    @Subscribe
    public void payWXResult(PayResultListener listener) {
        if (listener.payResult == 0) {//支付成功
            intentMethod(true);
        } else {
            intentMethod(false);
        }
    }

    /**
     * Acts only on a "pay_result" extra. "success" navigates only when "result_data" is also
     * present, though its toast shows either way. "fail" and "cancel" lead to failure, as does an
     * empty or absent value. Any other value produces no navigation and an empty toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        /*
         * 支付中途退出:cancel
         * 支付插件返回支付结果:success fail
         */
        String msg = "";
        if (intent.getExtras() == null) return;
        if (intent.getExtras().containsKey("pay_result")) {
            String result = intent.getExtras().getString("pay_result");
            // 处理返回结果
            if (!TextUtils.isEmpty(result)) {

                if (result.equalsIgnoreCase("success")) {
                    if (intent.hasExtra("result_data")) {
                        intentMethod(true);
                    }
                    msg = "支付成功！";

                } else if (result.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";
                    intentMethod(false);
                } else if (result.equalsIgnoreCase("cancel")) {
                    msg = "用户取消了支付";
                    intentMethod(false);
                }
            } else {//未返回支付结果，按失败处理
                msg = "支付失败！";
                intentMethod(false);
            }
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        // Setting mHandler to null makes a payment thread that finishes later skip sending its
        // message.
        if (mHandler != null) {
            mHandler.removeCallbacks(payRunnable);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
        // Drops any pending success navigation so no activity is started after this one is
        // destroyed.
        handlerIntent.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
