/*
 * Verifies a phone number with an SMS code and submits a member-relation request for it. getcode
 * validates the number, starts a 60-second MyCount countdown on the code button and requests a
 * code; if that request fails, the countdown is stopped at once. verifyPhone checks the number,
 * the code and the agreement box, then verfyPhone sends GetMemberRelationRequest with the cached
 * memberId. When the response reports success, an EventBusNormal "0007" event is posted and the
 * screen closes. The agreement texts open WebActivity_ on the privacy policy URL with a type
 * query.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetMemberRelationRequest;
import com.jq.mz.network.models.responses.GetMemberRelationResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_verify_phone)
public class VerifyPhoneActivity extends BaseActivity{

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.edtPhone)     EditText edtPhone;
    @ViewById(R.id.textView4)     TextView sendcode;
    @ViewById(R.id.edtCode)      EditText edtCode;
    @ViewById(R.id.tvPintai)     TextView tvPintai;
    @ViewById(R.id.tvExplain)    TextView tvExplain;
    @ViewById(R.id.tvYisi)       TextView tvYisi;
    @ViewById(R.id.imgSelt)      ImageView imgSelt;
    /**
     * Starts true to match the checked icon set in initView; verifyPhone refuses to submit while
     * it is false.
     */
    private  boolean selectxieyi = true;
    /**
     * True while a countdown runs, so getcode ignores taps instead of sending overlapping code
     * requests; only MyCount.onFinish clears it.
     */
    private boolean timerstart = false;
    private String phonenum;
    private MyCount timer;

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }



    @AfterViews
    public void initView(){
        setSupportActionBar(mNavbar);
        imgSelt.setImageResource(R.drawable.ic_check_blue);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();
            }
        });
    }

    /**
     * The flag and the icon are flipped together so the icon always shows the flag's state.
     */
    @Click(R.id.mlayselect)
    public void selectXieyi(){
        if (!selectxieyi) {
            imgSelt.setImageResource(R.drawable.ic_check_blue);
            selectxieyi = true;
        } else {
            imgSelt.setImageResource(R.drawable.ic_unselected);
            selectxieyi = false;
        }
    }

    @Click(R.id.mtvgetcode)
    public void getcode(){
        if(timerstart){
            return;
        }
        String phone = edtPhone.getText().toString();
        if(TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)){
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the code request is sent and is stopped if the request
        // fails, so a failed send can be retried at once.
        timerstart = true;
        sendcode.setText("60s");
        sendcode.setBackgroundResource(R.drawable.shape_radio_grey_login_getcode);
        // Ticks once a second for 60 seconds; onTick shows whole seconds left, e.g. 42500 ms
        // becomes "42s".
        timer = new MyCount(60*1000,1000);
        timer.start();
        sendCode(phone);
    }

    @Click(R.id.mbtnverfiy)
    void verifyPhone(){
        Tool.hideInputMethod(this,edtCode);
        String phone = edtPhone.getText().toString();
        if(TextUtils.isEmpty(phone) || !Tool.checkPhoneNum(phone)){
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        if(TextUtils.isEmpty(edtCode.getText().toString())){
            ToastUtil.showToast("请输入验证码");
            return;
        }

        if(!selectxieyi){
            ToastUtil.showToast(getString(R.string.agreement_wain_info));
            return;
        }

        verfyPhone(phone);

    }

    private void sendCode(String phone){
        showProgress();
        // The result arrives in callback_getcode, which closes the progress on both paths.
        UserManager.getMobileLoginCode(phone,callback_getcode);
    }

    ResponseResultExtendListener callback_getcode = new ResponseResultExtendListener<String>() {
        @Override
        public void fialed(String code, String msg) {
            closeProgress();
            LogUtil.E("fialed","fialed");
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
            // CountDownTimer.cancel does not call onFinish, so it is called directly to clear
            // timerstart and restore the button's red background and retry text.
            if (timer != null) {
                timer.cancel();
                timer.onFinish();
            }
        }

        @Override
        public void success(String data, String code, String msg, String tag) {
            closeProgress();
            LogUtil.E("success","success");
            ToastUtil.showToast("发送验证码成功");
        }
    };


    private void verfyPhone(String phone){
        phonenum = phone;
        String vericode = edtCode.getText().toString();
        if (TextUtils.isEmpty(vericode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        showProgress();
        // The member id comes from the cached login response, so this screen expects a logged-in
        // user.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        GetMemberRelationRequest request = new GetMemberRelationRequest(memberId,"1",phonenum,"",vericode);
        // Both paths close the progress. On success, a non-empty response message is toasted, and
        // only isSuccess posts the event and finishes. On failure, msg is toasted only when
        // showMessage is true and msg is non-empty.
        addSubscription(new InterfaceManager().getMemberRelation(request, new ResultResponseListener<GetMemberRelationResponse>() {
            @Override
            public void success(GetMemberRelationResponse responese,String code,String msg,String data) {
                closeProgress();
                if (!TextUtils.isEmpty(responese.getMsg())) {
                    ToastUtil.showToast(responese.getMsg());
                }
                if (responese.isSuccess()) {
                    EventBus.getDefault().post(new EventBusNormal("0007","",""));
                    VerifyPhoneActivity.this.finish();
                }
            }

            @Override
            public void fialed(String code, String msg, boolean showMessage) {
                closeProgress();
                if (showMessage) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            }
        }));
    }


    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timerstart = false;
            sendcode.setBackgroundResource(R.drawable.shape_radio_red);
            sendcode.setText(getString(R.string.app_login_getcode_repeat));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 1999 ms shows "1s".
            sendcode.setText(millisUntilFinished /1000+ "s" );
        }
    }

    /**
     * Each text opens WebActivity_ on the policy URL with "?type=N" appended and rule_type set to
     * the same N: tvExplain uses 4, tvPintai 3 and tvYisi 1. Because "?" is appended directly, the
     * stored base URL must carry no query of its own.
     */
    @Click({R.id.tvPintai,R.id.tvExplain,R.id.tvYisi})
    void xieyi(View view){
        switch (view.getId()){
            case R.id.tvExplain:
                String url_privacy = UserSpreManager.getInstance().getPrivacyPolicyUrl();
                url_privacy = url_privacy + "?type="+ 4;
                Intent intent_privacy = new Intent(this, WebActivity_.class);
                intent_privacy.putExtra("ActionbarTitle",getString(R.string.agreement_explain));
                intent_privacy.putExtra("URL",url_privacy);
                intent_privacy.putExtra("need_title_right_downLoad","1");
                intent_privacy.putExtra("rule_type","4");
                startActivity(intent_privacy);
                break;
            case R.id.tvPintai:
                String url_rule = UserSpreManager.getInstance().getPrivacyPolicyUrl();
                url_rule = url_rule + "?type="+ 3;
                Intent intent_rule = new Intent(this, WebActivity_.class);
                intent_rule.putExtra("URL",url_rule);
                intent_rule.putExtra("ActionbarTitle",getString(R.string.agreement_user));
                intent_rule.putExtra("need_title_right_downLoad","1");
                intent_rule.putExtra("rule_type","3");
                startActivity(intent_rule);
                break;
            case R.id.tvYisi:
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl();
                url = url + "?type="+ 1;
                Intent intent = new Intent(this, WebActivity_.class);
                intent.putExtra("ActionbarTitle",getString(R.string.agreement_privacy_policy));
                intent.putExtra("URL",url);
                intent.putExtra("need_title_right_downLoad","1");
                intent.putExtra("rule_type","1");
                startActivity(intent);
                break;
        }
    }

}
