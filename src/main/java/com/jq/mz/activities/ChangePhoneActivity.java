/*
 * Lets the user replace the account phone number in two steps: first request a verification code
 * for the new number, then submit the number and the code together. getcode checks the number,
 * starts a 60-second MyCount countdown on the send button and calls sendCode. The timerstart flag
 * blocks further requests until MyCount.onFinish clears it. updatePhone checks the number again,
 * and updatephone checks the code before calling UserManager.updatePhone. Both requests report
 * back through ResponseResultListener fields that close the progress dialog, and a successful
 * change hands the new number back to the caller.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 更换手机号码
 *
 */
@EActivity(R.layout.activity_change_phone)
public class ChangePhoneActivity extends BaseActivity {
    @ViewById(R.id.edtPhone)
    EditText edtPhone;
    @ViewById(R.id.edtCode)
    EditText edtCode;
    @ViewById(R.id.textView4)
    TextView sendcode;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    /**
     * True from the moment a valid code request starts until MyCount.onFinish runs; while it is
     * true, taps on the send button do nothing.
     */
    private boolean timerstart=false;
    /**
     * Set by updatephone before the request so that callback_updatephone can put the submitted
     * number into the result intent.
     */
    private String phonenum;
    /**
     * Most recent countdown, kept so the failure callback and onDestroy can stop it; stays null
     * until the first valid send.
     */
    private MyCount mc;
    @AfterViews
    public void initView(){
        setSupportActionBar(mNavbar);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    @Click(R.id.textView4)
    public void getcode(){

        // An invalid number returns before timerstart is set, so the user can correct it and tap
        // again without waiting.
        if (!timerstart) {
            String phone = edtPhone.getText().toString();
            if (TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            //利用这个自定义的CountDownTimer类
            timerstart = true;
            sendcode.setText("60s");
            sendcode.setBackgroundResource(R.drawable.shape_radio_grey_login_getcode);
            // Runs for 60,000 ms with a tick every 1,000 ms; onTick shows whole seconds by integer
            // division, so 42,700 ms left shows as 42s.
            mc = new MyCount(60 * 1000, 1000);
            mc.start();//开始计时
            // The countdown runs until onFinish; the failure callback stops it at once, so a
            // refused request can be asked again.
            sendCode(phone);
        }
    }

    /**
     * Countdown drawn on the send button; it writes to the activity's sendcode view and resets
     * timerstart, so it must not outlive the activity's views.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendcode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables getcode and puts back the red background and the resend label.
            timerstart=false;
            sendcode.setBackgroundResource(R.drawable.shape_radio_red);
            sendcode.setText(getString(R.string.app_login_getcode_repeat));
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks so the timer never touches the views of a destroyed
        // activity.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.textView3)
    void updatePhone() {
        Tool.hideInputMethod(this,edtCode);
        String phone=edtPhone.getText().toString();
        // Only the number is checked here; the empty-code check happens inside updatephone.
        if(TextUtils.isEmpty(phone)||!Tool.checkPhoneNum(phone)){
            ToastUtil.showToast("请输入正确的手机号码");
        }else{
            updatephone(phone);
        }
    }


    private void sendCode(String phone) {
        showProgress();
        UserManager.getVerificationCodeAll(phone, new PostSubscriber<>().getSubscriber(callback_getcode));
    }

    /**
     * Listener for the code request, handed to UserManager wrapped in a PostSubscriber.
     */
    ResponseResultListener callback_getcode=new ResponseResultListener() {
        @Override
        public void success(Object response) {
            closeProgress();
            LogUtil.E("success","success");
            ToastUtil.showToast("发送验证码成功");
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
            LogUtil.E("fialed","fialed");
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message);
            }
            // CountDownTimer.cancel never calls onFinish, so onFinish is called directly to reset
            // timerstart and the button straight away.
            if (mc != null) {
                mc.cancel();
                mc.onFinish();
            }
        }
    };

    private void updatephone(String phone) {
        // Stored even if the code check below fails; it is only read after a successful update.
        phonenum=phone;
        String code=edtCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        showProgress();
        UserManager.updatePhone(phone, code, new PostSubscriber<>().getSubscriber(callback_updatephone));
    }
    ResponseResultListener callback_updatephone=new ResponseResultListener() {
        @Override
        public void success(Object response) {
            closeProgress();
            LogUtil.E("success","success");
            ToastUtil.showToast("更换手机成功");
            Intent intent=new Intent();
            intent.putExtra("phone",phonenum);
            // The caller has to match result code 10101 and read the phone extra to pick up the
            // new number.
            setResult(10101,intent);
            finish();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
            LogUtil.E("fialed","fialed");
            // Unlike a failed code request, the server message is not shown here; the user sees a
            // fixed failure text.
            ToastUtil.showToast(ChangePhoneActivity.this, "更换失败");
        }
    };
}
