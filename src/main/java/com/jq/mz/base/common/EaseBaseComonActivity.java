/*
 * Fixes the creation order every screen follows: set the layout from getLayoutId, call initView,
 * call initData, then fetch the input method service. It also offers keyboard show and hide
 * helpers and photo capture or selection. takePhoto remembers the output path; onActivityResult
 * resolves that path, or the picked image's file path, and hands it to choiceImagePath, which
 * subclasses override.
 */
package com.jq.mz.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.utils.ChoicePhotoUtils;

public abstract class EaseBaseComonActivity extends AppCompatActivity {

    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A non-positive layout id aborts creation with an exception.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        } else {
            throw new NullPointerException("请设置activity布局");
        }

        //初始化view
        initView();
        //数据初始化
        initData();
        // Assigned only after initView and initData return, so hideSoftKeyboard must not be called
        // from those hooks.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 控制输入法的显示与隐藏
     */
    public void hideSoftKeyboard() {

        // Compares the whole softInputMode value, so a mode combining STATE_HIDDEN with an adjust
        // flag such as ADJUST_RESIZE still lets the keyboard be hidden. Nothing happens without a
        // focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyboard() {

        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Fetches its own manager, so it works before inputMethodManager is set;
            // toggleSoftInput hides the keyboard if it is already showing.
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    //左侧返回
    public void backFinish() {
        finish();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    public EaseBaseComonActivity getActivity() {
        return EaseBaseComonActivity.this;
    }



    private String imgPath;

    public void pickPhoto() {
        ChoicePhotoUtils.pickImage(getActivity());
    }

    public void takePhoto() {
        // The returned path is kept for the matching result in onActivityResult.
        imgPath = ChoicePhotoUtils.takePhoto(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ChoicePhotoUtils.REQUEST_CODE_TAKE_PHOTO) {
                if (imgPath != null) {
                    choiceImagePath(imgPath);
                }
            } else if (requestCode == ChoicePhotoUtils.REQUEST_CODE_PICK_PHOTO) {
                if (data != null) {
                    //获取选择的图片的绝对路径
                    Uri uri = data.getData();
                    String path;
                    String[] projection = {MediaStore.Images.Media.DATA};
                    // Reads the DATA column for the returned Uri through managedQuery; a null or
                    // empty cursor, or a missing column, ends handling without calling
                    // choiceImagePath.
                    Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) {
                        return;
                    }
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index < 0) {
                        return;
                    }
                    path = cursor.getString(column_index);
                    choiceImagePath(path);
                }
            }
        }
    }

    /**
     * Empty hook that receives the chosen image's file path.
     */
    public void choiceImagePath(String path) {
    }

}
