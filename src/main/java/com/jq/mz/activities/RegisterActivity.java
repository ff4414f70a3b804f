/*
 * Registration screen: the user enters a phone number, requests a verification code, sets a
 * password of 6 to 12 characters and must keep the agreement box ticked before registering. Views
 * are bound through AndroidAnnotations, initView runs after binding, and clicks reach the @Click
 * methods. getcode starts a 60-second MyCount that locks the code button through timerstart, and
 * callback ends it early on failure. On success registCallback stores the login response and
 * credentials in UserSpreManager, opens the main screen and posts a refresh event.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.RefreshListener;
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
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * The layout is set by this annotation, so the class never calls setContentView itself.
 */
@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.txtXieyi)
    TextView txtXieyi;
    @ViewById(R.id.imgEye)
    ImageView imgEye;
    @ViewById(R.id.edtPhone)
    EditText edtPhone;
    @ViewById(R.id.edtCode)
    EditText edtCode;
    @ViewById(R.id.edtPassword)
    EditText edtPassword;
    @ViewById(R.id.imgSelt)
    ImageView imgSelt;
    @ViewById(R.id.txtGetcode)
    TextView txtGetcode;

    /**
     * Track the state of the agreement checkbox and the password visibility toggle.
     */
    private boolean selectxieyi = false;
    private boolean selecteye = false;
    /**
     * myCount is the running countdown; timerstart stays true from a code request until
     * MyCount.onFinish runs, blocking new requests.
     */
    private CountDownTimer myCount;
    private boolean timerstart = false;

    private String strxieyi = "已阅读并同意<font color='#2369d8'>《示例商店平台协议》</font>";

    @AfterViews
    public void initView() {
        setSupportActionBar(mNavbar);

        txtXieyi.setText(Html.fromHtml(strxieyi));

        // The agreement starts ticked.
        imgSelt.setImageResource(R.drawable.ic_check_blue);
        selectxieyi = true;

        edtPassword.setFilters(new InputFilter[]{Utils.getInputFilter()});

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);

            }

            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });
    }

    @Click(R.id.imgSelt)
    public void selectXieyi() {
        if (!selectxieyi) {
            imgSelt.setImageResource(R.drawable.ic_check_blue);
            selectxieyi = true;
        } else {
            imgSelt.setImageResource(R.drawable.ic_unselected);
            selectxieyi = false;
        }
    }

    @Click(R.id.txtGetcode)
    public void getcode() {
        // Ignored while a countdown runs. Only a valid phone starts the timer (60000 ms, ticking
        // every 1000 ms) and sends the request, so the button locks before any reply arrives.
        if (!timerstart) {
            String phone = edtPhone.getText().toString();

            if (!Tool.checkPhoneNum(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }

            timerstart = true;
            txtGetcode.setText("60s");
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_grey_login_getcode);

            myCount = new MyCount(60000, 1000).start();

            Subscriber subscriber = new PostSubscriber().getSubscriber(callback);
            UserManager.getRegistCode(phone, subscriber);
        }
    }

    @Background
    public void back() {
        finish();
    }

    @Click(R.id.imgEye)
    public void eye() {
        // Switches between visible and hidden password input types together with the eye icon.
        if (!selecteye) {
            imgEye.setImageResource(R.drawable.ic_eye);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            selecteye = true;
        } else {
            imgEye.setImageResource(R.drawable.ic_eyes_closed);
            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            selecteye = false;
        }
    }

    /**
     * 获取验证码回调
     */
    ResponseResultListener callback = new ResponseResultListener<String>() {

        @Override
        public void success(String result) {
            ToastUtil.showToast("验证码已发送成功.");
        }

        // Shows the server message if there is one, then cancels the timer and calls onFinish
        // directly, because cancel alone does not run onFinish; this unlocks the button at once.
        @Override
        public void fialed(String errorCode, String errorMsg) {
            LogUtil.E("fialed", "错误码：" + errorCode + "----错误信息：" + errorMsg);
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(errorMsg);
            }
            if (myCount != null) {
                myCount.cancel();
                myCount.onFinish();
            }
        }
    };

    /**
     * 注册功能
     */
    @Click(R.id.textView3)
    void registUser() {
        Tool.hideInputMethod(RegisterActivity.this, edtPassword);
        String phone = edtPhone.getText().toString();
        String vercode = edtCode.getText().toString();
        String password = edtPassword.getText().toString();

        // Checks run in order: phone, code, password length, agreement, and the first failure
        // toasts and returns; for example an 8-character password passes, while 5 or 13 do not.
        if (!Tool.checkPhoneNum(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(vercode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showToast("密码过于简单，请重新设置");
            return;
        }
        if (password.length() > 12) {
            ToastUtil.showToast("密码超过限定长度，请重新设置");
            return;
        }

        if (!selectxieyi) {
            ToastUtil.showToast(getString(R.string.agreement_wain_info));
            return;
        }

        showProgress("");
        // Version, IP, channel and device id are gathered just before sending, alongside phone,
        // password and code.
        String softVersion = Tool.getAppVersion(this, true);
        String appVersion = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(RegisterActivity.this);
        String channel = Tool.getChannelName(this);
        String deviceToken = Tool.getDeviceID(RegisterActivity.this);
        Subscriber subscriber = new PostSubscriber().getSubscriber(registCallback);
        UserManager.regist(phone, password, vercode, channel, softVersion, appVersion, ip, deviceToken, subscriber);


    }

    ResponseResultListener registCallback = new ResponseResultListener<LoginResponse>() {

        // Saves the login response, marks the user logged in and stores phone and password as
        // currently typed, then opens the main screen, finishes and posts a refresh event.
        @Override
        public void success(LoginResponse result) {
            ToastUtil.showToast("注册成功.");
            closeProgress();
            String account = edtPhone.getText().toString();
            String password = edtPassword.getText().toString();
            UserSpreManager userSpreManager = UserSpreManager.getInstance();
            userSpreManager.setLoginResponseCache(result);
            userSpreManager.setLoginConnect(true);
            userSpreManager.setUserTelePhone(account);
            userSpreManager.setUserPasswd(password);
            Intent mainPageIntent = new Intent(RegisterActivity.this, MainActivity_.class);
            startActivity(mainPageIntent);
            finish();
            EventBus.getDefault().post(new RefreshListener(true));

        }

        // Only hides the progress indicator; no message is shown.
        @Override
        public void fialed(String errorCode, String errorMsg) {
            closeProgress();
        }
    };

    /**
     * 平台协议
     */
    @Click(R.id.txtXieyi)
    void xieyi() {
        // Opens the agreement page: the stored policy URL with "?type=3" appended, shown in
        // WebActivity with rule_type 3.
        String policyUrl = UserSpreManager.getInstance().getPrivacyPolicyUrl();
        String url = policyUrl + "?type=3";

        Intent intent = new Intent(this, WebActivity_.class);
        intent.putExtra("ActionbarTitle", "平台协议");
        intent.putExtra("need_title_right_downLoad", "1");
        intent.putExtra("URL", url);
        intent.putExtra("rule_type", "3");
        startActivity(intent);
    }

    /**
     * 第一个参数表示总时间，第二个参数表示间隔时间。
     * 意思是每个1秒，会回调一次onTick()方法
     * 需要每秒都更新的数据就可以放在这里面
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; integer division truncates, so 59500 ms displays as 59s.
            txtGetcode.setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * 倒计时结束之后会调用到这个方法
         */
        @Override
        public void onFinish() {
            // Unlocks getcode and restores the button's background and retry text.
            timerstart = false;
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_red);
            txtGetcode.setText(getString(R.string.app_login_getcode_repeat));
        }
    }

    /**
     * Calls onFinish before cancel so the flag and button are reset, while cancel stops further
     * ticks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
    }
}
