/*
 * Runs a checkout screen built from an order preview passed in the intent. It lists products as
 * payable or invalid and lets the user choose an address, a payment type and a coin deduction. It
 * then submits the order and hands payment to Alipay, WeChat or a web page. initData reads the
 * extras, and initViews renders them. setBottomView recomputes the total whenever the coin box or
 * payment type changes. Address changes call refreshOrderMessage, which fetches a new preview and
 * re-runs initViews. Payment results arrive through mHandler, the payWXResult event,
 * onActivityResult or the timeout runnable, and these paths lead through intentMehod to
 * MyOrderActivity_.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.adapters.SureOrderAdapter;
import com.jq.mz.fragments.SelectAddressFragment;
import com.jq.mz.fragments.SelectAddressFragment_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.EmptyChange;
import com.jq.mz.interfaces.IntegralMallRefreshListener;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SelectAddress;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.FreightCustom;
import com.jq.mz.models.PayOrderInfoModel;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PayTypeModelComparator;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.models.ShoppincarActivity;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.OrderPaymentRequest;
import com.jq.mz.network.models.responses.AddressResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.utils.EmojiFilter;
import com.jq.mz.utils.FullyLinearLayoutManager;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.SoftInputListener;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.CanScrollViewLinearLayoutManager;
import com.jq.mz.views.widget.MyscrollerView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.PayBottomView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.EmptyAddressDialog;
import com.jq.mz.views.widget.dialog.FreightDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.ToastDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

@EActivity(R.layout.fragment_sureorder)
public class SureOrderActivity extends BaseActivity implements
        SureOrderAdapter.HideProductListener {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mScrollView)
    MyscrollerView mScrollView;
    @ViewById(R.id.relaCoin)
    RelativeLayout relaCoin;
    @ViewById(R.id.checkBoxParent)
    CheckBox checkBoxParent;
    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @ViewById(R.id.relaInvalid)
    RelativeLayout relaInvalid;
    @ViewById(R.id.mRecycleViewInvalid)
    RecyclerView mRecycleViewInvalid;
    @ViewById(R.id.mPayBottomView)
    PayBottomView mPayBottomView;
    @ViewById(R.id.textView45)
    TextView productMoney;
    @ViewById(R.id.textView47)
    TextView productYunfei;
    @ViewById(R.id.textView49)
    TextView productYouhui;
    @ViewById(R.id.textView51)
    TextView tv_platform_moey;
    @ViewById(R.id.textView52)
    TextView tv_platform_moey_content;
    @ViewById(R.id.txtPhone)
    TextView txtPhone;
    @ViewById(R.id.txtAddress)
    TextView txtAddress;
    @ViewById(R.id.txtName)
    TextView txtName;
    @ViewById(R.id.relaAddress)
    RelativeLayout relaAddress;
    @ViewById(R.id.editLiuyan)
    TextView editLiuyan;
    @ViewById(R.id.textView34)
    TextView freeCoin;
    @ViewById(R.id.cb_shopmanager)
    CheckBox cbShopmanager;
    @ViewById(R.id.tv_shopmanager)
    TextView tvShopmanager;
    @ViewById(R.id.tvAddressBottom)
    TextView tvAddressBottom;
    @ViewById(R.id.recycle_paytype)
    RecyclerView paytypeRecycle;

    /**
     * Adapter for the payable products. It is created once in initViews and then cleared and
     * refilled on each preview refresh.
     */
    SureOrderAdapter adapter;
    SureOrderAdapter invalidAdapter; //失效商品适配器

    /**
     * Holds every payable product. mList is either this whole list or just its first element,
     * depending on the collapse state that hideListener toggles.
     */
    ArrayList<ProductMapList> mListAll = new ArrayList<>(); // 所有的商品数据

    ArrayList<ProductMapList> mList = new ArrayList<>(); // 要展示的商品数据

    PopupWindow mPopWindow;
    /**
     * Set once a payment has been handed off. While it is true, onResume and onPause start and
     * stop the payment timeout.
     */
    private boolean isInPay = false;//正在支付

    /**
     * An empty value means no delivery address. It blocks payOrder and makes the address row open
     * the add-address screen instead of the picker.
     */
    private String addressId = "";
    private String totalAmount = "0"; //商品总金额
    private String payAmount = "0"; //支付总金额，请求校验用的
    private String couponAmount = "0"; //优惠券金额
    /**
     * Payable total before any payment-type full reduction. It is recomputed by setBottomView, and
     * payOrder sends it as the order amount.
     */
    private double payAmountIntegra = 0.00; //预支付总金额
    private PayTypeAdapter payTypeAdapter; //支付方式adapter
    /**
     * These four intent values are passed through unchanged to both the preview refresh and the
     * submit request.
     */
    private String shopCardIds = ""; //购物车订单明细
    private String productCouponJson = ""; //商品优惠券列表
    private String ignoredSvipIds = "";  //参与会员价的可选购的商品集合
    private String svipMarketingCartId = ""; //会员价购物车id
    ToastDialog myAlertDialog;
    /**
     * The latest preview response. payOrderInfoModel is always its getRows() result, and both are
     * replaced together in callback_addorder.
     */
    private PayOrderInfoResponse orderInfor; // 订单预备数据
    private PayOrderInfoModel payOrderInfoModel; //订单预备提交数据
    private List<PayTypeModel> listPaytype = new ArrayList();
    /**
     * payId and seType together identify the selected payment type. Every lookup in listPaytype
     * matches on both fields.
     */
    private String payId = "";
    private String seType = "";
    /**
     * Empty until a submit response with orderPaySuccess "0" supplies the server's id. Any later
     * submit from this screen sends that id.
     */
    private String combineOrderId = "";
    private String mermberPlatformCouponId;//平台劵id

    private List<ProductMapList> invalidProList = new ArrayList<>(); //失效商品列表
    private List<ShoppincarActivity> shopList; //购物车活动信息

    private String formType;
    /**
     * 101 商品详情
     * 102 购物车
     */
    public static final String SUREORDER_FORMTYPE_PRODUCT_DETAIL = "101";
    public static final String SUREORDER_FORMTYPE_SHOPCART = "102";
    /**
     * Cleared when a submit starts and set again only on failure or a stock shortage, so repeated
     * taps send only one request.
     */
    private boolean payorderClickEnable = true; //提交订单点击按钮可用
    private IWXAPI iwApi;
    FreightDialog freightDialog;
    /**
     * Updated from EmptyChange events before a refresh, so the next initViews decides whether to
     * pop the empty-address dialog.
     */
    private boolean isShowEmptyAddressDialog = true;

    /**
     * initData must run first: initViews and initEvent read orderInfor, payOrderInfoModel and the
     * amount strings that it fills.
     */
    @AfterViews
    void initView() {
        initData();
        initViews();
        initEvent();
    }

    /**
     * Copies the intent extras into fields. totalAmount and couponAmount come from the preview
     * response, while payAmount comes from the caller's intent.
     */
    private void initData() {
        formType = getIntent().getStringExtra("formType");
        orderInfor = (PayOrderInfoResponse) getIntent().getSerializableExtra("orderDetail");
        totalAmount = orderInfor.getRows().getTotalProductAmount();
        payAmount = getIntent().getStringExtra("payAmount");
        couponAmount = orderInfor.getRows().getPreferentialAmount();
        shopCardIds = getIntent().getStringExtra("shopCardIds");
        productCouponJson = getIntent().getStringExtra("productCouponJson");
        ignoredSvipIds = getIntent().getStringExtra("ignoredSvipIds");
        svipMarketingCartId = getIntent().getStringExtra("svipMarketingCartId");
        shopList = (List<ShoppincarActivity>) getIntent().getSerializableExtra("shopList");
        mermberPlatformCouponId = getIntent().getStringExtra("mermberPlatformCouponId");
        // Normalised to an empty string because the id is sent as-is in both the preview and the
        // submit request.
        if (mermberPlatformCouponId == null) {
            mermberPlatformCouponId = "";
        }
        payOrderInfoModel = orderInfor.getRows();

    }


    /**
     * Also serves as the re-render after every preview refresh. The four lists are cleared first
     * because later steps append to them; without this, products and payment types would be
     * duplicated.
     */
    private void initViews() {
        mListAll.clear();
        mList.clear();
        invalidProList.clear();
        listPaytype.clear();
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        //设置默认地址
        if (!TextUtils.isEmpty(payOrderInfoModel.getAddressMap().getAddressId())) {
            addressId = payOrderInfoModel.getAddressMap().getAddressId();
            txtName.setText(payOrderInfoModel.getAddressMap().getRecipientName());
            txtPhone.setText(payOrderInfoModel.getAddressMap().getRecipientPhone());
            txtAddress.setText(payOrderInfoModel.getAddressMap().getRecipientAddressFullName());
        } else {
            txtAddress.setText("当前暂无收货地址，去添加");
            if (isShowEmptyAddressDialog) {
                showPopAddAddress();
            }
        }
        productMoney.setText("¥" + Tool.formatPrice(orderInfor.getRows().getTotalProductAmount(), 2));
        productYunfei.setText("¥" + Tool.formatPrice(payOrderInfoModel.getFreight(), 2));
        productYouhui.setText("¥" + Tool.formatPrice(orderInfor.getRows().getPreferentialAmount(), 2));
        // Provisional value only; setBottomView at the end of this method overwrites it with the
        // real payable total.
        payAmountIntegra = Double.valueOf(orderInfor.getRows().getTotalProductAmount());

        // A zero coin deduction hides the checkbox and unchecks it, so setBottomView does not
        // subtract the integral. With a non-zero deduction it is checked by default.
        if (payOrderInfoModel.getIntegral() == 0.00) {
            freeCoin.setVisibility(View.GONE);
            checkBoxParent.setVisibility(View.GONE);
            checkBoxParent.setChecked(false);
        } else {
            freeCoin.setVisibility(View.VISIBLE);
            checkBoxParent.setVisibility(View.VISIBLE);
            checkBoxParent.setChecked(true);
            freeCoin.setText("可使用" + payOrderInfoModel.getCoinNum() + "猪币抵扣" + payOrderInfoModel.getIntegral() + "元");
        }
        if (TextUtils.isEmpty(payOrderInfoModel.getShopwnerEquityStr())) {
            cbShopmanager.setVisibility(View.GONE);
            tvShopmanager.setVisibility(View.GONE);
        } else {
            cbShopmanager.setVisibility(View.VISIBLE);
            tvShopmanager.setVisibility(View.VISIBLE);
            tvShopmanager.setText(payOrderInfoModel.getShopwnerEquityStr());
        }
        // The coin row is hidden only when there is neither a coin deduction nor shop-owner equity
        // text.
        if (TextUtils.isEmpty(payOrderInfoModel.getShopwnerEquityStr()) && payOrderInfoModel.getIntegral() == 0.00) {
            relaCoin.setVisibility(View.GONE);
        } else {
            relaCoin.setVisibility(View.VISIBLE);
        }
        //平台补贴
        if (!TextUtils.isEmpty(orderInfor.getRows().getPlatformSubsidyAmount()) && Double.parseDouble(orderInfor.getRows().getPlatformSubsidyAmount()) > 0) {
            tv_platform_moey_content.setText("¥" + Tool.formatPrice(orderInfor.getRows().getPlatformSubsidyAmount(), 2));
            tv_platform_moey_content.setVisibility(View.VISIBLE);
            tv_platform_moey.setVisibility(View.VISIBLE);
        } else {
            tv_platform_moey.setVisibility(View.GONE);
            tv_platform_moey_content.setVisibility(View.GONE);
        }
        // Only an isInvalidProduct of exactly "0" counts as payable. A null or any other value,
        // for example "1", puts the product in invalidProList.
        for (ProductMapList map : payOrderInfoModel.getProductMapList()) {
            if (map.getIsInvalidProduct() == null || !map.getIsInvalidProduct().equals("0")) {
                invalidProList.add(map);
            } else {
                mListAll.add(map);
                mList.add(map);
            }
        }
        // setSize receives the payable count. On a refresh, the existing adapter is cleared and
        // refilled rather than replaced.
        if (adapter == null) {
            adapter = new SureOrderAdapter(this, false);
            adapter.setSize(mList.size());
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
            manager.setScrollEnabled(false);
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setLayoutManager(manager);
            mRecycleView.setNestedScrollingEnabled(false);
            mRecycleView.setAdapter(adapter);
            adapter.addAll(mList);
        } else {
            adapter.clear();
            adapter.setSize(mList.size());
            adapter.addAll(mList);
        }
        // Any invalid product shows the invalid section. setBottomView and the submit click then
        // turn the bottom button into a plain back button.
        if (invalidProList.size() > 0) {
            relaInvalid.setVisibility(View.VISIBLE);

            if (invalidAdapter == null) {
                invalidAdapter = new SureOrderAdapter(this, true);
                FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
                manager.setScrollEnabled(false);
                mRecycleViewInvalid.setItemAnimator(new DefaultItemAnimator());
                mRecycleViewInvalid.setLayoutManager(manager);
                mRecycleViewInvalid.setNestedScrollingEnabled(false);
                mRecycleViewInvalid.setAdapter(invalidAdapter);
            } else {
                invalidAdapter.clear();
            }
            invalidAdapter.addAll(invalidProList);
        } else {
            relaInvalid.setVisibility(View.GONE);
            if (invalidAdapter != null) {
                invalidAdapter.clear();
            }
        }

        initPayType();

        // The bottom bar's freight area is hidden here. setBottomView then fills in the button
        // text and the total.
        mPayBottomView.setFreightVisiable(View.INVISIBLE);
        setBottomView();
    }

    /**
     * Takes the first entry flagged as default, in server order, as the selection. If none is
     * flagged, payId and seType keep their previous values, which are empty on first load, and
     * submission is refused until the user picks one.
     */
    void initPayType() {
        listPaytype.addAll(orderInfor.getRows().getPayMapList());
        for (int i = 0; i < listPaytype.size(); i++) {
            if (listPaytype.get(i).getDefaultPay()) {
                payId = listPaytype.get(i).getPayId();
                seType = listPaytype.get(i).getSeType();
                break;
            }
        }
        // Sorting happens after the default is read, so the selection does not depend on the
        // comparator's display order.
        Collections.sort(listPaytype, new PayTypeModelComparator());
        if (payTypeAdapter == null) {
            CanScrollViewLinearLayoutManager manager = new CanScrollViewLinearLayoutManager(getActivity());
            manager.setScrollEnabled(false);
            paytypeRecycle.setNestedScrollingEnabled(false);
            payTypeAdapter = new PayTypeAdapter(adapterClickListener);
            paytypeRecycle.setLayoutManager(manager);
            paytypeRecycle.setAdapter(payTypeAdapter);
            payTypeAdapter.addAll(listPaytype);
        } else {
            payTypeAdapter.clear();
            payTypeAdapter.addAll(listPaytype);
        }
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });

        // Toggling coin use only changes the local total; no request is made until submit.
        checkBoxParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setBottomView();
            }
        });

        mPayBottomView.setOnJieSuanLisetener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With invalid products present, the button just closes the screen. Otherwise, a
                // missing payment type or a non-positive total shows a dialog instead of
                // submitting.
                if (invalidProList.size() > 0) {
                    finish();
                } else {
                    if (TextUtils.isEmpty(payId) || payAmountIntegra <= 0) {
                        String title = "未选择支付方式，请选择支付方式";
                        // The amount message takes precedence. For example, payId "" with a total
                        // of 0 shows the amount message, not the missing-payment message.
                        if (payAmountIntegra <= 0) {
                            title = "结算金额异常无法进行结算";
                        }
                        final MyAlertDialog dialogPayCancel = new MyAlertDialog(getActivity(), false);
                        dialogPayCancel.show();
                        dialogPayCancel.setTitle("提示");
                        dialogPayCancel.setContent(title);
                        dialogPayCancel.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPayCancel.dismiss();
                            }
                        });
                    } else {
                        payOrder();
                    }

                }

            }

        });
        relaAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an address, the add-address activity opens with request code 10020.
                // Otherwise, the picker fragment receives the current id and reports the choice
                // through the SelectAddress event.
                if (TextUtils.isEmpty(addressId)) {
                    Intent intent = new Intent(getActivity(), AddAdressActivity_.class);
                    intent.putExtra("empty", "empty");
                    intent.putExtra("from", "sureOrder");
                    startActivityForResult(intent, 10020);
                } else {
                    SelectAddressFragment fragment = SelectAddressFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("addressId", addressId);
                    fragment.setArguments(bundle);
                    showFragment(fragment);
                }

            }
        });
        // Once the scroll passes the address block's height, a bottom bar repeats the shown
        // address. Scrolling back above it hides the bar.
        mScrollView.setOnListener(new MyscrollerView.ScrollerListeners() {
            @Override
            public void scroller(int scrollerY) {
                if (scrollerY > relaAddress.getHeight()) {
                    String mAddress = txtAddress.getText().toString();
                    if (!TextUtils.isEmpty(mAddress)) {
                        tvAddressBottom.setVisibility(View.VISIBLE);
                        tvAddressBottom.setText("送货至：" + mAddress);
                    } else {
                        tvAddressBottom.setVisibility(View.GONE);
                    }

                } else {
                    tvAddressBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both callbacks do the same thing: they flag only the entry matching the clicked payId and
     * seType as default, recompute the total and redraw the list. This field is set at
     * construction, before initPayType hands it to the adapter.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {

        @Override
        public void setOnItemClickListener(int position, PayTypeModel entity) {
            for (PayTypeModel model : listPaytype) {
                if (entity.getPayId().equals(model.getPayId()) && entity.getSeType().equals(model.getSeType())) {
                    payId = entity.getPayId();
                    seType = entity.getSeType();
                    model.setDefaultPay(true);
                } else {
                    model.setDefaultPay(false);
                }
            }
            setBottomView();
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel entity) {

            for (PayTypeModel model : listPaytype) {
                if (entity.getPayId().equals(model.getPayId()) && entity.getSeType().equals(model.getSeType())) {
                    payId = entity.getPayId();
                    seType = entity.getSeType();
                    model.setDefaultPay(true);
                } else {
                    model.setDefaultPay(false);
                }
            }
            setBottomView();
            payTypeAdapter.notifyDataSetChanged();
        }

    };

    /**
     * A new address changes only the UI and addressId here. The refresh fetches a new preview for
     * that address, and callback_addorder re-renders all amounts.
     */
    @Subscribe
    public void selectAddress(SelectAddress mAddress) {
        if (mAddress != null) {
            AddressResponse data = mAddress.addressResponse;
            addressId = mAddress.addressResponse.id;
            txtAddress.setText(data.getProvinceName() + data.getCityName() + data.getCountyName() + data.getAddress());
            txtName.setText(mAddress.addressResponse.getRecipient());
            txtPhone.setText(mAddress.addressResponse.getPhone());
            refreshOrderMessage();
        }
    }

    /**
     * Only an event with addressEmpty set clears the address. The dialog flag is stored before the
     * refresh so the re-run initViews honours it.
     */
    @Subscribe
    public void emptyAddress(EmptyChange emptyAddress) {
        if (emptyAddress != null) {
            if (emptyAddress.addressEmpty) {
                addressId = "";
                txtAddress.setText("当前暂无收货地址，去添加");
                txtName.setText("");
                txtPhone.setText("");
                isShowEmptyAddressDialog = emptyAddress.isShowDialog;
                refreshOrderMessage();

            }
        }
    }

    /**
     * Toggles collapse and expand. For example, with 3 products, mList of 3 collapses to the first
     * one, and the next call restores all 3. With one product, it stays at one. setSize always
     * gets the full count.
     */
    @Override
    public void hideListener() {
        if (mList.size() > 1) {
            mList.clear();
            if (mListAll.size() > 0)
                mList.add(mListAll.get(0));
        } else {
            mList.clear();
            if (mListAll.size() > 0)
                mList.addAll(mListAll);
        }
        adapter.setSize(mListAll.size());
        adapter.clear();
        adapter.addAll(mList);
    }

    /**
     * Collects payable products using the given freight template and shows the dialog only if the
     * preview has a custom freight entry for that template. Invalid products are not included
     * because only mListAll is scanned.
     */
    @Override
    public void setFreightTemplate(String freightTemplate) {
        List<ProductMapList> freigthList = new ArrayList<>();
        HashMap<String, FreightCustom> freightCustomHashMap = orderInfor.getRows().getFreightCustomMap();
        FreightCustom freightCustom;
        if (freightCustomHashMap != null && freightCustomHashMap.containsKey(freightTemplate)) {
            freightCustom = freightCustomHashMap.get(freightTemplate);
            for (ProductMapList list : mListAll) {
                if (list.getFreightTemplateId().equals(freightTemplate))
                    freigthList.add(list);
            }
            showFreightDialog(freightCustom, freigthList);
        }

    }

    /**
     * A showing dialog is dismissed and shown again with new data. A dialog that exists but is not
     * showing is replaced by a new instance.
     */
    private void showFreightDialog(FreightCustom customLimit, List<ProductMapList> freight) {
        if (isFinishing()) {
            return;
        }
        if (null != freightDialog && freightDialog.isShowing()) {
            freightDialog.dismiss();
        } else {
            freightDialog = new FreightDialog(getActivity());
        }
        freightDialog.show();
        freightDialog.setFreightData(customLimit, freight);
    }

    /**
     * The dialog's positive button opens the add-address activity with the same request code as
     * the address row, then dismisses the dialog.
     */
    private void showPopAddAddress() {
        if (isFinishing()) {
            return;
        }
        EmptyAddressDialog dialog = new EmptyAddressDialog(this);
        dialog.show();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddAdressActivity_.class);
                intent.putExtra("empty", "empty");
                intent.putExtra("from", "sureOrder");
                startActivityForResult(intent, 10020);
                dialog.dismiss();
            }
        });
    }

    /**
     * Pending handler work is cleared so neither the payment timeout nor the delayed success
     * navigation runs after the screen is destroyed. An order-list refresh event is posted on
     * every destroy.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new RefreshListener("myorder", true));
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        handlerIntent.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * Each amount is rounded to two decimals before the arithmetic. For example, with total 100,
     * coupon 10, integral 5, equity 3 and freight 8, the result is 100-10-5-3+8 = 90 when coins
     * are used and 95 when they are not. A subsidy of 2 then brings 90 down to 88.
     */
    private void setBottomView() {
        if (checkBoxParent.isChecked()) {
            payAmountIntegra = MathTool.addDouble(MathTool.subDouble(MathTool.subDouble(MathTool.subDouble(Double.parseDouble(Tool.formatPrice(totalAmount, 2)), Double.parseDouble(Tool.formatPrice(couponAmount, 2))), Double.parseDouble(Tool.formatPrice(payOrderInfoModel.getIntegral(), 2))), Double.parseDouble(Tool.formatPrice(payOrderInfoModel.getShopwnerEquityAmount(), 2))), Double.parseDouble(Tool.formatPrice(payOrderInfoModel.getFreight(), 2)));
        } else {
            payAmountIntegra = MathTool.addDouble(MathTool.subDouble(MathTool.subDouble(Double.parseDouble(Tool.formatPrice(totalAmount, 2)), Double.parseDouble((Tool.formatPrice(couponAmount, 2)))), Double.parseDouble(Tool.formatPrice(payOrderInfoModel.getShopwnerEquityAmount(), 2))), Double.parseDouble(Tool.formatPrice(payOrderInfoModel.getFreight(), 2)));
        }
        if (!TextUtils.isEmpty(orderInfor.getRows().getPlatformSubsidyAmount()) && Double.parseDouble(orderInfor.getRows().getPlatformSubsidyAmount()) > 0) {
            payAmountIntegra = MathTool.subDouble(payAmountIntegra, Double.parseDouble(Tool.formatPrice(orderInfor.getRows().getPlatformSubsidyAmount(), 2)));
        }

        // Reset on every call so a payment-type reduction shown for a previous selection does not
        // stay on screen.
        productYouhui.setText("¥" + Tool.formatPrice(orderInfor.getRows().getPreferentialAmount(), 2));

        // 显示用金额，支付方式满减只在展示中扣除，提交时单独传递
        double exeMoey = payAmountIntegra;
        for (PayTypeModel model : listPaytype) {
            if (payId.equals(model.getPayId()) && seType.equals(model.getSeType())) {
                //满减
                if (exeMoey >= model.getMinimum() && model.getMoney() > 0) {
                    exeMoey = MathTool.subDouble(exeMoey, model.getMoney());
                    double totalYouhui = MathTool.addDouble(Double.parseDouble(orderInfor.getRows().getPreferentialAmount()), model.getMoney());
                    productYouhui.setText("¥" + totalYouhui);

                }
                break;
            }
        }

        // With invalid products, the total and its label are blanked and the button reads as a
        // back action.
        if (invalidProList.size() > 0) {
            mPayBottomView.setRightText("返回");
            mPayBottomView.setTotalMoney("");
            mPayBottomView.setTextTotalDes("");
        } else {
            mPayBottomView.setRightText("提交订单");
            mPayBottomView.setTextTotalDes("合计:");
            mPayBottomView.setTotalMoney("¥" + Tool.formatPrice(exeMoey, 2));
        }

    }

    /**
     * Requires a selected address and an idle button. The coin amount is sent only when the
     * checkbox is ticked.
     */
    private void payOrder() {
        if (!payorderClickEnable) {
            return;
        }
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showToast("请选择收货地址！");
            return;
        }
        showProgress("正在支付...");
        String useCoin = "false";
        String coinAmount = "0";
        String liuyan = editLiuyan.getText().toString();
        if (checkBoxParent.isChecked()) {
            useCoin = "true";
            coinAmount = String.valueOf(payOrderInfoModel.getIntegral());
        }
        String ip = Tool.getIP(getActivity());
        String appVersion = Tool.getAppVersion(getActivity(), false);
        String deploymentEnvironment = Tool.getChannelName(getActivity());
        double exeMoeyFull = 0.00;
        // Uses the same threshold test as setBottomView, so the reduction sent matches the one
        // displayed. It goes in its own field, while the order amount stays payAmountIntegra.
        for (PayTypeModel model : listPaytype) {
            if (payId.equals(model.getPayId()) && seType.equals(model.getSeType())) {
                //满减
                if (payAmountIntegra >= model.getMinimum() && model.getMoney() > 0) {
                    exeMoeyFull = model.getMoney();
                }
                break;
            }
        }
        payorderClickEnable = false;
        mPayBottomView.setRightText("正在支付...");
        String nick = UserSpreManager.getInstance().getLoginResponseCache().getNick();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String model = Tool.getBrand();
        String device = Tool.getMODEL();
        // The request carries the combined order id, member data, coin choice, remark, amount,
        // payment id, address, coupon, cart ids, device details and shopList.
        OrderPaymentRequest orderPaymentRequest = new OrderPaymentRequest(combineOrderId, memberId, nick, "2", useCoin, coinAmount, liuyan, Tool.formatPrice(payAmountIntegra, 2), payId, "", ip, addressId, mermberPlatformCouponId, shopCardIds, model, device, appVersion, deploymentEnvironment, payOrderInfoModel.getFreight(), couponAmount, shopList);
        orderPaymentRequest.setProductCouponJson(productCouponJson);
        orderPaymentRequest.setIgnoredSvipIds(ignoredSvipIds);
        orderPaymentRequest.setSvipMarketingCartId(svipMarketingCartId);
        orderPaymentRequest.setPaymentPreferentialAmount(exeMoeyFull);
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_payorder, this);
        UserManager.submitOrderPayment(orderPaymentRequest, subscriber);

    }

    /**
     * Handles the submit response. Stock shortage is the only path that leaves the user on this
     * screen to retry. The college-student, "1", "4" and other statuses go straight to the order
     * list. Status "0" hands payment off according to payId.
     */
    ResponseResultListener callback_payorder = new ResponseResultListener<OrderPaymentResponse>() {
        @Override
        public void success(final OrderPaymentResponse returnMsg) {
            // The error description is only shown; processing continues with the rest of the
            // response.
            if (!TextUtils.isEmpty(returnMsg.getErr_code())) {
                ToastUtil.showToast(returnMsg.getErr_code_des());
            }
            // Marks the products from the response as out of stock in the payable adapter and
            // re-enables submission.
            if (!returnMsg.isHasStock()) {
                closeProgress();
                ToastUtil.showToast("库存不足");
                adapter.setNostick(returnMsg.getProductIdList());
                payorderClickEnable = true;
                isInPay = false;
                return;
            }
            if (orderInfor.getRows().isCollegeStudentStatus()) {
                intentMehod(false);
                return;
            }
            if (returnMsg.getOrderPaySuccess().equals("1")) {
                intentMehod(false);
            } else if (returnMsg.getOrderPaySuccess().equals("0")) {
                combineOrderId = returnMsg.getCombineOrderId();
                // payId "1" runs the Alipay PayTask on a worker thread, and its result returns to
                // the main thread through mHandler. An empty order string sends message 0, which
                // handleMessage ignores, so only the timeout then leaves the screen.
                if (payId.equals("1")) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(returnMsg.getOrderStr())) {
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            } else {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(getActivity());
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(returnMsg.getOrderStr(), true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }

                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    // After hand-off, the timeout leads to the order list unless a payment result
                    // does so first.
                    isInPay = true;
                    mHandler.postDelayed(runnable, PAY_WAIT_TIME);
                } else if (payId.equals("2")) {

                    // payId "2" registers the app id from the response and sends a WeChat PayReq
                    // built from the response fields. The result comes back as a PayResultListener
                    // event in payWXResult.
                    iwApi = WXAPIFactory.createWXAPI(getActivity(), returnMsg.getAppid(), true);
                    iwApi.registerApp(returnMsg.getAppid());
                    if (iwApi.isWXAppInstalled()) {
                        PayReq req = new PayReq();
                        req.appId = returnMsg.getAppid();
                        req.partnerId = returnMsg.getPartnerId();
                        req.prepayId = returnMsg.getPrepayId();
                        req.packageValue = returnMsg.getPackageName();
                        req.nonceStr = returnMsg.getNonceStr();
                        req.timeStamp = returnMsg.getTimeStamp();
                        req.sign = returnMsg.getSign();
                        iwApi.sendReq(req);
                        isInPay = true;
                        mHandler.postDelayed(runnable, PAY_WAIT_TIME);

                    } else {
                        ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                        intentMehod(false);
                    }
                } else if (payId.equals("3")) {
                    // payId "3" makes no payment call here; it only starts the timeout.
                    isInPay = true;
                    mHandler.postDelayed(runnable, PAY_WAIT_TIME);
                } else if (payId.equals("9")) { //web页支付
                    if (!TextUtils.isEmpty(returnMsg.getPayUrl())) {
                        Intent intent = new Intent(getActivity(), WebActivity_.class);
                        intent.putExtra("URL", returnMsg.getPayUrl());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intentMehod(false);
                }
            } else if (returnMsg.getOrderPaySuccess().equals("4")) {
                intentMehod(false);
            } else {
                closeProgress();
                intentMehod(false);
            }

            // 刷新积分商城
            EventBus.getDefault().post(new IntegralMallRefreshListener());
        }

        // Restores the submit button in all cases. The code "4005" instead shows a dialog whose
        // button closes the screen.
        @Override
        public void fialed(String herdCode, String errceMsg) {
            closeProgress();
            payorderClickEnable = true;
            isInPay = false;
            if ("4005".equals(herdCode)) {
                if (isFinishing()) {
                    return;
                }
                final MyAlertDialog dialog = new MyAlertDialog(SureOrderActivity.this, false);
                dialog.show();
                dialog.setTitle("温馨提示");
                dialog.setContent("您购买的商品价格发生变化，请返回购物车~");
                dialog.setContentPadding(100);
                dialog.setLeftColor(R.color.color_6AA6FF);
                dialog.setLeftText("返回购物车");
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
            } else {
                if (mPayBottomView != null) {
                    mPayBottomView.setRightText("提交订单");
                }
            }
        }

    };


    /**
     * Events tagged for DepositSureOrderActivity are ignored. Every other result navigates and
     * asks the shopping cart to refresh.
     */
    @Subscribe
    public void payWXResult(PayResultListener result) {
        if (!TextUtils.isEmpty(result.getFromPageType()) && "DepositSureOrderActivity".equals(result.getFromPageType())) {
            return;
        }
        closeProgress();
        intentMehod(result.getPayResult() == 0); // payResult 0 支付成功
        //刷新购物车
        EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));


    }

    /**
     * Runs the delayed success navigation. It is cleared before each new post and in onDestroy.
     */
    Handler handlerIntent = new Handler();

    /**
     * On success, one ToastDialog is reused and any earlier pending navigation is dropped, so
     * repeated success signals navigate only once. After 1500 ms it opens the order list with
     * curturnPage 2. Otherwise it opens page 1 at once, adding the college URL when the preview
     * has that status. Both paths finish this screen.
     */
    private void intentMehod(boolean isSuccess) {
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
                Intent mIntent = new Intent(getActivity(), MyOrderActivity_.class);
                mIntent.putExtra("curturnPage", 2);
                startActivity(mIntent);
                finish();
            }, 1500);

        } else {
            Intent mIntent = new Intent(getActivity(), MyOrderActivity_.class);
            mIntent.putExtra("curturnPage", 1);
            if (orderInfor.getRows().isCollegeStudentStatus()) {
                mIntent.putExtra("collegeStudentUrl", orderInfor.getRows().getCollegeStudentUrl());
            }
            startActivity(mIntent);
            finish();
        }
    }

    /**
     * what code for Alipay results posted by the payment thread. Any other code, such as the 0
     * sent for an empty order string, is ignored by mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created when the activity is constructed on the main thread, so the Alipay result is handled
     * there even though the payment thread posts it. The cart refresh event is sent for every
     * Alipay result before branching.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 发送刷新其他页面的购物车
                    EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intentMehod(true);
                    } else {
                        // "6001" shows a cancel toast and any other non-success status a failure
                        // toast. Both continue to the order list as not successful.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getActivity(), "用户取消操作，支付失败", Toast.LENGTH_SHORT).show();
                            intentMehod(false);
                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                            intentMehod(false);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Payment timeout: after PAY_WAIT_TIME in the foreground without a result, it closes progress,
     * opens the order list as not successful and clears isInPay.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            closeProgress();
            intentMehod(false);
            isInPay = false;
        }
    };

    /*
     * 预计算价格回调
     */
    ResponseResultListener callback_addorder = new ResponseResultListener<PayOrderInfoResponse>() {
        // Replaces the preview and both amount strings, then re-runs initViews. This rebuilds
        // lists, payment types and totals, and may show the empty-address dialog again.
        @Override
        public void success(PayOrderInfoResponse returnMsg) {
            orderInfor = returnMsg;
            payOrderInfoModel = orderInfor.getRows();

            totalAmount = orderInfor.getRows().getTotalProductAmount();
            couponAmount = orderInfor.getRows().getPreferentialAmount();
            initViews();
            closeProgress();
        }

        // On failure, the previous preview stays on screen unchanged.
        @Override
        public void fialed(String herdCode, String errceMsg) {
            closeProgress();
        }
    };

    /**
     * Tapping the remark field opens the edit popup and toggles the soft keyboard for it.
     */
    @Click(R.id.editLiuyan)
    public void liuyan() {
        showPopupWindow();
        popupInputMethodWindow();
    }

    /**
     * Each call builds a new popup seeded with the current remark and the cursor at the end. The
     * Done key and the button copy the text back to editLiuyan. A touch on the popup's own
     * content, or the keyboard hiding, dismisses it without copying.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popupwindow, null);
        final EditText edtRemark = contentView.findViewById(R.id.edtRemark);
        edtRemark.requestFocus();
        Button btn = (Button) contentView.findViewById(R.id.button2);
        String editremark = editLiuyan.getText().toString();
        //过滤表情符号
        edtRemark.setFilters(new InputFilter[]{new EmojiFilter()});
        edtRemark.setText(editremark);
        edtRemark.setSelection(edtRemark.getText().toString().length());

        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        mPopWindow.setFocusable(true);
        // // 设置允许在外点击消失
        mPopWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        edtRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {   //键盘监听

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String remarkInfo = edtRemark.getText().toString();
                    Tool.hideInputMethod(getActivity(), edtRemark);
                    editLiuyan.setText(remarkInfo);
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mPopWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopWindow.dismiss();
                return true;
            }
        });
        // 给键盘添加监听事件
        new SoftInputListener(this, new SoftInputListener.SoftInputListenerCallback() {
            @Override
            public void onSoftKeyBoardVisible(boolean isVisible) {
                if (!isVisible && mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String remarkInfo = edtRemark.getText().toString();
                Tool.hideInputMethod(getActivity(), edtRemark);
                editLiuyan.setText(remarkInfo);
                mPopWindow.dismiss();

            }
        });

        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s.length() - count + after is the length after the change. Example: 48
                // characters and a 5-character paste gives 53 > 50, so the text is reset to its
                // previous 48 characters. The limit counts characters, not only Chinese ones.
                int textCount = s.length() - count + after;
                if (textCount > 50) {
                    ToastUtil.showToast("亲最多输入50个中文哟");
                    // The reset call itself re-enters this method with the old text. For example,
                    // 48 - 48 + 48 = 48, which is not over 50, so it does not loop.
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
     * toggleSoftInput opens the keyboard when it is hidden and closes it when it is shown.
     */
    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Without data nothing happens. A resultCode of 10102 carries an address. A requestCode of
     * 20201 only refreshes the preview. Any other result with a "pay_result" extra is treated as a
     * payment outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 10102) {
            String mAddressId = data.getStringExtra("addressId");
            // A returned address is ignored when a different address is already chosen. For
            // example, current "A" and returned "B" leaves "A". An empty current id always accepts
            // the returned one.
            if (!TextUtils.isEmpty(addressId) && !addressId.equals(mAddressId)) {
                return;
            }
            addressId = mAddressId;
            String username = data.getStringExtra("userPhone");
            String nickName = data.getStringExtra("userName");
            String addressInfo = data.getStringExtra("addressDes");

            txtName.setText(nickName);
            txtPhone.setText(username);
            txtAddress.setText(addressInfo);
            refreshOrderMessage();

        } else if (requestCode == 20201) {
            refreshOrderMessage();
        } else {
            if (data.getExtras() == null) {
                return;
            }
            //银联支付
            String msg = "";
            // 支付控件返回字符串:success、fail、cancel
            if (data.getExtras().containsKey("pay_result")) {
                LogUtil.E("UNIPAY", printBundle(data.getExtras()));
                String result = data.getExtras().getString("pay_result");
                // For "success", "fail" and "cancel", a matching message is shown. In every case
                // with "pay_result" present, the cart refresh is posted and the order list opens
                // without a page extra.
                if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success")) {
                    if (data.hasExtra("result_data")) {
                        String resultData = data.getExtras().getString("result_data");
                        try {
                            JSONObject resultJson = new JSONObject(resultData);
                            resultJson.getString("sign");
                            resultJson.getString("data");
                        } catch (JSONException e) {
                        }
                    }
                    msg = "支付成功！";
                } else if (result.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";
                } else if (result.equalsIgnoreCase("cancel")) {
                    msg = "用户取消了支付";
                }
                ToastUtil.showToast(getActivity(), msg);
                // 发送刷新其他页面的购物车
                EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
                startActivity(new Intent(getActivity(), MyOrderActivity_.class));
                finish();

            }
        }

    }

    /**
     * Formats every key and value for the log. Values that aren't strings appear as null because
     * Bundle.getString returns null for them.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
        }
        return sb.toString();
    }

    /**
     * Re-requests the preview with the current addressId, coupon id, cart ids and the intent's
     * payAmount. The response goes to callback_addorder.
     */
    private void refreshOrderMessage() {

        showProgress();
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_addorder);
        UserManager.gerPayOrderInfo(mermberPlatformCouponId, shopCardIds, payAmount, addressId, productCouponJson, ignoredSvipIds, svipMarketingCartId, subscriber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending hand-off restarts the full timeout on each return. For example, coming back
        // from WeChat starts a fresh 15 s wait unless payWXResult navigates first.
        if (isInPay) {//加入防重复判断
            mHandler.postDelayed(runnable, PAY_WAIT_TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timeout is stopped while another app, such as a payment app, is in front, so it
        // counts only foreground time.
        if (isInPay) {//加入防重复判断
            mHandler.removeCallbacks(runnable);
        }

    }

    /**
     * 15 000 ms, the wait used by the timeout runnable after each payment hand-off or resume.
     */
    private static final int PAY_WAIT_TIME = 15 * 1000;
}
