/*
 * Binds the signed-in member's WeChat account. Once the views are bound, afterView sets up the nav
 * bar and the agreement checkbox. Tapping the WeChat row while the agreement is ticked runs
 * OtherLoginAsynTask, which clears any stored ShareSDK WeChat authorization and requests user info
 * with this activity as the callback. onComplete reads the unionid from the platform's stored data
 * and sends it, with the member id from the login cache, in a member-relation request; on success
 * it posts an EventBusNormal event and closes the screen. The agreement links open WebActivity_
 * with the privacy-policy URL plus a type parameter.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ItemModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetMemberRelationRequest;
import com.jq.mz.network.models.responses.GetMemberRelationResponse;
import com.jq.mz.views.widget.LoginNavBar;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信
 */

@EActivity(R.layout.activity_verify_wxin)
public class VerifyWxinActivity extends BaseActivity implements PlatformActionListener {

    @ViewById(R.id.loginBar)
    LoginNavBar loginBar;
    @ViewById(R.id.constraintLayout2)
    RelativeLayout rvWechatPay;
    @ViewById(R.id.tvYisi)
    TextView tvYisi;
    @ViewById(R.id.tvPintai) TextView tvPintai;
    @ViewById(R.id.tvExplain) TextView tvExplain;
    @ViewById(R.id.imgSelt)
    ImageView imgSelt;
    /**
     * Whether the agreement is ticked; it starts true to match the checked icon set in initView,
     * and it gates both click paths that lead to WeChat binding.
     */
    private boolean selectxieyi  = true;
    private UserSpreManager userSpreManager = UserSpreManager.getInstance();
    private List<ItemModel> mList = new ArrayList<ItemModel>();

    @AfterViews
    void afterView() {
        initView();
        initEvent();
    }

    private void initView() {
        loginBar.setLeftMenuIcon(R.drawable.icon_back_login);
        loginBar.setTitle(R.string.verify_wxin);
        // Must stay in step with the initial true value of selectxieyi, or the icon and the gate
        // would disagree.
        imgSelt.setImageResource(R.drawable.ic_check_blue);
    }

    private void initEvent() {
        loginBar.setOnMenuClickListener(new LoginNavBar.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });
        // afterView runs after the view bindings, so this listener replaces the one bound to the
        // same row; both paths apply the same agreement check before calling otherLogin.
        rvWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!selectxieyi){
                    ToastUtil.showToast(getString(R.string.agreement_wain_info));
                    return;
                }
                otherLogin(Wechat.NAME);
            }
        });
    }

    @Click(R.id.imgSelt)
    public void selectXieyi(){
        // The flag and the icon always change together, so the image shows whether binding is
        // currently allowed.
        if(!selectxieyi){
            imgSelt.setImageResource(R.drawable.ic_check_blue);
            selectxieyi = true;
        }else{
            imgSelt.setImageResource(R.drawable.ic_unselected);
            selectxieyi = false;
        }
    }

    public void otherLogin(String platName) {
        // The progress indicator is closed by onPostExecute when the task returns, and again by
        // whichever platform callback fires.
        showProgress();
        OtherLoginAsynTask asynTask = new OtherLoginAsynTask(platName);
        asynTask.execute("");
    }

    class OtherLoginAsynTask extends AsyncTask<String, Void, String> {
        private String platName;

        public OtherLoginAsynTask(String platName) {
            this.platName = platName;
        }

        @Override
        protected String doInBackground(String... params) {
            Platform plat = ShareSDK.getPlatform(platName);
            // Clearing the stored account forces a fresh authorization instead of reusing an
            // earlier one.
            plat.removeAccount(true);
            if (platName.equals(Wechat.NAME)) {
                // Only WeChat gets SSOSetting(false); any other platform name skips it.
                plat.SSOSetting(false);
            }
            plat.setPlatformActionListener(VerifyWxinActivity.this);
            // Passing null asks for the user's own info; the outcome arrives later through
            // onComplete, onError or onCancel on this activity.
            plat.showUser(null);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeProgress();
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        closeProgress();
        String openId = "";
        // For any platform other than WeChat the id stays empty and is sent as an empty string.
        if(platform.getName().equals(Wechat.NAME)){//微信
            openId =  platform.getDb().get("unionid");
        }
        // Requires a cached login response, because the member id is read from it.
        String memberId =  UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetMemberRelationRequest request = new GetMemberRelationRequest(memberId,"2", "", openId, "");
        addSubscription(new InterfaceManager().getMemberRelation(request, new ResultResponseListener<GetMemberRelationResponse>() {
            @Override
            public void success(GetMemberRelationResponse response, String code, String msg, String model) {
                closeProgress();
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.showToast(response.getMsg());
                }
                // The server message is shown first, whether or not the call succeeded; only a
                // success posts the event and closes the screen.
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new EventBusNormal("0007","",""));
                    finish();
                }
            }


            @Override
            public void fialed(String code, String message, boolean showToast) {
                closeProgress();
                // A failure shows a toast only when showToast is set and the message is not empty.
                if (showToast && !TextUtils.isEmpty(message)) ToastUtil.showToast(message);
            }
        }));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        closeProgress();
        // Dropping the stored account after an error means the next attempt starts a new
        // authorization.
        platform.removeAccount(true);
        // Compares the exception's toString with a class name, which matches only when the
        // exception carries no message; any other error shows the generic failure text.
        if(throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")){
            ToastUtil.showToast("尚未安装微信,请安装微信客户端");
        }else {
            ToastUtil.showToast("认证失败");
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling only hides the progress; no request is sent.
        closeProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Click(
            {
                    R.id.constraintLayout2,
                    R.id.tvPintai,
                    R.id.tvExplain,
                    R.id.tvYisi
            })
    void xieyi(View view) {
        // The three links differ only in title, type query value and rule_type extra; for example,
        // tvPintai opens the policy URL with ?type=3 and rule_type "3".
        switch (view.getId()) {
            case R.id.tvYisi:
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() +"?type=1";
                Intent intent = new Intent(this,WebActivity_.class);
                intent.putExtra("ActionbarTitle",getString(R.string.agreement_privacy_policy));
                intent.putExtra("URL",url);
                intent.putExtra("need_title_right_downLoad","1");
                intent.putExtra("rule_type","1");
                startActivity(intent);
                break;
            case R.id.tvPintai:
                url = UserSpreManager.getInstance().getPrivacyPolicyUrl() +"?type=3";
                intent = new Intent(this,WebActivity_.class);
                intent.putExtra("URL",url);
                intent.putExtra("ActionbarTitle",getString(R.string.agreement_user));
                intent.putExtra("need_title_right_downLoad","1");
                intent.putExtra("rule_type","3");
                startActivity(intent);
                break;
            case R.id.tvExplain:
                url = UserSpreManager.getInstance().getPrivacyPolicyUrl() +"?type=4";
                intent = new Intent(this,WebActivity_.class);
                intent.putExtra("ActionbarTitle",getString(R.string.agreement_explain));
                intent.putExtra("URL",url);
                intent.putExtra("need_title_right_downLoad","1");
                intent.putExtra("rule_type","4");
                startActivity(intent);
                break;
            // Applies the same agreement check and login call as the listener set in initEvent, so
            // either path behaves alike.
            case R.id.constraintLayout2:
                if(!selectxieyi){
                    ToastUtil.showToast(getString(R.string.agreement_wain_info));
                    return;
                }
                otherLogin(Wechat.NAME);
                break;
        }
    }



}
