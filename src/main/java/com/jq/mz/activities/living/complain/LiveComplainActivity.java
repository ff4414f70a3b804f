/*
 * Lets a user report a live session. It loads a list of violation types into a toggle list,
 * collects up to three photos from the camera or gallery plus free text, and posts them with the
 * session id and the logged-in member id. The photos field holds the chosen paths, and the photo
 * adapter, the gallery limit, the three-photo check and commit all read it. Picking a photo runs
 * selectImage, then a storage permission check whose grant in perGranted opens the choice dialog;
 * the camera option needs a second grant. Commit needs photos and at least one selected violation,
 * and the screen finishes once the report succeeds.
 */
package com.jq.mz.activities.living.complain;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jq.mz.R;
import com.jq.mz.adapters.living.ImpeachAdapter;
import com.jq.mz.adapters.living.LiveComplainPhotoAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.living.ImpeachRequest;
import com.jq.mz.network.models.responses.ImpeachResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveComplainActivity extends BasePermissionActivity {
    private EditText etContent;
    /**
     * Paths of chosen images in display order; every photo count check uses its size, and it is
     * handed to the photo adapter at construction and on each setData.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private RecyclerView mImpeachRecyclerView;
    private RecyclerView mRecyclerView; // 图片
    private ChoicePhotoDialog choicePhotoDialog;
    private LiveComplainPhotoAdapter adapter_photo;// 照片adapter
    private ImpeachAdapter impeachAdapter;
    /**
     * Read from the "liveSceneId" extra; stays null when the intent lacks that extra and is sent
     * as is in the request.
     */
    private String liveId;
    private TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_complain;
    }

    @Override
    protected void initData() {
        if (this.getIntent() != null) {
            liveId = this.getIntent().getStringExtra("liveSceneId");
        }

        AndroidBug5497Workaround.assistActivity(this); // 软键盘挡住View
        findView();
        // The violation list request starts here, so the progress indicator stays up until it
        // returns.
        findImpeachAction();

        tvCommit.setOnClickListener(v -> commit());
        // Tapping a child view in a violation row flips that item's selected flag in place and
        // redraws only that row; commit later reads these flags straight from the adapter data.
        mImpeachRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImpeachResponse impeachResponse = (ImpeachResponse) adapter.getData().get(position);
                impeachResponse.setSelect(!impeachResponse.isSelect());
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void findView() {
        setTitleBar((EaseCommonTitleBar) findViewById(R.id.mTitleBar), "直播举报", true);

        etContent = findViewById(R.id.et_content);

        mImpeachRecyclerView = findViewById(R.id.mImpeachRecyclerView);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvCommit = findViewById(R.id.tv_commit);

        mImpeachRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // With no item animator, notifyItemChanged on a toggle redraws the row without the default
        // change animation.
        mImpeachRecyclerView.setItemAnimator(null);
        impeachAdapter = new ImpeachAdapter();
        mImpeachRecyclerView.setAdapter(impeachAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)); // 横向滑动
        // 3 is the photo limit, the same value as the check in selectImage; the gallery's
        // maxSize is the number of slots left under it.
        adapter_photo = new LiveComplainPhotoAdapter(this, photos, 3, true, itemClickListener);//照片
        mRecyclerView.setAdapter(adapter_photo);

    }

    /**
     * Fetches the violation types with an empty request and appends them to the adapter; on
     * failure it closes the progress, passes the error to the base handler and leaves the list
     * empty.
     */
    private void findImpeachAction() {
        showProgress();
        new InterfaceManager().findImpeachAction(new EmptyResquest(), new ResultResponseListener<List<ImpeachResponse>>() {
            @Override
            public void success(List<ImpeachResponse> data, String code, String msg, String jsonObject) {
                closeProgress();
                impeachAdapter.addData(data);
            }

            @Override
            public void fialed(String code, String msg, boolean isAuth) {
                closeProgress();
                onErrorHandle(isAuth, code, msg, null);
            }
        });
    }


    LiveComplainPhotoAdapter.ItemClickListener itemClickListener = new LiveComplainPhotoAdapter.ItemClickListener() {
        @Override
        public void deleteimg(String Path, int position) {// 删除图片点击事件
            // The path is removed from photos by value, so only its first copy goes, while the
            // adapter is given the tapped position.
            photos.remove(Path);
            adapter_photo.removePosition(Path, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> strings) {
            // Paths already present are skipped, so the merge adds no duplicates.
            for (String path : strings) {
                if (!photos.contains(path)) {
                    photos.add(path);
                }
            }
            List<String> newData = new ArrayList<>();
            //把老的图片移除
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!path.contains("/storage/")) {
                    newData.add(photos.get(i));
                }
            }

            // The contents are replaced rather than the field reassigned, so photos keeps pointing
            // at the same list object.
            photos.clear();
            photos.addAll(newData);

            adapter_photo.setData(photos, true);
        }
    };

    /**
     * The count is checked before asking for permission, so with three photos no dialog opens; a
     * grant continues in perGranted.
     */
    private void selectImage() {
        if (photos.size() >= 3) {
            ToastUtil.showToast("最多只能选择3个文件");
            return;
        }
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Photos are checked before violations, so an empty photo list is reported first even when no
     * violation is picked.
     */
    void commit() {
        List<String> fileDatas = new ArrayList<>();
        if (photos.size() <= 0) {
            ToastUtil.showToast("请上传图片，以便平台更好的核实。");
            return;
        }

        // Only paths containing neither "/storage/" nor "/DCIM/" go into the upload list, so the
        // list sent can be shorter than photos, or empty, even though the check above passed.
        for (String path : photos) {
            boolean isNewImage = !path.contains("/storage/") && !path.contains("/DCIM/");
            if (isNewImage) {
                fileDatas.add(path);
            }
        }

        // Ids of selected rows are appended back to back in list order with no separator;
        // selecting ids 2 and 5 gives "25".
        StringBuilder sb = new StringBuilder();
        for (ImpeachResponse obj : impeachAdapter.getData()) {
            if (obj.isSelect()) {
                sb.append(obj.getId());
            }
        }

        if (TextUtils.isEmpty(sb)) {
            ToastUtil.showToast("请选择违规行为");
            return;
        }

        commitData(fileDatas, sb.toString());
    }

    /**
     * Sends the report with the member id from the cached login response; success shows a toast,
     * closes progress and finishes the screen, while failure keeps the screen open.
     */
    public void commitData(List<String> files, String violationAction) {
        showProgress();

        ImpeachRequest request = new ImpeachRequest();
        request.setLiveSceneId(liveId);
        request.setViolationAction(violationAction);
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setViolateContent(etContent.getText().toString());
        request.setPicList(files);

        new InterfaceManager().impeach(request, new ResultResponseListener<String>() {
            @Override
            public void success(String data, String code, String msg, String jsonObject) {
                ToastUtil.showToast("举报成功");
                closeProgress();
                finish();
            }

            @Override
            public void fialed(String code, String msg, boolean isAuth) {
                closeProgress();
                onErrorHandle(isAuth, code, msg, null);
            }
        });
    }

    @Override
    public void perGranted(String permission) {
        // CAMERA comes from the dialog's option 1 and takes a photo, then closes the dialog;
        // storage comes from selectImage and opens the choice dialog. Any other permission is
        // ignored.
        switch (permission) {
            case Manifest.permission.CAMERA:
                takePhoto();
                dismiss();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
        }
    }

    @Override
    public void choiceImagePath(String imgPath) {
        super.choiceImagePath(imgPath);
        List<String> data = new ArrayList<>();
        data.add(imgPath);
        setAdapterImage(data);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private void choicePhoto() {
        // A new dialog is built on every call and the field keeps only the latest one, which
        // dismiss and onDestroy close.
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(integer -> {
            // 1 asks for camera permission, 2 opens the gallery for the slots left under 3
            // images, 0 does nothing.
            switch (integer) {
                case 1:
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    RxGalleryFinal.with(getActivity()).image().maxSize(3 - photos.size()).imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    // The gallery returns picked images as MediaBeans; their
                                    // original paths pass through setAdapterImage's filter.
                                    List<MediaBean> images = imageMultipleResultEvent.getResult();
                                    List<String> list = new ArrayList<>();
                                    for (MediaBean bean : images) {
                                        list.add(bean.getOriginalPath());
                                    }
                                    setAdapterImage(list);// 相册里选择图片 设置成适配器图片
                                }
                            })
                            .openGallery();
                    break;
                case 0:
                    break;
            }

        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    final void setAdapterImage(List<String> list) {
        List<String> images = new ArrayList<>();
        for (String str : list) {
            // Only names ending in .jpg, .png, .JPG or .PNG pass, so x.Jpg or x.jpeg is rejected
            // with a toast and skipped.
            if (!str.endsWith(".jpg") && !str.endsWith(".png") && !str.endsWith(".JPG") && !str.endsWith(".PNG")) {//判断后缀是不是.jpg或.png
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            File file = new File(str);
            // File.length is 0 for an empty or missing file, so either case counts as damaged and
            // is skipped.
            long size = file.length();
            if (size < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            images.add(str);
        }
        // Survivors are appended, and the adapter is refreshed only when photos ends up non-empty,
        // so rejecting every pick on an empty list leaves it untouched.
        photos.addAll(images);
        if (null != photos && 0 != photos.size()) {
            adapter_photo.setData(photos, false);
        }
    }

}
