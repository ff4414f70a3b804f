/*
 * Shows the account-security screen with rows for the password, the phone number, WeChat binding
 * and account cancellation. It first fills the rows from the cached member type, then refreshes
 * them from the server's user-info response. afterView runs once views are bound: it sets titles,
 * requests user info and wires the back button. Row taps start other screens, most of them for a
 * result, and onActivityResult uses the returned code and extras to update a row, refetch user
 * info or close this screen. The WeChat row runs a ShareSDK authorization in an AsyncTask with
 * this activity as listener, and on completion sends the unionid to the server to bind.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.AcitivtyFinishListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIcon;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_usersafe)
public class UserSafeActivity extends BaseActivity implements PlatformActionListener {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.item_password) ItemIconTextIcon item_password;
    @ViewById(R.id.item_phone) ItemIconTextIcon item_bind_phone;
    @ViewById(R.id.item_wechat) ItemIconTextIcon item_wechat;
    @ViewById(R.id.item_cancleuser) ItemIconTextIcon item_cancleuser;

    /**
     * This is set by the user-info response and after a password is set. Until then, tapping the
     * password row opens the set-password screen.
     */
    private boolean hasPwssword = false;

    /**
     * The order matters: initView sets placeholder titles first, and the getUserInfo callback
     * overwrites them when the response arrives.
     */
    @AfterViews
    void afterView(){
        initView();
        initData();
        initEvent();
    }

    private void initData(){
        getUserInfo();
    }

    private void initView(){
        String memberType = UserSpreManager.getInstance().getMemberType();
        item_password.setTitle(getString(R.string.persetting_changepas));
        item_password.setLeftWidth(Utils.dip2px(getActivity(),15f));
        // Member type "3" gets the bind title and every other type gets the change title. Both
        // branches clear the right text, which clickListener reads as the current phone number.
        if(memberType.equals("3")){
            item_bind_phone.setTitle("绑定手机");
            item_bind_phone.setLeftWidth(Utils.dip2px(getActivity(),15f));
            item_bind_phone.setRightText("");
        }else {
            item_bind_phone.setTitle("更换手机号码");
            item_bind_phone.setLeftWidth(Utils.dip2px(getActivity(),15f));
            item_bind_phone.setRightText("");
        }
        item_wechat.setTitle(getString(R.string.share_weichat));
        item_wechat.setLeftWidth(Utils.dip2px(getActivity(),15f));
        item_wechat.setRightText("");
        item_cancleuser.setTitle("注销账户");
        item_cancleuser.setLeftWidth(Utils.dip2px(getActivity(),15f));
        item_cancleuser.setRightText("");
    }

    void initEvent(){
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These four ids are wired to this method by the underscore subclass's onViewChanged, so an id
     * added here also needs a view in the layout.
     */
    @Click({R.id.item_cancleuser,R.id.item_password,R.id.item_wechat,R.id.item_phone})
    void clickListener(View view){
        String memberType = UserSpreManager.getInstance().getMemberType();
        switch (view.getId()){
            case R.id.item_password:
                // hasPwssword picks the screen: the change-password screen with request code
                // 10000, or the set-password screen with 10001.
                if(hasPwssword){
                    startActivityForResult(new Intent(this,ChangePwdActivity_.class),10000);
                }else {
                startActivityForResult(new Intent(this,SettingPasswordActivity_.class),10001);
                }
                break;
            case R.id.item_wechat:
                otherLogin(Wechat.NAME);
                break;
            case R.id.item_cancleuser:
                Intent intent = new Intent(getActivity(), CancleConditionActivity_.class);
                intent.putExtra("fromUserSafe",true);
                startActivity(intent);
                break;

            case R.id.item_phone:
                // The phone row's right text stays empty until the user-info success sets it to
                // the mobile, so an empty text means no phone is known. For member types "2" and
                // "3" an empty text opens BindPhoneActivity_ with "visitor" set to true. Every
                // other case opens ChangePhoneActivity_.
                String mobilephone = item_bind_phone.getRightText();
                if(memberType.equals("2") || memberType.equals("3")){
                    if(TextUtils.isEmpty(mobilephone)){
                        Intent bindPhoneIntent = new Intent(getActivity(), BindPhoneActivity_.class);
                        bindPhoneIntent.putExtra("visitor",true);
                        startActivityForResult(bindPhoneIntent,20171);
                    }else {
                        startActivityForResult(new Intent(this,ChangePhoneActivity_.class),10013);
                    }
                }else {
                    startActivityForResult(new Intent(this,ChangePhoneActivity_.class),10013);
                }
                break;
        }
    }

    private void getUserInfo(){
        showProgress();
        // The response reaches callback_getuserinfo through PostSubscriber; the progress shown
        // here is closed in both its success and fialed paths.
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse userInfoResponse) {
            hasPwssword = userInfoResponse.isHasPwd();

            // A non-empty mobile shows the password and WeChat rows and sets the change title. An
            // empty one hides both rows and sets the bind title, so those rows appear only for
            // accounts with a phone number.
            if(!TextUtils.isEmpty(userInfoResponse.getMobile())){
                item_bind_phone.setRightText(userInfoResponse.getMobile());
                item_password.setVisibility(View.VISIBLE);
                item_wechat.setVisibility(View.VISIBLE);
                item_bind_phone.setTitle("更换手机号码");
            }else {
                item_bind_phone.setRightText("");
                item_password.setVisibility(View.GONE);
                item_wechat.setVisibility(View.GONE);
                item_bind_phone.setTitle("绑定手机");
            }

            if(hasPwssword){
                item_password.setTitle("修改密码");
            }else {
                item_password.setTitle("设置密码");
            }

            // The WeChat row's right text follows isHasBindingWx from the same response, so
            // refetching user info after binding updates it.
            item_wechat.setRightText(userInfoResponse.isHasBindingWx() ? "更换绑定" : "未绑定");
            closeProgress();
        }

        @Override
        public void fialed(String code, String msg) {
            closeProgress();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches test resultCode as set by the child screen, not requestCode, and nothing
        // runs when data is null. Code 10000 with the "finish" extra true posts
        // AcitivtyFinishListener on EventBus and closes this screen. Code 10101 copies the
        // returned "phone" extra into the phone row. Code 20711 refetches user info.
        if(data != null){
            if(resultCode == 10000){
                boolean isFinish = data.getBooleanExtra("finish",false);
                if(isFinish){
                    EventBus.getDefault().post(new AcitivtyFinishListener(true));
                    finish();
                }
            }else if(resultCode == 10101){
                String phone = data.getStringExtra("phone");
                item_bind_phone.setRightText(phone);
            }else if(resultCode == 20711){
                getUserInfo();
            }else if (resultCode == 10001){
                // A password now exists, so the title and hasPwssword both switch to change-password.
                hasPwssword = true;
                item_password.setTitle("修改密码");
            }
        }
    }


    /**
     * 第三方登录
     */
    public void otherLogin(String other) {
        // The progress shown here is closed by the task's onPostExecute and also by onComplete or
        // onCancel.
        showProgress();
        new OtherLoginAsynTask(other).execute("");
    }

    /**
     * doInBackground configures the named platform and calls showUser(null), always returning
     * null. onPostExecute then closes the progress on the main thread. The string passed to
     * execute is not read.
     */
    class OtherLoginAsynTask extends AsyncTask<String, Void, String> {

        private String platName;

        public OtherLoginAsynTask(String platName) {
            this.platName = platName;
        }

        @Override
        protected String doInBackground(String... params) {
            Platform plat = ShareSDK.getPlatform(platName);
            // Any stored account on the platform is removed first, so each tap starts a new
            // authorization.
            plat.removeAccount(true);
            if (platName.equals(Wechat.NAME)) {
                plat.SSOSetting(false);
            }
            // The listener is set before showUser so that the outcome reaches onComplete, onError
            // or onCancel on this activity.
            plat.setPlatformActionListener(UserSafeActivity.this);
            plat.showUser(null);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeProgress();// 关闭加载中
        }

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        closeProgress();
        String plat = platform.getName();
        // openId stays empty for any platform other than WeChat; for WeChat it is the "unionid"
        // value from the platform's db.
        String openId = "";
        if(plat.equals(Wechat.NAME)){
            openId = platform.getDb().get("unionid");
        }

        // On success, user info is refetched so the WeChat row text updates. On failure, the
        // server message is shown, or a fixed text when that message is empty.
        UserManager.bindingWeChat(openId, new ResponseResultExtendListener<Object>() {

            @Override
            public void fialed(String code, String msg) {
                ToastUtil.showToast(TextUtils.isEmpty(msg) ? "绑定失败" : msg);
            }

            @Override
            public void success(Object data, String code, String msg, String tag) {
                getUserInfo();
                ToastUtil.showToast("绑定成功");
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The stored account is cleared, and the toast is chosen by comparing throwable.toString()
        // with an exception class name. Throwable.toString() equals the bare class name only when
        // the throwable has no message.
        platform.removeAccount(true);
        if(throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")){
            ToastUtil.showToast("尚未安装微信,请安装微信客户端");
        }else{
            ToastUtil.showToast("认证失败");
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        closeProgress();
    }
}
