/*
 * Lets a user log in with a phone number plus either an SMS code or a password, switching between
 * the two forms on tab taps. Text watchers keep one flag each for phone, code and password, and
 * showLoginBtn combines them with fastLogin into loginaccept, which both colours the login button
 * and gates login(). login() checks the phone, then hands off to fastLoginMethod or
 * passwordLoginMethod. Their success callbacks cache the LoginResponse and phone in
 * UserSpreManager, set a result or open the main screen, finish, and post EventBus refresh events.
 * getcode() requests an SMS code and runs a 60-second MyCount timer that blocks repeat requests
 * through timerstart.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.IntegralMallRefreshListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.LoginRequest;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.SecurePreferences;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.LoginNavBar;
import com.jq.mz.views.widget.TextAndRedLine;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.ixrenix.jiyansdk.InitState;
import com.ixrenix.jiyansdk.InitStateObserver;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 快速登录与密码登录
 */
@EActivity(R.layout.activity_fast_and_pwd_login)
public class FastAndPwdLoginActivity extends BaseActivity {

    /**
     * Views are bound by AndroidAnnotations before afterView runs, so they are only safe to use
     * from afterView onward.
     */
    @ViewById(R.id.loginBar)
    LoginNavBar loginBar;

    @ViewById(R.id.trFastLogin)
    TextAndRedLine trFastLogin;
    @ViewById(R.id.trPwdLogin)
    TextAndRedLine trPwdLogin;
    @ViewById(R.id.edtPhone)
    EditText edtPhone;
    @ViewById(R.id.edtVerification)
    EditText edtVerification;
    @ViewById(R.id.edtPassword)
    EditText edtPassword;
    @ViewById(R.id.imgEye)
    ImageView imgEye;
    @ViewById(R.id.imgSelt)
    ImageView imgSelt;
    @ViewById(R.id.rvGetode)
    RelativeLayout rvGetode;
    @ViewById(R.id.rvPassword)
    RelativeLayout rvPassword;
    @ViewById(R.id.rvPlatXieyi)
    RelativeLayout rvPlatXieyi;

    @ViewById(R.id.txtGetcode)
    TextView txtGetcode;
    @ViewById(R.id.tvExplain)
    TextView tvExplain;
    @ViewById(R.id.tvYisi)
    TextView tvYisi;
    @ViewById(R.id.tvPintai)
    TextView tvPintai;
    @ViewById(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @ViewById(R.id.tvLoigin)
    TextView tvLoigin;
    @ViewById(R.id.tv_login_phone)
    TextView tvLoginPhone;

    private String strxieyi = "已阅读并同意<font color='#2369d8'>《示例商店平台协议》</font>";

    /**
     * Holds the most recent error dialog so its button listeners can dismiss it.
     */
    MyAlertWebviewDialog myAlertDialog;

    /**
     * True shows the SMS-code form, false the password form; showPage, showLoginBtn and login all
     * branch on it.
     */
    private boolean fastLogin = true;
    /**
     * Toggled by selectXieyi; login only checks it in SMS-code mode.
     */
    private boolean selectxieyi = false;
    /**
     * Tracks whether edtPassword currently shows its text in plain form.
     */
    private boolean selecteye = false;
    /**
     * True from a code request until MyCount finishes or the request fails; while true, getcode
     * only shows a wait toast.
     */
    private boolean timerstart = false;
    private CountDownTimer myCount;

    /**
     * Set by the text watchers, and by initView for prefilled values; showLoginBtn reads them.
     */
    private boolean phoneInput = false;
    private boolean codeInput = false;
    private boolean passwordInput = false;
    /**
     * Derived only in showLoginBtn; login ignores taps while it is false.
     */
    private boolean loginaccept = false;

    /**
     * Runs once after view injection; initView must come first so the flags from prefilled text
     * exist before the listeners are attached.
     */
    @AfterViews
    void afterView() {
        StatusBarUtil.setStatusTextColor(true, this, true);
        initView();
        initEvent();
    }

    private void initView() {
        loginBar.setLeftMenuIcon(R.drawable.icon_back_login);
        imgSelt.setImageResource(R.drawable.ic_unselected);

        trFastLogin.setTvName("快速登录");
        trPwdLogin.setTvName("密码登录");

        // Prefills the saved phone and password; a password is saved only by a password login, and
        // an SMS-code login stores an empty one.
        UserSpreManager userSpreManager = UserSpreManager.getInstance();
        String phone = userSpreManager.getUserTelePhone();
        String pwd = userSpreManager.getUserPasswd();
        edtPhone.setText(phone);
        edtPassword.setText(pwd);
        // setText ran before the watchers were added in initEvent, so the watchers did not fire
        // and the flags must be set here by hand.
        if (!TextUtils.isEmpty(phone)) {
            phoneInput = true;
        }
        if (!TextUtils.isEmpty(pwd)) {
            passwordInput = true;
        }
        // showPage also calls showLoginBtn, so the button reflects the prefilled flags; with only
        // a saved phone and password it stays grey in the default SMS mode and turns red on the
        // password tab.
        showPage();

        // The one-tap phone login entry is shown only once the SDK reports a successful init
        // state.
        if (InitStateObserver.getState() == InitState.SUCCESSED) {
            tvLoginPhone.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        loginBar.setOnMenuClickListener(new LoginNavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
        trFastLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fastLogin = true;
                showPage();
            }
        });
        trPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fastLogin = false;
                showPage();
            }
        });

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked while typing; the number format is checked in login
                // and getcode.
                if (!TextUtils.isEmpty(s.toString())) {
                    phoneInput = true;
                } else {
                    phoneInput = false;
                }
                showLoginBtn();
            }
        });

        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // A code counts as entered from six characters on, so "12345" gives false and
                // "123456" true; no upper length is enforced here.
                if (TextUtils.isEmpty(code) || code.length() < 6) {
                    codeInput = false;
                } else {
                    codeInput = true;
                }
                showLoginBtn();
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Same six-character minimum as the code; the password length is not capped here.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    passwordInput = false;
                } else {
                    passwordInput = true;
                }
                showLoginBtn();
            }
        });

        // Closes this screen and opens OneClickActivity for one-tap login, asking it to return a
        // result through the resultLogin extra.
        tvLoginPhone.setOnClickListener(view -> {
            finish();
            Intent intent = new Intent(FastAndPwdLoginActivity.this, OneClickActivity.class);
            intent.putExtra("activityType", "oneClickLogin");
            intent.putExtra("resultLogin", true);
            startActivityForResult(intent, 20171);
        });
    }

    /**
     * Each of the three texts opens WebActivity_ on the same base URL with a different type query
     * and a matching rule_type, so tapping tvPintai loads the base URL followed by "?type=3".
     */
    @Click({R.id.tvExplain, R.id.tvPintai, R.id.tvYisi})
    void xieyi(View view) {
        switch (view.getId()) {
            case R.id.tvExplain:
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=4";
                Intent intent1 = new Intent(this, WebActivity_.class);
                intent1.putExtra("ActionbarTitle", getString(R.string.agreement_explain));
                intent1.putExtra("URL", url);
                intent1.putExtra("need_title_right_downLoad", "1");
                intent1.putExtra("rule_type", "4");
                startActivity(intent1);
                break;
            case R.id.tvPintai:
                String url1 = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=3";
                Intent intent2 = new Intent(this, WebActivity_.class);
                intent2.putExtra("URL", url1);
                intent2.putExtra("ActionbarTitle", getString(R.string.agreement_user));
                intent2.putExtra("need_title_right_downLoad", "1");
                intent2.putExtra("rule_type", "3");
                startActivity(intent2);
                break;
            case R.id.tvYisi:
                String url3 = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=1";
                Intent privacyIntent = new Intent(this, WebActivity_.class);
                privacyIntent.putExtra("ActionbarTitle", getString(R.string.agreement_privacy_policy));
                privacyIntent.putExtra("URL", url3);
                privacyIntent.putExtra("need_title_right_downLoad", "1");
                privacyIntent.putExtra("rule_type", "1");

                startActivity(privacyIntent);
                break;
        }
    }

    @Click(R.id.imgSelt)
    public void selectXieyi() {
        // Flips both the icon and the flag together so they never disagree.
        if (!selectxieyi) {
            imgSelt.setImageResource(R.drawable.ic_check_blue);
            selectxieyi = true;
        } else {
            imgSelt.setImageResource(R.drawable.ic_unselected);
            selectxieyi = false;
        }
    }

    @Click(R.id.imgEye)
    public void eye() {
        // Switching between the visible-password and password input variations shows or masks the
        // text without changing its content.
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

    @Click(R.id.tvLoigin)
    public void login() {
        // A grey button does nothing at all, with no toast, until showLoginBtn has enabled it.
        if (!loginaccept) {
            return;
        }
        String phonetext = edtPhone.getText().toString();

        if (TextUtils.isEmpty(phonetext)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }

        if (!Tool.checkPhoneNum(phonetext)) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return;
        }

        // Only the SMS-code path requires the checkbox; password login goes ahead without it.
        if (fastLogin) {
            if (!selectxieyi) {
                ToastUtil.showToast(getString(R.string.agreement_wain_info));
                return;
            }
            // edtPassword is passed as the view for hiding the keyboard in both modes.
            Tool.hideInputMethod(getActivity(), edtPassword);
            fastLoginMethod();
        } else {
            Tool.hideInputMethod(getActivity(), edtPassword);
            passwordLoginMethod();
        }
    }

    //密码登录
    private void passwordLoginMethod() {
        String phonetext = edtPhone.getText().toString();
        String passwordtext = edtPassword.getText().toString();

        if (TextUtils.isEmpty(phonetext)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(passwordtext)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }

        if (!Tool.checkPhoneNum(phonetext)) {
            ToastUtil.showToast(this, "您输入的手机号码有误请重新输入");
            return;
        }

        // Both callbacks of the request close this progress indicator.
        showProgress("正在登录");
        // Sends the phone, password, app version code and name, IP, channel and device ID;
        // PostSubscriber wraps callback_password to receive the result.
        UserManager.login(phonetext, passwordtext, Tool.getAppVersion(this, true), Tool.getAppVersion(this, false),
                Tool.getIP(this), Tool.getChannelName(this), Tool.getDeviceID(this),
                new PostSubscriber<LoginResponse>().getSubscriber(callback_password));
    }

    /**
     * Kept as a field so passwordLoginMethod can pass the same listener to every request.
     */
    ResponseResultListener<LoginResponse> callback_password = new ResponseResultListener<LoginResponse>() {
        @Override
        public void success(LoginResponse loginresponse) {
            closeProgress();
            // A non-empty error message counts as a refused login even on the success path;
            // nothing is stored, and a dialog offers to dial the returned mobile number.
            if (!TextUtils.isEmpty(loginresponse.getErrorMsg())) {
                showCancleDialog(loginresponse.getErrorMsg(), loginresponse.getMobile());
            } else {
                // Reads the fields when the response arrives, so what gets stored is whatever they
                // hold at that moment.
                String phonetext = edtPhone.getText().toString();
                String passwordtext = edtPassword.getText().toString();

                //存储用户登录凭证
                UserSpreManager userSpreManager = UserSpreManager.getInstance();
                userSpreManager.setLoginResponseCache(loginresponse);
                // Marks a password login with true; the SMS path stores false and an empty
                // password.
                userSpreManager.setLoginConnect(true);
                userSpreManager.setUserTelePhone(phonetext);
                userSpreManager.setUserPasswd(passwordtext);
                // Three exits: a caller marked WebActivity gets result 1001 with a boolean
                // loginsuccess; a resultLogin caller gets 1002 with the string "true"; otherwise
                // MainActivity_ is started.
                String fromActivity = getIntent().getStringExtra("fromActivity");
                if (fromActivity != null && fromActivity.equals("WebActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("loginsuccess", true);
                    setResult(1001, intent);
                    finish();
                } else {
                    Boolean resultLogin = getIntent().getBooleanExtra("resultLogin", false);
                    if (resultLogin) {
                        Intent intent = new Intent();
                        intent.putExtra("login", "true");
                        setResult(1002, intent);
                    } else {
                        Intent intent2 = new Intent(FastAndPwdLoginActivity.this, MainActivity_.class);
                        intent2.putExtra("login", "true");
                        startActivity(intent2);
                    }
                    finish();
                }

                // These posts still run after finish() because finish only schedules teardown; the
                // sticky red-bag event stays available to subscribers that register later.
                EventBus.getDefault().post(new RefreshListener("4LOGINREFRESH", true));
                EventBus.getDefault().post(new SvipBuySuccessEvent());
                EventBus.getDefault().post(new IntegralMallRefreshListener());
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0L, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND,
                        null));
                Intent redbagServiceIntent = new Intent(FastAndPwdLoginActivity.this, RedBagRainService.class);
                // The red-bag service is started only while the app is in the foreground.
                if (MyApplication.getInstance().isForeground()) {
                    startService(redbagServiceIntent);
                }
            }
        }

        @Override
        public void fialed(String errorCode, String errorMessage) {
            closeProgress();
        }
    };

    //快速登录
    private void fastLoginMethod() {
        // The progress indicator is shown before the inputs are gathered, and both callbacks close
        // it.
        showProgress("正在登录");

        String phonetext = edtPhone.getText().toString();
        String vercode = edtVerification.getText().toString();
        String appVersionCode = Tool.getAppVersion(this, true);
        String appVersionName = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(this);
        String channelName = Tool.getChannelName(this);
        String deviceID = Tool.getDeviceID(this);
        String deviceModel = Tool.getMODEL();
        String deviceBrand = Tool.getBrand();
        // Two device identifiers are sent: one from Tool and one read from SecurePreferences under
        // "DEVICEID", which defaults to an empty string; the second request argument is an empty
        // string.
        String deviceId = SecurePreferences.getInstance().getString("DEVICEID", "");
        LoginRequest request = new LoginRequest(phonetext, "", "Android", deviceBrand, deviceModel, appVersionCode,
                appVersionName, ip, deviceId, channelName, deviceID, vercode);
        UserManager.mobileLogin(request, new ResponseResultExtendListener<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, String first, String second, String third) {
                closeProgress();
                // Same refusal handling as the password callback: the error dialog is shown and
                // nothing is stored.
                if (!TextUtils.isEmpty(loginResponse.getErrorMsg())) {
                    showCancleDialog(loginResponse.getErrorMsg(), loginResponse.getMobile());
                } else {
                    closeProgress();
                    String phonetext = edtPhone.getText().toString();
                    //存储用户登录凭证
                    UserSpreManager userSpreManager = UserSpreManager.getInstance();
                    userSpreManager.setLoginResponseCache(loginResponse);
                    // Clears any stored password, so the next initView leaves the password field
                    // empty and passwordInput false.
                    userSpreManager.setLoginConnect(false);
                    userSpreManager.setUserTelePhone(phonetext);
                    userSpreManager.setUserPasswd("");
                    String fromActivity = getIntent().getStringExtra("fromActivity");
                    if (fromActivity != null && fromActivity.equals("WebActivity")) {
                        Intent intent = new Intent();
                        intent.putExtra("loginsuccess", true);
                        setResult(1001, intent);
                        finish();
                    } else {
                        // Unlike the password path, a caller without resultLogin receives result
                        // 1003 instead of a newly started MainActivity_.
                        Boolean resultLogin = getIntent().getBooleanExtra("resultLogin", false);
                        if (resultLogin) {
                            Intent intent = new Intent();
                            intent.putExtra("login", "true");
                            setResult(1002, intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("login", "true");
                            setResult(1003, intent);
                        }
                        finish();
                    }

                    // Posts the same three refresh events as the password path, but no sticky
                    // red-bag event and no service start.
                    EventBus.getDefault().post(new SvipBuySuccessEvent());
                    EventBus.getDefault().post(new RefreshListener("4LOGINREFRESH", true));
                    EventBus.getDefault().post(new IntegralMallRefreshListener());
                }
            }

            @Override
            public void fialed(String errorCode, String errorMessage) {
                closeProgress();
            }
        });
    }

    //获取验证码
    @Click(R.id.txtGetcode)
    public void getcode() {

        if (!timerstart) {
            String phonetext = edtPhone.getText().toString();

            if (TextUtils.isEmpty(phonetext)) {
                ToastUtil.showToast(getActivity(), "请输入手机号码");
                return;
            }

            if (!Tool.checkPhoneNum(phonetext)) {
                ToastUtil.showToast("您输入的手机号码有误请重新输入");
                return;
            }
            // The flag is set before the network call, so a second tap during the request already
            // gets the wait toast.
            timerstart = true;

            // Shows "60s" at once instead of waiting for the first tick.
            txtGetcode.setText("60s");
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_grey_login_getcode);
            // Cancels any earlier timer so two timers never write to txtGetcode.
            if (myCount != null) {
                myCount.cancel();
            }
            // Counts 60000 ms in 1000 ms steps, so the label runs down from about 59s to the
            // repeat text.
            myCount = new MyCount(60000, 1000);
            myCount.start();

            edtVerification.requestFocus();
            Tool.showInputSoft(getActivity());

            // A failure clears timerstart so the code can be requested again at once, while the
            // running countdown keeps changing the label.
            UserManager.getMobileLoginCode(phonetext, new ResponseResultExtendListener<String>() {
                @Override
                public void success(String first, String second, String third, String fourth) {
                    ToastUtil.showToast("验证码已发送成功.");
                }

                @Override
                public void fialed(String errorCode, String errorMessage) {
                    timerstart = false;
                }
            });

        } else {
            ToastUtil.showToast("60秒内不能重复获取验证码，请稍后再试...");
        }
    }

    /**
     * Calls showLoginBtn first so loginaccept is recomputed for the newly chosen mode; with a
     * phone and the code "123456" but no password, SMS mode is enabled and password mode is
     * disabled.
     */
    private void showPage() {

        showLoginBtn();
        if (fastLogin) {
            trFastLogin.setTvNameColor(getResources().getColor(R.color.color_333333));
            trFastLogin.setLineVisiable(View.VISIBLE);
            trPwdLogin.setTvNameColor(getResources().getColor(R.color.color_999999));
            trPwdLogin.setLineVisiable(View.INVISIBLE);

            // SMS mode shows the code row and the checkbox row and hides the password row and the
            // forgot-password link; the else branch does the reverse.
            rvGetode.setVisibility(View.VISIBLE);
            rvPassword.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
            rvPlatXieyi.setVisibility(View.VISIBLE);
        } else {
            trFastLogin.setTvNameColor(getResources().getColor(R.color.color_999999));
            trFastLogin.setLineVisiable(View.INVISIBLE);
            trPwdLogin.setTvNameColor(getResources().getColor(R.color.color_333333));
            trPwdLogin.setLineVisiable(View.VISIBLE);

            rvGetode.setVisibility(View.GONE);
            rvPassword.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
            rvPlatXieyi.setVisibility(View.GONE);
        }
    }

    //忘记密码
    @Click(R.id.tvForgetPwd)
    public void forgetpassword() {

        startActivity(new Intent(this, ForgetPasswordActivity_.class));
    }

    /**
     * Every exit, including those in the login callbacks, gets the slide-out-right animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Drives the code button label and resets timerstart when the countdown ends.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms remaining shows "59s".
            txtGetcode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets getcode send a new request, and the label and background
            // switch back to the request state.
            timerstart = false;
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_red);
            txtGetcode.setText(getString(R.string.app_login_getcode_repeat));
        }
    }

    //登录返回错误信息时的提示，可拨打客服电话
    void showCancleDialog(String message, String tel) {
        // No dialog is shown once the activity is finishing, because its window is going away.
        if (isFinishing()) {
            return;
        }
        // A new dialog is built on each call and stored in the field that its listeners use to
        // dismiss it.
        myAlertDialog = new MyAlertWebviewDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(message);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("取消");
        myAlertDialog.setLeftText("拨打客服电话");
        // The positive button dials the tel number passed in and then dismisses; the negative
        // button only dismisses.
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.intentPhone(getActivity(), tel);
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * In SMS mode it needs a phone and a code of six or more characters; in password mode it needs
     * a phone and a password of six or more; the background follows the same outcome.
     */
    private void showLoginBtn() {
        if (fastLogin) {
            if (phoneInput && codeInput) {
                loginaccept = true;
                tvLoigin.setBackgroundResource(R.drawable.shape_radio23_red);
            } else {
                loginaccept = false;
                tvLoigin.setBackgroundResource(R.drawable.shape_radio23_grey);
            }
        } else {
            if (phoneInput && passwordInput) {
                loginaccept = true;
                tvLoigin.setBackgroundResource(R.drawable.shape_radio23_red);
            } else {
                loginaccept = false;
                tvLoigin.setBackgroundResource(R.drawable.shape_radio23_grey);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls onFinish to reset timerstart and the label, then cancel stops any further ticks
        // once the activity is gone.
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
    }
}
