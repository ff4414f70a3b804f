/*
 * Runs the forgotten-password phone check. Tapping the get-code text validates the phone, asks
 * UserManager to send an SMS code and then starts a 60 s countdown. Tapping next validates phone
 * and code and has UserManager verify them. On success it opens ResetPasswordActivity_ for a
 * result, passing the phone number. The timer field is shared by the code request, the countdown
 * and onDestroy.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Forgotten password: the phone is verified with an SMS code, then ResetPasswordActivity sets the new
 * password for it.
 */
@EActivity(R.layout.activity_forget_password)
public class ForgetPasswordActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.edtPhone)
    EditText edtPhone;
    @ViewById(R.id.edtCode)
    EditText edtCode;
    @ViewById(R.id.txtGetcode)
    TextView txtGetcode;

    /**
     * Non-null while a countdown runs: getcode returns early while it is set, onFinish clears it
     * and onDestroy cancels it.
     */
    private CountDownTimer timer;

    @AfterViews
    void initView() {
        mNavbar.setMiddleTitle("忘记密码");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    @Click(R.id.txtGetcode)
    void getcode() {
        if (timer != null) {
            return;
        }
        String phone = edtPhone.getText().toString();
        // Checked before any request, so an invalid number never reaches the server and no
        // progress dialog opens.
        if (!Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        showProgress();
        UserManager.getForgetPwdCode(phone, new PostSubscriber<String>().getSubscriber(new ResponseResultListener<String>() {
            @Override
            public void success(String data) {
                closeProgress();
                ToastUtil.showToast("发送验证码成功");
                startCountDown();
            }

            // On failure no countdown starts and timer stays null, so the user can ask again right
            // away.
            @Override
            public void fialed(String code, String msg) {
                closeProgress();
            }
        }));
    }

    private void startCountDown() {
        // Resending is blocked for 60 s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 42,700 ms left shows "42s".
                txtGetcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field lets getcode send again.
                timer = null;
                txtGetcode.setText(getString(R.string.app_login_getcode_repeat));
            }
        }.start();
    }

    @Click(R.id.tv_next)
    void next() {
        // Final because the success callback reads it later to pass as the "phonenum" extra.
        final String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        if (!Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        showProgress();
        UserManager.verificationCode(phone, code, new PostSubscriber<String>().getSubscriber(new ResponseResultListener<String>() {
            @Override
            public void success(String data) {
                closeProgress();
                Intent intent = new Intent(ForgetPasswordActivity.this, ResetPasswordActivity_.class);
                intent.putExtra("phonenum", phone);
                // The reset screen is started only after the code passes verification; request
                // code 10000 is not checked on return.
                startActivityForResult(intent, 10000);
            }

            @Override
            public void fialed(String code, String msg) {
                closeProgress();
            }
        }));
    }

    /**
     * Any returning activity with result code 10000 closes this screen, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password is reset: back to the login screen.
        if (resultCode == 10000) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the countdown no longer writes to txtGetcode once the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
