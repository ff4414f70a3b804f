/*
 * Complaint form for an order: collects a contact name, a phone number, a complaint type picked
 * from a dialog list, a message and up to SIZE images, then submits them. initData binds the
 * views, reads the order ids from the intent, requests the type list (callback_type fills
 * apperList) and puts the photo adapter on a 3-column grid. Images come from the camera or the
 * gallery after permission checks, pass through setAdapterImage into photos, and imgbackListener
 * later swaps local storage paths for the entries the photo adapter reports. applyComplain
 * validates the form and uses the canApplyComplain flag to block repeat submits; callback_complain
 * clears the flag and, on success, posts a refresh event and finishes with result 100.
 */
package com.jq.mz.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.jq.mz.models.ComplainModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.DataDicResponse;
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

public class ComplainActivity extends BasePermissionActivity {

    NavBar2 mNavbar;
    TextView btnBes;
    EditText edtBes;
    EditText contactName;
    EditText contactPhone;
    RecyclerView mRecyclerView;

    private ArrayList<String> photos = new ArrayList<>();
    private String subOrderId;
    private String orderDtlId;
    private String mchtId;
    private ComplainTypeAdapter adapter;
    private RecycleViewDialog dialog;
    private List<ComplainModel> apperList = new ArrayList<>();
    private PhotoAdapte adapter_photo;

    private ChoicePhotoDialog choicePhotoDialog;

    private String appealType;


    /**
     * SIZE caps photos in setAdapterImage and is also passed to the photo adapter; the gallery
     * picker's maxSize(5) is a separate literal.
     */
    private int SIZE = 5;

    @Override
    protected void initData() {
        mNavbar = (NavBar2) findViewById(R.id.mNavbar);
        btnBes = (TextView) findViewById(R.id.btnBes);
        edtBes = (EditText) findViewById(R.id.edtBes);
        contactName = (EditText) findViewById(R.id.contactName);
        contactPhone = (EditText) findViewById(R.id.contactPhone);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        btnBes.setOnClickListener(this::getAppealType);
        findViewById(R.id.tv_submit).setOnClickListener(this::applyComplain);

        // The detail id is read under "OrderDtlId", with a capital first letter, unlike the other
        // two keys; an absent extra is null and is passed on to the network calls unchanged.
        subOrderId = getIntent().getStringExtra("subOrderId");
        orderDtlId = getIntent().getStringExtra("OrderDtlId");
        mchtId = getIntent().getStringExtra("mchtId");

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        // The request's callback only fills apperList; the type adapter gets that list when
        // getAppealType opens the dialog, so a dialog opened before the response arrives shows an
        // empty list.
        getComplainTypt();
        adapter = new ComplainTypeAdapter(adapterClickListener);
        // The on-screen grid holds the photo adapter; the complaint-type adapter appears only
        // inside RecycleViewDialog.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter_photo = new PhotoAdapte(this, photos, SIZE, true, itemClickListener);
        mRecyclerView.setAdapter(adapter_photo);

        edtBes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // after is the length of the text replacing count characters in this one change,
                // not the total length. Pasting 250 characters gives after = 250 and shows the
                // toast, while typing one character at a time never does.
                if (after > 200) {
                    ToastUtil.showToast(getActivity(), "投诉留言不能超过200个字~");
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
     * 获取投诉类型
     */
    private void getComplainTypt() {
        Subscriber subscriber = new PostSubscriber<List<DataDicResponse>>().getSubscriber(callback_type);
        UserManager.getDataDic("BU_APPEAL_ORDER", "APPEAL_TYPE", "", orderDtlId, subscriber);
    }


    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            // remove(path) drops the first equal string from photos; the adapter is given the
            // position separately.
            photos.remove(path);
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> imgTokens) {

            // Returned entries are first merged in without duplicates, then every entry whose path
            // contains "/storage/" is dropped. For example, [/storage/a.jpg] with tokens [t1]
            // becomes [/storage/a.jpg, t1] and then [t1]. SIZE is not checked in this path.
            for (String url : imgTokens) {
                if (!photos.contains(url)) {
                    photos.add(url);
                }
            }

            List<String> reimgtoken = new ArrayList<>();

            for (int i = 0; i < photos.size(); i++) {
                String url = photos.get(i);
                if (!url.contains("/storage/")) {
                    reimgtoken.add(url);
                }
            }
            photos.clear();
            photos.addAll(reimgtoken);
            adapter_photo.setData(photos, true);
        }
    };

    /**
     * 投诉类型的点击
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener<ComplainModel>() {
        @Override
        public void setOnItemClickListener(int position, ComplainModel item) {
            // appealType holds the value that is submitted, and the button shows the matching
            // label.
            appealType = item.getValue();
            btnBes.setText(item.getText());

            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void setOnViewClickListener(ComplainModel item) {

        }
    };


    void getAppealType(View view) {
        // A new dialog is made on every click and replaces the old reference, so the item click
        // dismisses only the latest one. The adapter is cleared and refilled from apperList each
        // time, which keeps entries from piling up.
        dialog = new RecycleViewDialog(this, adapter);
        dialog.show();
        adapter.clear();
        adapter.addAll(apperList);
    }


    /**
     * The flag goes false just before addComplaint and back to true in both branches of
     * callback_complain, so taps made while a request is in flight send nothing.
     */
    boolean canApplyComplain = true;

    void applyComplain(View view) {
        String besString = edtBes.getText().toString().trim();
        String phone = contactPhone.getText().toString();

        // The checks run in order and stop at the first failure, each with its own toast: name,
        // phone (empty or rejected by Tool.checkPhoneNum), type, message, then images.
        if (TextUtils.isEmpty(contactName.getText().toString())) {
            ToastUtil.showToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(appealType)) {
            ToastUtil.showToast("请选择投诉类型");
            return;
        }
        if (TextUtils.isEmpty(besString)) {
            ToastUtil.showToast("您提交的留言为空，请填写您的投诉留言！");
            return;
        }

        // Entries containing neither "/storage/" nor "/DCIM/" are joined with commas; for example,
        // [t1, /storage/x.jpg, t2] gives "t1,t2". An empty result means no non-local entry exists
        // yet, and submission stops.
        String imgData = "";
        for (String path : photos) {
            if (!path.contains("/storage/") && !path.contains("/DCIM/")) {
                if (TextUtils.isEmpty(imgData)) {
                    imgData = path;
                } else {
                    imgData += "," + path;
                }
            }
        }

        if (TextUtils.isEmpty(imgData)) {
            ToastUtil.showToast("请上传图片");
            return;
        }

        if (canApplyComplain) {
            canApplyComplain = false;
            addComplaint();
        }
    }

    private void addComplaint() {
        showProgress();
        // The message sent here is untrimmed, while validation checked the trimmed text; imgData
        // is rebuilt with the same filter as in applyComplain.
        String besString = edtBes.getText().toString();
        String phone = contactPhone.getText().toString();
        String name = contactName.getText().toString();

        String imgData = "";
        for (String path : photos) {
            if (!path.contains("/storage/") && !path.contains("/DCIM/")) {
                if (TextUtils.isEmpty(imgData)) {
                    imgData = path;
                } else {
                    imgData += "," + path;
                }
            }
        }
        Subscriber complainSubscriber = new PostSubscriber<>().getSubscriber(callback_complain);

        UserManager.addComplaint(mchtId, subOrderId, orderDtlId, appealType,
                name, phone, besString, imgData, complainSubscriber);
    }

    ResponseResultListener callback_complain = new ResponseResultListener() {
        @Override
        public void success(Object data) {
            canApplyComplain = true;
            closeProgress();
            EventBus.getDefault().post(new RefreshListener(true));
            ToastUtil.showToast("提交成功");
            // Result code 100 signals to the caller that the complaint was accepted.
            setResult(100);
            finish();
        }

        @Override
        public void fialed(String code, String message) {
            canApplyComplain = true;
            closeProgress();
            ToastUtil.showToast("提交失败");
        }
    };

    ResponseResultListener<List<DataDicResponse>> callback_type = new ResponseResultListener<List<DataDicResponse>>() {
        @Override
        public void success(List<DataDicResponse> data) {
            LogUtil.E("success","success");
            // Each response is appended to apperList without clearing it first; in this class
            // getComplainTypt is called only from initData.
            for (DataDicResponse item : data) {
                ComplainModel model = new ComplainModel(item.getStatusValue(), item.getStatusDesc());
                apperList.add(model);
            }
        }

        @Override
        public void fialed(String code, String message) {
            LogUtil.E("fialed","fialed");
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void selectImage() {
        // Only the storage permission is checked here; once it is granted, perGranted opens the
        // photo chooser.
        checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void perGranted(String per) {
        switch (per) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                choicePhoto();
                break;
            // The camera permission is requested from chooser option 1; after takePhoto the
            // chooser dialog is closed.
            case "android.permission.CAMERA":
                takePhoto();
                dismiss();
                break;
        }

    }

    @Override
    public void choiceImagePath(String imagePath) {
        super.choiceImagePath(imagePath);
        List<String> imgList = new ArrayList<>();
        imgList.add(imagePath);
        setAdapterImage(imgList);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();

        ComplainActivity activity = this;
        // Option 1 requests the camera permission, which leads back through perGranted; option 2
        // opens the gallery for up to 5 images and passes their original paths to setAdapterImage.
        // Other values do nothing.
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 1:
                    activity.checkPermissions("android.permission.CAMERA");
                    break;
                case 2:
                    RxGalleryFinal
                            .with(activity.getActivity())
                            .image()
                            .maxSize(5)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                                    List<String> imgList = new ArrayList<String>();
                                    for (MediaBean bean : resultList) {
                                        imgList.add(bean.getOriginalPath());
                                    }
                                    activity.setAdapterImage(imgList);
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
        // Closes the chooser dialog, if one was created, so it does not outlive the activity.
        dismiss();
    }

    final void setAdapterImage(List<String> imagePath) {
        ArrayList<String> list = new ArrayList<>();
        for (String path : imagePath) {
            // Only paths ending in .jpg or .png, all lower case or all upper case, pass; for
            // example "a.Jpg" or "a.jpeg" is rejected with a toast and skipped.
            if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".JPG") && !path.endsWith(".PNG")) {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            File file = new File(path);
            // File.length() returns 0 for a missing or empty file, so both cases are rejected.
            if (file.length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            list.add(path);
        }

        // New paths are added without duplicates, up to SIZE photos in total. The adapter is
        // refreshed only if at least one photo exists.
        for (String path : list) {
            if (photos.size() < SIZE && !photos.contains(path)) {
                photos.add(path);
            }
        }
        if (photos.size() != 0) {
            adapter_photo.setData(photos, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

}
