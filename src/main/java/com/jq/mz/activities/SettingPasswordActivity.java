/*
 * Lets the user type a new password twice, checks length and match locally, then sends it through
 * UserManager.setPassword while a progress indicator shows. Success reports result code 10001 to
 * the caller and closes the screen, while failure just hides the progress.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Sets a password for an account that has none yet; uses the reset-password layout.
 */
@EActivity(R.layout.activity_reset_password)
public class SettingPasswordActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.edtPassword)
    EditText edtPassword;
    @ViewById(R.id.surePassword)
    EditText surePassword;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle("设置密码");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                // Back on the left menu closes the screen with no result set.
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    @Click(R.id.submitTxt)
    void submit() {
        String password = edtPassword.getText().toString();
        // Same rules as ResetPasswordActivity: 6 to 12 characters, typed twice.
        if (password.length() < 6) {
            ToastUtil.showToast("密码过于简单，请重新设置");
            return;
        }
        if (password.length() > 12) {
            ToastUtil.showToast("密码超过限定长度，请重新设置");
            return;
        }
        if (!password.equals(surePassword.getText().toString())) {
            ToastUtil.showToast("两次密码不匹配");
            return;
        }
        // Progress is shown before the request, and both callbacks close it.
        showProgress();
        UserManager.setPassword(password, new ResponseResultExtendListener<String>() {
            @Override
            public void success(String data, String code, String errorcode, String timestamp) {
                closeProgress();
                ToastUtil.showToast("密码设置成功");
                // Callers can test for 10001 in onActivityResult; the Intent carries no extras.
                setResult(10001, new Intent());
                finish();
            }

            @Override
            public void fialed(String msg, String errorcode) {
                // The screen stays open with the fields still filled, so the user can retry.
                closeProgress();
            }
        });
    }
}
