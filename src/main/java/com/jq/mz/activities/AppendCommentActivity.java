/*
 * Screen for adding a follow-up review to an ordered product. initData binds the views and sets up
 * a five-column photo picker and a 200-character limit on the text. It then loads the earlier
 * review using orderDtlId from the intent and the stored user id, and fills the header or shows an
 * empty view. Adding a photo goes through a storage-permission check and a camera-or-gallery
 * dialog, and ends in setAdapterImage, which validates paths and appends them to the photos list
 * the adapter displays. commit sends the text and the non-local photo paths under the subOrderId
 * from the load, then finishes with result code 73.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.jq.mz.R;
import com.jq.mz.adapters.PictureStringAdapter4BigImg;
import com.jq.mz.adapters.SelectPhotoAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ImageItemClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AddCommentListBean;
import com.jq.mz.network.models.requests.AddCommentRequest;
import com.jq.mz.network.models.requests.AppendCommentRequest;
import com.jq.mz.network.models.responses.AddCommentResponse;
import com.jq.mz.network.models.responses.AppendCommentResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppendCommentActivity extends BasePermissionActivity {

    /**
     * View fields are bound with findViewById at the start of initData and stay null until then.
     */
    NavBar2 mNavbar;
    ViewStub stubEmpty;
    TextView tv_commit;
    ScrollView scrollView;
    ImageView myImageView;
    TextView tv_append_title;
    TextView tv_append_content;
    TextView tv_append_info;
    EditText edt_append_describe;
    RecyclerView mRecyclerView;
    RecyclerView rv_appendcomment;

    /**
     * subOrderId is set only by a successful load and is sent by commit; memberId is read in
     * initData.
     */
    private String orderDtlId;
    private String memberId;
    private String subOrderId;
    /**
     * Selected photo paths; adapter_photo gets this same list in its constructor and through
     * setData, so both sides see the changes.
     */
    private ArrayList<String> photos = new ArrayList<>();

    private ChoicePhotoDialog choicePhotoDialog;
    private SelectPhotoAdapter adapter_photo;
    /**
     * Stays null until the stub is first inflated; a ViewStub can be inflated only once, so this
     * keeps the result.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_append_comment;
    }

    @Override
    public void initData() {
        mNavbar = (NavBar2) findViewById(R.id.mNavbar);
        stubEmpty = (ViewStub) findViewById(R.id.emptyView);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        myImageView = (ImageView) findViewById(R.id.myImageView);
        tv_append_title = (TextView) findViewById(R.id.tv_append_title);
        tv_append_content = (TextView) findViewById(R.id.tv_append_content);
        tv_append_info = (TextView) findViewById(R.id.tv_append_info);
        edt_append_describe = (EditText) findViewById(R.id.edt_append_describe);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        rv_appendcomment = (RecyclerView) findViewById(R.id.rv_appendcomment);

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                AppendCommentActivity.this.finish();
            }
        });
        // Five columns; the limit of 6 photos is also enforced by setAdapterImage.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // itemClickListener is a field initializer, so it is already built when initData runs and
        // passes it here.
        adapter_photo = new SelectPhotoAdapter(this, photos, 6, true, itemClickListener, true);
        mRecyclerView.setAdapter(adapter_photo);

        edt_append_describe.addTextChangedListener(new TextWatcher() {
            // Records where the latest change inserted text and how many characters, for
            // afterTextChanged to trim.
            private int editStart;
            private int editCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStart = start;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the total length at 200 by trimming the end of the newly inserted text,
                // so text after the cursor is kept. The delete re-enters this watcher with no
                // inserted text, so it does not loop.
                int excess = s.length() - 200;
                // Example: the text has 195 characters and 10 are pasted at position 50. excess is
                // 5 and end is 60, so 55..60 is deleted, leaving 200 characters and the first 5
                // pasted ones. If the insert is shorter than the excess, Math.max stops at
                // editStart, so only inserted text is removed.
                if (excess > 0 && editCount > 0) {
                    ToastUtil.showToast("亲最多输入200个中文哟");
                    int end = editStart + editCount;
                    s.delete(Math.max(editStart, end - excess), end);
                }
            }
        });

        orderDtlId = getIntent().getStringExtra("orderDtlId");
        memberId = UserSpreManager.getInstance().getUserId();
        AppendCommentRequest request = new AppendCommentRequest(memberId, orderDtlId);
        // Both callbacks close the progress indicator, on success and on failure.
        showProgress();
        UserManager.getAppendCommentProduct(request, new ResponseResultExtendListener<AppendCommentResponse>() {

            @Override
            public void success(AppendCommentResponse response, String reason, String code, String other) {
                closeProgress();
                // A null response is handled like a failure and shows the empty view.
                if (response != null) {
                    hideEmptyView();
                    ImageLoader.loadImage(response.getSkuPic(), myImageView);
                    tv_append_title.setText(response.getProductName());
                    // An earlier review with no text shows a fixed placeholder instead.
                    tv_append_content.setText(TextUtils.isEmpty(response.getContent()) ? "此用户没有填写评价" : response.getContent());
                    tv_append_info.setText(response.getCreateDate() + "  " + response.getProductPropDesc());
                    subOrderId = response.getSubOrderId();
                    // The picture grid is built only when the earlier review has pictures: three
                    // columns, 10dp spacing on the right and bottom, and taps open the viewer
                    // through pictureClickListener.
                    if (response.getCommentPics() != null && response.getCommentPics().size() > 0) {
                        PictureStringAdapter4BigImg img = new PictureStringAdapter4BigImg(pictureClickListener, response.getCommentPics());
                        rv_appendcomment.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.RIGHT));
                        rv_appendcomment.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.BOTTOM));
                        rv_appendcomment.setLayoutManager(new GridLayoutManager(AppendCommentActivity.this, 3));
                        rv_appendcomment.setAdapter(img);
                        img.addAll(response.getCommentPics());
                    }
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void fialed(String message, String type) {
                closeProgress();
                showEmptyView();
            }
        });

    }

    /**
     * Bridges the photo adapter's events: delete, add a photo, and the list handed back by the
     * adapter.
     */
    SelectPhotoAdapter.ItemClickListener itemClickListener = new SelectPhotoAdapter.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            // Removes the path by value from the shared list, then tells the adapter which
            // position went away.
            photos.remove(path);
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> imgpath) {
            // Merges the returned paths into photos without duplicates, then keeps only entries
            // without "/storage/". Example: photos [u1, /storage/a.jpg] plus returned [u2] gives
            // [u1, u2].
            for (String s : imgpath) {
                if (!photos.contains(s)) {
                    photos.add(s);
                }
            }
            List<String> newpath = new ArrayList<>();
            for (int i = 0; i < photos.size(); i++) {
                String s = photos.get(i);
                if (!s.contains("/storage/")) {
                    newpath.add(s);
                }
            }
            photos.clear();
            photos.addAll(newpath);
            adapter_photo.setData(photos, true);
        }
    };

    ImageItemClickListener pictureClickListener = new ImageItemClickListener() {
        @Override
        public void onItemClick(ArrayList<String> imgPaths, int position) {
            // Opens the viewer with every picture path and the tapped index.
            Intent mIntent = new Intent(AppendCommentActivity.this, ShowPhotoAcitivity_.class);
            mIntent.putExtra("imagepathList", imgPaths);
            mIntent.putExtra("position", position);
            startActivity(mIntent);
        }
    };

    public void commit(View view) {
        // Whitespace-only input counts as empty, so nothing is sent.
        String content = edt_append_describe.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入追评内容");
            return;
        }
        AddCommentRequest request = new AddCommentRequest("2", memberId, subOrderId);
        ArrayList<AddCommentListBean> dataList = new ArrayList<>();
        AddCommentListBean bean = new AddCommentListBean();
        if (!TextUtils.isEmpty(content)) {
            bean.setContent(content);
        }
        // Only already-uploaded pictures are sent; local device paths are skipped
        StringBuilder pics = new StringBuilder("");
        // Example: photos [u1, /storage/x.jpg, u2] gives "u1,u2". If every entry is local, pics
        // stays empty and no pictures are set.
        for (String s : photos) {
            if (!s.contains("/storage/") && !s.contains("/DCIM/")) {
                // The first kept path is written without a comma; each later one gets a leading
                // comma.
                if (TextUtils.isEmpty(pics)) {
                    pics.append(s);
                } else {
                    pics.append(",").append(s);
                }
            }
        }
        if (!TextUtils.isEmpty(pics)) {
            bean.setPics(pics.toString());
        }

        bean.setOrderDtlId(orderDtlId);
        dataList.add(bean);
        request.setDataList(dataList);
        showProgress("正在提交");
        UserManager.addMemberComment(request, new ResponseResultExtendListener<AddCommentResponse>() {
            @Override
            public void success(AddCommentResponse response, String reason, String code, String other) {
                closeProgress();
                // Result code 73 is set before finish so the starting screen can detect a
                // successful submit in its result callback.
                setResult(73);
                finish();
            }

            @Override
            public void fialed(String message, String type) {
                // On failure the screen stays open and the typed text and photos are kept.
                closeProgress();
            }
        }, this);

    }

    private void selectImage() {
        // The chooser opens only from perGranted once storage permission is granted.
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The first call hides the content and commit button and inflates the stub. Later calls only
     * make the cached empty view visible again.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (scrollView != null) {
            scrollView.setVisibility(View.INVISIBLE);
        }
        if (tv_commit != null) {
            tv_commit.setVisibility(View.GONE);
        }
        emptyView = stubEmpty.inflate();
    }

    private void hideEmptyView() {
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (tv_commit != null) {
            tv_commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void perGranted(String permissionName) {
        switch (permissionName) {
            // Storage permission opens the camera-or-gallery chooser; camera permission takes a
            // picture and closes the chooser.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto(); // 选择拍照方式
                break;
            case Manifest.permission.CAMERA:

                takePhoto();
                dismiss();
                break;
        }
    }

    @Override
    public void choiceImagePath(String path) {
        // A single picked path goes through the same checks as gallery results.
        super.choiceImagePath(path);

        List<String> img_path = new ArrayList<>();
        img_path.add(path);
        setAdapterImage(img_path);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        // Choice 1 first asks for camera permission. Choice 2 opens the gallery for up to 6
        // images, and MultipleImageResultSubscriber hands the results to setAdapterImage.
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 1:
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    RxGalleryFinal.with(getActivity()).image().maxSize(6).imageLoader(ImageLoaderType.GLIDE).subscribe(new MultipleImageResultSubscriber(AppendCommentActivity.this)).openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the chooser if it is still open, so it does not outlive the activity.
        dismiss();
    }

    /**
     * Accepts only names ending exactly in .jpg, .png, .JPG or .PNG, so ".Jpg" is rejected.
     * File.length() is 0 for a missing file, so a missing file is reported as damaged. New paths
     * are appended without duplicates, up to the adapter's 6 photos in total.
     */
    final void setAdapterImage(List<String> img_path) {
        List<String> newPath = new ArrayList<>();

        for (String p : img_path) {
            if (p.endsWith(".jpg") ||
                    p.endsWith(".png") || p.endsWith(".JPG") || p.endsWith(".PNG")) {
                File f = new File(p);
                if (f.length() < 1) {
                    ToastUtil.showToast("图片损毁，请重新选择");
                    continue;
                }
                newPath.add(p);
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
            }
        }
        for (String p : newPath) {
            // Example: with 5 photos and 3 valid new paths, only the first one not already present
            // is added.
            if (photos.size() < 6 && !photos.contains(p)) {
                photos.add(p);
            }
        }
        // With no photos the adapter is left as it is.
        if (photos.size() != 0) {
            adapter_photo.setData(photos, false);
        }
    }

}
