/*
 * Runs a one-tap phone-number screen that either signs the user in or binds a phone to the current
 * account, built on the auth SDK's LoginActivity. The "activityType" intent extra picks the mode.
 * initView waits until the SDK is initialized and pre-logged-in before showing the masked number
 * and the carrier's terms title. Once the agreement box is ticked, the main button asks the SDK
 * for a token, which oneClickLogin or oneClickBind sends to the server through UserManager. Each
 * server call shows the shared loadingDialog, which the answering callback destroys; success
 * caches the response in UserSpreManager, posts EventBus refresh events and closes the screen.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.interfaces.IntegralMallRefreshListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.LoginNavBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.ixrenix.jiyansdk.AuthHelper;
import com.ixrenix.jiyansdk.GlobalAuthInfo;
import com.ixrenix.jiyansdk.InitState;
import com.ixrenix.jiyansdk.InitStateObserver;
import com.ixrenix.jiyansdk.ui.LoadingDialog;
import com.ixrenix.jiyansdk.utils.CompletionCallback;
import com.ixrenix.jiyansdk.utils.JiYanException;
import com.ixrenix.jiyansdk.utils.NetworkInfo;
import com.ixrenix.jiyansdk.utils.OperatorType;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses the SDK's login activity, which is why onDestroy clears the SDK's login-activity
 * callback and init listener.
 */
public class OneClickActivity extends com.ixrenix.jiyansdk.ui.LoginActivity {

    private TextView phoneNumberText;
    private TextView privacyText;
    private TextView oneClick;
    private TextView switchAccount;
    private ImageView imgSelt;
    /**
     * Open three policy pages built from the same privacy-policy base URL, told apart by the type
     * query value 3, 1 or 4.
     */
    private TextView tvPintai,tvYisi,tvExplain;

    /**
     * Agreement checkbox state; only selectXieyi changes it, and the one-tap button refuses to
     * call the SDK while it is false.
     */
    private boolean selectxieyi = false;
    private LoginNavBar loginBar;
    /**
     * Read from the cached login response in bind mode only, so it stays null in login mode and
     * every "1" check fails there. The value "1" means binding is compulsory: the right menu
     * becomes logout, the left menu and the back key no longer close the screen.
     */
    private String mustBeBoundMobile;
    private UserSpreManager userSpreManager = UserSpreManager.getInstance();
    /**
     * 1 for login, 2 for bind, and 0 when the extra matches neither; with 0, initView still takes
     * the bind branch, but the token callback and the switch button do nothing.
     */
    byte activityType = 0;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before afterView, because initView looks every view up by id.
        setContentView(R.layout.activity_one_click);

        afterView();
    }

    void afterView() {
        StatusBarUtil.setStatusTextColor(true, this, true);

        String activityStr = getIntent().getStringExtra("activityType");

        // "oneClickLogin" maps to 1 and "oneClickBind" to 2.
        if (activityStr.equals("oneClickLogin")) {
            activityType = 1;
        } else if (activityStr.equals("oneClickBind")) {
            activityType = 2;
        }
        // initView must come first, since initEvent attaches listeners to the fields that initView
        // assigns.
        initView();
        initEvent();
    }

    private void initView() {
        loginBar = findViewById(R.id.loginBar);
        imgSelt = findViewById(R.id.imgSelt);
        phoneNumberText = findViewById(R.id.phone_number_text);
        privacyText = findViewById(R.id.privacy_text);
        tvPintai = findViewById(R.id.tvPintai);
        tvYisi = findViewById(R.id.tvYisi);
        tvExplain = findViewById(R.id.tvExplain);
        oneClick = findViewById(R.id.one_click);
        switchAccount = findViewById(R.id.switch_account);
        // Starts unchecked so the image matches selectxieyi being false.
        imgSelt.setImageResource(R.drawable.ic_unselected);

        if (activityType == 1) {
            // Login mode gives the left menu a back icon that simply closes the screen.
            loginBar.setLeftMenuIcon(R.drawable.icon_back_login);
            oneClick.setText("本机号码一键登录");
            switchAccount.setText("其他号码登录");

            loginBar.setOnMenuClickListener(new LoginNavBar.OnMenuClickListener() {
                @Override
                public void onLeftMenuClick(View view) {
                    super.onLeftMenuClick(view);
                    finish();
                }
            });
        } else {
            oneClick.setText("本机号码一键绑定");
            switchAccount.setText("其他号码绑定");
            // Read once at view setup and not refreshed afterwards, so later cache changes do not
            // affect this screen's menus or back handling.
            mustBeBoundMobile = userSpreManager.getLoginResponseCache().getMustBeBoundMobile();
            // In compulsory bind no back icon is set and the right text offers logout; in optional
            // bind there is a back icon and the right text offers skip.
            if ("1".equals(mustBeBoundMobile)) {
                loginBar.setRightTxt("退出登录");
            }else {
                loginBar.setLeftMenuIcon(R.drawable.icon_back_login);
                loginBar.setRightTxt("跳过");
            }

            loginBar.setOnMenuClickListener(new LoginNavBar.OnMenuClickListener() {
                @Override
                public void onRightMenuClick(View view) {
                    super.onRightMenuClick(view);
                    if ("1".equals(mustBeBoundMobile)) {
                        // Member type "3" also opens LoginNewActivity_ at once, before the logout
                        // request is even sent; exitLogin's success callback opens it again
                        // afterwards.
                        if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                            Intent intent = new Intent(OneClickActivity.this, LoginNewActivity_.class);
                            startActivity(intent);
                        }
                        exitLogin();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onLeftMenuClick(View view) {
                    super.onLeftMenuClick(view);
                    // The left menu closes the screen unless binding is compulsory.
                    if (!"1".equals(mustBeBoundMobile)) {
                        finish();
                    }
                }
            });
        }

        // Handles the three SDK init states SUCCESSED, FAILED and INITING; any other state leaves
        // the number and terms text unset.
        if (InitStateObserver.getState() == InitState.SUCCESSED) {
            // The earlier pre-login is reused only if it expires more than 10000 ms from now.
            // Example: with expiry at now + 5 s, 5000 < 10000, so preLogin runs again rather than
            // using a token about to lapse.
            if (new Date().getTime() < GlobalAuthInfo.getExpiresTime() - 10000) {
                showConfigUI();
            } else {
                final LoadingDialog dialog = LoadingDialog.show(OneClickActivity.this);
                AuthHelper.preLogin(new CompletionCallback() {
                    @Override
                    public <T> void handler(T result, JiYanException exception) {
                        // The dialog is destroyed on both outcomes, before any branching.
                        if (dialog != null) {
                            dialog.destory();
                        }
                        // On error the SDK's registered login-activity callback is told, if one is
                        // set, and the screen closes because there is no number to offer.
                        if (null != exception) {
                            if (null != AuthHelper.getLoginActivityCall()) {
                                AuthHelper.getLoginActivityCall().aExceptionOccurred(exception);
                            }
                            OneClickActivity.this.finish();
                        } else {
                            showConfigUI();
                        }
                    }
                });
            }
        } else if (InitStateObserver.getState() == InitState.FAILED) {
            final LoadingDialog dialog = LoadingDialog.show(OneClickActivity.this);
            // A failed initialization is retried here; on success showConfigUI runs directly,
            // without a separate preLogin call.
            AuthHelper.initJiYanSDK(new CompletionCallback() {
                @Override
                public <T> void handler(T result, JiYanException exception) {
                    if (dialog != null) {
                        dialog.destory();
                    }
                    if (null != exception) {
                        if (null != AuthHelper.getLoginActivityCall()) {
                            AuthHelper.getLoginActivityCall().aExceptionOccurred(exception);
                        }
                        OneClickActivity.this.finish();
                    } else {
                        showConfigUI();
                    }

                }
            });
        } else if (InitStateObserver.getState() == InitState.INITING) {
            final LoadingDialog dialog = LoadingDialog.show(OneClickActivity.this);
            // Waits on the observer's single listener slot. The listener clears itself on the
            // first change, so it acts once; onDestroy also clears it if the screen closes first.
            InitStateObserver.setListener(new InitStateObserver.Listener() {
                @Override
                public void initStateChanged(InitState state) {
                    InitStateObserver.setListener(null);
                    if (dialog != null) {
                        dialog.destory();
                    }
                    // Any state other than FAILED is treated as success and shows the number.
                    if (state == InitState.FAILED) {
                        if (null != AuthHelper.getLoginActivityCall()) {
                            AuthHelper.getLoginActivityCall().aExceptionOccurred(state.exp);
                        }
                        OneClickActivity.this.finish();
                    } else {
                        showConfigUI();
                    }

                }
            });
        }
    }

    private void initEvent() {
        imgSelt.setOnClickListener(view -> selectXieyi());
        tvPintai.setOnClickListener(view -> {
            // The type value picks the page, and rule_type repeats the same number for the web
            // screen.
            String agreement_user = UserSpreManager.getInstance().getPrivacyPolicyUrl()+"?type=3";
            Intent intent = new Intent(OneClickActivity.this, WebActivity_.class);
            intent.putExtra("URL", agreement_user);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_user));
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "3");
            OneClickActivity.this.startActivity(intent);
        });
        tvYisi.setOnClickListener(view -> {
            String privacy = UserSpreManager.getInstance().getPrivacyPolicyUrl()+"?type=1";
            Intent intent = new Intent(OneClickActivity.this, WebActivity_.class);
            intent.putExtra("ActionbarTitle", this.getString(R.string.agreement_privacy_policy));
            intent.putExtra("URL", privacy);
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "1");
            OneClickActivity.this.startActivity(intent);
        });
        tvExplain.setOnClickListener(view -> {
            String privacy = UserSpreManager.getInstance().getPrivacyPolicyUrl()+"?type=4";
            Intent intent = new Intent(OneClickActivity.this, WebActivity_.class);
            intent.putExtra("ActionbarTitle", this.getString(R.string.agreement_explain));
            intent.putExtra("URL", privacy);
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "4");
            OneClickActivity.this.startActivity(intent);
        });
        privacyText.setOnClickListener(view -> {
            // The carrier from the SDK's init operator type chooses which carrier terms page
            // opens; an unrecognized carrier makes the tap do nothing.
            switch (OperatorType.getOperatorType(com.ixrenix.jiyansdk.GlobalAuthInfo.getInitOpType())) {
                case CMCC:
                    Intent intent1 = new Intent(OneClickActivity.this, WebActivity_.class);
                    intent1.putExtra("ActionbarTitle", "中国移动认证服务条款");
                    intent1.putExtra("URL", "https://wap.cmpassport.com/resources/html/contract.html");
                    OneClickActivity.this.startActivity(intent1);
                    break;
                case CUCC:
                    Intent intent2 = new Intent(OneClickActivity.this, WebActivity_.class);
                    intent2.putExtra("ActionbarTitle", "联通统一认证服务条款");
                    intent2.putExtra("URL", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true");
                    OneClickActivity.this.startActivity(intent2);
                    break;
                case CTCC:
                    Intent intent3 = new Intent(OneClickActivity.this, WebActivity_.class);
                    intent3.putExtra("ActionbarTitle", "中国电信认证服务条款");
                    intent3.putExtra("URL", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");
                    OneClickActivity.this.startActivity(intent3);
                    break;

                default:
                    break;
            }
        });
        oneClick.setOnClickListener(view -> {
            // Without the agreement ticked, no SDK call is made and only a toast asking the user
            // to accept the agreements appears.
            if (selectxieyi) {
                LoadingDialog dialog = LoadingDialog.show(OneClickActivity.this);

                AuthHelper.oneClickLogin(new CompletionCallback() {
                    @Override
                    public <T> void handler(T result, JiYanException exception) {
                        if (dialog != null) {
                            dialog.destory();
                        }

                        // SDK errors are only toasted; the screen stays open so the user can tap
                        // again.
                        if (null != exception) {
                            ToastUtil.showToast(exception.getMsg());
                        } else {
                            //result 为token信息，交给开发者自己的接口
                            if (activityType == 1) {
                                // The SDK result is cast to a String token and handed to the
                                // server call for the current mode.
                                oneClickLogin((String) result);
                            } else if (activityType == 2) {
                                oneClickBind((String) result);
                            }
                        }
                    }
                });
            } else {
                ToastUtil.showToast("请阅读并同意 《敏猪隐私权政策》 《敏猪用户服务协议》 《敏猪服务条款》 《手机运营商认证服务条款》");
            }


        });
        switchAccount.setOnClickListener(view -> {
            // Login mode opens the alternative login for result code 20171, which onActivityResult
            // handles; bind mode opens BindPhoneActivity_ and closes this screen straight away.
            if (activityType == 1) {
                Intent intent = new Intent(OneClickActivity.this, FastAndPwdLoginActivity_.class);
                intent.putExtra("resultLogin", true);
                OneClickActivity.this.startActivityForResult(intent, 20171);
            } else if (activityType == 2) {
                Intent intent = new Intent(OneClickActivity.this, BindPhoneActivity_.class);
                intent.putExtra("visitor", true);
                intent.putExtra("hindeRegist", true);
                intent.putExtra("isLoginSuccess", true);
                OneClickActivity.this.startActivityForResult(intent, 20178);
                finish();
            }
        });
    }

    /**
     * Shared by oneClickLogin, oneClickBind and exitLogin. Each call overwrites it with a new
     * dialog, and the callback that answers destroys it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Receives the fastLogin response. A non-empty error message inside a successful response
     * shows the contact dialog instead of signing in.
     */
    ResponseResultListener callback_login = new ResponseResultListener<LoginResponse>() {
        @Override
        public void success(LoginResponse response) {
            if (loadingDialog != null) {
                loadingDialog.destory();
            }
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                // The response's mobile value becomes the number the dialog's call button dials.
                showCancleDialog(response.getErrorMsg(), response.getMobile());
            } else {
                // The login flag and response are stored before any navigation, so the screens
                // opened next read the new user.
                userSpreManager.setLoginConnect(true);
                userSpreManager.setLoginResponseCache(response);
                String fromActivity = getIntent().getStringExtra("fromActivity");
                // Three exits: a WebActivity caller gets result 1001 with loginsuccess; a caller
                // that passed resultLogin gets 1002; otherwise MainActivity_ is started.
                if (null != fromActivity && fromActivity.equals("WebActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("loginsuccess", true);
                    OneClickActivity.this.setResult(1001, intent);
                    finish();
                } else {
                    if (getIntent().getBooleanExtra("resultLogin", false)) {
                        Intent intent = new Intent();
                        intent.putExtra("login", "true");
                        intent.putExtra("login", true);
                        setResult(1002, intent);
                    } else {
                        Intent intent = new Intent(OneClickActivity.this, MainActivity_.class);
                        intent.putExtra("login", "true");
                        intent.putExtra("login", true);
                        startActivity(intent);
                    }
                    OneClickActivity.this.finish();
                }

                // These events are posted after finish() is requested. finish() does not end this
                // method, so every subscriber still receives them.
                EventBus.getDefault().post(new SvipBuySuccessEvent());
                EventBus.getDefault().post(new RefreshListener(true));
                //登录成功后,切换账号后,重新设置用户数据
                EventBus.getDefault().post(new RefreshListener("4LOGINREFRESH", true));
                //积分商城刷新数据
                org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralMallRefreshListener());
                // Posted as sticky so a subscriber that registers later still gets the
                // red-bag-rain reset. The service starts only while the application reports being
                // in the foreground.
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0,RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND,null));
                Intent intent1 = new Intent(OneClickActivity.this, RedBagRainService.class);
                if (MyApplication.getInstance().isForeground())
                    startService(intent1);
            }
        }

        @Override
        public void fialed(String resultCode, String resulttMsg) {
            if (loadingDialog != null) {
                loadingDialog.destory();
            }
        }
    };

    /**
     * Flips the flag and the checkbox image together so the two never disagree.
     */
    public void selectXieyi() {
        if (!selectxieyi) {
            imgSelt.setImageResource(R.drawable.ic_check_blue);
            selectxieyi = true;
        } else {
            imgSelt.setImageResource(R.drawable.ic_unselected);
            selectxieyi = false;
        }
    }

    /*fast login*/
    final void oneClickLogin(String result) {
        // Sends the carrier token, the SDK auth code, the carrier type, the app version in both
        // forms, the channel name and the device id; callback_login receives the answer.
        loadingDialog = LoadingDialog.show(OneClickActivity.this);
        String accessToken = GlobalAuthInfo.getAuthCode();
        OperatorType operatorType = NetworkInfo.getOperatorType();
        String type;
        // An unknown carrier or a missing SIM sends an empty type rather than a carrier name.
        if (operatorType == OperatorType.UNKNOW || operatorType == OperatorType.NOSIM) {//获取的运营商 没sim 就不上传
            type = "";
        } else {
            type = OperatorType.getString(operatorType);
        }

        UserManager.fastLogin(result, accessToken, type, com.jq.mz.utils.Tool.getAppVersion(OneClickActivity.this, true), com.jq.mz.utils.Tool.getAppVersion(OneClickActivity.this, false), com.jq.mz.utils.Tool.getChannelName(OneClickActivity.this), com.jq.mz.utils.Tool.getDeviceID(OneClickActivity.this), new PostSubscriber().getSubscriber(callback_login));
    }

    /*登出*/
    private void exitLogin() {
        // Shows the shared dialog, then sends the logout request, which callback_exitLogin
        // answers.
        loadingDialog = LoadingDialog.show(OneClickActivity.this);
        UserManager.exitlogin(new PostSubscriber<String>().getSubscriber(callback_exitLogin));
    }

    ResponseResultListener callback_exitLogin = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            if (loadingDialog != null) {
                loadingDialog.destory();
            }
            ToastUtil.showToast("退出成功");
            UserSpreManager manager = UserSpreManager.getInstance();

            // A cleared LoginResponse replaces the cache, and the stored password and sign time
            // (-1) are reset, so no earlier session data is read after logout.
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.clearLogin();
            UserSpreManager.getInstance().setLoginResponseCache(loginResponse);
            manager.setLoginConnect(false);
            manager.setUserPasswd("");
            manager.setSignTime(-1);
            String deviceId = Tool.getDeviceID(OneClickActivity.this);
            // Both branches finish the screen; only an empty device id also posts a refresh event.
            if (TextUtils.isEmpty(deviceId)) {
                EventBus.getDefault().post(new RefreshListener(true));
                finish();
            } else {
                finish();
            }

            // After logout the login screen is opened in place of this one.
            Intent intent = new Intent(OneClickActivity.this, LoginNewActivity_.class);
            startActivity(intent);

            EventBus.getDefault().postSticky(new RedBagsRainEvent(0,RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND,null));
            Intent intent1 = new Intent(OneClickActivity.this, RedBagRainService.class);
            if (MyApplication.getInstance().isForeground())
                startService(intent1);
            // The red-packet game replay flag is reset for the logged-out user.
            UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
        }

        @Override
        public void fialed(String errorCode, String errorMessage) {
            loadingDialog.destory();
        }
    };

    /*bind*/
    final void oneClickBind(String result) {
        // The callback is built per call. On success it marks the response as bound ("1") before
        // caching it and setting the login flag.
        ResponseResultListener callback_bind = new ResponseResultListener<LoginResponse>() {
            @Override
            public void success(LoginResponse response) {
                if (loadingDialog != null) {
                    loadingDialog.destory();
                }
                response.setIsBingMobile("1");
                UserSpreManager userSpreManager = UserSpreManager.getInstance();
                userSpreManager.setLoginResponseCache(response);
                userSpreManager.setLoginConnect(true);

                EventBus.getDefault().post(new RefreshListener(true));

                // Local broadcast asking receivers registered in this process to switch to the
                // mine tab, then this screen closes.
                Intent intent = new Intent("android.intent.action.SetTab");
                intent.putExtra("curturnPage", "minefragment");
                LocalBroadcastManager.getInstance(OneClickActivity.this).sendBroadcast(intent);
                finish();
            }

            @Override
            public void fialed(String code, String msg) {
                if (loadingDialog != null) {
                    loadingDialog.destory();
                }
            }
        };
        loadingDialog = LoadingDialog.show(OneClickActivity.this);
        String accessToken = GlobalAuthInfo.getAuthCode();
        OperatorType operatorType = NetworkInfo.getOperatorType();
        String type;
        if (operatorType == OperatorType.UNKNOW || operatorType == OperatorType.NOSIM) {//获取的运营商 没sim 就不上传
            type = "";
        } else {
            type = OperatorType.getString(operatorType);

        }
        // Unlike fastLogin, only the token, the auth code and the carrier type are sent.
        UserManager.fastBindMobile(result, accessToken, type, new PostSubscriber().getSubscriber(callback_bind));
    }

    /**
     * Kept in a field so the dialog's button listeners can dismiss the same instance.
     */
    MyAlertWebviewDialog myAlertDialog;

    /**
     * Returns without a dialog once the activity is finishing. Otherwise the positive listener
     * dials text and closes the dialog, and the negative one only closes it.
     */
    void showCancleDialog(String message, String text) {
        if (isFinishing()) return;
        myAlertDialog = new MyAlertWebviewDialog(this, true);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(message);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("取消");
        myAlertDialog.setLeftText("拨打客服电话");

        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jq.mz.utils.Tool.intentPhone(OneClickActivity.this, text);
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 20171 with non-null data counts as a finished alternative login; a return
        // with no data leaves this screen open. The exits mirror callback_login, but no response
        // is cached here.
        if (requestCode == 20171 && data != null) {
            String fromActivity = getIntent().getStringExtra("fromActivity");
            if (null != fromActivity && fromActivity.equals("WebActivity")) {
                Intent intent = new Intent();
                intent.putExtra("loginsuccess", true);
                OneClickActivity.this.setResult(1001, intent);
                finish();
            } else {
                if (getIntent().getBooleanExtra("resultLogin", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("login", "true");
                    intent.putExtra("login", true);
                    setResult(1002, intent);
                } else {
                    Intent intent = new Intent(OneClickActivity.this, MainActivity_.class);
                    intent.putExtra("login", "true");
                    startActivity(intent);
                }
                finish();
            }
            EventBus.getDefault().post(new RefreshListener(true));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both SDK hooks so later SDK events no longer reach this destroyed screen.
        AuthHelper.setLoginActivityCall(null);
        InitStateObserver.setListener(null);
    }

    private void showConfigUI() {
        // Must run only after initialization or pre-login has succeeded, which every path in
        // initView that calls it ensures first.
        phoneNumberText.setText(GlobalAuthInfo.getSecurityPhone());
        // Sets the terms title that matches the same carrier check used when privacyText is
        // tapped; an unrecognized carrier leaves the text unchanged.
        switch (OperatorType.getOperatorType(com.ixrenix.jiyansdk.GlobalAuthInfo.getInitOpType())) {
            case CMCC:
                privacyText.setText("《中国移动认证服务条款》");
                break;
            case CUCC:
                privacyText.setText("《联通统一认证服务条款》");
                break;
            case CTCC:
                privacyText.setText("《中国电信认证服务条款》");
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Pressing back finishes the screen without any mode check; compulsory bind is blocked
        // earlier, in onKeyDown.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In compulsory bind, returning true consumes the back key before the default handling
            // can lead to onBackPressed, so the user cannot leave without binding or logging out.
            if ("1".equals(mustBeBoundMobile)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
