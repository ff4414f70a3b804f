/*
 * Lets the user report a video by picking one of five reason rows, attaching up to three images
 * and typing a description before sending the report. initData binds the views, marks the first
 * reason as selected and wires each row so a tap clears all rows and selects the tapped one.
 * Images travel from the add tap through selectImage, the storage permission, perGranted and the
 * choice dialog into setAdapterImage, which checks them into the shared photos list the adapter
 * shows. commitComplain packs that list, the selected rows, the description and the VIDEO_ID extra
 * into a VideoTipOffRequest and closes the screen on success.
 */
package com.jq.mz.activities.videoarea;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.VideoComplainPhotoAdapte;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.VideoTipOffRequest;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.VideoComplainItem;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoComplainActivity extends BasePermissionActivity {

    /**
     * 视频Id
     */
    public static final String VIDEO_ID = "video_id";

    /**
     * The five reason rows. Each row's 1-based position is the digit sent as the report type, so
     * item1 sends "1" and item5 sends "5".
     */
    VideoComplainItem videoComplainItem1;
    VideoComplainItem videoComplainItem2;
    VideoComplainItem videoComplainItem3;
    VideoComplainItem videoComplainItem4;
    VideoComplainItem videoComplainItem5;

    NavBar2 mNavbar;

    TextView tvCommit;
    TextView et_description;

    RecyclerView mRecyclerView;

    private VideoComplainPhotoAdapte adapter_photo;
    /**
     * Image paths shown by the adapter and sent on commit. The checks in selectImage and
     * setAdapterImage keep it at three entries at most.
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * A new dialog is made on each storage grant, and it is kept here so the camera grant and
     * onDestroy can dismiss it.
     */
    private ChoicePhotoDialog choicePhotoDialog;


    @Override
    protected void initData() {

        AndroidBug5497Workaround.assistActivity(this);
        StatusBarUtil.setStatusTextColor(true, this, true);

        videoComplainItem1 = (VideoComplainItem) this.findViewById(R.id.video_complain_item_1);
        videoComplainItem2 = (VideoComplainItem) this.findViewById(R.id.video_complain_item_2);
        videoComplainItem3 = (VideoComplainItem) this.findViewById(R.id.video_complain_item_3);
        videoComplainItem4 = (VideoComplainItem) this.findViewById(R.id.video_complain_item_4);
        videoComplainItem5 = (VideoComplainItem) this.findViewById(R.id.video_complain_item_5);

        mNavbar =  findViewById(R.id.mNavbar);

        tvCommit = findViewById(R.id.tv_commit);

        et_description = findViewById(R.id.et_description);

        mRecyclerView = findViewById(R.id.mRecyclerView);

        //导航栏配置
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        setSupportActionBar(mNavbar);


        videoComplainItem1.setTitle(R.string.app_video_complain_item_1);
        // Row 1 starts selected, so a report carries a type even when the user taps no row.
        // setSelectOrUnselect has to come after setSelected because it redraws the row from its
        // selected flag.
        videoComplainItem1.setSelected(true);
        videoComplainItem1.setSelectOrUnselect();


        videoComplainItem2.setTitle(R.string.app_video_complain_item_2);
        videoComplainItem3.setTitle(R.string.app_video_complain_item_3);
        videoComplainItem4.setTitle(R.string.app_video_complain_item_4);
        videoComplainItem5.setTitle(R.string.app_video_complain_item_5);

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        videoComplainItem1.setVideoComplainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every row first leaves one reason selected. The redraw then updates all
                // five rows, because the row that was selected before has changed too.
                setItemSelectFalse();
                videoComplainItem1.setSelected(true);
                setItemImageSelectOrUnselect();
            }
        });

        videoComplainItem2.setVideoComplainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelectFalse();
                videoComplainItem2.setSelected(true);
                setItemImageSelectOrUnselect();
            }
        });
        videoComplainItem3.setVideoComplainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelectFalse();
                videoComplainItem3.setSelected(true);
                setItemImageSelectOrUnselect();
            }
        });

        videoComplainItem4.setVideoComplainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelectFalse();
                videoComplainItem4.setSelected(true);
                setItemImageSelectOrUnselect();
            }
        });

        videoComplainItem5.setVideoComplainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemSelectFalse();
                videoComplainItem5.setSelected(true);
                setItemImageSelectOrUnselect();
            }
        });


        // A horizontal strip of the attached images.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // itemClickListener is a field set when the object is built, so it is already assigned
        // when initData runs. The 3 matches the cap checked in selectImage and setAdapterImage.
        adapter_photo = new VideoComplainPhotoAdapte(this, photos, 3, true, itemClickListener);

        mRecyclerView.setAdapter(adapter_photo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_complain;
    }


    /**
     * Redraws each row from its current selected flag, so call it after the flags change.
     */
    private void setItemImageSelectOrUnselect(){
        videoComplainItem1.setSelectOrUnselect();
        videoComplainItem2.setSelectOrUnselect();
        videoComplainItem3.setSelectOrUnselect();
        videoComplainItem4.setSelectOrUnselect();
        videoComplainItem5.setSelectOrUnselect();
    }

    private void setItemSelectFalse(){
        videoComplainItem1.setSelected(false);
        videoComplainItem2.setSelected(false);
        videoComplainItem3.setSelected(false);
        videoComplainItem4.setSelected(false);
        videoComplainItem5.setSelected(false);
    }

    VideoComplainPhotoAdapte.ItemClickListener itemClickListener = new VideoComplainPhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            // Removes the path from the shared list by value, then passes both the path and the
            // tapped position to the adapter.
            photos.remove(path);
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            // Tapping the add slot starts the image-pick flow.
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> stringlist) {
            // Adds the returned paths that are not already present, then keeps only paths that do
            // not contain "/storage/". For example, photos ["/storage/a.jpg"] plus returned
            // ["b.jpg"] ends as ["b.jpg"].
            for (String str : stringlist) {
                if (!photos.contains(str)) {
                    photos.add(str);
                }
            }

            List<String> temList = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                if (!path.contains("/storage/")) {
                    temList.add(path);
                }
            }
            // Clears and refills the existing list instead of assigning a new one, so the photos
            // field stays the same list object.
            photos.clear();
            photos.addAll(temList);
            adapter_photo.setData(photos, true);
        }
    };

    private void selectImage() {
        // With three images already attached, no permission is requested. Otherwise the storage
        // permission is requested, and perGranted opens the choice dialog when it is granted.
        if (photos.size() < 3) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            ToastUtil.showToast("最多只能选择3个文件");
        }
    }

    /**
     * 提交
     */
    public void commitComplain(View view){

        // At least one image is needed before anything is sent.
        if(photos.size() <= 0){
            ToastUtil.showToast(getActivity(), "请上传视频截图");
            return;
        }

        // Joins with commas the paths that contain neither "/storage/" nor "/DCIM/". For ["a.jpg",
        // "b.jpg"] this gives "a.jpg,b.jpg"; if every path is filtered out, imgs stays "" and is
        // still sent.
        String imgs = "";
        for (String str : photos) {
            if (!str.contains("/storage/") && !str.contains("/DCIM/")) {
                if (TextUtils.isEmpty(imgs)) {
                    imgs = str;
                } else {
                    imgs = imgs + "," + str;
                }
            }
        }

        // Appends the 1-based digit of each selected row in row order, separated by commas. With
        // only row 3 selected the type is "3"; rows 1 and 4 together would give "1,4".
        StringBuilder builder = new StringBuilder();
        if(videoComplainItem1.isSelected()){
            if(builder.length() > 0){
                builder.append(",");
            }

            builder.append("1");
        }


        if(videoComplainItem2.isSelected()){
            if(builder.length() > 0){
                builder.append(",");
            }

            builder.append("2");
        }

        if(videoComplainItem3.isSelected()){
            if(builder.length() > 0){
                builder.append(",");
            }

            builder.append("3");
        }

        if(videoComplainItem4.isSelected()){
            if(builder.length() > 0){
                builder.append(",");
            }

            builder.append("4");
        }

        if(videoComplainItem5.isSelected()){
            if(builder.length() > 0){
                builder.append(",");
            }

            builder.append("5");
        }

        // The description is sent as typed, even when it is empty.
        String description = et_description.getText().toString();
        // Both callbacks below close this progress indicator.
        showProgress();
        String id = getIntent().getStringExtra(VIDEO_ID);
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        VideoTipOffRequest videoTipOffRequest = new VideoTipOffRequest();
        videoTipOffRequest.setMemberId(memberId);
        videoTipOffRequest.setVideoId(id);
        videoTipOffRequest.setImgs(imgs);
        videoTipOffRequest.setType(builder.toString());
        videoTipOffRequest.setDescription(description);

        new InterfaceManager().videoTipOff(videoTipOffRequest, new ResultResponseListener<String>() {
            @Override
            public void success(String code, String msg, String result, String timestamp) {
                closeProgress();
                ToastUtil.showToast("提交成功");
                // On success the screen closes.
                finish();
            }

            @Override
            public void fialed(String code, String msg, boolean isSuccess) {
                closeProgress();
                // On failure the screen stays open so the user can retry, and a toast appears only
                // when the server returned a message.
                if(!TextUtils.isEmpty(msg)) {
                    Toast.makeText(VideoComplainActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void perGranted(String permission) {
        // Only the storage and camera grants do anything here; any other permission falls through.
        // The camera grant starts takePhoto and then closes the choice dialog.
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

    @Override
    public void choiceImagePath(String path) {
        // Wraps the single path in a list so it goes through the same format, size and cap checks
        // as gallery picks.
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

    private void choicePhoto() {
        // The field is overwritten each time, so dismiss acts on the most recent dialog.
        choicePhotoDialog = new ChoicePhotoDialog();
        final VideoComplainActivity activity = VideoComplainActivity.this;
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                // Option 1 asks for the camera permission, and its grant comes back through
                // perGranted; option 2 opens the gallery.
                case 1:
                    activity.checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    // The gallery limit of 3 does not count images already attached;
                    // setAdapterImage drops the extras and shows a toast.
                    RxGalleryFinal.with(activity.getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    List<String> paths = new ArrayList<>();
                                    for (MediaBean media : result) {
                                        // The original file paths are collected, so the extension
                                        // and length checks in setAdapterImage run on the picked
                                        // files themselves.
                                        paths.add(media.getOriginalPath());
                                    }
                                    activity.setAdapterImage(paths);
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
        // Closes any open choice dialog when the screen is destroyed.
        dismiss();
    }

    /**
     * Only names ending exactly in .jpg, .png, .JPG or .PNG pass, so ".Png" or ".jpeg" are
     * rejected. File.length() is 0 for missing or empty files, so those are rejected too. Each
     * rejected path shows its own toast, and the survivors are appended to photos up to 3 images.
     */
    final void setAdapterImage(List<String> paths) {

        List<String> temPaths = new ArrayList<>();

        for (String str : paths) {
            // The if branch is empty; only the else side does anything.
            if (str.endsWith(".jpg") || str.endsWith(".png") || str.endsWith(".JPG") || str.endsWith(".PNG")) {
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }

            File file = new File(str);
            if (file.length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }

            temPaths.add(str);
        }

        // Cap example: with two photos and two valid new paths, the first is added, and the second
        // reaches the limit, shows the toast and stops the loop.
        for (String str : temPaths) {
            if (photos.size() >= 3) {
                ToastUtil.showToast("最多只能选择3个文件");
                break;
            }
            photos.add(str);
        }


        // When the list is empty, the adapter is not refreshed.
        if (photos.size() == 0) {
            return;
        }
        adapter_photo.setData(photos, false);
    }
}
