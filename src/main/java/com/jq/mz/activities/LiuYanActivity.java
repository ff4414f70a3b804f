/*
 * Collects a written message and up to five photos for the intervention order whose id arrives in
 * the INTERVENTIONORDERID extra, and sends them with UserManager.addProcessMsg. Tapping the add
 * cell in the photo grid runs selectImage, which asks for the storage permission; perGranted then
 * opens ChoicePhotoDialog. From the dialog, the camera path asks for the camera permission and
 * returns through choiceImagePath, while the gallery path returns through the RxGalleryFinal
 * subscriber. Both feed setAdapterImage, which validates each path and appends it to the shared
 * photos list behind the adapter. On submit, only entries that are not local storage paths are
 * joined into the pics field.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.PhotoAdapte;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.requests.InterventionRequest;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiuYanActivity extends BasePermissionActivity {

    /**
     * Created anew on each choicePhoto call and kept only so that dismiss can close it after a
     * camera grant or on destroy.
     */
    private  ChoicePhotoDialog choicePhotoDialog;

    RecyclerView mRecyclerView;
    EditText edt_interventiondetail_liuyan;
    NavBar2 mNavbar;
    private String interventionOrderId;
    /**
     * Backing list for the grid, holding local file paths and already uploaded paths. It is passed
     * to the adapter here and handed back through setData after each change, so it must stay the
     * single source of truth.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private PhotoAdapte adapter_photo;//photo 展示适配器

    @Override
    protected void initData() {
       mNavbar = findViewById(R.id.mNavbar2);
       mRecyclerView = findViewById(R.id.mRecyclerView);
       edt_interventiondetail_liuyan = findViewById(R.id.edt_interventiondetail_liuyan);
       findViewById(R.id.tv_submit).setOnClickListener(v -> toCommit());
       mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
           @Override
           public void onLeftMenuClick(View view) {
               super.onLeftMenuClick(view);
               finish();
           }
       });

        // May be null if the caller omits the extra; it is copied into the request unchanged.
        interventionOrderId = getIntent().getStringExtra("INTERVENTIONORDERID");
        //RecyclerView
        int spanCount = 5;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        //Adapter
        adapter_photo = new PhotoAdapte(this, photos, spanCount, true, itemClickListener);
        mRecyclerView.setAdapter(adapter_photo);
    }

    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            // Removes the first equal path from the list before the adapter is told of the
            // position, so the list and the adapter keep the same contents.
            photos.remove(path);
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> paths) {
            // Merges the returned paths without adding duplicates.
            for (String s : paths) {
                if(!photos.contains(s)){
                    photos.add(s);
                }
            }
            // 只保留已上传的图片，去掉本地路径
            List<String> listpath = new ArrayList<>();
            // Any path containing "/storage/" is dropped. For example, photos ["/storage/0/a.jpg"]
            // plus paths ["img/1.jpg"] leaves ["img/1.jpg"].
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if(!path.contains("/storage/")){
                    listpath.add(path);
                }
            }
            photos.clear();
            photos.addAll(listpath);
            adapter_photo.setData(photos, true);
        }
    };
    private void selectImage() {
        // The limit of five is checked before any permission prompt, so a full grid never opens
        // the picker.
        if (photos.size() < 5) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            ToastUtil.showToast("最多只能选择5个文件");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liu_yan;
    }


    /**
     * Validates the message, builds an InterventionRequest from the order id, the user id and the
     * text, and sends it. On success it sets result code 1 and closes the activity; on failure it
     * only hides the progress indicator.
     */
    void toCommit(){
        if(TextUtils.isEmpty(edt_interventiondetail_liuyan.getText().toString())){
            ToastUtil.showToast("请填写介入留言");
            return;
        }
        InterventionRequest interventionRequest = new InterventionRequest();
        interventionRequest.setInterventionOrderId(interventionOrderId);
        interventionRequest.setMemberId(UserSpreManager.getInstance().getUserId());
        interventionRequest.setMessage(edt_interventiondetail_liuyan.getText().toString());
        String pics = "";
        // Skips local paths and comma-joins the rest. For example, ["/storage/0/a.jpg", "p/1.jpg",
        // "p/2.jpg"] gives "p/1.jpg,p/2.jpg". An empty or all-local list gives "".
        for (String s : photos) {
            if (s.contains("/storage/")||s.contains("/DCIM/")){

            }else {
                if (TextUtils.isEmpty(pics)){
                    pics = s;
                }else {
                    pics=pics+","+s;
                }
            }
        }
        interventionRequest.setPics(pics);
        showProgress();
        UserManager.addProcessMsg(interventionRequest, new ResponseResultExtendListener<String>() {
            @Override
            public void success(String msg1, String msg2, String data, String msg4) {
                closeProgress();
                ToastUtil.showToast("留言成功");
                setResult(1);
                finish();
            }

            @Override
            public void fialed(String msg1, String msg2) {
                closeProgress();
            }
        });
    }

    @Override
    public void perGranted(String permission) {
        // Storage and camera are requested one after the other: storage opens the chooser, and the
        // chooser's camera option asks for camera, which lands here again.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:
                takePhoto();
                // The chooser dialog stays open until the camera permission is granted, so it is
                // closed only in this branch.
                dismiss();
                break;
        }
    }

    @Override
    public void choiceImagePath(String path) {
        super.choiceImagePath(path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        setAdapterImage(paths);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private   void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        final LiuYanActivity activity = this;
        choicePhotoDialog.setSelectedCallBack(type -> {
            switch (type) {
                case 1:
                    activity.checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    // The gallery allows three picks per visit; the five-photo total is enforced
                    // later in setAdapterImage.
                    RxGalleryFinal.with(activity.getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> list = imageMultipleResultEvent.getResult();
                                    List<String> paths = new ArrayList<>();
                                    for (MediaBean mediaBean : list) {
                                        // Only original paths are forwarded, so local storage
                                        // paths reach the list and are later excluded from the
                                        // submitted pics.
                                        paths.add(mediaBean.getOriginalPath());
                                    }
                                    activity.setAdapterImage(paths);
                                }
                            }).openGallery();
                    break;
            }
        });
        choicePhotoDialog. show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a chooser still showing when the activity is destroyed.
        dismiss();
    }


    final void setAdapterImage(List<String> paths) {
        List<String> listPath = new ArrayList<>();
        for (String s : paths) {
            // Only these four exact suffixes are accepted; any other path shows a format error
            // toast and is skipped.
            if (!s.endsWith(".jpg") && !s.endsWith(".png") && !s.endsWith(".JPG")&& !s.endsWith(".PNG")) {
                ToastUtil.showToast("图片格式错误，请重新选择");
            } else {
                // File.length() returns 0 for a missing or empty file, so both are rejected with a
                // damaged-image toast.
                if (new File(s).length() < 1) {
                    ToastUtil.showToast("图片损毁，请重新选择");
                } else {
                    listPath.add(s);
                }
            }
        }
        // Fills up to five in total and silently drops the overflow. With four photos and three
        // new paths, only the first new path is kept.
        for (String s : listPath) {
            if (photos.size() < 5) {
                photos.add(s);
            }
        }
        // An empty list does not trigger setData.
        if (photos.size() != 0) {
            adapter_photo.setData(photos, false);
        }
    }
}
