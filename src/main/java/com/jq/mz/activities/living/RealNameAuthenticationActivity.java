/*
 * Collects a real name, an ID card number and photos of both card sides, uploads each photo as
 * soon as it is chosen, and then sends all four values with the member ID as one authentication
 * request. A photo passes from a take-photo icon through a permission check and a choice dialog,
 * into either the ID card camera or the album picker followed by a crop screen, back through
 * onActivityResult, and into updataBgPic, which uploads it and stores the returned URL in
 * frontPicUrl or backPicUrl. The field selectPic carries the chosen side from the click to the
 * dialog callbacks. For a user not yet authenticated, Save is enabled only while both text fields
 * and both URLs are non-empty; the two text watchers, each successful upload and each photo reset
 * re-check this. After a successful submit the user info is fetched again and cached, and the
 * screen finishes with RESULT_OK.
 */
package com.jq.mz.activities.living;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.living.AddRealNameAuthenticationRequest;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.network.models.responses.living.AddRealNameAuthenticationResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.idcardcamera.camera.IDCardCamera;
import com.jq.mz.views.idcardcamera.crop.CropImageActivity;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NavBar2_;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.PhotoSelectDialog;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseActivity {

    NavBar2_ mNavbar;
    EditText etName;
    EditText etIdCard;
    ImageView ivSignatureCardOne;
    ImageView ivSignatureCardOneTakePhone;
    ImageView ivSignatureCardOneTakePhoneClose;
    ImageView ivSignatureCardTwo;
    ImageView ivSignatureCardTwoTakePhone;
    ImageView ivSignatureCardTwoTakePhoneClose;
    LinearLayout llSignatureSuccess;
    TextView tvSave;
    /**
     * Album request codes; onActivityResult matches them to send the pick to the crop screen for
     * the matching side.
     */
    private final int PHOTOPICKER_REQUEST_CODE_FRONT = 10021; // 身份证正面
    private final int PHOTOPICKER_REQUEST_CODE_BACK = 10022; // 身份证反面
    /**
     * Holds the URL returned by the upload, not the local file path; null or empty means no photo
     * for this side, which keeps Save disabled.
     */
    private String frontPicUrl; // 身份证正面地址
    private String backPicUrl; // 身份证反面地址
    /**
     * 1 for the front, 2 for the back, 0 until the first take-photo tap; the dialog callbacks read
     * it to choose the request code.
     */
    private int selectPic; // 记录选择的是那一张身份证

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners are attached to views that
        // initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        initView();
        initListener();
    }

    protected void initView() {
        mNavbar = (NavBar2_) findViewById(R.id.mNavbar);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        ivSignatureCardOne = (ImageView) findViewById(R.id.iv_signature_card_one);
        ivSignatureCardOneTakePhone = (ImageView) findViewById(R.id.iv_signature_card_one_take_phone);
        ivSignatureCardOneTakePhoneClose = (ImageView) findViewById(R.id.iv_signature_card_one_take_phone_close);
        ivSignatureCardTwo = (ImageView) findViewById(R.id.iv_signature_card_two);
        ivSignatureCardTwoTakePhone = (ImageView) findViewById(R.id.iv_signature_card_two_take_phone);
        ivSignatureCardTwoTakePhoneClose = (ImageView) findViewById(R.id.iv_signature_card_two_take_phone_close);
        llSignatureSuccess = (LinearLayout) findViewById(R.id.ll_signature_success);
        tvSave = (TextView) findViewById(R.id.tv_save);

        // 导航栏
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setMiddleTitle("实名认证");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // Closes without setting a result, so the caller gets the default canceled result.
                finish();
            }
        });

        // 设置图片大小
        ViewGroup.LayoutParams params = ivSignatureCardOne.getLayoutParams();
        // Two cards share the screen width minus 40dp. Example: a 1080px screen at density 3 gives
        // (1080 - 120) / 2 = 480px wide, and the next line gives (int)(480 * 0.6405) = 307px high.
        final int width = (Tool.getScreenWidth(this) - Utils.dip2px(this, 40)) / 2;
        params.width = width;
        params.height = (int) (width * 0.6405);
        ivSignatureCardOne.setLayoutParams(params);
        // Both images get the same LayoutParams object, so they always share one size.
        ivSignatureCardTwo.setLayoutParams(params);

        // 是否认证过了
        UserInfoResponse userInfo = UserSpreManager.getInstance().getUserInfoResponseCache();
        // Only the exact status "1" takes this branch; any other value leaves the empty entry
        // layout.
        if(userInfo.getRealStatus().equals("1")) {
            // 隐藏身份证默认操作按钮
            ivSignatureCardOneTakePhone.setVisibility(View.GONE);
            ivSignatureCardTwoTakePhone.setVisibility(View.GONE);
            // 显示认证成功已经更换按钮
            llSignatureSuccess.setVisibility(View.VISIBLE);
            // 保存按钮可点击
            tvSave.setText("保存");
            tvSave.setClickable(true);
            tvSave.setEnabled(true);
            tvSave.setBackgroundResource(R.color.colorPrimary);
            // 填充数据
            etName.setText(userInfo.getRealName());
            String cardNum = userInfo.getIdCard();
            // Shows the first 3 and last 4 characters around 11 asterisks, so an 18-character
            // number keeps its length; a number shorter than 4 characters would make substring
            // throw.
            etIdCard.setText(String.format("%s***********%s",
                    cardNum.substring(0,3), cardNum.substring(cardNum.length() - 4)));
            // The images come from the server URLs, but frontPicUrl and backPicUrl stay unset, so
            // tapping these images opens no preview in this state.
            ImageLoader.loadImage(userInfo.getFrontPic(), ivSignatureCardOne);
            ImageLoader.loadImage(userInfo.getBackPic(), ivSignatureCardTwo);
            // 输入框不可编辑
            etName.setEnabled(false);
            etName.setClickable(false);
            etIdCard.setEnabled(false);
            etIdCard.setClickable(false);
        }

        // The watchers are attached after the branch above fills the fields, so those setText
        // calls do not trigger them; otherwise they would gray out Save, because both picture URLs
        // are still empty.
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here s is the ID card text; Save is enabled only when the name, the ID number
                // and both uploaded URLs are all non-empty.
                if(!TextUtils.isEmpty(etName.getText().toString())
                        && s.toString().length() > 0
                        && !TextUtils.isEmpty(frontPicUrl)
                        && !TextUtils.isEmpty(backPicUrl)) {
                    tvSave.setClickable(true);
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tvSave.setClickable(false);
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.color.color_cccccc);
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the ID card watcher, with s now the name text.
                if(!TextUtils.isEmpty(etIdCard.getText().toString())
                        && s.toString().length() > 0
                        && !TextUtils.isEmpty(frontPicUrl)
                        && !TextUtils.isEmpty(backPicUrl)) {
                    tvSave.setClickable(true);
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.color.colorPrimary);
                } else {
                    tvSave.setClickable(false);
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.color.color_cccccc);
                }
            }
        });

    }

    private void initListener() {
        ivSignatureCardOneTakePhone.setOnClickListener(view -> {
            // selectPic must be set before the dialog opens, since the dialog callbacks run later
            // and read it.
            selectPic = 1;
            takePhoto();
        });

        ivSignatureCardOne.setOnClickListener(view -> {
            // Previews only an uploaded photo, passing a one-item list that opens at position 0.
            if(!TextUtils.isEmpty(frontPicUrl)) {
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(frontPicUrl);
                Intent viewPage = new Intent(getActivity(), ShowPhotoAcitivity_.class);
                viewPage.putExtra("imagepathList", pathList);
                viewPage.putExtra("position", 0);
                startActivity(viewPage);
            }
        });

        ivSignatureCardOneTakePhoneClose.setOnClickListener(view -> {
            // Clears the front photo and its URL, which also disables Save.
            setOneTakePhoneUI(true);
        });

        ivSignatureCardTwoTakePhone.setOnClickListener(view -> {
            selectPic = 2;
            takePhoto();
        });

        ivSignatureCardTwo.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(backPicUrl)) {
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(backPicUrl);
                Intent viewPage = new Intent(getActivity(), ShowPhotoAcitivity_.class);
                viewPage.putExtra("imagepathList", pathList);
                viewPage.putExtra("position", 0);
                startActivity(viewPage);
            }
        });

        ivSignatureCardTwoTakePhoneClose.setOnClickListener(view -> {
            setTwoTakePhoneUI(true);
        });

        // Registers the same back-side action again; setOnClickListener keeps only the latest
        // listener, so the behaviour is unchanged.
        ivSignatureCardTwoTakePhone.setOnClickListener(view -> {
            selectPic = 2;
            takePhoto();
        });

        llSignatureSuccess.setOnClickListener(view -> {
        });

        tvSave.setOnClickListener(view -> {
            // 是否认证过了
            UserInfoResponse userInfo = UserSpreManager.getInstance().getUserInfoResponseCache();
            if(userInfo.getRealStatus().equals("1")) {
                finish();
            } else if(userInfo.getRealStatus().equals("0")) {
                addRealNameAuthentication();
            }
        });
    }

    /**
     * Dialog callbacks that open the picker or the camera for the side in selectPic; if selectPic
     * is neither 1 nor 2, nothing opens.
     */
    private PhotoSelectDialog.ListListener listListener = new PhotoSelectDialog.ListListener() {
        @Override
        public void photo() {
            if (selectPic == 1) {
                // Single-photo album pick with the picker's own camera, GIFs and preview turned
                // off.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(false).
                        setPreviewEnabled(false).start(RealNameAuthenticationActivity.this, PHOTOPICKER_REQUEST_CODE_FRONT);
            } else if (selectPic == 2) {
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(false).setShowGif(false).
                        setPreviewEnabled(false).start(RealNameAuthenticationActivity.this, PHOTOPICKER_REQUEST_CODE_BACK);
            }
        }

        @Override
        public void takephoto() {
            if (selectPic == 1) {
                // 39201 marks the front and 39202 the back. onActivityResult expects result code
                // IDCardCamera.RESULT_CODE for these.
                IDCardCamera.create(RealNameAuthenticationActivity.this).openCamera(39201);
            } else if (selectPic == 2) {
                IDCardCamera.create(RealNameAuthenticationActivity.this).openCamera(39202);
            }
        }

        @Override
        public void cancle() {

        }
    };

    private void takePhoto() {
        String[] perms = {"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The dialog opens only when checkPermission returns true; otherwise nothing more happens
        // here and the user has to tap again.
        if (PermissionUtili.checkPermission(getActivity(), perms, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。")) {
            new PhotoSelectDialog(this, listListener).show();
        }
    }


    // 身份证正面还原
    private void setOneTakePhoneUI(boolean flag) {
        // true restores the take-photo icon and hides the close icon; false does the opposite
        // after a successful upload.
        ivSignatureCardOneTakePhoneClose.setVisibility(flag ? View.GONE : View.VISIBLE);
        ivSignatureCardOneTakePhone.setVisibility(flag ? View.VISIBLE : View.GONE);
        // Save is disabled on reset no matter what the other fields hold, because this side's URL
        // is now empty.
        if(flag) {
            ivSignatureCardOne.setImageResource(R.drawable.ico_signature_card_one);
            // 重置相关参数
            frontPicUrl = "";
            tvSave.setClickable(false);
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.color.color_cccccc);
        }
    }

    // 身份证反面还原
    private void setTwoTakePhoneUI(boolean flag) {
        ivSignatureCardTwoTakePhoneClose.setVisibility(flag ? View.GONE : View.VISIBLE);
        ivSignatureCardTwoTakePhone.setVisibility(flag ? View.VISIBLE : View.GONE);
        if(flag) {
            ivSignatureCardTwo.setImageResource(R.drawable.ico_signature_card_two);
            // 重置相关参数
            backPicUrl = "";
            tvSave.setClickable(false);
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.color.color_cccccc);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker, camera or crop returns no data, so nothing is changed.
        if (data == null) {
            return;
        }

        // An album pick is first sent to cropping. The scaled path here only checks that the image
        // is readable; the unscaled pick goes to the crop screen. Its result comes back as 1233
        // for the front and 1234 for the back, with result code CropImageActivity.RESULT_CROP.
        if ((resultCode == RESULT_OK) && ((requestCode == PHOTOPICKER_REQUEST_CODE_FRONT || requestCode == PHOTOPICKER_REQUEST_CODE_BACK))) {
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first entry is read, since the picker was limited to one photo.
            String newPath = photos.get(0);
            String path = FileUtil.scal(newPath);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast(this, "图片损毁，请重新选择图片");
                return;
            }
            // 相册选取的图片先裁剪
            Intent it = new Intent(this, CropImageActivity.class);
            // The crop screen gets the original pick, not the scaled file checked above.
            it.putExtra("cropImagePic", photos.get(0));
            if (requestCode == PHOTOPICKER_REQUEST_CODE_FRONT) {
                it.putExtra("take_type", 139201);
                startActivityForResult(it, 1233);
            } else {
                it.putExtra("take_type", 139202);
                startActivityForResult(it, 1234);
            }
        } else if ((resultCode == IDCardCamera.RESULT_CODE) && (requestCode == 39201 || requestCode == 39202)) {
            String newPath = IDCardCamera.getImagePath(data);
            // A missing image path returns quietly, with no toast.
            if (TextUtils.isEmpty(newPath)) {
                return;
            }
            String path = FileUtil.scal(newPath);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast(this, "图片损毁，请重新选择图片");
                return;
            }
            if (requestCode == 39201) {
                // 正面照
                updataBgPic(path, newPath, 1);
            } else if (requestCode == 39202) {
                // 反面照
                updataBgPic(path, newPath, 2);
            }
        } else if ((resultCode == CropImageActivity.RESULT_CROP) && (requestCode == 1233 || requestCode == 1234)) {
            // Cropped album images end here and are uploaded the same way as camera shots.
            String newPath = CropImageActivity.getImagePath(data);
            if (TextUtils.isEmpty(newPath)) {
                return;
            }
            String path = FileUtil.scal(newPath);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast(this, "图片损毁，请重新选择图片");
                return;
            }
            if (requestCode == 1233) {
                // 正面照
                updataBgPic(path, newPath, 1);
            } else if (requestCode == 1234) {
                // 反面照
                updataBgPic(path, newPath, 2);
            }

        }
    }

    // 添加实名认证
    private void addRealNameAuthentication() {
        // The member ID is read from the login cache at submit time.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String realName = etName.getText().toString();
        String idCard = etIdCard.getText().toString();
        // 校验数据
        if(TextUtils.isEmpty(realName)) {
            ToastUtil.showToast("名字不能为空");
            return;
        } else if(TextUtils.isEmpty(idCard)) {
            ToastUtil.showToast("身份证号不能为空");
            return;
        } else if(TextUtils.isEmpty(frontPicUrl)) {
            ToastUtil.showToast("请上传身份证正面");
            return;
        } else if(TextUtils.isEmpty(backPicUrl)) {
            ToastUtil.showToast("请上传身份证背面");
            return;
        }
        // 通过
        showProgress();
        AddRealNameAuthenticationRequest request = new AddRealNameAuthenticationRequest(memberId, realName, idCard, frontPicUrl, backPicUrl);
        addSubscription(new InterfaceManager().addRealNameAuthentication(request, new ResultResponseListener<AddRealNameAuthenticationResponse>() {
            @Override
            public void success(AddRealNameAuthenticationResponse addRealNameAuthenticationResponse, String s, String s1, String s2) {
                // A reply that arrives but is not successful shows the server message and keeps
                // the screen open.
                if(addRealNameAuthenticationResponse.isSuccess()) {
                    getUserInfo();
                } else {
                    closeProgress();
                    ToastUtil.showToast(addRealNameAuthenticationResponse.getMsg());
                }
            }
            @Override
            public void fialed(String s, String s1, boolean b) {
                // Network or transport failure: the entered data and uploaded URLs stay in place
                // for a retry.
                ToastUtil.showToast("认证失败，请重试!");
                closeProgress();
            }
        }));
    }

    // 获取用户信息
    private void getUserInfo() {
        // callback_getuserinfo handles the result, finishing the screen or showing the failure.
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    /**
     * Uploads one photo and, on success, records its URL for the given side. The selectPic
     * parameter hides the field, so the side is fixed at call time even if the field changes while
     * the upload runs. Every caller in this class checks that path is non-empty before calling.
     */
    void updataBgPic(String path, String fileName, int selectPic) {
        showProgress();
        if (!TextUtils.isEmpty(path)) {
            UserManager.uploadPic(path, fileName, new PostSubscriber<String>().getSubscriber(new ResponseResultListener<String>() {
                @Override
                public void success(String picUrl) {
                    closeProgress();
                    if (selectPic == 1) {
                        // 正面
                        ivSignatureCardOne.setImageBitmap(BitmapFactory.decodeFile(fileName));
                        frontPicUrl = picUrl;
                        // false swaps in the close icon without clearing the URL just stored.
                        setOneTakePhoneUI(false);
                    } else if (selectPic == 2) {
                        // 反面
                        ivSignatureCardTwo.setImageBitmap(BitmapFactory.decodeFile(fileName));
                        backPicUrl = picUrl;
                        setTwoTakePhoneUI(false);
                    }
                    // Re-checks the Save rule, because the upload may have supplied the last
                    // missing value.
                    String idCard = RealNameAuthenticationActivity.this.etIdCard.getText().toString();
                    String name = RealNameAuthenticationActivity.this.etName.getText().toString();
                    if(!TextUtils.isEmpty(idCard)
                            && !TextUtils.isEmpty(name)
                            && !TextUtils.isEmpty(frontPicUrl)
                            && !TextUtils.isEmpty(backPicUrl)) {
                        tvSave.setClickable(true);
                        tvSave.setEnabled(true);
                        tvSave.setBackgroundResource(R.color.colorPrimary);
                    } else {
                        tvSave.setClickable(false);
                        tvSave.setEnabled(false);
                        tvSave.setBackgroundResource(R.color.color_cccccc);
                    }
                }

                @Override
                public void fialed(String s, String s1) {
                    // On failure the previous URL and images stay unchanged.
                    closeProgress();
                    ToastUtil.showToast("图片上传失败，请重试!");
                }
            }));
        }
    }

    /**
     * Runs after a successful submit; caching the fresh info lets the next visit see the updated
     * status, and RESULT_OK tells the caller authentication succeeded.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse response) {
            closeProgress();
            ToastUtil.showToast("认证成功");
            UserSpreManager.getInstance().setUserInfoResponseCache(response);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void fialed(String code, String msg) {
            // The submit already succeeded but the refresh failed; the screen stays open showing a
            // failure message, and the cached status is not updated.
            ToastUtil.showToast("认证失败，请重试!");
            closeProgress();
        }
    };
}
