/*
 * Lets a user send feedback: pick one of two categories, describe the problem, optionally give a
 * phone number and attach up to five images, then submit it through UserManager.addMemberFeedback.
 * initData binds the views and listeners. The photo grid's add action passes a storage permission
 * check and reaches choicePhoto. Its camera branch ends in choiceImagePath and its gallery branch
 * in GalleryResultSubscriber, and both feed setAdapterImage. The photos list is shared state read
 * by the adapter, the limit checks and commitFeed, and SELECTITEM carries the chosen category into
 * the request.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

import com.jq.mz.R;
import com.jq.mz.adapters.PhotoAdapte;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.EmojiFilter;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.FeedbackItem;
import com.jq.mz.views.widget.ItemIconTextIcon;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class FeedbackActivity extends BasePermissionActivity{
    FeedbackItem feedbackItem1, feedbackItem2;
    TextView commitFeed;
    NavBar2 mNavbar;
    /**
     * Chosen category sent as the feedback type; starts at 2 to match feedbackItem2 being shown as
     * selected in initData.
     */
    private int SELECTITEM = 2;
    EditText edtContent, edtPhone;
    RecyclerView mRecyclerView;
    private PhotoAdapte adapter_photo;
    /**
     * Image paths shown in the grid and filtered at submit time; selectImage and setAdapterImage
     * keep it at five entries or fewer.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private ChoicePhotoDialog choicePhotoDialog;
    /**
     * Overwritten from edtPhone on every submit.
     */
    private String contactPhone = "";
    private PopupWindow mPopWindow;
    TextView tvGuideLanguage;
    ItemIconTextIcon itemIcon_complaint_hotline;

    @Override
    protected void initData() {
        feedbackItem1 = (FeedbackItem) findViewById(R.id.feedbackItem1);
        feedbackItem2 = (FeedbackItem) findViewById(R.id.feedbackItem2);
        mNavbar = (NavBar2) findViewById(R.id.mNavbar);
        commitFeed = (TextView) findViewById(R.id.commitFeed);
        edtContent = (EditText) findViewById(R.id.edtContent);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        edtPhone = findViewById(R.id.edtPhone);
        itemIcon_complaint_hotline=findViewById(R.id.itemIcon_complaint_hotline);
        tvGuideLanguage = findViewById(R.id.tv_guide_language);

        AndroidBug5497Workaround.assistActivity(this);
        //设置标题
        setSupportActionBar(mNavbar);
        feedbackItem1.setTitle(R.string.app_feedback_item1);
        feedbackItem1.setMiddle(R.string.app_feedback_item1_content);
        feedbackItem1.setunselect();

        feedbackItem2.setTitle(R.string.app_feedback_item2);
        feedbackItem2.setMiddle(R.string.app_feedback_item2_content);
        feedbackItem2.setselect();

        itemIcon_complaint_hotline.setTitle(getString(R.string.complaint_hotline));
        itemIcon_complaint_hotline.setRightText(""+ UserSpreManager.getInstance().getAppealMobile());
        itemIcon_complaint_hotline.setRightImgGone();
        itemIcon_complaint_hotline.setLeftWidth(Utils.dip2px(getActivity(),20));
        itemIcon_complaint_hotline.setRightTextColor(getResources().getColor(R.color.colorPrimary));
        // Tapping the hotline row opens a confirmation dialog before any call is placed.
        itemIcon_complaint_hotline.setOnClickListener(view -> callComplaintPhone());

        String intellectualPropertyRightUrl = UserSpreManager.getInstance().getIntellectualPropertyRightUrl();
        String appealContent = UserSpreManager.getInstance().getAppealContent();

        if (TextUtils.isEmpty(appealContent)) {
            tvGuideLanguage.setVisibility(View.GONE);
        } else {
            // Example: content "A" and URL "B" give "A(<font color='#2369d8'>B</font>)", which
            // Html.fromHtml renders with B in blue; without a URL only the content is shown.
            StringBuffer sb = new StringBuffer("");
            sb.append("" + appealContent);
            if (!TextUtils.isEmpty(intellectualPropertyRightUrl)) {
                sb.append("(<font color='#2369d8'>" + UserSpreManager.getInstance().getIntellectualPropertyRightUrl() + "</font>");
                sb.append(")");
            }
            tvGuideLanguage.setText(Html.fromHtml(sb.toString()));
            tvGuideLanguage.setVisibility(View.VISIBLE);
        }

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });

        commitFeed.setOnClickListener(view -> commitFeed());

        feedbackItem1.setonFeedbackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both items write SELECTITEM and swap the highlight, so only one category looks
                // selected, and its number, 1 or 2, is what commitFeed sends.
                FeedbackActivity.this.SELECTITEM = 1;

                if (FeedbackActivity.this.SELECTITEM == 1) {
                    feedbackItem1.setselect();
                    feedbackItem2.setunselect();
                }
            }
        });
        feedbackItem2.setonFeedbackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.SELECTITEM = 2;

                if (FeedbackActivity.this.SELECTITEM == 2) {
                    feedbackItem2.setselect();
                    feedbackItem1.setunselect();
                }
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter receives the same photos list that this activity edits in place.
        adapter_photo = new PhotoAdapte(this, photos, 5, true, itemClickListener);
        mRecyclerView.setAdapter(adapter_photo);

        InputFilter[] filters = {new EmojiFilter()};
        // The emoji filter is applied to the description only, not to the phone field.
        edtContent.setFilters(filters);
    }

    //选择照片
    private void selectImage() {
        // The limit is checked before the storage permission is requested; once it is granted,
        // perGranted opens the photo choice dialog.
        if (photos.size() < 5) {
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            ToastUtil.showToast("最多只能选择5个文件");
        }
    }

    /**
     * Callbacks from the photo grid: deleting a thumbnail, tapping the add slot, and receiving a
     * list of paths back.
     */
    PhotoAdapte.ItemClickListener itemClickListener = new PhotoAdapte.ItemClickListener() {
        @Override
        public void deleteimg(String path, int position) {
            // remove(path) drops the first equal entry from photos, while the adapter is given the
            // position separately, so both must refer to the same item.
            photos.remove(path);
            adapter_photo.removePosition(path, position);
        }

        @Override
        public void itemListener() {
            selectImage();
        }

        @Override
        public void imgbackListener(List<String> paths) {
            // Merges the new paths without duplicates, then keeps only paths not containing
            // "/storage/". Example: photos ["/storage/a.jpg"] plus paths ["img/1.jpg"] merge to
            // both, and filtering leaves ["img/1.jpg"].
            for (String path : paths) {
                if (!photos.contains(path)) {
                    photos.add(path);
                }
            }
            List<String> stringList = new ArrayList<String>();

            for (int j = 0; j < photos.size(); j++) {
                String path = photos.get(j);
                if (!path.contains("/storage/")) {
                    stringList.add(path);
                }
            }
            // Cleared and refilled in place rather than replaced, so every holder of this list
            // reference sees the filtered result.
            photos.clear();
            photos.addAll(stringList);

            adapter_photo.setData(photos, true);
        }
    };

    //点击拨打投诉电话
      void callComplaintPhone(){
        // The dialog is shown before its texts are set; null values from preferences are shown as
        // empty text.
        CallAlertDialog myAlertDialog = new CallAlertDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("是否拨打");
        myAlertDialog.setRightText("拨打");
        myAlertDialog.setLeftColor(R.color.color_333333);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setContent(UserSpreManager.getInstance().getAppealMobile() == null ? "" : UserSpreManager.getInstance().getAppealMobile());
        myAlertDialog.setSubContent(UserSpreManager.getInstance().getAppealServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getAppealServiceWorkTime());

        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the appeal number read again at tap time, not the text the dialog
                // displayed.
                Tool.intentPhone(getActivity(), UserSpreManager.getInstance().getAppealMobile());
                myAlertDialog.dismiss();
            }
        });
    }

    //提交反馈数据
    void commitFeed() {
        String content = edtContent.getText().toString();
        String appVersion = Tool.getAppVersion(this, true);
        contactPhone = edtPhone.getText().toString();
        // A description is required; the phone number is optional but must pass Tool.checkPhoneNum
        // when given.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入问题描述");
            return;
        }
        String strPirnt = "";
        if (!TextUtils.isEmpty(contactPhone) && !Tool.checkPhoneNum(contactPhone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // 只提交已上传的图片地址，以逗号分隔
        for (String url : photos) {
            // Joins the remaining paths with commas, skipping local ones containing "/storage/" or
            // "/DCIM/". Example: ["u1", "/storage/a.jpg", "u2"] gives "u1,u2"; with no usable
            // paths an empty string is sent.
            if (!url.contains("/storage/") && !url.contains("/DCIM/")) {
                if (!TextUtils.isEmpty(strPirnt))
                    strPirnt = strPirnt + "," + url;
                else
                    strPirnt = url;
            }
        }
        // The progress indicator stays up until callback_feed's success or failure branch closes
        // it.
        showProgress();

        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_feed);
        UserManager.addMemberFeedback(SELECTITEM, content, appVersion, strPirnt, contactPhone, subscriber);

    }

    //提交意见反馈的回调
    ResponseResultListener callback_feed = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            closeProgress();
            ToastUtil.showToast("提交成功");
            finish();
        }

        @Override
        public void fialed(String error, String errorMsg) {
            closeProgress();
            // The error text is shown only when present and while the activity is not finishing,
            // so no toast appears after the user has left.
            if (!TextUtils.isEmpty(errorMsg) && !isFinishing())
                Toast.makeText(FeedbackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 弹出电话
     */
    private void showPhonePopupWindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_popupwindow, null);
        final EditText edtRemark = (EditText) inflate.findViewById(R.id.edtRemark);
        edtRemark.setInputType(InputType.TYPE_CLASS_PHONE);
        Button button2 = (Button) inflate.findViewById(R.id.button2);
        String text = edtPhone.getText().toString();
        edtRemark.setHint("方便客服与您联系");
        edtRemark.setText(text);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(inflate);
        mPopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edtRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //点击完成时填入号码
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String s = edtRemark.getText().toString();
                    Tool.hideInputMethod(getActivity(), edtRemark);
                    edtPhone.setText(s);
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edtRemark.getText().toString();
                Tool.hideInputMethod(getActivity(), edtRemark);
                edtPhone.setText(s);
                mPopWindow.dismiss();
            }
        });
    }

    private void popupInputMethodWindow() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void perGranted(String permission) {
        // Only these two permissions are handled, and any other granted permission is ignored.
        // Storage opens the photo choice; camera takes a picture and closes the choice dialog.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:// 选择照片
                choicePhoto();
                break;
            case Manifest.permission.CAMERA:// 拍照
                takePhoto();
                dismiss();
                break;
        }
    }
    @Override
    public void choiceImagePath(String imagePath) {
        // Wrapping the single path in a list sends it through the same limit, format and size
        // checks in setAdapterImage as gallery results.
        super.choiceImagePath(imagePath);
        List<String> list = new ArrayList<>();
        list.add(imagePath);
        setAdapterImage(list);
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    /**
     * 选择照片
     */
    private void choicePhoto() {
        // A new dialog is built on every call and kept in the field so that dismiss and onDestroy
        // can close it.
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(which -> {
            switch (which) {
                // 拍摄
                case 1:
                    // The camera goes through its own permission check; perGranted then calls
                    // takePhoto.
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                // 相册
                case 2:
                    // maxSize(5) limits one gallery pick, not the total; setAdapterImage enforces
                    // the overall cap of five, counting photos already held.
                    RxGalleryFinal.with(getActivity())
                        .image()
                        .maxSize(5)
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new GalleryResultSubscriber(FeedbackActivity.this))
                        .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the choice dialog if it is still open when the activity is destroyed.
        dismiss();
    }

    /**
     * Package-private so GalleryResultSubscriber can call it. Each rejected path shows its own
     * toast and the rest are still added, up to five photos in total.
     */
    final void setAdapterImage(List<String> paths) {
        List<String> fileList = new ArrayList<>();
        for (String path : paths) {
            // Counts the photos already held plus those accepted so far in this call. Example:
            // with 3 held and 4 valid paths, 2 are added, then the third triggers the toast and
            // stops the loop.
            if (photos.size() + fileList.size() >= 5) {
                ToastUtil.showToast("最多只能选择5个文件");
                break;
            }
            // Only these exact, case-sensitive suffixes pass: ".jpg", ".png", ".JPG", ".PNG";
            // names such as ".jpeg" or ".Jpg" are rejected.
            if (!(path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".JPG") || path.endsWith(".PNG"))) {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            File file = new File(path);
            // File.length() is 0 for both an empty and a nonexistent file, so both cases are
            // rejected here.
            if (file.length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            fileList.add(path);
        }

        photos.addAll(fileList);
        // 适配图片
        if (photos.size() != 0) {
            // The adapter is refreshed only when at least one photo is held.
            adapter_photo.setData(photos, false);
        }

    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to the base activity.
        return R.layout.activity_feedback;
    }
}
