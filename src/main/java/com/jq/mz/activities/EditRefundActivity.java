/*
 * Screen where the user enters the courier company and tracking number for an after-sales return,
 * attaches up to three photos, and submits the courier details. Typing in the company field
 * filters a courier list, fetched once at startup, into a dropdown list; picking an entry fills
 * the field and hides the list. Photos come from the camera or the gallery, each gated by a
 * permission callback from the base class. They are then checked for extension and non-empty size
 * before joining the shared photos list behind the grid adapter. A successful submit posts a
 * refresh event and finishes the screen.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.ExpressNameAdapter;
import com.jq.mz.adapters.PhotoAdapte;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.IDAndNameResponse;
import com.jq.mz.network.models.responses.RefundInfoResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class EditRefundActivity extends BasePermissionActivity {

    EditText edtBes;
    EditText btnPhone;
    NavBar2 mNavbar;
    RecyclerView mRecyclerView;
    private PhotoAdapte adapter_photo;
    /**
     * Local image paths shown in the photo grid; the same list instance is handed to PhotoAdapte,
     * so in-place changes here are what the adapter displays.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private ChoicePhotoDialog choicePhotoDialog;
    //修改售后状态标识
    private String type;
    RelativeLayout editRefund;
    RecyclerView mExpressRecyclerView;

    private ExpressNameAdapter adapterExpress;
    /**
     * Filled once by getExpressNames; until that response arrives, or if it fails, the dropdown is
     * always empty.
     */
    private List<IDAndNameResponse> listExpress = new ArrayList<>();
    //最近从列表中选中的物流公司名称
    private String expressName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_refund;
    }

    @Override
    protected void initData() {
        edtBes = (EditText) findViewById(R.id.edtBes);
        btnPhone = (EditText) findViewById(R.id.btnPhone);
        mNavbar = (NavBar2) findViewById(R.id.mNavbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        editRefund = (RelativeLayout) findViewById(R.id.editRefund);
        mExpressRecyclerView = (RecyclerView) findViewById(R.id.mExpressRecyclerView);
        // Tapping anywhere on the root layout closes the courier dropdown.
        editRefund.setOnClickListener(this::dismisRecycView);
        findViewById(R.id.tv_submit).setOnClickListener(this::commitBtn);
        AndroidBug5497Workaround.assistActivity(this);
        type = getIntent().getStringExtra("TYPE");
        String navTitle = getIntent().getStringExtra("navTitle");
        refundInfo = (RefundInfoResponse) getIntent().getSerializableExtra("refundInfo");
        mNavbar.setMiddleTitle(navTitle);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        //物流公司列表
        getExpressNames();
        //初始化物流公司的监听
        initEvent();
        // Pins the root layout to the screen height without the virtual keyboard, so content keeps
        // its size when the keyboard opens.
        ViewGroup.LayoutParams layoutParams = editRefund.getLayoutParams();
        int screenHeightWithoutVirtualkeyboard = Tool.getScreenHeightWithoutVirtualkeyboard(getActivity());
        layoutParams.height = screenHeightWithoutVirtualkeyboard;
        editRefund.setLayoutParams(layoutParams);

        // The text watcher is already attached here, but adapterExpress is still null, so
        // prefilling the company makes initExpressData return early and no dropdown opens.
        if (refundInfo != null) {
            edtBes.setText(refundInfo.getMemberExpressCompany());
            btnPhone.setText(refundInfo.getMemberExpressNo());
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three-column grid; the adapter shares the photos list and reports delete, add and result
        // events to itemClickListener.
        mRecyclerView.setAdapter(adapter_photo = new PhotoAdapte(this, photos, 3, true, itemClickListener));
        adapterExpress = new ExpressNameAdapter(adapterClickListener);
        mExpressRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExpressRecyclerView.setAdapter(adapterExpress);


    }

    private void initEvent() {
        edtBes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after picking "ABC Express" the watcher sees equal text and skips
                // filtering; typing one more character makes the text differ, and the list is
                // filtered again.
                if (TextUtils.isEmpty(expressName) || !expressName.equals(s.toString())) {
                    initExpressData(s.toString());
                }
            }
        });
        edtBes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String s = edtBes.getText().toString();
                // Focusing an empty field shows the full courier list without any typing.
                if (hasFocus && TextUtils.isEmpty(s)) {
                    initExpressData("");
                }
            }
        });
        edtBes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers taps on an already focused empty field, where the focus listener does not
                // fire again.
                if (TextUtils.isEmpty(edtBes.getText().toString())) {
                    initExpressData("");
                }

            }
        });
    }

    //隐藏下拉View
    void dismisRecycView(View view) {
        if (mExpressRecyclerView != null && mExpressRecyclerView.getVisibility() == View.VISIBLE) {
            mExpressRecyclerView.setVisibility(View.GONE);
        }
    }

    //隐藏下拉View
    void clickTextView(View view) {
        if (mExpressRecyclerView != null && mExpressRecyclerView.getVisibility() == View.VISIBLE) {
            mExpressRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open dropdown; only when it is hidden does it leave the screen.
        if (mExpressRecyclerView != null && mExpressRecyclerView.getVisibility() == View.VISIBLE) {
            mExpressRecyclerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    //获取物流公司列表
    private void getExpressNames() {
        showProgress();
        UserManager.getExpressNames(new ResponseResultExtendListener<List<IDAndNameResponse>>() {
            @Override
            public void success(List<IDAndNameResponse> data, String code, String message, String object) {
                closeProgress();
                // Appends rather than replaces, so the list is only correct if this request runs
                // once per screen.
                listExpress.addAll(data);
            }

            @Override
            public void fialed(String code, String message) {
                closeProgress();
            }
        });
    }

    //修改图片的监听
    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        //图片删除的监听
        public void deleteimg(String photoId, int position) {
            // Removes by value from the shared list, then tells the adapter which position went
            // away.
            photos.remove(photoId);
            adapter_photo.removePosition(photoId, position);
        }

        //选图选择器
        @Override
        public void itemListener() {
            selectImage();
        }

        //获取图片
        @Override
        public void imgbackListener(List<String> pathsystem) {
            // Merges new paths without duplicates, then drops every path containing "/storage/".
            // Example: photos ["a.jpg"] plus ["/storage/x.jpg", "b.jpg"] becomes ["a.jpg",
            // "b.jpg"].
            for (String aPhotos : pathsystem) {
                if (!photos.contains(aPhotos)) {
                    photos.add(aPhotos);
                }
            }
            List<String> listTemp = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String aPhotos = photos.get(i);
                if (!aPhotos.contains("/storage/")) {
                    listTemp.add(aPhotos);
                }
            }
            photos.clear();
            photos.addAll(listTemp);
            adapter_photo.setData(photos, true);
        }
    };

    //选择图片
    private void selectImage() {
        // Below three photos, the storage permission is requested; once granted, perGranted opens
        // the photo chooser.
        if (photos.size() < 3) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            ToastUtil.showToast("最多只能选择3个文件");
        }
    }

    //提交退货物流信息
    void commitBtn(View view) {
        // The company is checked before the tracking number, so only the first missing field is
        // reported.
        String company = edtBes.getText().toString();
        String code = btnPhone.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showToast("请输入物流公司");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入物流单号");
        } else {
            // The progress shown here is closed by either branch of callback_returninfo.
            showProgress();
            addReturnInformation(company, code, type);
        }
    }


    private RefundInfoResponse refundInfo;

    //设置退货信息
    private void addReturnInformation(String company, String code, String type) {
        // Wraps callback_returninfo in a subscriber, so the request result reaches the success or
        // fialed method below.
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_returninfo);
        // Uses the service order id from the refundInfo intent extra together with the typed
        // company, tracking number and type.
        UserManager.addReturnInformation(refundInfo.getServiceOrderId(), company, code, type, subscriber);
    }

    ResponseResultListener callback_returninfo = new ResponseResultListener<String>() {
        @Override
        public void success(String data) {
            closeProgress();
            LogUtil.E("success", "success");
            ToastUtil.showToast("操作成功");
            // Tells EventBus subscribers to refresh before this screen closes.
            EventBus.getDefault().post(new RefreshListener(true));

            finish();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
            LogUtil.E("fialed", "fialed");
            ToastUtil.showToast("操作失败");
        }
    };

    //显示匹配的物流公司列表
    private void initExpressData(String name) {
        if (adapterExpress == null) {
            return;
        }
        // Shows the dropdown even when no courier matches, then replaces its contents with the
        // filtered list.
        mExpressRecyclerView.setVisibility(View.VISIBLE);
        adapterExpress.clear();
        List<IDAndNameResponse> names = setExpressName(name);
        adapterExpress.addAll(names);
    }

    //获取匹配的物流公司
    public List<IDAndNameResponse> setExpressName(String name) {
        List<IDAndNameResponse> list = new ArrayList<>();
        // An empty query returns every courier; otherwise a case-sensitive substring match is
        // used. Example: "Express" matches "ABC Express" but not "express co".
        if (TextUtils.isEmpty(name)) {
            list.addAll(listExpress);
        } else {
            for (IDAndNameResponse bean : listExpress) {
                String comName = bean.getName();
                if (comName.contains(name)) {
                    list.add(bean);
                }
            }
        }

        return list;
    }

    AdapterClickListener adapterClickListener = new AdapterClickListener<IDAndNameResponse>() {
        @Override
        public void setOnItemClickListener(int i, IDAndNameResponse o) {

        }

        @Override
        public void setOnViewClickListener(IDAndNameResponse o) {
            // expressName must be set before setText so the text watcher sees equal text and
            // leaves the dropdown closed.
            expressName = o.getName();
            edtBes.setText(o.getName());
            // Puts the cursor after the inserted name.
            edtBes.setSelection(o.getName().length());
            mExpressRecyclerView.setVisibility(View.GONE);
        }
    };

    @Override
    public void perGranted(String per) {
        switch (per) {
            // Storage access opens the camera or gallery chooser; camera access takes the photo
            // and closes that chooser.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:
                takePhoto();
                dismiss();
                break;
        }
    }

    @Override
    public void choiceImagePath(String path) {
        // A single returned path is wrapped in a list so it passes the same format and size checks
        // as gallery picks.
        super.choiceImagePath(path);
        List<String> list = new ArrayList<>();
        list.add(path);
        setAdapterImage(list);
    }

    private void dismiss() {
        if (choicePhotoDialog != null)
            choicePhotoDialog.dismiss();
    }

    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        EditRefundActivity activity = EditRefundActivity.this;
        // 1 means camera, which still needs its own permission. 2 opens the gallery, which allows
        // only as many images as still fit under the limit of 3.
        choicePhotoDialog.setSelectedCallBack(value -> {
            switch (value) {
                case 1:
                    // 拍照
                    activity.checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    // 选择图片
                    RxGalleryFinal.with(activity.getActivity())
                            .image()
                            .maxSize(3 - photos.size())
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<String> images = new ArrayList<>();
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    for (MediaBean mediaBean : result) {
                                        // The original file path of each picked item is used, so
                                        // the extension and size checks below apply to the real
                                        // file.
                                        images.add(mediaBean.getOriginalPath());
                                    }
                                    activity.setAdapterImage(images);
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
        // Closes the chooser dialog if it is still open when the screen is destroyed.
        dismiss();
    }

    final void setAdapterImage(List<String> filePath) {
        List<String> filePathTemp = new ArrayList<>();
        for (String aFilePath : filePath) {
            // Only the exact suffixes .jpg, .png, .JPG and .PNG pass; a name like "x.jpeg" or
            // "x.Png" shows the format toast and is skipped.
            if (aFilePath.endsWith(".jpg") || aFilePath.endsWith(".png") || aFilePath.endsWith(".JPG") || aFilePath.endsWith(".PNG")) {
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            File file = new File(aFilePath);
            long length = file.length();
            // A file with zero length is treated as damaged; java.io.File.length also returns 0
            // for a missing file, so such paths are rejected here as well.
            if (length < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            filePathTemp.add(aFilePath);
        }
        // Valid paths are appended to the shared list; when the list is still empty, the adapter
        // is not refreshed.
        this.photos.addAll(filePathTemp);
        if (photos.size() == 0) {
            return;
        }
        adapter_photo.setData(photos, false);
    }
}
