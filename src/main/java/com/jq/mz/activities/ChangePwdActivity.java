/*
 * Changes the signed-in user's password using three fields: the old password, the new one and its
 * confirmation. initView applies the same input filter from Utils to all three fields and wires
 * the back arrow. changePassword validates in a fixed order and shows one message for the first
 * failure. Only when every check passes does updatePassword send UserManager.updatePassword. On
 * success the stored login state is cleared and the activity returns result 10000 with a finish
 * flag.
 */
package com.jq.mz.activities;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 更换密码
 *
 */
@EActivity(R.layout.activity_change_pwd)
public class ChangePwdActivity extends BaseActivity {
    @ViewById(R.id.edtoldPwd)
    EditText edtoldPwd;
    @ViewById(R.id.edtnewPwd)
    EditText edtnewPwd;
    @ViewById(R.id.edtsurePwd)
    EditText edtsurePwd;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    /**
     * Set in initView; the callbacks use it for their toasts, so they depend on initView having
     * run.
     */
    private Context mContext;

    @AfterViews
    public void initView(){
        mContext=this;
        setSupportActionBar(mNavbar);
        // A new array is built for each field, so one field's filters can be replaced without
        // affecting the others.
        edtoldPwd.setFilters(new InputFilter[]{Utils.getInputFilter()});
        edtnewPwd.setFilters(new InputFilter[]{Utils.getInputFilter()});
        edtsurePwd.setFilters(new InputFilter[]{Utils.getInputFilter()});
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }
    /**
     * 修改密码的点击事件
     */
    @Click(R.id.textView3)
    void changePassword(){
        Tool.hideInputMethod(this,edtnewPwd);
        String oldPwd=edtoldPwd.getText().toString();
        String newPwd=edtnewPwd.getText().toString();
        String newPwdSure=edtsurePwd.getText().toString();

        // Checks run in this order and stop at the first failure: an empty old password is
        // reported even if the new ones are also bad; a 5-character new password such as abc12
        // gets the too-simple message and a 13-character one the too-long message.
        if(TextUtils.isEmpty(oldPwd)){
            ToastUtil.showToast(mContext, "请输入旧密码");
        }else if(TextUtils.isEmpty(newPwd)||newPwd.length()<6){
            //密码是必填的，并且密码长度是6-12位
            ToastUtil.showToast("密码过于简单，请重新设置");
        }else if(newPwd.length()>12){
            ToastUtil.showToast("密码超过限定长度，请重新设置");
        }else if(TextUtils.isEmpty(newPwdSure)||!newPwd.equals(newPwdSure)){
            //新密码和再次输入的密码必须相同
            ToastUtil.showToast("两次密码不匹配");
        }else{
            updatePassword();
        }
    }

    /**
     * Reads the fields again and repeats the same checks without any message, returning before any
     * request if one fails; changePassword, its only caller, has already shown the reason.
     */
    private void updatePassword() {
        String oldPwd=edtoldPwd.getText().toString();
        String newPwd=edtnewPwd.getText().toString();
        String newPwdSure=edtsurePwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            return;
        }
        if(TextUtils.isEmpty(newPwd)||newPwd.length()<6||newPwd.length()>12){
            return;
        }
        if(TextUtils.isEmpty(newPwdSure)){
            return;
        }
        if(!newPwd.equals(newPwdSure)){
            return;
        }
        showProgress();
        UserManager.updatePassword(oldPwd, newPwd, new PostSubscriber<>().getSubscriber(callback_updatepwd));
    }
    ResponseResultListener callback_updatepwd=new ResponseResultListener() {
        @Override
        public void success(Object response) {
            ToastUtil.showToast(mContext, "密码重置成功");
            // Marks the session as disconnected and saves an emptied LoginResponse over the cached
            // one, so later reads of the cache find no login.
            UserSpreManager userManager = UserSpreManager.getInstance();
            userManager.setLoginConnect(false);
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.clearLogin();
            userManager.setLoginResponseCache(loginResponse);
            Intent intent=new Intent();
            intent.putExtra("finish",true);
            closeProgress();
            // The caller has to check result code 10000 and the finish extra to react to the
            // change.
            setResult(10000, intent);
            finish();
        }

        @Override
        public void fialed(String code, String message) {
            // No toast on failure; only the dialog closes, so the fields keep what was typed for
            // another try.
            LogUtil.E("fialed","fialed");
            closeProgress();
        }
    };
}
