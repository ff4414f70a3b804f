/*
 * Customer-service screen with four rows: online chat, service hotline, help page and feedback.
 * Once the views are bound, afterView titles the rows and asks UserManager for the user profile,
 * and the reply is stored in userInfo and in the UserSpreManager cache. One click handler switches
 * on the tapped view's id. It opens a web page, the feedback screen or the chat list, or shows a
 * dial dialog filled from cached hotline data. Field binding and the calls to afterView and
 * clickmethod come from the MyCenterCustomerServiceActivity_ subclass.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIconMine;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Title: 我的Activity
 * @Description: 我的Activity
 */

@EActivity(R.layout.activity_mycenter_customer_service)
public class MyCenterCustomerServiceActivity extends BaseActivity {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.itemIconTextIcon9)
    ItemIconTextIconMine itemIconTextIconMineServer;
    @ViewById(R.id.itemIconHelp)
    ItemIconTextIconMine itemIconHelp;
    @ViewById(R.id.itemIconTextIcon6)
    ItemIconTextIconMine itemIconTextIconFeedBack;
    @ViewById(R.id.itemIconTextIcon10)
    ItemIconTextIconMine itemIconTextIconServiceHotline;


    private UserInfoResponse userInfo;

    /**
     * Runs once the fields are bound, so initView can use every row; the profile request starts
     * only after the rows are titled.
     */
    @AfterViews
    void afterView(){
        initView();
        initData();
    }


    public void initView(){
        setSupportActionBar(mNavbar);
        // The left nav button ends this activity, after super.onLeftMenuClick has run.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener(){

            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        // Every row gets its title from a string resource and the same left width, 15 passed
        // through Utils.dip2px.
        itemIconTextIconMineServer.setTitle(getString(R.string.tab_mine_server));
        itemIconTextIconMineServer.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconServiceHotline.setTitle(getString(R.string.tab_mine_server_phone));
        itemIconTextIconServiceHotline.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconHelp.setTitle(getString(R.string.tab_mine_help));
        itemIconHelp.setLeftWidth(Utils.dip2px(getActivity(),15));
        itemIconTextIconFeedBack.setTitle(getString(R.string.tab_mine_feedback));
        itemIconTextIconFeedBack.setLeftWidth(Utils.dip2px(getActivity(),15));
    }


    public void initData() {
        getUserInfo();
    }

    /**
     * The listener is wrapped by PostSubscriber and handed to UserManager; the result arrives
     * later in callback_getuserinfo, not as a return value here.
     */
    private void getUserInfo(){
        UserManager.getUserInfo(new PostSubscriber<>().getSubscriber(callback_getuserinfo));
    }


    @Click({R.id.itemIconHelp,R.id.itemIconTextIcon6,R.id.itemIconTextIcon9,R.id.itemIconTextIcon10})
    public void clickmethod(View view){
        switch (view.getId()) {
            case R.id.itemIconHelp:
                // The URL is the cached help base with the cached user id appended directly, with
                // no separator: base "B" and id "7" give "B7". The action bar title extra is
                // empty.
                String url=UserSpreManager.getInstance().getHelpUrl();
                String userId=UserSpreManager.getInstance().getUserId();
                Intent intent=new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle","");
                intent.putExtra("URL",url+userId);
                startActivity(intent);
                break;
            case R.id.itemIconTextIcon6:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.itemIconTextIcon9:
                // Chat opens only when inspectNet() reports a connection; otherwise a
                // network-error toast is shown and nothing is started.
                if (inspectNet()) {
                    ChatListActivity.start("0");
                } else {
                    ToastUtil.showToast("网络异常，请检查网络连接...");
                }
                break;
            case R.id.itemIconTextIcon10:
                // The dialog is shown first and then configured. Content and sub-content fall back
                // to an empty string when the cached hotline number or working hours are null.
                final CallAlertDialog myAlertDialog = new CallAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("是否拨打");
                myAlertDialog.setRightText("拨打");
                myAlertDialog.setLeftColor(R.color.color_333333);
                myAlertDialog.setRightColor(R.color.color_333333);


                myAlertDialog.setContent(UserSpreManager.getInstance().getCustomerServiceMobile() == null ? "" : UserSpreManager.getInstance().getCustomerServiceMobile());
                myAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());


                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read from the cache again at tap time rather than taken
                        // from the null-guarded text shown in the dialog, and the dialog is then
                        // dismissed.
                        Tool.intentPhone(getActivity(), UserSpreManager.getInstance().getCustomerServiceMobile());
                        myAlertDialog.dismiss();
                    }
                });
                break;

        }
    }



    /**
     * Created with the instance, so it exists before afterView sends the request. On success the
     * response replaces userInfo and is written to the UserSpreManager cache. On failure only a
     * fixed log line is written; msg and detail are not used.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse response) {
           userInfo=response;

            UserSpreManager.getInstance().setUserInfoResponseCache(userInfo);
        }

        @Override
        public void fialed(String msg, String detail) {
            LogUtil.E("fialed", "fialed");
        }
    };
}
