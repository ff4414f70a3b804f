/*
 * Lets the user enter and confirm a new password for the phone number passed in the "phonenum"
 * extra, then sends it through UserManager. Two eye toggles switch each field between hidden and
 * visible input. submit checks a length of 6 to 12 characters and that both entries match before
 * calling resertPws. On success the callback returns result code 10000 with "finish" set to true
 * and closes the screen.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;

@EActivity(R.layout.activity_reset_password)
public class ResetPasswordActivity extends BaseActivity{

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.imgEye)
    ImageView imgEye;

    @ViewById(R.id.edtPassword)
    EditText edtPassword;

    @ViewById(R.id.sureimgEye)
    ImageView sureimgEye;

    @ViewById(R.id.surePassword)
    EditText surePassword;

    /**
     * Taken from the launching intent and sent unchanged with the new password; null when the
     * extra is absent.
     */
    private String phonenum;
    /**
     * False means the password is hidden; eye flips it with each tap.
     */
    private boolean selecteye=false;
    private boolean selecteyesure=false;

    @AfterViews
    public void initView() {
        // Read here rather than in a constructor because the intent is available only once the
        // activity is running.
        phonenum = getIntent().getStringExtra("phonenum");
        setSupportActionBar(mNavbar);
        edtPassword.setFilters(new InputFilter[]{Utils.getInputFilter()});
        surePassword.setFilters(new InputFilter[]{Utils.getInputFilter()});
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    @Click(R.id.imgEye)
    public void eye(){
        // From the initial false state, the first tap shows plain text with the ic_eye icon and
        // sets true; the second tap restores password masking.
        if (!selecteye){
            imgEye.setImageResource(R.drawable.ic_eye);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            selecteye=true;
        }else {
            imgEye.setImageResource(R.drawable.ic_eyes_closed);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            selecteye=false;
        }
    }

    @Click(R.id.sureimgEye)
    public void suereye(){
        if (!selecteyesure){
            sureimgEye.setImageResource(R.drawable.ic_eye);
            surePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            selecteyesure=true;
        }else {
            sureimgEye.setImageResource(R.drawable.ic_eyes_closed);
            surePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            selecteyesure=false;
        }
    }

    @Click(R.id.submitTxt)
    public void submit(){
        // The keyboard is hidden before validation so the toast that may follow is not covered.
        Tool.hideInputMethod(this,edtPassword);
        String password = edtPassword.getText().toString();
        String surePwd = surePassword.getText().toString();
        // Allowed length is 6 to 12: "abc12" (5) fails here, "abcdef123456" (12) passes, and a
        // 13-character entry fails at the next check.
        if (TextUtils.isEmpty(password)||password.length()<6){
            ToastUtil.showToast("密码过于简单，请重新设置");
            return;
        }
        if (password.length()>12){
            ToastUtil.showToast("密码超过限定长度，请重新设置");
            return;
        }
        // An empty confirmation is rejected even though the password itself was already checked.
        if (TextUtils.isEmpty(surePwd)||!password.equals(surePwd)){
            ToastUtil.showToast("两次密码不匹配");
            return;
        }
        resertPws(password);
    }

    private void resertPws(String password){
        // The progress shown here is closed by callback_resertpwd on both success and failure.
        showProgress();
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_resertpwd);
        UserManager.resertPassword(phonenum,password,subscriber);
    }

    /**
     * Initialized when the instance is constructed, so it is already set when submit can first
     * run.
     */
    ResponseResultListener callback_resertpwd = new ResponseResultListener() {

        @Override
        public void success(Object response) {
            LogUtil.E("success","success");
            ToastUtil.showToast(ResetPasswordActivity.this,"密码重置成功");
            Intent intent=new Intent();
            intent.putExtra("finish",true);
            closeProgress();
            // Result code 10000 with "finish" true tells the caller the reset succeeded; the
            // activity then closes itself.
            setResult(10000,intent);
            finish();
        }

        @Override
        public void fialed(String code, String msg) {
            LogUtil.E("fialed","fialed");
            // Failure only closes the progress; no message is shown and the screen stays open for
            // another try.
            closeProgress();
        }
    };
}
