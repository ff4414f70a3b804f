/*
 * Logs the user in with a phone number and password, or with WeChat through ShareSDK. Both routes
 * deliver their LoginResponse to the same callback field. On success, that callback caches the
 * response and the typed credentials in UserSpreManager, posts refresh events on EventBus, and
 * either returns a result to the caller or starts MainActivity_, depending on the intent extras.
 * When a cached phone and password exist and the login-connect flag is set, initView submits the
 * login automatically. ShareSDK authorization outcomes come back through the
 * PlatformActionListener methods: onComplete forwards to loginThird, and onError reaches the UI
 * through mmhandler.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ItemMineIcTeIc;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@Deprecated
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.edtPhone)
    EditText edtPhone;
    @ViewById(R.id.edtPassword)
    EditText edtPassword;
    @ViewById(R.id.forgetTxt)
    TextView forgetTxt;
    @ViewById(R.id.itemIconTextView2)
    ItemMineIcTeIc itemIconTextView2;
    @ViewById(R.id.imgEye)
    ImageView imgEye;
    /**
     * Tracks whether the password is currently shown, flipped by eye.
     */
    private boolean selecteye = false;

    private UserSpreManager userSpreManager = UserSpreManager.getInstance();
    private Context mContent;

    MyAlertWebviewDialog myAlertDialog;

    @AfterViews
    public void initView() {
        mContent = this;

        // The hindeRegist extra hides the register entry even for users whose member type is not
        // "3".
        boolean isIntent = getIntent().getBooleanExtra("hindeRegist", false);
        // Assumes UserSpreManager returns a non-null member type, because equals is called on it
        // directly.
        String memberType = userSpreManager.getMemberType();
        boolean logincon = userSpreManager.isLoginConnect();

        String telephone = userSpreManager.getUserTelePhone(); // 缓存电话号码
        String password = userSpreManager.getUserPasswd();       // 缓存登陆密码

        if (memberType.equals("3")) { // 隐藏注册按钮
            mNavbar.setRightTxt("");
        } else {
            if (isIntent) {         // 隐藏注册按钮
                mNavbar.setRightTxt("");
            } else {
                mNavbar.setRightTxt(getString(R.string.app_regist));
            }
        }

        setSupportActionBar(mNavbar);

        edtPhone.setText(telephone);
        edtPassword.setText(password);

        // Auto-login needs both cached values and the login-connect flag, which the success
        // callback sets to true.
        if (!TextUtils.isEmpty(telephone) && !TextUtils.isEmpty(password)) {
            if (logincon) {
                getLogin();
            }
        }

        itemIconTextView2.setText("微信");
        itemIconTextView2.setIcon(R.drawable.ssdk_oks_classic_wechat);

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){
            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                // The member type is checked again on tap because hiding the entry only blanks its
                // text.
                if (!userSpreManager.getMemberType().equals("3")) {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity_.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }
    @Click(R.id.imgEye)
    public void eye(){
        if (!selecteye) {
            imgEye.setImageResource(R.drawable.ic_eye);
            edtPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            selecteye = true;
        } else {
            imgEye.setImageResource(R.drawable.ic_eyes_closed);
            edtPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            selecteye = false;
        }
    }
    @Click(R.id.itemIconTextView2)
    public void itemClick(){
        otherLogin(Wechat.NAME);
    }

    @Click(R.id.btnLogin)
    public void login() {
        Tool.hideInputMethod(this, edtPassword);
        getLogin();
    }

    @Click(R.id.forgetTxt)
    public void forgetpassword() {
        Intent in = new Intent(this, ForgetPasswordActivity_.class);
        startActivity(in);
    }

    void getLogin() {
        final String userName = edtPhone.getText().toString(); // 用户名
        final String password = edtPassword.getText().toString();    // 密码
        // Checks run in this order: empty account, empty password, then phone format. Only the
        // first failure is shown.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(mContent, "请输入帐号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(mContent, "请输入密码");
            return;
        }
        if (!Tool.checkPhoneNum(userName)) {
            ToastUtil.showToast(mContent, "请输入正确的手机号");
            return;
        }

        String version = Tool.getAppVersion(this, true); // 版本名
        String versionCode = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(this);
        showProgress("正在登录");
        // The channel name and the device id are sent with the credentials; the result arrives in
        // callback.
        UserManager.login(userName, password, version, versionCode, ip,
                Tool.getChannelName(this), Tool.getDeviceID(this), new PostSubscriber<LoginResponse>().getSubscriber(callback));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress indicator still showing when the activity returns to the front, for
        // example after leaving for the WeChat authorization screen.
        closeProgress();
    }


    /**
     * 第三方登录：在后台任务中拉起对应平台的授权
     *
     * @param nike 平台名
     */
    public void otherLogin(String nike) {
        showProgress();
        // Platform setup and showUser run off the main thread; the outcome arrives later through
        // onComplete, onError or onCancel.
        OtherLoginAsynTask otherLoginAsynTask = new OtherLoginAsynTask(nike);
        otherLoginAsynTask.execute("");
    }

    class OtherLoginAsynTask extends AsyncTask<String, Void, String> {
        private String platName;

        public OtherLoginAsynTask(String platName) {
            super();
            this.platName = platName;
        }

        @Override
        protected String doInBackground(String... params) {
            Platform wechat = ShareSDK.getPlatform(platName);
            // Removes any stored account first, so that showUser asks for a fresh authorization.
            wechat.removeAccount(true);
            if (platName.equals(Wechat.NAME)) {
                wechat.SSOSetting(false);
            }
            // Points ShareSDK callbacks at the enclosing activity, so the result reaches
            // onComplete, onError or onCancel rather than this task.
            wechat.setPlatformActionListener(LoginActivity.this);
            wechat.showUser(null);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs as soon as doInBackground returns, which can be before the user finishes
            // authorizing.
            closeProgress();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mmhandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            closeProgress();
            // Message 1 means the WeChat client is missing; any other code shows a generic
            // authentication failure.
            switch (msg.what) {
                case 1: {
                    ToastUtil.showToast("尚未安装微信,请安装微信客户端");
                }
                break;
                default: {
                    ToastUtil.showToast("认证失败");
                }
                break;
            }
        }
    };

    ResponseResultListener callback = new ResponseResultListener<LoginResponse>() {

        @Override
        public void success(LoginResponse response) {
            closeProgress();
            // A non-empty error message means the account cannot log in normally; a dialog offers
            // the customer service number returned in the response.
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                showCancleDialog(response.getErrorMsg(), response.getMobile());
            } else {
                String telephone = edtPhone.getText().toString(); // 缓存电话号码
                String password = edtPassword.getText().toString();    // 缓存登陆密码
                // The typed phone and password are cached only on success, and they feed the next
                // auto-login in initView.
                userSpreManager.setLoginResponseCache(response);
                userSpreManager.setLoginConnect(true);
                userSpreManager.setUserTelePhone(telephone);
                userSpreManager.setUserPasswd(password);

                String fromActivity = LoginActivity.this.getIntent().getStringExtra("fromActivity");
                // Routing order: a WebActivity caller gets result 1001 with loginsuccess=true.
                // Otherwise, resultLogin=true gives result 1002 with login="true". Otherwise
                // MainActivity_ is started.
                if (fromActivity != null && fromActivity.equals("WebActivity")) {
                    Intent intent = new Intent();
                    intent.putExtra("loginsuccess", true);
                    setResult(1001, intent);
                    finish();
                } else {
                    boolean resultIntent = LoginActivity.this.getIntent().getBooleanExtra("resultLogin", false);
                    if (resultIntent) {
                        Intent in = new Intent();
                        in.putExtra("login", "true");
                        setResult(1002, in);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, MainActivity_.class);
                        intent.putExtra("login", "true");
                        startActivity(intent);
                    }
                    finish();
                }
                // finish() does not stop this method, so both events are posted in every success
                // branch.
                EventBus.getDefault().post(new RefreshListener(true));
                EventBus.getDefault().post(new SvipBuySuccessEvent());
            }
        }

        @Override
        public void fialed(String error, String errorMsg) {
            closeProgress();
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        PlatformDb db = platform.getDb();
        String unionid = "";
        String code = "";
        // Only WeChat sets the type code "WX" and a union id; any other platform sends empty
        // strings for both.
        if (platform.getName().equals(Wechat.NAME)) {
            code = "WX";
            unionid = db.get("unionid");
        }
        String openId = db.getUserId();
        String userName = db.getUserName();
        String userIcon = db.getUserIcon();
        // The gender is always sent as "0", whatever the platform reports.
        loginThird(code, openId, unionid, userName, userIcon, "0");
    }

    private void loginThird(String type, String toKen, String unionid, String name, String icon, String gender) {
        String version = Tool.getAppVersion(this, true); // 版本名
        String versionCode = Tool.getAppVersion(this, false);
        String ip = Tool.getIP(this);
        // The open id is passed as the token argument, alongside a fixed location string and an
        // empty field; the response goes to the same callback as password login.
        UserManager.loginthird(Tool.getChannelName(this), toKen, unionid, type, name, "福建省厦门市", icon, gender, "", version, versionCode, ip, Tool.getDeviceID(this), new PostSubscriber<LoginResponse>().getSubscriber(callback));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Removes the stored account so that the next attempt starts a fresh authorization.
        platform.removeAccount(true);
        String userException = throwable.toString();
        // The exception is identified by comparing its toString() text, so any message appended to
        // that text sends the generic code 2 instead of 1.
        if (userException.equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
            new Thread() {
                @Override
                public void run() {

                    try {
                        mmhandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {

                    try {
                        mmhandler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }.start();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled authorization only closes the progress indicator; no toast is shown.
        closeProgress();
        LogUtil.E("onCancel", "onCancel");
    }

    void showCancleDialog(String content, final String phone) {
        // Skips the dialog when the activity is already finishing, since a dialog cannot be shown
        // on a closing window.
        if (isFinishing()) {
            return;
        }
        myAlertDialog = new MyAlertWebviewDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(content);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("取消");
        myAlertDialog.setLeftText("拨打客服电话");
        // The left, positive button dials the given phone through Tool.intentPhone; the right
        // button only dismisses.
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.intentPhone(getActivity(), phone);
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
}
