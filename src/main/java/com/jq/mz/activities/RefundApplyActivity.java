/*
 * Collects a refund request (reason, phone, remark and up to three images) and submits it either
 * as an update of an existing after-sales order or as a new one. initData reads the intent extras,
 * fills the form and requests the reason list, which callback_type appends to apperList for
 * showRefundTypeDialog to display. Picking a reason sets appealType. Adding images runs through
 * selectImage, the permission result in perGranted, then choicePhoto with the gallery or camera,
 * and ends in setAdapterImage, which appends to the photos list shown by PhotoAdapte.
 * addCustomServer validates the form, joins usable photo paths into one comma list and blocks
 * double submission with isCanclick, which callback_refund resets on failure.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.jq.mz.adapters.PhotoAdapte;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ComplainModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.network.models.responses.DataDicResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.LogUtil;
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
 * Form screen whose layout comes from getLayoutId and whose setup runs in initData, both overrides
 * of BasePermissionActivity.
 */
public class RefundApplyActivity extends BasePermissionActivity {

    NavBar2 mNavbar;//顶部导航条
    RecyclerView mRecyclerView;
    private PhotoAdapte adapter_photo;
    TextView btnBes;        //售后理由
    TextView btnMoney;      //退款金额
    EditText edtBes;        //退款说明
    RelativeLayout refundApply;
    EditText btnPhone;      //电话号码
    private RecycleViewDialog dialog;
    /**
     * Image paths shown in the grid and read on submit; entries come from the piclist extra or
     * from setAdapterImage, and selectImage refuses to open the picker once there are three.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private String serviceorderid;//售后工单id
    private String serverType;//售后类型
    /**
     * Code of the chosen reason that is sent to the server; it starts from the reasonvalue extra,
     * is replaced by the value of a reason picked in the dialog, and submission is refused while
     * it is empty.
     */
    private String appealType;//申诉理由

    private String subOrderId;//子订单id
    private String quantity;//数量
    private String saleprice;//价格
    private String orderDtlId;//订单明细id

    private List<ComplainModel> apperList = new ArrayList<>();

    /**
     * Blocks a second submit while a request is in flight: set false just before a request and set
     * true again only on failure, since success finishes the activity.
     */
    private  boolean isCanclick=true;

    /**
     * Chooses the branch in addCustomServer: false updates the order serviceorderid, true creates
     * a new after-sales order for subOrderId.
     */
    private boolean isAddNew = false;

    /**
     * When this is null, empty or "0", the reason with status value A7 is left out of the reason
     * list.
     */
    private String depositStatus = "";

    private ChoicePhotoDialog choicePhotoDialog;

    @Override
    protected void initData() {
        btnBes = findViewById(R.id.btnBes);
        btnMoney =  findViewById(R.id.btnMoney);
        edtBes = findViewById(R.id.edtBes);
        btnPhone =  findViewById(R.id.btnPhone);
        mNavbar = findViewById(R.id.mNavbar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        refundApply = findViewById(R.id.refundApply);
        btnBes.setOnClickListener(this::showRefundTypeDialog);
        findViewById(R.id.tv_submit).setOnClickListener(this::conmitCustomServer);

        // Preloads images already attached to the order; without a piclist extra the list starts
        // empty.
        List<String> photolist = (List<String>) getIntent().getSerializableExtra("piclist");
        if(photolist!=null) {
            photos.addAll(photolist);
        }

        mNavbar.setMiddleTitle("退款申请");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        AndroidBug5497Workaround.assistActivity(this);

        // Fixes the root layout's height to the screen height without the virtual key bar.
        ViewGroup.LayoutParams params = refundApply.getLayoutParams();
        params.height = Tool.getScreenHeightWithoutVirtualkeyboard(getActivity());
        refundApply.setLayoutParams(params);

        serviceorderid = getIntent().getStringExtra("serviceorderid");
        String reason = getIntent().getStringExtra("reason");
        appealType = getIntent().getStringExtra("reasonvalue");
        String remarks = getIntent().getStringExtra("remarks");
        String telephone = getIntent().getStringExtra("telephone");
        serverType = getIntent().getStringExtra("serverType");
        subOrderId = getIntent().getStringExtra("subOrderId");
        saleprice = getIntent().getStringExtra("saleprice");
        orderDtlId = getIntent().getStringExtra("OrderDtlId");
        quantity = getIntent().getStringExtra("quantity");
        isAddNew = getIntent().getBooleanExtra("isAddNew", false);
        depositStatus = getIntent().getStringExtra("depositStatus");

        // With no existing order id the phone field is prefilled from the stored user phone
        // instead of the telephone extra.
        if (TextUtils.isEmpty(serviceorderid)) {
            telephone = UserSpreManager.getInstance().getUserTelePhone();
        }

        // The amount is display-only, formatted to two decimals with a yuan suffix; saleprice
        // itself is sent unchanged on submit.
        btnMoney.setText(Tool.formatPrice(saleprice, 2) + "元");
        btnBes.setText(reason);
        edtBes.setText(remarks);
        btnPhone.setText(telephone);

        // The reason adapter exists before the request returns, so callback_type only has to fill
        // apperList; the list is copied into the adapter each time the dialog opens.
        adapter = new ComplainTypeAdapter(adapterClickListener);
        getComplainTypt();

        mRecyclerView.setLayoutManager(new GridLayoutManager(RefundApplyActivity.this, 3));
        adapter_photo = new PhotoAdapte(this, photos, 3, true, itemClickListener);
        mRecyclerView.setAdapter(adapter_photo);

    }

    private ComplainTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            //根据返回的path路径进行删除一条数据
            photos.remove(path);
            // The path is removed from photos by value first, then the adapter is given both path
            // and position so the grid drops the same item.
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            //路由到选择图片的界面
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> objects) {

            // Merges the returned paths, skipping any already in photos so no duplicates appear.
            for (String item : objects) {
                if (!photos.contains(item)) {
                    photos.add(item);
                }
            }

            // Then keeps only paths without "/storage/"; for example photos [u1, /storage/0/p.jpg]
            // become [u1] before the grid is redrawn.
            List<String> templist = new ArrayList<>();
            for (int x = 0; x < photos.size(); x++) {
                String imgpath = photos.get(x);
                if (!imgpath.contains("/storage/")) {
                    templist.add(imgpath);
                }
            }

            // Cleared and refilled rather than reassigned, so the field keeps the same list object
            // that was handed to PhotoAdapte in initData.
            photos.clear();
            photos.addAll(templist);
            adapter_photo.setData(photos, true);
        }
    };


    /**
     * Builds a new dialog each time and refreshes its adapter from apperList; if the reason
     * request has not returned or failed, the dialog shows an empty list.
     */
    void showRefundTypeDialog(View v) {
        dialog = new RecycleViewDialog(this, adapter);
        dialog.show();
        adapter.clear();
        adapter.addAll(apperList);
    }

    AdapterClickListener adapterClickListener = new AdapterClickListener<ComplainModel>() {
        @Override
        public void setOnItemClickListener(int position, ComplainModel complainModel) {
            // Stores the reason code for submission, shows its text and closes the dialog opened
            // by the last showRefundTypeDialog.
            appealType = complainModel.getValue();
            btnBes.setText(complainModel.getText());
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void setOnViewClickListener(ComplainModel args) {

        }
    };

    /**
     * On success posts a RefreshListener event, returns result code 10001 with refundSuccess set
     * to true to the caller and finishes; on failure re-enables submitting and shows a failure
     * toast.
     */
    ResponseResultListener callback_refund = new ResponseResultListener<List<CustomListResponse>>() {

        @Override
        public void success(List<CustomListResponse> result) {
            EventBus.getDefault().post(new RefreshListener(true));
            closeProgress();
            LogUtil.E("success", "fiasuccessled");
            ToastUtil.showToast("退款申请成功");
            Intent intent = new Intent();
            intent.putExtra("refundSuccess", true);
            RefundApplyActivity.this.setResult(10001, intent);
            finish();
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            isCanclick=true;
            closeProgress();
            LogUtil.E("fialed", "fialed");
            ToastUtil.showToast("退款申请失败");
        }
    };

    ResponseResultListener callback_type = new ResponseResultListener<List<DataDicResponse>>() {

        @Override
        public void success(List<DataDicResponse> result) {
            LogUtil.E("success", "success");
            for (DataDicResponse item : result) {
                // Every other item becomes a ComplainModel of value and description; results are
                // appended, so apperList is filled once per screen.
                if ((TextUtils.isEmpty(depositStatus) || "0".equals(depositStatus)) && "A7".equals(item.getStatusValue())) {
                    continue;
                }
                ComplainModel model = new ComplainModel(item.getStatusValue(), item.getStatusDesc());
                apperList.add(model);
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            LogUtil.E("fialed", "fialed");
        }
    };

    private void getComplainTypt(){
        // Requests reason entries from the data dictionary with the fixed "A" and the order detail
        // id; the reply arrives in callback_type.
        String pos = "A";
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_type);
        UserManager.getDataDic("BU_CUSTOMER_SERVICE_ORDER","REASON",pos,orderDtlId,subscriber);
    }

    private void selectImage(){
        // The picker only opens while fewer than three images exist; the storage permission result
        // arrives in perGranted.
        if (photos.size()<3){
            checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        }else{
            ToastUtil.showToast("最多只能修改3个文件");
        }
    }

    void conmitCustomServer(View view){
        addCustomServer();
    }

    private void addCustomServer(){
        String phone = btnPhone.getText().toString();
        String remark = edtBes.getText().toString();

        // Validation checks the phone first, then the reason; the first failure shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(phone)||!Tool.checkPhoneNum(phone)){
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }

        if(TextUtils.isEmpty(appealType)){
            ToastUtil.showToast("请选择理由");
            return;
        }

        // Builds a comma-separated string of the paths that contain neither "/storage/" nor
        // "/DCIM/"; for example [u1, /storage/p.jpg, u2] gives "u1,u2", and with no usable path it
        // stays an empty string.
        String url = "";
        for (String i:photos){
            if(!i.contains("/storage/")&&!i.contains("/DCIM/")){
                if (TextUtils.isEmpty(url)){
                    url = i;
                }else {
                    url += ","+i;
                }
            }
        }

        // Checked after validation, so a rejected form never leaves the flag cleared.
        if(!isCanclick){
            ToastUtil.showToast(getActivity(),"正在提交，请稍后...");
            return;
        }

        // Update branch edits the existing order serviceorderid; the flag is cleared before the
        // request so a second tap is blocked.
        if (!isAddNew) {
            isCanclick=false;
            showProgress();
            Subscriber subscriber = new PostSubscriber().getSubscriber(callback_refund);
            UserManager.updateCustomerService(serviceorderid,serverType,phone,appealType,quantity,saleprice,remark,url,"0",subscriber);
        } else {
            isCanclick=false;
            // A new order needs a sub-order id; without one the flag is restored and the method
            // returns with no message.
            if (TextUtils.isEmpty(subOrderId)) {
                isCanclick=true;
                return;
            }
            showProgress();
            Subscriber subscriber = new PostSubscriber().getSubscriber(callback_refund);
            UserManager.addCustomerService(serviceorderid,subOrderId,orderDtlId,"A",phone,appealType,quantity,saleprice,remark,url,"0",subscriber);
        }
    }

    /**
     * Continues after a permission is granted: storage opens the photo-source dialog, and camera
     * takes a photo and closes that dialog.
     */
    @Override
    public void perGranted(String permission) {
        switch (permission){
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                choicePhoto();
                break;
            case "android.permission.CAMERA":
                takePhoto();
                dismiss();
                break;
        }

    }

    /**
     * Wraps the single chosen path in a list so it goes through the same format and size checks as
     * gallery picks.
     */
    @Override
    public void choiceImagePath(String path) {
        super.choiceImagePath(path);
        List<String> list = new ArrayList<>();
        list.add(path);
        setAdapterImage(list);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) choicePhotoDialog.dismiss();
    }
    /**
     * Option 1 asks for camera permission, which leads back to perGranted; option 2 opens the
     * gallery with a limit of the images still allowed, for example two existing images allow one
     * more.
     */
    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        RefundApplyActivity activity = this;
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 1:
                    activity.checkPermissions("android.permission.CAMERA");
                    break;
                case 2:

                    RxGalleryFinal
                            .with(activity.getActivity())
                            .image()
                            .maxSize(3 - photos.size())
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageRadioResultEvent) throws Exception {
                                    // Collects the original path of each picked image and passes
                                    // them to setAdapterImage.
                                    List<MediaBean> result = imageRadioResultEvent.getResult();
                                    List<String> list = new ArrayList<>();
                                    for (MediaBean i : result) {
                                        list.add(i.getOriginalPath());
                                    }
                                    activity.setAdapterImage(list);
                                }
                            })
                            .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());

    }

    /**
     * Closes the photo-source dialog together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    /**
     * Accepts only paths ending in .jpg or .png, in lower or upper case, whose file length is
     * above zero; a missing file also has length 0. Each rejected path shows a toast and is
     * skipped, accepted ones are appended without a duplicate check, and the grid is refreshed
     * only when photos is not empty.
     */
    final void setAdapterImage(List<String> list) {
        List<String> addList = new ArrayList<>();
        for (String i : list) {
            if (!i.endsWith(".jpg") && !i.endsWith(".png") && !i.endsWith(".JPG") && !i.endsWith(".PNG")) {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            File file = new File(i);
            if (file.length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            addList.add(i);
        }
        photos.addAll(addList);
        if (photos.size() == 0) {
            return;
        }
        adapter_photo.setData(photos, false);
    }
}
