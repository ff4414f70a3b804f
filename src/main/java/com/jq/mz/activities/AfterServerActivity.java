/*
 * Drives the after-sales (return or exchange) request screen for one order line: it reads the
 * order details from the launching Intent, fills in the form, validates it and submits it. On
 * start, getTypeFirst loads the service types through UserManager.getDataDic; when a type is
 * already known, that callback goes on to load the reasons. The reason dialog only opens after the
 * reason button is tapped. Changing the quantity or the type asks the server for the refund
 * amount, which lands in saleprice and btnMoney. The photos list is shared with SelectPhotoAdapter
 * and holds at most 3 entries. Submission either updates an existing service order or adds a new
 * one, depending on isAddNew, and finishes the screen on success.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.ComplainTypeAdapter;
import com.jq.mz.adapters.SelectPhotoAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ComplainModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.CustomerServiceAmountRequest;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.CustomerServiceResponse;
import com.jq.mz.network.models.responses.DataDicResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.RecycleViewDialog;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 售后
 */

public class AfterServerActivity extends BasePermissionActivity {


    /**
     * btnType shows the chosen service type and btnBes the chosen reason; tapping either one
     * validates the quantity first and then opens its selection dialog.
     */
    TextView btnType, btnBes;
    /**
     * 金额
     */
    TextView btnMoney;
    /**
     * 原因
     */
    EditText edtReasonv;
    /**
     * 联系电话
     */
    EditText btnPhone;
    /**
     * 标题
     */
    NavBar2 mNavbar;
    /**
     * 图片列表
     */
    RecyclerView mRecyclerView;
    /**
     * Backs the reason dialog; callback_servertype_reason clears and refills it on every reason
     * load.
     */
    private ComplainTypeAdapter adapterreason;
    /**
     * 存储选中图片
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Backs the service-type dialog; callback_servertype fills it with every dictionary entry
     * except value "D".
     */
    private ComplainTypeAdapter adaptertype;
    private SelectPhotoAdapter adapter_photo;
    private ChoicePhotoDialog choicePhotoDialog;
    /**
     * Set only by a tap on the reason button, so the reason load that follows the initial type
     * load fills the list without creating or popping the dialog.
     */
    private boolean isGetServerReason;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_afterserver;
    }


    /**
     * Corrects the quantity, hides the keyboard, marks the reason load as user-requested and then
     * fetches reasons for the current serviceType.
     */
    void getServerReason(View view) {
        checkCount();
        //隐藏键盘
        Tool.hideInputMethod(getActivity(), edtReasonv);
        isGetServerReason = true;
        getReason();
    }

    /**
     * Dictionary code of the chosen service type; "C" switches showRefundMoney to the exchange
     * layout, and an empty value blocks reason loading and submission.
     */
    private String serviceType = "";
    private String subOrderId;
    //每条OrderDetail订单产品的金额
    private String saleprice;
    private String orderDtlId;
    /**
     * Maximum refundable count as a string; initData defaults it to "0", and it is the upper bound
     * in checkCount, in the text watcher and in addCustomServer.
     */
    private String quantity;
    private String reasonValue;

    TextView txtRefunt;
    private String telephone;
    private String serverTypedesc;
    private String reasondesc;
    private String remark;
    private String serviceorderid;
    /**
     * Cleared while a submit request is in flight; only the failure callback sets it back, since
     * success finishes the activity.
     */
    private boolean isCanclick = true;
    RelativeLayout topRela;
    EditText edtNumber;
    TextView txtNumber;
    /**
     * Chooses addCustomerService (true) or updateCustomerService (false) in addCustomServer.
     */
    private boolean isAddNew = false;
    /**
     * Pay amount from getCustomerServiceInfo, formatted to two decimals and copied into saleprice.
     */
    private String disAmout = "0";
    /**
     * 是否允许商户修改,1=允许，0=不允许
     */
    RelativeLayout relaSelectBottom;
    ImageView imgSelectBottom;
    /**
     * Sent to the server as "1" or "0"; the toggle row is only visible for exchanges.
     */
    private boolean isAllowMchtModify = false;

    /**
     * Binds the views and click handlers, copies the Intent extras into fields, prefills the form,
     * starts the service-type load and wires the quantity validation.
     */
    @Override
    protected void initData() {
        btnType = findViewById(R.id.btnType);
        btnBes = findViewById(R.id.btnBes);
        btnMoney = findViewById(R.id.btnMoney);
        edtReasonv = findViewById(R.id.edtBes);
        btnPhone = findViewById(R.id.btnPhone);
        mNavbar = findViewById(R.id.mNavbar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        txtRefunt = findViewById(R.id.txtRefunt);
        topRela = findViewById(R.id.topRela);
        edtNumber = findViewById(R.id.edtNumber);
        txtNumber = findViewById(R.id.txtNumber);
        relaSelectBottom = findViewById(R.id.relaSelectBottom);
        imgSelectBottom = findViewById(R.id.imgSelectBottom);
        btnBes.setOnClickListener(this::getServerReason);
        relaSelectBottom.setOnClickListener(this::isAllowMchtModify);
        findViewById(R.id.tv_submit).setOnClickListener(v -> conmitCustomServer());
        AndroidBug5497Workaround.assistActivity(this);
        // A non-empty serviceorderid means an existing service order is being edited; its extras
        // prefill the photos, type, reason, phone and remark.
        serviceorderid = getIntent().getStringExtra("serviceorderid");
        ArrayList<String> orDefault = (ArrayList<String>) getIntent().getSerializableExtra("piclist");
        if (orDefault != null) {
            photos.addAll(orDefault);
        }
        subOrderId = getIntent().getStringExtra("subOrderId");
        saleprice = getIntent().getStringExtra("saleprice");
        orderDtlId = getIntent().getStringExtra("OrderDtlId");
        quantity = getIntent().getStringExtra("quantity");
        reasonValue = getIntent().getStringExtra("reasonValue");
        serviceType = getIntent().getStringExtra("serverTypeValue");
        telephone = getIntent().getStringExtra("telephone");
        remark = getIntent().getStringExtra("remark");
        serverTypedesc = getIntent().getStringExtra("serverTypedesc");
        reasondesc = getIntent().getStringExtra("reasondesc");
        isAddNew = getIntent().getBooleanExtra("isAddNew", false);
        // The extra is a "1"/"0" flag; only "1" turns the merchant-modify toggle on.
        if (getIntent().getStringExtra("isAllowMchtModify").equals("1"))
            isAllowMchtModify = true;
        // Empty quantity and price fall back to "0" so the later numeric parsing and formatting
        // always get a value.
        if (TextUtils.isEmpty(quantity))
            quantity = "0";
        if (TextUtils.isEmpty(saleprice))
            saleprice = "0";
        edtNumber.setText(quantity);
        // For a new application there is no stored phone extra, so the user's saved telephone is
        // used instead.
        if (TextUtils.isEmpty(serviceorderid)) {
            telephone = UserSpreManager.getInstance().getUserTelePhone();
        }
        edtNumber.getText().toString();
        // Sets the quantity field and layout for the preset type and requests the amount; it does
        // nothing while serviceType is empty.
        showRefundMoney();
        btnPhone.setText(telephone);
        edtReasonv.setText(TextUtils.isEmpty(remark) ? "" : remark);
        btnType.setText(serverTypedesc);
        btnBes.setText(reasondesc);
        mNavbar.setMiddleTitle("退换货");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                AfterServerActivity.this.finish();
            }
        });
        adaptertype = new ComplainTypeAdapter(adapterClickListener);
        adapterreason = new ComplainTypeAdapter(adapterreasonClickListener);
        // Starts the type-then-reason loading chain; the adapters must already exist because the
        // callbacks fill them.
        getTypeFirst();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the same photos list this class edits, with 3 columns and room for
        // 3 photos.
        mRecyclerView.setAdapter(adapter_photo = new SelectPhotoAdapter(this, photos, 3, true, itemClickListener));
        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validating here corrects a bad count that is still in the field when focus
                // leaves it for the dialog button.
                checkCount();
                //隐藏键盘
                Tool.hideInputMethod(getActivity(), edtReasonv);
                if (isFinishing()) {
                    return;
                }
                // The type dialog is created once, on first tap, and reused afterwards.
                if (dialogtype != null) {
                    dialogtype.show();
                } else {
                    dialogtype = new RecycleViewDialog(AfterServerActivity.this, adaptertype);
                    dialogtype.show();
                }
            }
        });
        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus is where a typed count gets corrected and re-priced.
                if (!hasFocus) {
                    checkCount();
                }
            }
        });
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With quantity "5": typing "7" or "0" only reshows the current saleprice, while
                // typing "3" requests the amount for 3. setText calls from checkCount and
                // showRefundMoney also run through here.
                String countText = edtNumber.getText().toString();
                if (TextUtils.isEmpty(countText)) {
                    btnMoney.setText(Tool.formatPrice(saleprice, 2) + "元");
                    return;
                }
                if (Double.valueOf(countText) > Integer.valueOf(quantity)) {
                    btnMoney.setText(Tool.formatPrice(saleprice, 2) + "元");
                    return;
                }
                if (Double.valueOf(countText) <= 0) {
                    btnMoney.setText(Tool.formatPrice(saleprice, 2) + "元");
                    return;
                }
                // When the order quantity is 0, no valid count exists, so no amount request is
                // made.
                if (Double.valueOf(quantity) > 0) {
                    getCustomerServiceAmount(countText);
                }

            }
        });
        if (isAllowMchtModify) {
            imgSelectBottom.setImageResource(R.drawable.ic_check_roundnew);
        } else {
            imgSelectBottom.setImageResource(R.drawable.ic_unselected_roundnew);
        }
    }

    //验证数量的有效性
    private void checkCount() {
        // Resets an empty, too large or non-positive count to quantity, with a toast for the last
        // two. With quantity "4", typing "6" shows a toast and puts back "4". It then always
        // requests the amount for the field's value.
        String countText = edtNumber.getText().toString();
        if (TextUtils.isEmpty(countText)) {
            edtNumber.setText(quantity);
        } else if (Long.valueOf(countText) > Long.valueOf(quantity)) {
            ToastUtil.showToast("填写数量不允许大于" + quantity);
            edtNumber.setText(quantity);
        } else if (Long.valueOf(countText) <= 0) {
            ToastUtil.showToast("填写数量不允许小于0");
            edtNumber.setText(quantity);
        }
        getCustomerServiceAmount(edtNumber.getText().toString());
    }


    /**
     * Handles the response of getCustomerServiceInfo: the formatted pay amount replaces saleprice,
     * and the layout and amount are refreshed.
     */
    ResponseResultListener callback_customdisamount = new ResponseResultListener<CustomerServiceResponse>() {

        @Override
        public void success(CustomerServiceResponse data) {
            closeProgress();
            disAmout = Tool.formatPrice(data.getPayAmount(), 2);
            saleprice = disAmout;
            showRefundMoney();
        }

        @Override
        public void fialed(String msg, String errorCode) {
            closeProgress();
        }
    };

    /**
     * Only called when an existing service order is being edited and the type changes.
     */
    private void getCustomerServiceInfo() {
        showProgress();
        Subscriber callback = new PostSubscriber<CustomerServiceResponse>().getSubscriber(callback_customdisamount);
        UserManager.getCustomerServiceInfo(serviceorderid, serviceType, callback);
    }

    private void showRefundMoney() {
        if (TextUtils.isEmpty(serviceType))
            return;
        edtNumber.setText(quantity);
        // An exchange ("C") hides the money fields and shows the merchant-modify row; any other
        // type shows the money, and INVISIBLE keeps the row's space in the layout.
        if (serviceType.equals("C")) {
            txtNumber.setText("换货数量");
            txtRefunt.setVisibility(View.GONE);
            btnMoney.setVisibility(View.GONE);
            relaSelectBottom.setVisibility(View.VISIBLE);
        } else {
            txtNumber.setText("退货数量");
            txtRefunt.setVisibility(View.VISIBLE);
            btnMoney.setVisibility(View.VISIBLE);
            relaSelectBottom.setVisibility(View.INVISIBLE);
        }
        getCustomerServiceAmount(edtNumber.getText().toString());

    }

    /**
     * 选择  是否允许商户修改
     *
     * @param view
     */
    void isAllowMchtModify(View view) {
        // Flips the flag and swaps the check icon to match.
        if (isAllowMchtModify) {
            isAllowMchtModify = false;
            imgSelectBottom.setImageResource(R.drawable.ic_unselected_roundnew);
        } else {
            isAllowMchtModify = true;
            imgSelectBottom.setImageResource(R.drawable.ic_check_roundnew);
        }
    }

    /**
     * Reasons depend on the service type, so a type is required. reasondesc is cleared so the
     * callback only sets it again when the reason code matches reasonValue.
     */
    void getReason() {
        if (TextUtils.isEmpty(serviceType)) {
            ToastUtil.showToast("请先选择售后类型");
            return;
        }
        reasondesc = "";
        Subscriber callback = new PostSubscriber<List<DataDicResponse>>().getSubscriber(callback_servertype_reason);
        UserManager.getDataDic("BU_CUSTOMER_SERVICE_ORDER", "REASON", serviceType, orderDtlId, callback);
    }


    //获取服务类型
    void getTypeFirst() {
        // Service types are requested with an empty type argument, unlike the reason request,
        // which passes the chosen type.
        Subscriber callback = new PostSubscriber<List<DataDicResponse>>().getSubscriber(callback_servertype);
        UserManager.getDataDic("BU_CUSTOMER_SERVICE_ORDER", "SERVICE_TYPE", "", orderDtlId, callback);
    }


    /**
     * Both dialogs are created lazily on first use and reused afterwards.
     */
    private RecycleViewDialog dialogtype, dialogreason;
    /**
     * 服务 类型
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<ComplainModel>() {
        @Override
        public void setOnItemClickListener(int position, ComplainModel complainModel) {
            // A new type invalidates the previously chosen reason, so the reason code, the text
            // and the label are cleared, and showRefundMoney switches the layout and re-prices.
            serviceType = complainModel.getValue();
            if (!TextUtils.isEmpty(serviceorderid))
                getCustomerServiceInfo();
            btnType.setText(complainModel.getText());
            if (null != dialogtype) {
                dialogtype.dismiss();
            }
            reasondesc = "";
            reasonValue = "";
            btnBes.setText("");
            showRefundMoney();
        }

        @Override
        public void setOnViewClickListener(ComplainModel o) {

        }
    };

    /**
     * 服务 原因
     */
    AdapterClickListener adapterreasonClickListener = new AdapterClickListener<ComplainModel>() {
        @Override
        public void setOnItemClickListener(int position, ComplainModel complainModel) {
            // Stores the reason code used at submission and shows its text.
            reasonValue = complainModel.getValue();
            btnBes.setText(complainModel.getText());
            if (null != dialogreason || dialogreason.isShowing()) {
                dialogreason.dismiss();
            }
        }

        @Override
        public void setOnViewClickListener(ComplainModel o) {

        }
    };

    /**
     * 选择图片  监听
     */
    SelectPhotoAdapter.ItemClickListener itemClickListener = new SelectPhotoAdapter.ItemClickListener() {
        @Override
        public void deleteimg(String imgpath, int position) {
            // Removes the path from the shared list and tells the adapter which position to drop.
            photos.remove(imgpath);
            adapter_photo.removePosition(imgpath, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> list) {
            // Merges the adapter's list without duplicates, then keeps only paths that do not
            // contain "/storage/", dropping the local device files from the list.
            for (String y : list) {
                if (!photos.contains(y)) {
                    photos.add(y);
                }
            }
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!path.contains("/storage/"))
                    stringList.add(path);
            }
            photos.clear();
            photos.addAll(stringList);
            adapter_photo.setData(photos, true);
        }
    };
    /**
     * 请求 服务类型
     */
    ResponseResultListener callback_servertype = new ResponseResultListener<List<DataDicResponse>>() {

        @Override
        public void success(List<DataDicResponse> data) {
            // Builds the type choices, skipping value "D", and picks the description that matches
            // a preset serviceType. If a type is already set, it chains into getReason.
            List<ComplainModel> list = new ArrayList<>();
            for (DataDicResponse ss : data) {
                ComplainModel model = new ComplainModel(ss.getStatusValue(), ss.getStatusDesc());
                if (!model.getValue().equals("D")) {
                    list.add(model);
                    if (model.getValue().equals(serviceType)) {
                        serverTypedesc = model.getText();
                    }
                }
            }
            adaptertype.clear();
            adaptertype.addAll(list);
            btnType.setText(serverTypedesc);
            if (!TextUtils.isEmpty(serviceType)) {
                getReason();
            }

        }

        @Override
        public void fialed(String msg, String errorCode) {

        }
    };

    /**
     * 调取服务类型 原因
     */
    ResponseResultListener callback_servertype_reason = new ResponseResultListener<List<DataDicResponse>>() {

        @Override
        public void success(List<DataDicResponse> data) {
            // Unlike the type list, every reason is kept; the matching entry restores reasondesc
            // when the form was prefilled.
            List<ComplainModel> list = new ArrayList<>();
            for (DataDicResponse ss : data) {
                ComplainModel model = new ComplainModel(ss.getStatusValue(), ss.getStatusDesc());
                list.add(model);
                if (model.getValue().equals(reasonValue)) {
                    reasondesc = model.getText();
                }
            }
            adapterreason.clear();
            adapterreason.addAll(list);
            btnBes.setText(reasondesc);

            // Stops a dialog from being shown on an activity that is closing.
            if (isFinishing()) {
                return;
            }
            // Once the dialog exists, every later reason load shows it again; before that, it is
            // created only for a user-requested load.
            if (dialogreason != null) {
                dialogreason.show();
            } else {
                if (isGetServerReason) {
                    dialogreason = new RecycleViewDialog(AfterServerActivity.this, adapterreason);
                    dialogreason.show();
                    isGetServerReason = false;
                }

            }

        }

        @Override
        public void fialed(String msg, String errorCode) {

        }
    };


    ResponseResultListener callback_refund = new ResponseResultListener<List<CustomListResponse>>() {

        @Override
        public void success(List<CustomListResponse> data) {
            // The type label is read before closing, so the toast names the service that was
            // applied for.
            String serverName = btnType.getText().toString();
            closeProgress();
            ToastUtil.showToast(serverName + "申请成功");
            EventBus.getDefault().post(new RefreshListener(true));
            Intent intent = new Intent();
            intent.putExtra("success", true);
            // Returns result code 10012 with a success extra and also posts RefreshListener(true)
            // on EventBus, so both the caller and subscribers learn of the change.
            setResult(10012, intent);
            AfterServerActivity.this.finish();
        }

        @Override
        public void fialed(String msg, String errorCode) {
            closeProgress();
            ToastUtil.showToast(btnType.getText().toString() + "申请失败");
            // Allows a new submit after the failure.
            isCanclick = true;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    void conmitCustomServer() {
        addCustomServer();
    }

    /**
     * 提交售后申请
     */
    private void addCustomServer() {
        // Checks run in order, and the first failure shows a toast and returns: type, reason,
        // phone format, then a count between 1 and quantity.
        String phone = btnPhone.getText().toString();
        String remark = edtReasonv.getText().toString();
        if (TextUtils.isEmpty(serviceType)) {
            ToastUtil.showToast("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(reasonValue)) {
            ToastUtil.showToast("请选择理由");
            return;
        }
        if (TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        } else {
            String czNumber = edtNumber.getText().toString();
            if (TextUtils.isEmpty(czNumber)) {
                edtNumber.setText(quantity);
                ToastUtil.showToast("填写数量不允许大于" + quantity);
                return;
            } else if (Integer.valueOf(czNumber) > Integer.valueOf(quantity)) {
                ToastUtil.showToast("填写数量不允许大于" + quantity);
                edtNumber.setText(quantity);
                return;
            } else if (Integer.valueOf(czNumber) <= 0) {
                ToastUtil.showToast("填写数量不允许小于0");
                edtNumber.setText(quantity);
                return;
            }
        }

        // Joins the photo paths with commas and skips any that contain "/storage/" or "/DCIM/".
        // For example, ["a.jpg", "/storage/x.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
        String imgs = "";
        for (String s : photos) {
            if (s.contains("/storage/") || s.contains("/DCIM/"))//进行筛选
                continue;
            if (TextUtils.isEmpty(imgs)) {
                imgs = s;
            } else {
                imgs += "," + s;
            }
        }

        // The in-flight guard runs only after validation, so invalid input still gets its own
        // toast during a pending submit.
        if (!isCanclick) {
            ToastUtil.showToast(getActivity(), "正在提交，请稍后...");
            return;
        }
        String mIsAllowMchtModify = isAllowMchtModify == true ? "1" : "0";//是否允许商户修改
        String refundQty = edtNumber.getText().toString();//实际退换数量
        // An empty amount label means the last amount lookup failed, because its failure handler
        // clears it, so the lookup is retried and submission stops.
        String refundAmt = btnMoney.getText().toString();
        if (TextUtils.isEmpty(refundAmt)) {
            ToastUtil.showToast("金额获取失败，请重试");
            getCustomerServiceAmount(refundQty);
            return;
        }
        String amt = "";
        // Drops the trailing "元" from the label, so "12.50元" becomes "12.50"; strings of two
        // characters or fewer are sent unchanged.
        if (refundAmt.length() > 2) {
            amt = refundAmt.substring(0, refundAmt.length() - 1);
        } else {
            amt = refundAmt;
        }
        // Both branches lock isCanclick, show progress and share callback_refund; only the
        // UserManager call and its arguments differ.
        if (!isAddNew) {//基于原售后单进行修改
            isCanclick = false;
            showProgress();
            Subscriber callback = new PostSubscriber<List<CustomListResponse>>()
                    .getSubscriber(callback_refund);
            UserManager.updateCustomerService(serviceorderid, serviceType, phone, reasonValue,
                    refundQty, amt, remark, imgs, mIsAllowMchtModify, callback);
        } else {
            isCanclick = false;
            showProgress();
            Subscriber callback = new PostSubscriber<List<CustomListResponse>>()
                    .getSubscriber(callback_refund);
            //添加售后
            UserManager.addCustomerService(serviceorderid, subOrderId, orderDtlId, serviceType, phone,
                    reasonValue, refundQty, amt, remark, imgs, mIsAllowMchtModify, callback);
        }
    }

    /**
     * 根据 数量 获取金额
     *
     * @param quantity
     */
    private void getCustomerServiceAmount(String quantity) {
        // The parameter shadows the quantity field. On success saleprice is overwritten, which
        // changes what the watcher shows for out-of-range counts; on failure the cleared label
        // blocks submission.
        showProgress();
        CustomerServiceAmountRequest request = new CustomerServiceAmountRequest();
        request.setOrderDtlId(orderDtlId);
        request.setQuantity(quantity);
        request.setServiceType(serviceType);
        request.setMemberId(UserSpreManager.getInstance().getUserId());

        UserManager.getCustomerServiceAmount(request, new ResponseResultExtendListener<String>() {
            @Override
            public void success(String cash, String token, String jfAmt, String text) {
                saleprice = Tool.formatPrice(cash, 2);
                btnMoney.setText(saleprice + "元");
                closeProgress();
            }

            @Override
            public void fialed(String msg, String errorCode) {
                closeProgress();
                btnMoney.setText("");
            }
        });

    }

    /**
     * Permission grants drive the photo flow: storage opens the chooser dialog, and camera starts
     * the base class capture and closes the chooser.
     */
    @Override
    public void perGranted(String authorizedValue) {
        switch (authorizedValue) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                choicePhoto();
                break;
            case "android.permission.CAMERA":
                super.takePhoto();
                dismiss();
                break;
        }
    }

    @Override
    public void choiceImagePath(String path) {
        super.choiceImagePath(path);
        List<String> pathList = new ArrayList<>();
        pathList.add(path);
        setAdapterImage(pathList);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    /**
     * 图片选择
     */
    private void selectImage() {
        // Image picking waits for storage permission; perGranted continues with choicePhoto.
        checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    //相册
    private void choicePhoto() {
        // Chooser item 1 asks for camera permission, and item 2 opens the gallery for up to 3
        // images, whose original paths go to setAdapterImage.
        choicePhotoDialog = new ChoicePhotoDialog();
        AfterServerActivity activity = AfterServerActivity.this;

        choicePhotoDialog.setSelectedCallBack(item -> {
            switch (item) {
                case 1:
                    activity.checkPermissions("android.permission.CAMERA");
                    break;
                case 2:
                    RxGalleryFinal
                            .with(activity.getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> list = imageMultipleResultEvent.getResult();
                                    List<String> pathList = new ArrayList<>();
                                    for (MediaBean bean : list) {
                                        pathList.add(bean.getOriginalPath());
                                    }
                                    activity.setAdapterImage(pathList);
                                }
                            })
                            .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a chooser dialog that is still open when the activity is destroyed.
        dismiss();
    }

    /**
     * Accepts only paths ending in .jpg, .png, .JPG or .PNG whose file is at least 1 byte long,
     * with a toast for each rejected path. For example, "a.jpeg" fails the format check.
     */
    final void setAdapterImage(List<String> list) {
        List<String> paths = new ArrayList<>();
        for (String path : list) {
            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".JPG") || path.endsWith(".PNG"))
                if (new File(path).length() >= 1)//1字节
                    paths.add(path);
                else
                    ToastUtil.showToast("图片损毁，请重新选择");
            else
                ToastUtil.showToast("图片格式错误，请重新选择");
        }
        // New paths are added without duplicates, up to the adapter's 3 photos in total.
        for (String path : paths) {
            if (photos.size() < 3 && !photos.contains(path)) {
                photos.add(path);
            }
        }
        // An empty list leaves the adapter as it is.
        if (photos.size() != 0) {
            adapter_photo.setData(photos, false);
        }
    }


}
