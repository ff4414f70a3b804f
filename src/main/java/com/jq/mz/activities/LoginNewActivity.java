/*
 * Presents a login screen that offers WeChat sign-in through ShareSDK and, from a picker dialog,
 * phone-number login, which leads either to a one-click carrier authentication screen or to a
 * phone/password screen. When the view starts, it logs in again on its own if a stored phone, a
 * stored password and the saved connect flag are all present. WeChat results arrive at this
 * activity's PlatformActionListener methods and go on to loginThird. loginThird and getLogin both
 * post to the server with the same callback_login handler. Screens started with request code 20171
 * report back through onActivityResult, which routes the same way as a successful callback_login:
 * it returns 1001 or 1002 to the caller or opens MainActivity_, then finishes.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.GetCouponListener;
import com.jq.mz.interfaces.IntegralMallRefreshListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ItemModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.LoginNavBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.jq.mz.views.widget.dialog.RecyclerViewDialog;
import com.ixrenix.jiyansdk.AuthHelper;
import com.ixrenix.jiyansdk.GlobalAuthInfo;
import com.ixrenix.jiyansdk.InitState;
import com.ixrenix.jiyansdk.InitStateObserver;
import com.ixrenix.jiyansdk.ui.CustomUIConfig;
import com.ixrenix.jiyansdk.ui.LoginActivityCallback;
import com.ixrenix.jiyansdk.utils.CompletionCallback;
import com.ixrenix.jiyansdk.utils.JiYanException;
import com.ixrenix.jiyansdk.utils.NetworkInfo;
import com.ixrenix.jiyansdk.utils.OperatorType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_login_new)
public class LoginNewActivity extends BaseActivity implements PlatformActionListener {

    @ViewById(R.id.loginBar)
    LoginNavBar loginBar;

    /**
     * Tapping this layout starts WeChat login, but only when the agreement box is ticked (see
     * initEvent).
     */
    @ViewById(R.id.constraintLayout2)
    RelativeLayout rvWechatPay;

    /**
     * The drawn state of this checkbox image follows selectxieyi and is switched in selectXieyi.
     */
    @ViewById(R.id.imgSelt)
    ImageView imgSelt;
     @ViewById(R.id.tvYisi)
    TextView tvYisi;
    @ViewById(R.id.tvPintai)
    TextView tvPintai;
    @ViewById(R.id.tvExplain)
    TextView tvExplain;

    /**
     * Tapping this opens the login-type picker built in showLoginTypeDialog.
     */
    @ViewById(R.id.textView221)
    TextView tvSelectPayTyep;

    /**
     * Becomes true once the user ticks the agreement box. While it is false, the WeChat row shows
     * a warning toast and returns.
     */
    private boolean selectxieyi = false;
    /**
     * This is the id of the only picker item, and getCouponListener.getId compares the chosen id
     * against it.
     */
    private String phoneNumberLogin = "1";
    private UserSpreManager userSpreManager = UserSpreManager.getInstance();
    /**
     * getLogin and onComplete reset this to empty; onComplete sets it to "WX" for WeChat before
     * passing it to loginThird.
     */
    private String thirdPartyMark; //以什么类型登录
    /**
     * It is cleared and refilled each time the picker opens, so repeated openings do not pile up
     * items.
     */
    private List<ItemModel> mList = new ArrayList<>();

    @AfterViews
    void afterView() {
        StatusBarUtil.setStatusTextColor(true, this, true);
        initView();
        initEvent();
    }


    private void initView() {
        loginBar.setLeftMenuIcon(R.drawable.icon_back_login);
        imgSelt.setImageResource(R.drawable.ic_unselected);
        // Auto-login happens only when both stored credentials are non-empty and the connect flag
        // is set. getLogin then checks the phone format again before posting.
        boolean loginConnect = userSpreManager.isLoginConnect();
        String userTelePhone = userSpreManager.getUserTelePhone();
        String userPasswd = userSpreManager.getUserPasswd();
        if (!TextUtils.isEmpty(userTelePhone) && !TextUtils.isEmpty(userPasswd) && loginConnect) {
            getLogin();
        }

    }

    private void initEvent() {
        loginBar.setOnMenuClickListener(new LoginNavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        rvWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement must be accepted first; otherwise only a toast is shown and no
                // login starts.
                if (!selectxieyi) {
                    ToastUtil.showToast(getString(R.string.agreement_wain_info));
                    return;
                }
                otherLogin(Wechat.NAME);
            }
        });

        tvSelectPayTyep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginTypeDialog();
            }
        });
    }

    private void showLoginTypeDialog() {
        mList.clear();
        ItemModel rewardDetail = new ItemModel(phoneNumberLogin, "手机号码登录");
        mList.add(rewardDetail);

        RecyclerViewDialog recyclerViewDialog = new RecyclerViewDialog(LoginNewActivity.this, false, getCouponListener);
        recyclerViewDialog.show();
        recyclerViewDialog.setList(mList);
    }

    /**
     * Flips the agreement state and its icon. From false, a tap gives true with the blue check;
     * the next tap gives false with the empty box.
     */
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cached login response. If it has a member id and any type other than "3", the
        // screen closes right away. For example, memberId "42" with type "1" finishes, while type
        // "3" or an empty memberId keeps the screen open.
        String login = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
//		判断对点的真是情况,未登录加载未登陆
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(type) && !type.equals("3")) {
            finish();
            return;
        }
    }


    /**
     * Chooses between one-click and phone/password login. If the SDK is not initialized yet, it
     * initializes it behind a progress indicator, picks one-click on success and the fallback on
     * any exception. If it is already initialized, an empty pre-fetched security phone leads to
     * the fallback.
     */
    private void selectOpenActivity() {
        if (InitStateObserver.getState() != InitState.SUCCESSED) {
            showProgress();
            AuthHelper.initJiYanSDK(LoginNewActivity.this, new CompletionCallback() {
                @Override
                public <T> void handler(T result, JiYanException e) {
                    closeProgress();
                    if (e == null) {
                        startOneClickActivity();
                    } else {
                        startFastAndPwdLoginActivity();
                    }
                }
            });
        } else {
            //判断预取号是否成功
            if (TextUtils.isEmpty(GlobalAuthInfo.getSecurityPhone())) {
                startFastAndPwdLoginActivity();
            } else {
                startOneClickActivity();
            }
        }
    }

    /**
     * 直接调用手机号登录页面
     */
    private void startFastAndPwdLoginActivity() {
        // Passes resultLogin=true and uses request code 20171, the code onActivityResult matches,
        // so the outcome comes back to this activity.
        Intent starter = new Intent(this, FastAndPwdLoginActivity_.class);
        starter.putExtra("resultLogin", true);
        startActivityForResult(starter, 20171);
    }


    /**
     * 跳转登录页面
     */
    private void startOneClickActivity() {
        // These are static SDK settings, so they stay in effect for any later use of the SDK in
        // this process.
        CustomUIConfig.isPopupStyle = true;
        CustomUIConfig.popupViewHeight = 1;
        CustomUIConfig.popupViewWidth = 1;
        CustomUIConfig.closeAnim = R.anim.slide_out_right;
        String mobileOpType = OperatorType.getString(NetworkInfo.getOperatorType());
        //当初始化的运营商不是当前运营商或者网络转换 直接跳转
        String initOpType = GlobalAuthInfo.getInitOpType();
        // If the SDK was initialized under a carrier type other than the one the device reports
        // now, the flow falls back to the phone/password screen. An empty initOpType skips this
        // check.
        if (!TextUtils.isEmpty(initOpType) && !initOpType.equals(mobileOpType)) {
            startFastAndPwdLoginActivity();
            return;
        }
        // The callback is registered statically on AuthHelper before the screen opens.
        // aExceptionOccurred falls back to the phone/password screen.
        AuthHelper.setLoginActivityCall(new LoginActivityCallback() {
            @Override
            public void oneClickLoginCompletion(String errormsg) {

            }

            @Override
            public void aExceptionOccurred(JiYanException exception) {
                startFastAndPwdLoginActivity();
            }

            @Override
            public void clickedCloseButton() {

            }

            @Override
            public void clickedSwitchAccountButton() {

            }
        });
        // Uses the same request code 20171 as the fallback screen, so both outcomes meet in
        // onActivityResult.
        Intent starter = new Intent(this, OneClickActivity.class);
        starter.putExtra("activityType", "oneClickLogin");
        starter.putExtra("resultLogin", true);
        startActivityForResult(starter, 20171);
    }


    //第三方登录 微信
    public void otherLogin(String platName) {
        // The progress indicator is closed later by onError, onCancel or the server callback
        // reached through onComplete. If the platform cannot be found, it is closed inside the
        // task.
        showProgress();
        OtherLoginAsynTask thirdTask = new OtherLoginAsynTask(platName);
        thirdTask.execute("");
    }

    /**
     * Looks up the platform by name on a background thread and starts its authorization. The task
     * always returns null, so nothing happens after execution.
     */
    class OtherLoginAsynTask extends AsyncTask<String, Void, String> {
        private String platName;

        public OtherLoginAsynTask(String pName) {
            this.platName = pName;
        }

        @Override
        protected String doInBackground(String... sPhone) {
            Platform plat = ShareSDK.getPlatform(platName);
            if (plat == null) {
                // Toasts must be shown on the UI thread, so the message is posted there from the
                // background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LoginNewActivity.this.getActivity(), "请选择其他方式登录");
                    }
                });
                closeProgress();
                return null;
            }
            //移除授权信息
            plat.removeAccount(true);
            if (platName.equals(Wechat.NAME)) {
                plat.SSOSetting(false);
            }
            // Results are delivered to this activity's callbacks. onError and onCancel move their
            // UI work to the UI thread with runOnUiThread.
            plat.setPlatformActionListener(LoginNewActivity.this);
            plat.showUser(null);//执行登录，登录后在回调里面获取用户资料
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only WeChat sets a mark and an open id, which is read from the platform database's
        // unionid entry. Any other platform sends an empty mark and open id. The platform's user
        // id, name and icon go to loginThird with manId "0".
        thirdPartyMark = "";
        PlatformDb platDB = platform.getDb();
        String openId = "";
        if (platform.getName().equals(Wechat.NAME)) {
            thirdPartyMark = "WX";
            openId = platDB.get("unionid");
        }
        loginThird(thirdPartyMark, platDB.getUserId(), openId, platDB.getUserName(), platDB.getUserIcon(), "0");
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Removes the stored authorization so the next attempt starts fresh. A missing WeChat
        // client is told apart from other failures by matching the throwable's toString text.
        platform.removeAccount(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                    ToastUtil.showToast(LoginNewActivity.this.getActivity(), "尚未安装微信,请安装微信客户端");
                } else {
                    ToastUtil.showToast(LoginNewActivity.this.getActivity(), "认证失败");
                }
                closeProgress();
            }
        });

    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeProgress();
            }
        });

    }

    private void loginThird(String thirdPartyMark, String thirdPartyId, String openId, String nickName
            , String headingIcon, String manId) {
        // Gathers the same app-version, IP, channel and device metadata as getLogin. The response
        // goes to callback_login, the same handler that password login uses.
        String versionName = Tool.getAppVersion(this, true);
        String versionCode = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(this);
        String channel = Tool.getChannelName(this);
        String deviceId = Tool.getDeviceID(this);
        UserManager.loginthird(channel, thirdPartyId, openId, thirdPartyMark,
                nickName, "福建省厦门市", headingIcon, manId, "", versionName,
                versionCode, ip, deviceId, new PostSubscriber<>().getSubscriber(callback_login));
    }

    /**
     * Uses the stored credentials, not typed input. Each failed check shows a toast and stops
     * before any progress or request. From initView both values are already non-empty, so only the
     * phone-format check can stop it there.
     */
    void getLogin() {
        thirdPartyMark = "";
        String sPhone = userSpreManager.getUserTelePhone();
        String spw = userSpreManager.getUserPasswd();
        if (TextUtils.isEmpty(sPhone)) {
            ToastUtil.showToast(this, "请输入帐号");
            return;
        } else if (TextUtils.isEmpty(spw)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        } else if (!Tool.checkPhoneNum(sPhone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        showProgress("正在登录");
        String versionName = Tool.getAppVersion(this, true);
        String versionCode = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(this);
        String channel = Tool.getChannelName(this);
        String deviceId = Tool.getDeviceID(this);
        UserManager.login(sPhone, spw, versionName, versionCode, ip, channel,
                deviceId, new PostSubscriber<>().getSubscriber(callback_login));
    }

    /**
     * A non-empty errorMsg means the server refused the login: a dialog shows the message and
     * offers to call the returned mobile number. Otherwise the connect flag and the response are
     * cached; onResume and the next auto-login read these.
     */
    ResponseResultListener callback_login = new ResponseResultListener<LoginResponse>() {
        @Override
        public void success(LoginResponse response) {
            closeProgress();
            String errorMsg = response.getErrorMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                showCancleDialog(response.getErrorMsg(), response.getMobile());
            } else {
                userSpreManager.setLoginConnect(true);
                userSpreManager.setLoginResponseCache(response);
//                        回到来源登录界面
                String isFromWebActivity = getIntent().getStringExtra("fromActivity");
                if (isFromWebActivity != null && isFromWebActivity.equals("WebActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("loginsuccess", true);
                    setResult(1001, intent);
                    finish();
                } else {
//                        回到来源登录界面
                    if (getIntent().getBooleanExtra("resultLogin", false)) {
                        Intent intent = new Intent();
                        intent.putExtra("login", "true");
                        intent.putExtra("login", true);
                        setResult(1002, intent);
                    } else {
                        Intent intent = new Intent(LoginNewActivity.this, MainActivity_.class);
                        intent.putExtra("login", "true");
                        intent.putExtra("login", true);
                        startActivity(intent);
                    }
                    finish();
                }
//                        发送会员中心更新
                EventBus.getDefault().post(new SvipBuySuccessEvent());
                EventBus.getDefault().post(new RefreshListener(true));
                EventBus.getDefault().post(new RefreshListener("4LOGINREFRESH", true));
                EventBus.getDefault().post(new IntegralMallRefreshListener());
                // Posted as sticky so that subscribers registering later still receive this
                // red-bag-rain status.
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0L, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
//                查询红包雨状态，开启定时器服务
                Intent service = new Intent(LoginNewActivity.this, RedBagRainService.class);
                // The timer service is started only while the application reports being in the
                // foreground.
                if(MyApplication.getInstance().isForeground()) {
                    startService(service);
                }
            }
        }

        @Override
        public void fialed(String code, String msg) {
            // On failure only the progress indicator is closed.
            closeProgress();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result on code 20171 with non-null data counts as a completed login, whatever the
        // result code. Routing follows the same 1001/1002/MainActivity_ rules as callback_login.
        if (requestCode == 20171 && data != null) {
            String isFromWebActivity = getIntent().getStringExtra("fromActivity");
            if (isFromWebActivity != null && isFromWebActivity.equals("WebActivity")) {
                Intent intent = new Intent();
                intent.putExtra("loginsuccess", true);
                setResult(1001, intent);
                finish();
            } else {
//                回到来源界面
                if (getIntent().getBooleanExtra("resultLogin", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("login", "true");
                    intent.putExtra("login", true);
                    setResult(1002, intent);
                } else {
                    Intent intent = new Intent(LoginNewActivity.this, MainActivity_.class);
                    intent.putExtra("login", "true");
                    startActivity(intent);
                }
                finish();
            }

            // Only the general RefreshListener event is posted on this path.
            EventBus.getDefault().post(new RefreshListener(true));
        }
    }

    MyAlertWebviewDialog myAlertDialog;

    void showCancleDialog(String message, final String tel) {
        // Nothing is shown once the activity is finishing, because a dialog cannot be shown on a
        // window that is going away.
        if (isFinishing())
            return;
        // The dialog is kept in a field so its click listeners can dismiss it. The positive
        // listener dials tel through Tool.intentPhone, and the negative one only dismisses.
        myAlertDialog = new MyAlertWebviewDialog(getActivity(), true);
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

//    跳转协议界面
    @org.androidannotations.annotations.Click({R.id.tvYisi, R.id.tvPintai, R.id.tvExplain})
    void xieyi(View view) {
        String url;
        Intent intent;
        // Each agreement link opens WebActivity_ with the privacy-policy base URL plus a type
        // query and a matching rule_type: tvYisi uses 1, tvPintai 3 and tvExplain 4. For example,
        // with a base URL U, tvPintai opens U?type=3 with rule_type "3".
        switch (view.getId()) {
            case R.id.tvYisi:
            url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=1";
            intent = new Intent(this, WebActivity_.class);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_privacy_policy));
            intent.putExtra("URL", url);
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "1");
            startActivity(intent);
            break;
            case R.id.tvPintai:
            url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=3";
            intent = new Intent(this, WebActivity_.class);
            intent.putExtra("URL", url);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_user));
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "3");
            startActivity(intent);
            break;
            case R.id.tvExplain:
            url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=4";
            intent = new Intent(this, WebActivity_.class);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_explain));
            intent.putExtra("URL", url);
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "4");
            startActivity(intent);
        }

    }

    //申请相应的权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 123 on API 23 and above, this scans the grant results and stops at the
        // first -1, which is PackageManager.PERMISSION_DENIED.
        switch (requestCode) {
            case 123: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isSuccess = true;
                    for (int result : grantResults) {
                        if (result == -1) {
                            isSuccess = false;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles picks from the login-type picker, where only the phone-login id is acted on. When
     * PermissionUtili.checkPermission returns false for READ_PHONE_STATE, it goes straight to the
     * phone/password screen. Otherwise selectOpenActivity decides whether one-click login can be
     * tried.
     */
    GetCouponListener getCouponListener = new GetCouponListener() {
        @Override
        public void getId(String id) {

            if (id.equals(phoneNumberLogin) ) {
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                if (!PermissionUtili.checkPermission(LoginNewActivity.this, permissions)) {
                    startFastAndPwdLoginActivity();
                } else {
                    selectOpenActivity();
                }
            }
        }

        @Override
        public void getValue(String value) {

        }
    };

}
