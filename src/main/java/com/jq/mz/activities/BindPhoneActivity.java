/*
 * Shows a phone form that either registers a new account or binds a phone number to a visitor or
 * logged-in account. initView picks titles, labels and the right-hand nav action from intent
 * extras and the cached login data. Requesting a code starts a 60-second MyCount timer and calls
 * UserManager.getRegistCode; callback stops the timer again if that call fails. Submitting checks
 * the phone, the code, a password of 6 to 12 characters and the agreement box, then calls
 * visitorsRegisteredMembers; on success registCallback caches the response and credentials, sets a
 * result and finishes. When binding is forced (mustBeBoundMobile "1"), the back key is swallowed
 * and the right menu logs out through exitLogin, whose callback clears the cached login and opens
 * the login screen.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.ixrenix.jiyansdk.InitState;
import com.ixrenix.jiyansdk.InitStateObserver;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册
 */
@EActivity(R.layout.activity_register)
public class BindPhoneActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById
    ImageView imgSelt, imgEye;
    @ViewById
    EditText edtPassword;
    @ViewById
    TextView txtGetcode;
    @ViewById
    EditText edtPhone, edtCode;

    @ViewById(R.id.textView3)
    TextView subMit;

    @ViewById(R.id.tvYisi)
    TextView tvYisi;

    @ViewById(R.id.tvPintai)
    TextView tvPintai;

    @ViewById(R.id.tvExplain)
    TextView tvExplain;

    @ViewById(R.id.tvAllert)
    TextView tvAllert;

    @ViewById(R.id.tv_bind_phone)
    TextView tvBindPhone;

    /**
     * Agreement checkbox state toggled by selectXieyi; registUser refuses to submit while it is
     * false.
     */
    private boolean selectxieyi = false;
    /**
     * True while the password is shown in plain text; eye() flips it together with the input type.
     */
    private boolean selecteye = false;
    /**
     * Set once getcode accepts a number and cleared in MyCount.onFinish, so taps during a
     * countdown neither restart the timer nor send another request.
     */
    private boolean timerstart = false;
    /**
     * From the "visitor" extra; switches the screen to bind labels and, together with isFromMain,
     * turns the right menu into logout.
     */
    private boolean isvisitor = false;
    private boolean isFromMain = false;
    /**
     * From the "isLoginSuccess" extra; enables the post-login bind UI and, with mustBeBoundMobile,
     * the forced-bind handling in the menu and onKeyDown.
     */
    private boolean isLoginSuccess;
    /**
     * Copied from the cached login response; only the exact string "1" counts as forced binding,
     * and any other value, null included, is treated as optional.
     */
    private String mustBeBoundMobile;
    /**
     * Current countdown, null until the first accepted code request; callback's failure branch and
     * onDestroy stop it.
     */
    private CountDownTimer myCount;

    @AfterViews
    public void initView() {
        // Every extra defaults to false when absent; initView runs only after the views are bound,
        // since it is marked @AfterViews.
        boolean isHindeRegist = getIntent().getBooleanExtra("hindeRegist", false);
        isvisitor = getIntent().getBooleanExtra("visitor", false);
        isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        isLoginSuccess = getIntent().getBooleanExtra("isLoginSuccess", false);
        setSupportActionBar(mNavbar);

        mNavbar.setRightTxt(getString(R.string.app_login));
        imgSelt.setImageResource(R.drawable.ic_unselected);
        edtPassword.setFilters(new InputFilter[]{Utils.getInputFilter()});

        String userMemberType = UserSpreManager.getInstance().getMemberType();


        // Right-label priority: the hindeRegist extra clears it, otherwise member type "3" keeps
        // the login label and "2" clears it; the visitor and post-login blocks below can still
        // overwrite it.
        if (isHindeRegist) {
            mNavbar.setRightTxt("");
        } else if (userMemberType.equals("3")) {
            mNavbar.setRightTxt(getString(R.string.app_login));
        } else if (userMemberType.equals("2")) {
            mNavbar.setRightTxt("");
        }

        // Bind mode relabels title and button; when opened from main it also shows the alert,
        // makes the right action logout and passes -1 as the left icon.
        if (isvisitor) {
            mNavbar.setMiddleTitle("绑定手机");
            subMit.setText("立即绑定");
            if (isFromMain) {
                tvAllert.setVisibility(View.VISIBLE);
                mNavbar.setRightTxt("退出登录");
                mNavbar.setLeftMenuIcon(-1);
            }

        } else {
            mNavbar.setMiddleTitle("注册");
            subMit.setText("注册");
        }
        // Runs last, so post-login settings override everything above; the one-click bind link
        // appears only when InitStateObserver reports SUCCESSED.
        if (isLoginSuccess) {
            if (InitStateObserver.getState() == InitState.SUCCESSED){//判断是否支持极验一键绑定
                tvBindPhone.setVisibility(View.VISIBLE);
            }
            tvAllert.setVisibility(View.VISIBLE);
            mustBeBoundMobile = UserSpreManager.getInstance().getLoginResponseCache().getMustBeBoundMobile();
            if ("1".equals(mustBeBoundMobile)) {//强制绑定
                mNavbar.setRightTxt("退出登录");
                mNavbar.setLeftMenuIcon(-1);
            } else {//非强制绑定
                mNavbar.setRightTxt("跳过");
                mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
            }
        }
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                // An empty right label means the action is hidden, so the click is ignored; this
                // is why the branches above clear the text instead of removing the listener.
                if (mNavbar.getIvMenuRightTxt() != null) {
                    if (TextUtils.isEmpty(mNavbar.getIvMenuRightTxt().getText().toString().trim()))
                        return;
                }
                // Re-reads mustBeBoundMobile from the cache at click time: forced binding logs
                // out, optional binding just closes the screen as a skip.
                if (isLoginSuccess) {
                    mustBeBoundMobile = UserSpreManager.getInstance().getLoginResponseCache().getMustBeBoundMobile();
                    if ("1".equals(mustBeBoundMobile)) {//强制绑定
                        exitLogin();
                    } else {//非强制绑定
                        finish();
                    }
                } else {
                    // These two checks are independent, so a visitor from main with member type
                    // "3" both opens the login screen and logs out.
                    if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                        Intent loginIntent = new Intent(BindPhoneActivity.this, LoginNewActivity_.class);
                        startActivity(loginIntent);
                    }
                    if (isvisitor && isFromMain) {
                        exitLogin();
                    }
                }
            }

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });

        // Closes this screen before opening OneClickActivity with activityType "oneClickBind", so
        // returning from there does not land here.
        tvBindPhone.setOnClickListener(view -> {
            finish();
            Intent mIntent = new Intent(this, OneClickActivity.class);//一键绑定
            mIntent.putExtra("activityType", "oneClickBind");
            startActivity(mIntent);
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

        // Only acts while no countdown runs; the phone is checked first so an invalid number
        // neither locks the button nor sends a request.
        if (!timerstart) {
            String mobile = edtPhone.getText().toString();
            if (!Tool.checkPhoneNum(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            // The timer starts before the request so the button shows "60s" at once;
            // MyCount(60000, 1000) ticks once a second.
            timerstart = true;
            txtGetcode.setText("60s");
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_grey_login_getcode);

            myCount = new MyCount(60000, 1000);
            myCount.start();
            UserManager.getRegistCode(mobile, new PostSubscriber<>().getSubscriber(callback));
        }

    }

    @Background
    public void back() {
        finish();
    }

    @Click(R.id.imgEye)
    public void eye() {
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

    @Click(R.id.textView3)
    void registUser() {
        Tool.hideInputMethod(this, edtPassword);
        String strPhone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        String password = edtPassword.getText().toString();
        // Checks run in order and the first failing one shows its toast and returns, so one tap
        // yields at most one message; e.g. a 5-character password is rejected as too simple, 13
        // characters as too long, and 6 to 12 pass.
        if (!Tool.checkPhoneNum(strPhone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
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
        // Progress is shown only after validation passes; registCallback closes it on failure,
        // while success finishes the screen.
        showProgress("请稍等...");
        // Sends the form values plus two Tool.getAppVersion results (flags true and false), IP,
        // channel name and device ID.
        UserManager.visitorsRegisteredMembers(strPhone, password, code, Tool.getAppVersion(this, true), Tool.getAppVersion(this, false),
                Tool.getIP(this), Tool.getChannelName(this), Tool.getDeviceID(this), new PostSubscriber<>().getSubscriber(registCallback));
    }

    /**
     * Result of getRegistCode; on failure it cancels the timer and calls onFinish itself, because
     * CountDownTimer.cancel does not run onFinish, and that call resets timerstart and the button.
     */
    ResponseResultListener callback = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            ToastUtil.showToast("验证码已发送成功.");
        }

        @Override
        public void fialed(String code, String message) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(message);
            }
            if (myCount != null) {
                myCount.cancel();
                myCount.onFinish();
            }
        }
    };

    /**
     * Result of visitorsRegisteredMembers; it re-reads phone and password from the fields, marks
     * the response as bound via setIsBingMobile("1") before caching it, returns the credentials
     * with result code 20711 and posts RefreshListener(true).
     */
    ResponseResultListener registCallback = new ResponseResultListener<LoginResponse>() {
        @Override
        public void success(LoginResponse response) {
            String username = edtPhone.getText().toString();
            String userpwd = edtPassword.getText().toString();
            response.setIsBingMobile("1");
            UserSpreManager userSpreManager = UserSpreManager.getInstance();
            userSpreManager.setLoginResponseCache(response);
            userSpreManager.setLoginConnect(true);
            userSpreManager.setUserTelePhone(username);
            userSpreManager.setUserPasswd(userpwd);
            Intent intent = new Intent();
            intent.putExtra("bindphoone", true);
            intent.putExtra("username", username);
            intent.putExtra("userpassword", userpwd);
            setResult(20711, intent);
            EventBus.getDefault().post(new RefreshListener(true));
            // A visitor who came from main also gets a local "android.intent.action.SetTab"
            // broadcast asking for "minefragment".
            if (isvisitor && isFromMain) {
                Intent intent2 = new Intent("android.intent.action.SetTab");
                intent2.putExtra("curturnPage", "minefragment");
                LocalBroadcastManager.getInstance(BindPhoneActivity.this).sendBroadcast(intent2);
            }
            finish();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    /**
     * Closes the screen for any RefreshListener whose isfresh is true.
     */
    @Subscribe
    public void finishBind(RefreshListener listener) {
        if (listener.isfresh) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates views after destruction; onFinish also puts
        // timerstart and the button back to the idle state.
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
    }

    @Click({R.id.tvYisi, R.id.tvPintai, R.id.tvExplain})
    void xieyi(View view) {
        // Each legal link opens WebActivity_ on the privacy-policy base URL plus a type query,
        // tvYisi type=1, tvPintai type=3, tvExplain type=4, and passes the same number as
        // rule_type.
        switch (view.getId()) {
            case R.id.tvYisi:
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=1";
                Intent intent = new Intent(this, WebActivity_.class);
                intent.putExtra("ActionbarTitle", getString(R.string.agreement_privacy_policy));
                intent.putExtra("URL", url);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "1");
                startActivity(intent);
                break;
            case R.id.tvPintai:
                String url2 = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=3";
                Intent intent2 = new Intent(this, WebActivity_.class);
                intent2.putExtra("URL", url2);
                intent2.putExtra("ActionbarTitle", getString(R.string.agreement_user));
                intent2.putExtra("need_title_right_downLoad", "1");
                intent2.putExtra("rule_type", "3");
                startActivity(intent2);
                break;
            case R.id.tvExplain:
                String url3 = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=4";
                Intent intent3 = new Intent(this, WebActivity_.class);
                intent3.putExtra("ActionbarTitle", getString(R.string.agreement_explain));
                intent3.putExtra("URL", url3);
                intent3.putExtra("need_title_right_downLoad", "1");
                intent3.putExtra("rule_type", "4");
                startActivity(intent3);
                break;
        }
    }

    /**
     * Inner class so it can update txtGetcode and timerstart directly; onTick shows whole seconds
     * left, e.g. 59400 ms gives "59s".
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txtGetcode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            timerstart = false;
            txtGetcode.setBackgroundResource(R.drawable.shape_radio_red);
            txtGetcode.setText(getString(R.string.app_login_getcode_repeat));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key only in the forced post-login case; every other key, and back in
        // any other case, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLoginSuccess && "1".equals(mustBeBoundMobile)) {//强制绑定不允许点击返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows progress and calls UserManager.exitlogin; callback_exitLogin closes the progress on
     * both outcomes.
     */
    private void exitLogin() {
        showProgress("正在退出");
        UserManager.exitlogin(new PostSubscriber<>().getSubscriber(callback_exitLogin));
    }

    /**
     * On success it replaces the cache with a cleared LoginResponse, marks the user disconnected,
     * blanks the password, sets sign time to -1, finishes and opens the login screen;
     * RefreshListener is posted only when the device ID is empty.
     */
    ResponseResultListener callback_exitLogin = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            ToastUtil.showToast("退出成功");
            closeProgress();
            UserSpreManager spreManager = UserSpreManager.getInstance();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.clearLogin();
            UserSpreManager.getInstance().setLoginResponseCache(loginResponse);
            spreManager.setLoginConnect(false);
            spreManager.setUserPasswd("");
            spreManager.setSignTime(-1);
            String deviceID = Tool.getDeviceID(BindPhoneActivity.this);
            if (TextUtils.isEmpty(deviceID)) {
                EventBus.getDefault().post(new RefreshListener(true));
                finish();
            } else {
                finish();
            }
            Intent intent = new Intent(BindPhoneActivity.this, LoginNewActivity_.class);
            startActivity(intent);

            // Posts a sticky STARTEND red-bag-rain event, and only while the app is in the
            // foreground starts RedBagRainService so it ends the rain, then disables replaying the
            // red packet game.
            EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
            Intent stopIntent = new Intent(BindPhoneActivity.this, RedBagRainService.class);
            if (MyApplication.getInstance().isForeground()) {
                startService(stopIntent);//通知红包雨服务结束
            }
            UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
        }

        // Failure only logs the code and message and closes the progress, leaving the user on this
        // screen.
        @Override
        public void fialed(String code, String message) {
            LogUtil.E("错误提醒", "错误码：" + code + "   错误信息：" + message);
            closeProgress();
        }
    };
}
