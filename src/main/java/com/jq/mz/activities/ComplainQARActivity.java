/*
 * Loads one complaint by appealOrderId when the screen starts, fills the product views and the
 * message list, and reloads the whole detail after each successful message or intervention
 * request. A message travels from the adapter's leave button to LeaveComplainDialog, whose
 * ComplainListener calls back leaveMessage. Picking an image first checks the storage permission
 * and opens ChoicePhotoDialog. The camera route ends in choiceImagePath and the gallery route in
 * ImageSelectSubscriber, and both feed setAdapterImage. Cancelling needs a confirmation dialog and
 * finishes the activity once the server accepts it.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.jq.mz.R;
import com.jq.mz.adapters.ComplainQARAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ComplainListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.CommentModel;
import com.jq.mz.models.GoodDetailModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.ComplainResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.LeaveComplainDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Shows one complaint: the product summary, the message thread, and actions to leave a message,
 * request intervention or cancel. The leave dialog keeps the photos for a message; photos holds
 * only the latest pick handed to it.
 */
public class ComplainQARActivity extends BasePermissionActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complainqar;
    }

    RecyclerView mRecycleView;
    NavBar2 mNavbar;
    ImageView imgBack;
    TextView title, content, money, count;

    /**
     * Shared with the adapter through addAll; each detail response clears and refills it, so it
     * mirrors only the latest server thread plus any local placeholder.
     */
    List<CommentModel> listComment = new ArrayList<>();
    private ComplainQARAdapter adapter;
    private int appealOrderId;

    @Override
    protected void initData() {
        mRecycleView = findViewById(R.id.mRecycleView);
        mNavbar = findViewById(R.id.mNavbar);
        imgBack = findViewById(R.id.imageView29);
        title = findViewById(R.id.textView105);
        content = findViewById(R.id.textView106);
        money = findViewById(R.id.textView135);
        count = findViewById(R.id.textView107);

        // Defaults to 0 when the extra is missing, and that 0 is then sent as the complaint id in
        // every request below.
        appealOrderId = getIntent().getIntExtra("appealOrderId", 0);
        // Only starts the request; the response is handled in callback_complaindetail, which uses
        // the adapter assigned a few lines further down.
        getComplaiDetail();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ComplainQARAdapter(new ComplainQARAdapter.ButtonClickListener() {
            @Override
            public void leaveMsg() {
                // A dialog that is still open is emptied and closed before a new one replaces it,
                // so two leave dialogs never stack and old photos are not carried over.
                if (leaveDialog != null && leaveDialog.isShowing()) {
                    leaveDialog.clearPhotoData();
                    photos.clear();
                    leaveDialog.dismiss();
                }
                leaveDialog = new LeaveComplainDialog(getActivity(), complainListener);
                leaveDialog.show();
                leaveDialog.setmListener();
                // Clearing photos on any dismissal keeps a pick made for one dialog from reaching
                // the next one.
                leaveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialogInterface) {
                        photos.clear();
                    }
                });
            }

            @Override
            public void applyIntervention() {
                applyInterven();
            }
        });

        mRecycleView.setAdapter(adapter);
        // Usually empty at this point; the real entries arrive when the detail response refills
        // listComment.
        adapter.addAll(listComment);
    }

    /**
     * Asks for confirmation and, on the positive click, sends the delete request whose result goes
     * to callback_applycancle.
     */
    private void deleteComplaint() {
        MyAlertDialog dialog = new MyAlertDialog(this,true);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setContent("是否取消投诉?");
        dialog.setGravity(Gravity.CENTER);
        dialog.setRightText("取消");
        dialog.setLeftText("确定");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is closed before the progress indicator appears, so the two are
                // never shown together.
                dialog.dismiss();
                showProgress();
                Subscriber subscriber = new PostSubscriber().getSubscriber(callback_applycancle);
                UserManager.deleteComplaint(String.valueOf(appealOrderId), subscriber);
            }
        });
    }

    /**
     * An empty remark is rejected locally with a toast and no request is sent. The paths are
     * joined with commas, so ["a.jpg", "b.png"] becomes "a.jpg,b.png" and an empty list sends "".
     * Because the join checks whether joinPaths is still empty, a leading empty path adds no stray
     * comma.
     */
    private void leaveMessage(String content, List<String> paths) {
        String joinPaths = "";
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("留言内容不能为空");
            return;
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(joinPaths)) {
                joinPaths = path;
            } else {
                joinPaths = joinPaths + "," + path;
            }
        }
        showProgress();
        // Reuses the intervention callback, so a sent message gets the same success toast, dialog
        // cleanup and reload.
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_applyinterven);
        UserManager.addComplaintLogMessage(String.valueOf(appealOrderId), content, joinPaths, subscriber);
    }

    /**
     * Sends the request straight away without any confirmation step.
     */
    private void applyInterven() {
        showProgress();
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_applyinterven);
        UserManager.applicationForComplaint(String.valueOf(appealOrderId), subscriber);
    }

    /**
     * Called on start and after every successful message or intervention; each call shows the
     * progress indicator that callback_complaindetail closes.
     */
    private void getComplaiDetail() {
        showProgress();
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_complaindetail);
        UserManager.getComplaintList(appealOrderId, subscriber);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    //接口回调
    ResponseResultListener callback_complaindetail = new ResponseResultListener<ComplainResponse>() {
        @Override
        public void success(ComplainResponse response) {
            closeProgress();
            LogUtil.E("success", "success");
            // The product summary is read without a null check, so the response is expected to
            // always carry it.
            GoodDetailModel productMapList = response.getProductMapList();
            ImageLoader.loadImage(productMapList.getSkuPic(), imgBack);
            title.setText(productMapList.getProductName());
            content.setText(productMapList.getProductPropDesc());
            count.setText("x" + productMapList.getQuantity());
            money.setText("¥" + productMapList.getSalePrice());

            // Clearing first makes a reload replace the thread instead of appending a second copy.
            listComment.clear();
            listComment.addAll(response.getMemberInfoList());
            // Both flags start true and are switched off only when isExist is "0". For example,
            // isExist "0" with no official message gives jieru false, remark false and an appended
            // placeholder reply from customer service. isExist "1" leaves both flags true and adds
            // nothing.
            adapter.setJieru(true);
            adapter.setRemark(true);
            if (response.getIsExist().equals("0")) {
                adapter.setJieru(false);
                if (!response.isOfficialMessage()) {
                    adapter.setRemark(false);
                    ArrayList<PictureModel> picture = new ArrayList<>();
                    CommentModel commentModel = new CommentModel("象果客服正在处理中，请耐心等待...", picture, "", "官网");
                    listComment.add(commentModel);
                }
            }
            // The adapter is cleared before the rebuilt list is added, for the same reason
            // listComment was.
            adapter.clear();
            adapter.setIsExist(response.getIsExist().equals("0") ? true : false);
            adapter.addAll(listComment);

            // The right menu text appears only for an open complaint. The click handler below
            // checks the same flag, so a closed complaint cannot be cancelled.
            if (!response.isCloseComplaint()) {
                mNavbar.setRightTxt("取消投诉");
            }
            // The listener is replaced on every reload and captures that reload's response, so the
            // right-menu check always uses the latest state.
            mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
                @Override
                public void onLeftMenuClick(View v) {
                    super.onLeftMenuClick(v);
                    finish();
                }

                @Override
                public void onRightMenuClick(View v) {
                    super.onRightMenuClick(v);
                    if (!response.isCloseComplaint()) {
                        deleteComplaint();
                    }
                }
            });
        }

        // On failure the views keep whatever the previous load showed.
        @Override
        public void fialed(String code, String message) {
            closeProgress();
            LogUtil.E("fialed", "fialed");
        }
    };

    ResponseResultListener callback_applyinterven = new ResponseResultListener() {
        @Override
        public void success(Object response) {
            ToastUtil.showToast("申请成功");
            if (leaveDialog != null && leaveDialog.isShowing()) {
                leaveDialog.clearPhotoData();
                photos.clear();
                leaveDialog.dismiss();
            }
            getComplaiDetail();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
            ToastUtil.showToast("申请失败");
        }
    };

    ResponseResultListener callback_applycancle = new ResponseResultListener() {
        @Override
        public void success(Object response) {
            ToastUtil.showToast("取消成功");
            if (leaveDialog != null && leaveDialog.isShowing()) {
                leaveDialog.clearPhotoData();
                photos.clear();
                leaveDialog.dismiss();
            }
            finish();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
            ToastUtil.showToast("取消失败");
        }
    };

    //相机选择界面
    private ChoicePhotoDialog choicePhotoDialog;
    ComplainListener complainListener = new ComplainListener() {
        @Override
        public void complainListener(String remark, List<String> paths) {
            leaveMessage(remark, paths);
        }

        // Image picking always starts with the storage permission; once granted, perGranted opens
        // the chooser.
        @Override
        public void selectImage() {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    };
    private LeaveComplainDialog leaveDialog;
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Runs after a requested permission is granted. Storage opens the chooser, while camera takes
     * a photo and closes the chooser; any other permission is ignored.
     */
    @Override
    public void perGranted(String per) {
        switch (per) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                //相册选择
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:
                //拍照
                takePhoto();
                dismiss();
                break;
        }
    }

    /**
     * The single camera path is wrapped in a list so that the camera and the gallery share the
     * same filtering in setAdapterImage.
     */
    @Override
    public void choiceImagePath(String picturePath) {
        super.choiceImagePath(picturePath);
        List<String> paths = new ArrayList<>();
        paths.add(picturePath);
        setAdapterImage(paths);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    /**
     * 选择图片
     */
    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        // Choice 1 goes through the camera permission, which leads to perGranted. Choice 2 opens
        // the gallery for at most 3 images, and the result arrives in ImageSelectSubscriber.
        // Inside the lambda, this is the activity itself. Any other value does nothing.
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 1: {
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                }
                case 2: {
                    RxGalleryFinal
                            .with(getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new ImageSelectSubscriber(this))
                            .openGallery();
                    break;
                }

            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the chooser if one was ever created, because dismiss checks for null.
        dismiss();
    }


    /**
     * Names must end in .jpg or .png in all lower or all upper case, so ".Jpg" or ".jpeg" is
     * rejected. A file of 0 bytes is rejected, and File.length also returns 0 for a missing file.
     * Accepted paths replace photos and go to an open dialog, which adds them to the ones it holds.
     */
    final void setAdapterImage(List<String> paths) {
        List<String> current = new ArrayList<>();
        for (String s : paths) {
            if (s.endsWith(".jpg") || s.endsWith(".png") || s.endsWith(".JPG") || s.endsWith(".PNG")) {
                File file = new File(s);
                if (file.length() < 1) {
                    ToastUtil.showToast("图片损毁，请重新选择");
                } else {
                    current.add(s);
                }
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
            }
        }
        photos.clear();
        photos.addAll(current);
        // When no dialog is open, the accepted paths stay only in photos.
        if (leaveDialog != null && leaveDialog.isShowing()) {
            leaveDialog.addPhotoList(photos);
        }
    }
}
