/*
 * An Android screen collects a reason picked from a server-supplied list, a contact name, a phone
 * number, a message and up to five images, then sends them as a new intervention request or as an
 * update to an existing one. When the intent carries a GetInterventionOrderListResponse, the form
 * is prefilled, retitled and submitted through the update call. Otherwise it goes through the add
 * call. Images arrive from the camera via choiceImagePath or from the gallery via choicePhoto, and
 * both paths pass through setAdapterImage into the shared photos list that adapter_photo displays.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.os.Bundle;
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
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ComplainModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.InterventionRequest;
import com.jq.mz.network.models.responses.DataDicResponse;
import com.jq.mz.network.models.responses.GetInterventionOrderListResponse;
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

/**
 * checkPermissions is paired with the perGranted override below: the storage grant opens the photo
 * chooser and the camera grant starts takePhoto.
 */
public class PlatformInterventionActivity extends BasePermissionActivity {


    NavBar2 mNavbar;


    RelativeLayout relaTop;


    RecyclerView mRecyclerView;


    TextView btnBes;

    //    联系人
    EditText edt_contacts;

    EditText edt_phone;


    EditText edt_liuyan;

    //    图片
    private ArrayList<String> photos = new ArrayList<>();

    private PhotoAdapte adapter_photo;

    private RecycleViewDialog dialog;

    /**
     * Holds the code value of the chosen reason, not its display text. It is set by the picker or
     * by the edit response, and an empty value blocks submission.
     */
    private String besreson;

    /**
     * Both ids come from the intent extras. serviceOrderId goes into every request, while
     * interventionOrderId is sent only on update.
     */
    private String serviceOrderId;
    private String interventionOrderId;

    /**
     * Filled by callback_type. toReson shows whatever this holds when tapped, so the picker stays
     * empty until the dictionary request succeeds.
     */
    private List<ComplainModel> apperList = new ArrayList<>();
    private ChoicePhotoDialog choicePhotoDialog;

    /**
     * A non-null value means edit mode: it prefills the form, changes the title, selects the
     * update call and makes a successful submit set result 1.
     */
    private GetInterventionOrderListResponse getInterventionOrderListResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_intervention;
    }

    @Override
    protected void initData() {
        AndroidBug5497Workaround.assistActivity(PlatformInterventionActivity.this);

        mNavbar = findViewById(R.id.mNavbar);
        btnBes = findViewById(R.id.btnBes);
        edt_contacts = findViewById(R.id.edt_contacts);
        edt_phone = findViewById(R.id.edt_phone);
        edt_liuyan = findViewById(R.id.edt_liuyan);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        relaTop = findViewById(R.id.relaTop);
        btnBes.setOnClickListener(this::toReson);
        findViewById(R.id.tv_submit).setOnClickListener(this::toCommit);

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        // The stored user phone is only a default. In edit mode the response's phone overwrites it
        // below.
        if (!TextUtils.isEmpty(UserSpreManager.getInstance().getUserTelePhone())) {
            edt_phone.setText(UserSpreManager.getInstance().getUserTelePhone());
        }

        // Both branches of callback_type close this progress indicator.
        showProgress();
        UserManager.getDataDic("BU_INTERVENTION_ORDER", "REASON", "", "", new PostSubscriber<List<DataDicResponse>>().getSubscriber(callback_type));

        // Pins relaTop to the screen height without the virtual keys, so its height is a fixed
        // value rather than depending on its content.
        int screenHeightWithoutVirtualkeyboard = Tool.getScreenHeightWithoutVirtualkeyboard(getActivity());
        ViewGroup.LayoutParams layoutParams = relaTop.getLayoutParams();
        layoutParams.height = screenHeightWithoutVirtualkeyboard;
        relaTop.setLayoutParams(layoutParams);


        // The launching intent must carry extras. SERVICEORDERID is used by every submit, and the
        // other two keys matter only for editing.
        Bundle extras = getIntent().getExtras();
        serviceOrderId = extras.getString("SERVICEORDERID");
        interventionOrderId = extras.getString("INTERVENTIONORDERID");
        getInterventionOrderListResponse = (GetInterventionOrderListResponse) extras.getSerializable("GETINTERVENTIONORDERLISTRESPONSE");

        // Five columns match the five-image limit enforced by selectImage and setAdapterImage.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.setAdapter(adapter_photo = new PhotoAdapte(this, photos, 5, true, itemClickListener));


        if (getInterventionOrderListResponse != null) {
            LogUtil.E("getInterventionOrderListResponse", getInterventionOrderListResponse.getReasonStr());
            btnBes.setText(getInterventionOrderListResponse.getReasonStr());
            edt_phone.setText(getInterventionOrderListResponse.getTel());
            edt_contacts.setText(getInterventionOrderListResponse.getContacts());
            edt_liuyan.setText(getInterventionOrderListResponse.getMessage());
            besreson = getInterventionOrderListResponse.getReason();
            mNavbar.setMiddleTitle("修改介入信息");
            List<String> appLists = new ArrayList<>();
            // photos now refers to the response's picture list and is filtered to entries without
            // "/storage/". For example, ["img/1.jpg", "/storage/emulated/0/x.jpg"] becomes
            // ["img/1.jpg"].
            photos = (ArrayList<String>) getInterventionOrderListResponse.getPicList();
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!path.contains("/storage/")) {
                    appLists.add(path);
                }
            }
            // Clearing and refilling rebuilds the list in place, so photos keeps pointing at the
            // same list object that is passed to setData.
            photos.clear();
            photos.addAll(appLists);
            adapter_photo.setData(photos, true);
        }
    }


    /**
     * Maps each dictionary entry to a ComplainModel of (statusValue, statusDesc). The value later
     * becomes besreson, and the description is what the picker shows.
     */
    ResponseResultListener callback_type = new ResponseResultListener<List<DataDicResponse>>() {
        @Override
        public void success(List<DataDicResponse> types) {
            closeProgress();
            for (DataDicResponse adata : types) {
                ComplainModel platFormtType = new ComplainModel(adata.getStatusValue(), adata.getStatusDesc());
                apperList.add(platFormtType);
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    private void selectImage() {
        // The 5-file cap matches the grid span and the adapter limit. It is checked when a new
        // pick starts and again when picked images are added.
        if (photos.size() < 5) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            ToastUtil.showToast("最多只能选择5个文件");
        }
    }

    /**
     * A fresh adapter and dialog are built on every tap and filled with apperList after show, so
     * the list order matches apperList.
     */
    void toReson(View view) {
        ComplainTypeAdapter adapter = new ComplainTypeAdapter(adapterClickListener);
        dialog = new RecycleViewDialog(this, adapter);
        dialog.show();
        adapter.clear();
        adapter.addAll(apperList);
    }


    AdapterClickListener adapterClickListener = new AdapterClickListener<ComplainModel>() {
        @Override
        public void setOnItemClickListener(int pos, ComplainModel item) {
            btnBes.setText(item.getText());
            besreson = apperList.get(pos).getValue();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void setOnViewClickListener(ComplainModel item) {

        }
    };

    /**
     * Fields are checked in a fixed order: reason, contact, phone (non-empty and passing
     * Tool.checkPhoneNum), then message. The first failure shows a toast and returns without
     * sending anything.
     */
    void toCommit(View view) {
        String contacts = edt_contacts.getText().toString();
        String phone = edt_phone.getText().toString();
        String liuyan = edt_liuyan.getText().toString();
        if (TextUtils.isEmpty(besreson)) {
            ToastUtil.showToast("请选择投诉类型");
            return;
        }

        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(liuyan)) {
            ToastUtil.showToast("请填写介入留言");
            return;
        }

        // Joins the kept paths with commas. For example, ["a.jpg", "/storage/b.jpg", "c.png"]
        // gives "a.jpg,c.png", and pic stays empty if nothing is kept.
        String pic = "";
        for (String path : photos) {
            if (!path.contains("/storage/") && !path.contains("/DCIM/")) {
                if (TextUtils.isEmpty(pic)) {
                    pic = path;
                } else {
                    pic += "," + path;
                }
            }
        }
        InterventionRequest addcomplainRequest = new InterventionRequest();
        addcomplainRequest.setMemberId(UserSpreManager.getInstance().getUserId());
        addcomplainRequest.setReason(besreson);
        addcomplainRequest.setContacts(contacts);
        addcomplainRequest.setTel(phone);
        addcomplainRequest.setMessage(liuyan);
        addcomplainRequest.setPics(pic);
        addcomplainRequest.setServiceOrderId(serviceOrderId);
        showProgress();
        // The presence of the prefilled response, not interventionOrderId, decides between
        // creating and updating.
        if (getInterventionOrderListResponse == null) {
            UserManager.addInterventionOrder(addcomplainRequest, callback_addinterventionorder);
        } else {
            addcomplainRequest.setInterventionOrderId(interventionOrderId);
            UserManager.updateInterventionOrder(addcomplainRequest, callback_addinterventionorder);
        }

    }


    /**
     * On success, result 1 is set only in edit mode, and the screen finishes either way. On
     * failure only the progress indicator closes, so the user stays on the filled form.
     */
    ResponseResultExtendListener callback_addinterventionorder = new ResponseResultExtendListener<String>() {
        @Override
        public void success(String s, String s1, String o, String s2) {
            closeProgress();
            if (getInterventionOrderListResponse != null) {
                setResult(1);
            }
            finish();
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    @Override
    public void perGranted(String permission) {
        // Any other granted permission is ignored. After a camera grant, the chooser dialog is
        // dismissed once takePhoto has been called.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:
                takePhoto();
                dismiss();
                break;
        }
    }

    /**
     * Wraps the single camera path in a list so it goes through the same format, size and limit
     * checks as gallery picks.
     */
    @Override
    public void choiceImagePath(String path) {
        super.choiceImagePath(path);
        List<String> appLists = new ArrayList<>();
        appLists.add(path);
        setAdapterImage(appLists);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    /**
     * Chooser type 1 requests the camera permission and type 2 opens the gallery for up to three
     * images. Other types do nothing.
     */
    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(type -> {
            switch (type) {
                case 1:
                    //拍照
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    //相册
                    RxGalleryFinal.with(getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    // Uses each MediaBean's original path, so the file checks in
                                    // setAdapterImage run against the picked file itself.
                                    List<MediaBean> appLists = imageMultipleResultEvent.getResult();
                                    List<String> paths = new ArrayList<>();
                                    for (MediaBean appList : appLists) {
                                        paths.add(appList.getOriginalPath());
                                    }
                                    setAdapterImage(paths);
                                }
                            })
                            .openGallery();
                    break;
                default:
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());

    }


    //    添加照片adapter
    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String url, int pos) {
            // Removes by value from photos and by position from the adapter, so both must still
            // refer to the same entry.
            photos.remove(url);
            adapter_photo.removePosition(url, pos);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> list) {
            // Merges the adapter's list without duplicates, then drops "/storage/" paths and
            // rebuilds photos in place, as the prefill does.
            for (String path : list) {
                if (!photos.contains(path)) {
                    photos.add(path);
                }
            }
            List<String> appLists = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!path.contains("/storage/")) {
                    appLists.add(path);
                }
            }
            photos.clear();
            photos.addAll(appLists);
            adapter_photo.setData(photos, true);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the chooser dialog if one was created, so it is not left attached after the
        // activity is destroyed.
        dismiss();
    }


    /**
     * Accepts only names ending in exactly ".jpg", ".png", ".JPG" or ".PNG", so "a.Jpg" is
     * rejected with a format toast. Files whose File.length is below 1 are rejected as damaged;
     * this includes missing files, for which File.length returns 0.
     */
    final void setAdapterImage(List<String> strings) {
        List<String> appLists = new ArrayList<>();
        for (String app : strings) {
            if (app.endsWith(".jpg") || app.endsWith(".png") || app.endsWith(".JPG") || app.endsWith(".PNG")) {
                if (new File(app).length() < 1) {
                    ToastUtil.showToast("图片损毁，请重新选择");
                    continue;
                }
                appLists.add(app);
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
            }
        }

        // Appends until photos reaches five. For example, with four photos and three valid picks,
        // only the first pick is added, and the limit toast shows once before the loop stops.
        for (String app : appLists) {
            if (photos.size() >= 5) {
                ToastUtil.showToast("最多只能选择5个文件");
                break;
            }
            photos.add(app);
        }
        // setData runs only when at least one photo exists, with false as its flag, whereas the
        // prefill and adapter callbacks pass true.
        if (photos.size() != 0) {
            adapter_photo.setData(photos, false);
        }
    }
}
