/*
 * Settings screen with a push-notification switch, a cache size display, navigation items and a
 * logout button. initView loads user info to set the push switch, computes the cache size, titles
 * and wires the items, and hides logout for member type "3". Toggling the notification switch
 * flips it locally and then sends the new push setting; a failed update flips it back. Logout
 * clears the cached login and finishes the screen. The cache row clears Glide's disk cache and the
 * app cache on a background task, then recomputes the size.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.AddressManageFragment_;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.DataCleanManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ItemIconTextIcon;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.ViewSwitch;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.itemIconTextIcon1)
    ItemIconTextIcon itemIconTextIcon1;
    @ViewById(R.id.itemIconTextIcon2)
    ItemIconTextIcon itemIconTextIcon2;
    @ViewById(R.id.itemIconTextIcon3)
    ItemIconTextIcon itemIconTextIcon3;

    @ViewById(R.id.textView200)
    TextView txtExit;
    @ViewById(R.id.mySwitchopensmallpic)
    ViewSwitch mySwitchopensmallpic;
    @ViewById(R.id.mySwitnotifi)
    ViewSwitch mySwitnotifi;
    @ViewById(R.id.relaClearup)
    RelativeLayout relaClearup;
    @ViewById(R.id.txtCachnum)
    TextView txtCachnum;

    @AfterViews
    public void initView() {

        // Starts the user-info request first; its callback sets the notification switch from the
        // server's push flag and closes the progress that getUserInfo shows.
        getUserInfo();

        try {
            // If computing the size throws, the label keeps its layout text and only a stack trace
            // is printed.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            txtCachnum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSupportActionBar(mNavbar);
        itemIconTextIcon1.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon1.setTitle(getString(R.string.setting_message));

        itemIconTextIcon2.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon2.setTitle(getString(R.string.setting_userandsafe));
        itemIconTextIcon3.setLeftWidth(Utils.dip2px(getActivity(), 15));
        itemIconTextIcon3.setTitle(getString(R.string.setting_address));

        mySwitchopensmallpic.setTitle(getString(R.string.setting_open_smallpic));
        mySwitnotifi.setTitle(getString(R.string.setting_open_mySwitnotifi));


        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                SettingActivity.this.finish();
            }
        });

        itemIconTextIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, PersonalSettingActivity.class);
                startActivity(intent);
            }
        });

        itemIconTextIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(AddressManageFragment_.builder().build());
            }
        });

        itemIconTextIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserSafeActivity_.class);
                startActivity(intent);
            }
        });
        //判断是否是游客登录，如果是则隐藏退出按钮
        if (UserSpreManager.getInstance().getMemberType().equals("3")) {
            //游客
            txtExit.setVisibility(View.GONE);
        } else {
            txtExit.setVisibility(View.VISIBLE);
        }

        relaClearup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The cleanup runs in ClearCachAsynTask, whose onPostExecute closes this progress
                // and refreshes the size label.
                new ClearCachAsynTask().execute("");
            }
        });
    }

    @Click({R.id.mySwitchopensmallpic, R.id.mySwitnotifi})
    public void setswitch(View v) {
        switch (v.getId()) {
            case R.id.mySwitchopensmallpic:
                // The small-picture switch only toggles its own state here; no request is sent.
                mySwitchopensmallpic.setswitch();
                break;
            case R.id.mySwitnotifi:
                mySwitnotifi.setswitch();
                // The switch is flipped before the request, so ison is the new state: on sends "1"
                // and off sends "2".
                boolean ison = mySwitnotifi.ischecked();
                if (ison) {
                    //打开
                    setPush("1");
                } else {
                    //关闭
                    setPush("2");
                }
                break;
        }
    }

    /**
     * On success the switch is set to match isAcceptPush; on failure only the progress closes and
     * the switch keeps its current state.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(UserInfoResponse data) {
            closeProgress();
            if (data.isAcceptPush()) {
                //接收推送
                mySwitnotifi.setchecked();
            } else {
                mySwitnotifi.setunchecked();
            }
        }

        @Override
        public void fialed(String errorCode, String message) {
            closeProgress();
        }
    };

    private void getUserInfo() {
        showProgress();
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    ResponseResultListener callback_updatenickg = new ResponseResultListener() {
        @Override
        public void success(Object data) {
            closeProgress();
        }

        @Override
        public void fialed(String errorCode, String message) {
            closeProgress();
            // Flips the switch back, undoing the local toggle made in setswitch, so it again shows
            // the setting that failed to change.
            mySwitnotifi.setswitch();
        }
    };

    /**
     * push is "1" or "2" from setswitch; the progress opened here is closed in
     * callback_updatenickg on either outcome.
     */
    private void setPush(String push) {
        showProgress();
        UserManager.updateNich("", push, new PostSubscriber<>().getSubscriber(callback_updatenickg));
    }

    @Click(R.id.textView200)
    void exitLogin() {
        showProgress("正在退出");
        // The callback below handles both outcomes; on failure the login cache is untouched and
        // only the progress closes.
        UserManager.exitlogin(new PostSubscriber<String>().getSubscriber(callback));

    }

    ResponseResultListener<String> callback = new ResponseResultListener<String>() {
        @Override
        public void success(String data) {
            ToastUtil.showToast("退出成功");
            closeProgress();
            //清除缓存的用户信息

            UserSpreManager instance = UserSpreManager.getInstance();
            // The cached login is replaced with a fresh LoginResponse after clearLogin, and the
            // connection flag, stored password and sign time (-1) are then reset.
            LoginResponse cache = new LoginResponse();
            cache.clearLogin();
            UserSpreManager.getInstance().setLoginResponseCache(cache);
            instance.setLoginConnect(false);
            instance.setUserPasswd("");
            instance.setSignTime(-1L);
            // Both branches finish the screen, and only an empty device ID also posts
            // RefreshListener(true) first; finish does not return from this method, so the steps
            // below still run.
            if (TextUtils.isEmpty(Tool.getDeviceID(SettingActivity.this))) {
                EventBus.getDefault().post(new RefreshListener(true));
                SettingActivity.this.finish();
            } else {
                SettingActivity.this.finish();

            }

            // The sticky event stays in EventBus for subscribers that register later; the red-bag
            // rain service is started only while the app is in the foreground.
            EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
            Intent intent = new Intent(SettingActivity.this, RedBagRainService.class);
            if(MyApplication.getInstance().isForeground()){
                SettingActivity.this.startService(intent);
            }
            UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
        }

        @Override
        public void fialed(String errorCode, String message) {
            LogUtil.E("错误提醒", "错误码：" + errorCode + "   错误信息：" + message);
            closeProgress();
        }
    };

    class ClearCachAsynTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Glide's clearDiskCache must run off the main thread, which is why it is called in
            // doInBackground; the result passed on is always null.
            Glide.get(SettingActivity.this).clearDiskCache();
            DataCleanManager.clearAllCache(SettingActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so it can close the progress and update txtCachnum with the
            // size measured after cleanup.
            closeProgress();
            try {
                String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                txtCachnum.setText(totalCacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
