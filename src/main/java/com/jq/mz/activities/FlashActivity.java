/*
 * Runs the launch screen: it loads boot settings, asks for privacy consent when needed, then
 * starts SDKs, background requests and a short countdown before opening the main screen. Control
 * flows from initView into getSystemBootPage. Its success path either shows the consent dialog or
 * calls initPageMessage directly, and accepting the dialog calls the same method. initPageMessage
 * sends the home-category and boot-ad requests, starts the timer task, posts the permission-gated
 * SDK runnable and runs the async task that ends in the startup log request. Fields such as
 * memberId, isDownLoadFlashPicture, systemBootPage and intentChildPage carry state between these
 * callbacks, and intentMethod reads them when it hands off to the main activity.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jq.greendao.MainCategoryIdDao;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.DataCleanManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.FlashIntenModel;
import com.jq.mz.models.JpushResistIdModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.api.HttpInterfaceManager;
import com.jq.mz.network.api.ResponseCallback;
import com.jq.mz.network.models.ResponseParent;
import com.jq.mz.network.models.requests.BundlePictureResquest;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.HomeCategoryRequest;
import com.jq.mz.network.models.requests.LoginLogByStartUpRequest;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.HomeDataResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.StartUpResponse;
import com.jq.mz.network.models.responses.SysConfigResponse;
import com.jq.mz.network.models.responses.SystemBootPagesResponse;
import com.jq.mz.utils.ExecutorsUtil;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.GreenDaoUtils;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.MyAlertFlashDialog;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;
import com.ixrenix.jiyansdk.AuthHelper;
import com.ixrenix.jiyansdk.utils.CompletionCallback;
import com.ixrenix.jiyansdk.utils.JiYanException;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The layout is bound by the annotation processor, so launches must target the generated
 * FlashActivity_ subclass; views annotated below are only usable from initView onward.
 */
@EActivity(R.layout.activity_flash)
public class FlashActivity extends BaseActivity {
    @ViewById(R.id.fl_skip)
    FrameLayout flSkip;
    @ViewById(R.id.tv_skip)
    TextView tvSkip;
    @ViewById(R.id.imgGuideFirst)
    ImageView imgGuideFirst;
    /**
     * Countdown counter, decremented once per timer tick before it is checked; starting at 5 makes
     * the hand-off happen on the fourth tick.
     */
    private int flashTime = 5;
    private boolean isGetUserInfo;
    /**
     * Set by downLoadNewFlashLoad when the cached boot image is missing or its image id differs
     * from the server's, and passed to the main activity and the ad-link model.
     */
    private boolean isDownLoadFlashPicture = false;//是否更新开机闪屏图片
    private String channelName;
    /**
     * Nulled once cancelled, so intentMethod and onDestroy can both run without cancelling twice.
     */
    private Timer timer = new Timer();
    /**
     * Set when the user taps the boot image and leaves for a linked page; it freezes the countdown
     * text at 0 and makes onResume go straight to the main screen.
     */
    private boolean intentChildPage = false;
    /**
     * Filled lazily from the cached login by each request method, so whichever runs first supplies
     * it to the rest.
     */
    private String memberId;
    private String privacyPloicyUrl;
    /**
     * Kept as a field so onDestroy can dismiss the consent dialog if the activity dies while it is
     * showing.
     */
    private MyAlertFlashDialog myAlertDialog;
    private IntentMethod intentMethod; // 跳转关键类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window background is cleared before the content view is attached, so only the layout
        // paints the screen.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task and was started by a launcher MAIN
        // intent, it finishes at once instead of stacking a second launch screen on an existing
        // task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish(); //finish当前activity
                return;
            }
        }
        // Runs on every real launch, so each new start resets the stored red-rain display flag to
        // false.
        UserSpreManager.getInstance().setIsShowRedRain(false); //重置红包雨显示状态
    }

    @Click({R.id.fl_skip, R.id.imgGuideFirst})
    public void clickListener(View view){
        // The skip button goes straight to the main screen; the boot image opens its link only
        // when the cached ad has a picture, so tapping the default image does nothing.
        switch (view.getId()){
            case R.id.fl_skip:
                intentMethod();
                break;
            case R.id.imgGuideFirst:
                //开机图
                BundlePictureResponse frashNewPicture = UserSpreManager.getInstance().getFlashNewPicture();
                if (frashNewPicture!=null){
                    String pic = frashNewPicture.getPic();
                    if (!TextUtils.isEmpty(pic)){
                        // Set before navigating so the countdown stops calling intentMethod, and
                        // so onResume moves on to the main screen once the user comes back.
                        intentChildPage = true;
                        FlashIntenModel flashIntenModel = new FlashIntenModel();
                        flashIntenModel.setDownLoadFlashPicture(isDownLoadFlashPicture);
                        flashIntenModel.setResponse(systemBootPage);
                        // The model carries the download flag and the latest server ad, so the
                        // link target can still pass them on toward the main screen.
                        intentMethod = new IntentMethod(flashIntenModel);
                        intentMethod.intentResourceBannerMethod(getActivity(),frashNewPicture.getLinkType(),frashNewPicture.getLinkValue());
                    }
                }
                break;
        }
    }

    @AfterViews
    void initView() {
        getSystemBootPage();
        getSysConfig(getClass().getSimpleName());

    }

    /**
     * Handler on the main looper; initPageMessage posts mRunnable through it.
     */
    Handler mHandle = new Handler();
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String[] p1 = new String[]{"android.permission.READ_PHONE_STATE"};
            // The auth SDK is initialised only when READ_PHONE_STATE is already granted; nothing
            // here asks for the permission, and the init result is ignored.
            if (PermissionUtili.checkPermission(MyApplication.getInstance(), p1)){
                // 进行检测之前的初始化操作，若已经初始化则会调用失败
                AuthHelper.initJiYanSDK(FlashActivity.this, new CompletionCallback() {
                    @Override
                    public <T> void handler(T result, JiYanException exception) {  }
                });
            }
        }
    };
    //初始化项目相关SDK
    private void initProjectSDK() {
        MyApplication.getInstance().checkInitSdk();
    }
    /**
     * 页面一些设置
     */
    private void initPageMessage() {
        // Falls back to the cached login's member id; the three request methods use the same
        // fallback so any order works.
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        getHomeCategory();
        getFlashAdinfo();
        // The label starts at 3 because the first timer tick only moves flashTime from 5 to 4 and
        // leaves the text unchanged; the timer then ticks every second from now on.
        tvSkip.setText("跳过广告 3");
        tvSkip.setVisibility(View.VISIBLE);
        //通过定时器来实现倒计时
        if (timer != null)
            timer.schedule(task, 0, 1000);
        channelName = Tool.getChannelName(this);
        //有读取手机状态权限时初始化极验SDK
        if (mHandle != null)
            mHandle.post(mRunnable);
        // Runs on the shared thread pool; the empty string argument is ignored by doInBackground.
        new TrackingIOAsyncTash(channelName).executeOnExecutor(ExecutorsUtil.getExecutorsThreadPool(), "");
    }
    //极光取消绑定别名
    private void cancleAlias(){
        // Clears the push alias by setting an empty one, tagged with a random sequence number from
        // 0 to 9999.
        JPushInterface.setAlias(getActivity(), new Random().nextInt(10000), "");
    }
    /**
     * 查询开机图片与其他配置项
     */
    public void getSystemBootPage() {
        // Entry point after views are bound; the whole startup sequence waits for this response.
        UserManager.getSystemBootPage(new ResponseResultExtendListener<SystemBootPagesResponse>() {
            @Override
            public void success(SystemBootPagesResponse response, String totalCount, String dnsJson, String jsFilePath) {
                // The privacy link shown in the consent dialog is this URL with type=1 appended.
                privacyPloicyUrl = response.getPrivacyPolicyUrl() + "?type=1";
                // The stored flag is true until the user accepts the consent dialog, so only a
                // first launch, or one that was never accepted, shows it.
                boolean applyPermission = UserSpreManager.getInstance().isAPPLYPermission();
                if (applyPermission) {
                    showPersionDialog();
                } else {
                    // Without the dialog, consent is taken as already given: it is reported to the
                    // share SDK, and then the same startup steps run that the dialog's accept
                    // button would run.
                    MobSDK.submitPolicyGrantResult(true, null);
                    flSkip.setVisibility(View.VISIBLE);
                    initPageMessage();
                    initProjectSDK();
                    String appClearMark = response.getAppClearMark();
                    // The WebView cache is cleared only when the server sets the clear mark to "1"
                    // and the stored clear version differs from the server's; both strings must be
                    // non-null here.
                    if (appClearMark.equals("1")) {
                        String clearAppCache = UserSpreManager.getInstance().getClearAppCache();
                        String appClearVersion = response.getAppClearVersion();
                        if (!clearAppCache.equals(appClearVersion)) {
                            DataCleanManager.clearWebViewCache(getActivity());
                        }
                    }
                }
                // Cached in both branches, so later screens can read the boot settings even while
                // the consent dialog is still open.
                UserSpreManager.getInstance().setSystemBootData(response);

            }

            @Override
            public void fialed(String error_code, String error_message) {
                // With no boot settings the launch screen closes, and nothing else in the startup
                // sequence runs.
                finish();
            }
        });

    }

    /**
     * 获取系统参数
     */
    public void getSysConfig(String tag) {
        // Independent of the boot-page call; the response is only cached for other screens, and
        // errors go to the shared base-activity handler.
        HttpInterfaceManager.getSysConfig(tag, new EmptyResquest(), new ResponseCallback<SysConfigResponse>() {
            @Override
            public void onResponse(SysConfigResponse response, String rc, String rd, String timestamp) {
                UserSpreManager.getInstance().setSysconfigResponseCache(response);
            }

            @Override
            public void onError(boolean success, String rc, String rd, ResponseParent<SysConfigResponse> responseParent) {
                onErrorHandle(success, rc, rd);
            }
        });
    }

    /**
     * 显示隐私协议
     */
    private void showPersionDialog() {
        String yinsi_one = getResources().getString(R.string.app_flash_persopn_yinsi1);
        String yinsi_two = getResources().getString(R.string.app_flash_persopn_yinsi2);
        String yinsi_three = getResources().getString(R.string.app_pingtai);
        String yinsi_four = getResources().getString(R.string.app_flash_persopn_yinsi3);
        // The four resource strings are joined in this order, and the span offsets below depend on
        // that same order.
        String yinsi = yinsi_one + yinsi_two + yinsi_three + yinsi_four;

        SpannableStringBuilder builder = new SpannableStringBuilder(yinsi);
        ClickableSpan clickableSpan = new TextClick();
        ClickableSpan clickableSpan1 = new TextClickUser();
        // The first link covers the second string: with part lengths 10, 6, 4 and 20, this span is
        // [10,16) and the next one is [16,20).
        builder.setSpan(clickableSpan, yinsi_one.length(), (yinsi_one + yinsi_two).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan1, (yinsi_one + yinsi_two).length(), (yinsi_one + yinsi_two + yinsi_three).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog is shown before it is configured, so the texts and listeners below are
        // applied to a visible dialog.
        myAlertDialog = new MyAlertFlashDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setLeftText("同意");
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("不同意");
        myAlertDialog.setRightColor(R.color.color_333333);
        // The dialog cannot be cancelled, so the user must pick one of the two buttons to leave
        // this screen.
        myAlertDialog.setCancleAble(false);
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(builder);
        myAlertDialog.setOnPositiveListener(v -> {
            // Clearing the stored flag keeps later launches on the no-dialog path in
            // getSystemBootPage.
            UserSpreManager.getInstance().setAPPLYPermission(false);
            flSkip.setVisibility(View.VISIBLE);
            initPageMessage();
            initProjectSDK();
            MobSDK.submitPolicyGrantResult(true, null);
            myAlertDialog.dismiss();
        });
        // Declining does not exit yet; it opens a second dialog that either returns here or closes
        // the activity.
        myAlertDialog.setOnNesitiveListener(v -> {
            showAlertDialog();
            myAlertDialog.dismiss();
        });
    }

    /**
     * Opens the privacy policy page with the URL saved from the boot response, so it relies on
     * getSystemBootPage having succeeded.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(FlashActivity.this, WebPrivacyActivity_.class);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_privacy_policy));
            intent.putExtra("URL", privacyPloicyUrl);
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "1");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super drops the default underline and link colour,
            // leaving opaque blue text.
            ds.setColor(0xff0000ff);
        }

    }

    private class TextClickUser extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Builds its URL from the privacy URL stored in UserSpreManager with type=3, not from
            // the field that the boot response filled.
            String urlUser = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=3";
            Intent intent = new Intent(FlashActivity.this, WebPrivacyActivity_.class);
            intent.putExtra("URL", urlUser);
            intent.putExtra("ActionbarTitle", getString(R.string.agreement_user));
            intent.putExtra("need_title_right_downLoad", "1");
            intent.putExtra("rule_type", "3");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff0000ff);
        }
    }

    void showAlertDialog() {
        // The local dialog hides the consent-dialog field, so onDestroy does not dismiss this one.
        MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("需同意<<敏猪隐私保护政策》才能继续使用敏猪APP");
        myAlertDialog.setContent("如不同意该保护政策，很遗憾，您将无法使用敏猪APP");
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("退出应用");
        myAlertDialog.setLeftText("查看政策");

        // The left button re-opens the consent dialog, so the user can loop between the two
        // dialogs until they accept or quit.
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersionDialog();
                myAlertDialog.dismiss();
            }
        });
        // The right button closes the activity, and so the launch screen, without starting
        // anything.
        myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * 获取开机广告
     */
    private void getFlashAdinfo() {
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        BundlePictureResquest request = new BundlePictureResquest();
        request.setMemberId(memberId);
        // Fixed request values select the boot-ad slot; only the first returned item is used.
        request.setType("1");
        request.setCatalog("19");
        request.setPosition("1");
        new InterfaceManager().getBundlePicture(request, new ResultResponseListener<List<BundlePictureResponse>>() {
            @Override
            public void success(List<BundlePictureResponse> mData, String rd, String rc, String timestamp) {
                // An empty list, or a first item with no picture, replaces the cached ad with a
                // blank one, so onResume falls back to the built-in image on the next launch.
                if (mData.size() <= 0) {
                    BundlePictureResponse bundlePictureResponse = new BundlePictureResponse();
                    UserSpreManager.getInstance().setFlashNewPicture(bundlePictureResponse);
                } else if (TextUtils.isEmpty(mData.get(0).getPic())) {
                    BundlePictureResponse bundlePictureResponse = new BundlePictureResponse();
                    UserSpreManager.getInstance().setFlashNewPicture(bundlePictureResponse);
                } else {
                    // The loop returns after its first pass, so only mData.get(0) is compared
                    // against the cache.
                    for (BundlePictureResponse response : mData) {
                        downLoadNewFlashLoad(response);
                        return;
                    }
                }
            }

            @Override
            public void fialed(String error_code, String error_message, boolean iSUpLoad) {
                // Failure is only logged; the cached ad and the download flag stay as they were.
                LogUtil.E("getFlashAdinfo", "fialed");
            }
        });
    }

    /**
     * Written on the background thread in doInBackground and read in onPostExecute on the main
     * thread.
     */
    private String serverJpushRegistId;
    /**
     * Set only when the registration id is included in the startup request, so that success stores
     * it as sent.
     */
    private boolean isPushServer = false;

    /**
     * Reads the push registration id and initialises SDKs off the main thread, then in
     * onPostExecute updates login caches and decides whether to send the startup log.
     */
    class TrackingIOAsyncTash extends AsyncTask<String, Void, String> {
        private String channelName;

        public TrackingIOAsyncTash(String channelName) {
            this.channelName = channelName;
        }

        @Override
        protected String doInBackground(String... params) {
            // Stored in a field so onPostExecute can pass it to addLoginLogByStartUp.
            serverJpushRegistId = JPushInterface.getRegistrationID(getActivity());
            cancleAlias();// 取消别名绑定
            //友盟SDK初始化
            UMConfigure.init(FlashActivity.this, "YOUR_UMENG_APP_KEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread after doInBackground, so the field set there
            // is visible here.
            UserSpreManager.getInstance().setChannel(channelName);
            LoginResponse loginResponseCache = UserSpreManager.getInstance().getLoginResponseCache();
            // The bound-mobile check applies only when the app version text parses to 53; a cached
            // login whose member has no bound mobile is then cleared and saved.
            if (Integer.valueOf(Tool.getAppVersion(getActivity(), true)) == 53) {
                if (!TextUtils.isEmpty(loginResponseCache.getMemberId())) {
                    boolean bindMobileEmpty = loginResponseCache.isBindMobileEmpty();
                    if (bindMobileEmpty) {
                        loginResponseCache.clearLogin();
                        UserSpreManager.getInstance().setLoginResponseCache(loginResponseCache);
                    }
                }
            }
            String userId = UserSpreManager.getInstance().getUserId();
            UserSpreManager.getInstance().getMemberType();
            // With a user id the startup log is sent; without one, the three stored message times
            // are reset to 0.
            if (!TextUtils.isEmpty(userId)) {
                //请求接口
                addLoginLogByStartUp(serverJpushRegistId);
            } else {
                UserSpreManager.getInstance().setTranTime(0);
                UserSpreManager.getInstance().setSystemTime(0);
                UserSpreManager.getInstance().setSelectedActivitiesTime(0);

            }
        }
    }

    /**
     * 检测登录接口
     */
    private void addLoginLogByStartUp(String serverRegistId) {
        // Gathers device and app details for the startup log; the member id comes from the field
        // or the cached login.
        String deviceID = Tool.getDeviceID(this);//获取设备id
        String model = Tool.getMODEL();//手机型号
        String brand = Tool.getBrand();//手机品牌
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();//会员ID

        }
        String verName = Tool.getAppVersion(MyApplication.getInstance(), true);
        String clientType = Tool.getAppVersion(MyApplication.getInstance(), false);
        String ip = Tool.getIP(MyApplication.getInstance());

        final LoginLogByStartUpRequest request = new LoginLogByStartUpRequest(memberId,
                "Android",
                brand,
                model,
                verName,
                clientType,
                ip,
                deviceID);

        // The saved record says which member and registration id were last sent, and whether
        // sending succeeded.
        JpushResistIdModel resistIdModel = UserSpreManager.getInstance().getRegistrationId();
        String registResistMemberId = resistIdModel.getMemberId();
        String registResistId = resistIdModel.getRegistrationId();
        // No member or no server id sends an empty registration id and leaves isPushServer false.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(serverRegistId)) {
            request.setRegistrationId("");
        } else {
            // A missing or incomplete saved record means the id has never been sent, so it is
            // included.
            if (TextUtils.isEmpty(registResistMemberId) || TextUtils.isEmpty(registResistId)) {
                isPushServer = true;
                request.setRegistrationId(serverRegistId);
            } else if (serverRegistId.equals(registResistId) && registResistMemberId.equals(memberId) && resistIdModel.isPushToServer()) {
                // An id already sent for this same member is left out, so the same pairing is not
                // sent again.
                request.setRegistrationId("");
            } else {
                // A changed id or member sends the new id and marks it for saving on success.
                isPushServer = true;
                request.setRegistrationId(serverRegistId);
            }
        }
        // Registered with the base activity's subscriptions; the callback fills memberId again
        // because the cached login may have changed.
        addSubscription(new InterfaceManager().addLoginLogByStartUp(request, new ResultResponseListener<StartUpResponse>() {
            @Override
            public void success(StartUpResponse response, String rd, String rc, String timestamp) {
                // Stores the server's three message times whenever the request succeeds, whatever
                // isPushServer is.
                UserSpreManager.getInstance().setMessageTime(response.getTranTime(), response.getSysTime(), response.getActivitySelectionTime());
                // The sent id is saved as pushed only after success, so a failed request leaves
                // the record unchanged and the id is tried again on the next launch.
                if (isPushServer) {
                    if (TextUtils.isEmpty(memberId)) {
                        memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    }
                    JpushResistIdModel jpushResistIdModel = new JpushResistIdModel();
                    jpushResistIdModel.setMemberId(memberId);
                    jpushResistIdModel.setPushToServer(true);
                    jpushResistIdModel.setRegistrationId(serverRegistId);
                    UserSpreManager.getInstance().setRegistrationId(jpushResistIdModel);
                }
            }

            @Override
            public void fialed(String error_code, String error_message, boolean iSUpLoad) {
            }
        }));

    }

    /**
     * The latest server ad, set by downLoadNewFlashLoad; it is passed to the main activity and to
     * the ad-link model.
     */
    private BundlePictureResponse systemBootPage;

    /**
     * 与本地缓存的开机图对比,图片ID相同则更新缓存中的配置信息
     *
     * @param response 配置信息
     */
    private void downLoadNewFlashLoad(BundlePictureResponse response) {
        // The cached ad must be non-null here; onResume and getFlashAdinfo store a blank object
        // rather than null.
        BundlePictureResponse falshBundlePicture = UserSpreManager.getInstance().getFlashNewPicture();
        systemBootPage = response;
        // systemBootPage is set before this check, so an item with no picture is still handed to
        // the main activity.
        if (response == null || TextUtils.isEmpty(response.getPic())) {
            return;
        }

        // Both picture strings are parsed into image ids for comparison.
        QiNiuImage currenturl = new QiNiuImage(response.getPic());
        QiNiuImage flashurl = new QiNiuImage(falshBundlePicture.getPic());
        //启动图id 为空
        if (TextUtils.isEmpty(flashurl.getImageId())) {
            // With no cached image id, the new image must be downloaded.
            isDownLoadFlashPicture = true;
        } else {
            //本地缓存路径为空  则下载下来
            if (TextUtils.isEmpty(falshBundlePicture.getCacheStoryPicure())) {
                isDownLoadFlashPicture = true;
            }
            // 当前返回启动图id 与上一次返回启动图不相同  则下载  否则不下载
            if (!currenturl.getImageId().equals(flashurl.getImageId())) {
                // A different image id sets the flag; with equal ids but no cached path the flag
                // is already set and the link fields below are still refreshed.
                isDownLoadFlashPicture = true;
            } else {
                // With the same image, the cached entry keeps its local file path and takes the
                // server's current link and area fields.
                falshBundlePicture.setId(systemBootPage.getId());
                falshBundlePicture.setLinkId(systemBootPage.getLinkId());
                falshBundlePicture.setLinkUrl(systemBootPage.getLinkUrl());
                falshBundlePicture.setLinkType(systemBootPage.getLinkType());
                falshBundlePicture.setPic(systemBootPage.getPic());
                falshBundlePicture.setType(systemBootPage.getType());
                falshBundlePicture.setAreaUrl(systemBootPage.getAreaUrl());
                falshBundlePicture.setActivityAreaType(systemBootPage.getActivityAreaType());
                falshBundlePicture.setActivityAreaName(systemBootPage.getActivityAreaName());
                falshBundlePicture.setLinkValue(systemBootPage.getLinkValue());

                // Saving the merged entry means a tap on the boot image follows the newest link
                // without re-downloading the picture.
                UserSpreManager.getInstance().setFlashNewPicture(falshBundlePicture);
            }

        }

    }

    /**
     * Single exit to the main screen, used by the skip button, the countdown and onResume;
     * cancelling the timer first stops further ticks.
     */
    private void intentMethod() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Intent intent = new Intent(FlashActivity.this, MainActivity_.class);
        // isGetUserInfo is never assigned in this class, so it is sent as false.
        intent.putExtra("ISGETUSERINFO", isGetUserInfo);
        intent.putExtra("isDownLoadFlashPicture", isDownLoadFlashPicture);
        intent.putExtra("systemBootPage", systemBootPage);
        startActivity(intent);
        finish();
    }

    /**
     * Ticks each second on the timer thread and moves the work to the UI thread. From 5 the values
     * run 4 (no text change), 3, 2, then 1, which triggers the hand-off.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Decremented before the checks, so the first tick at time 0 already counts.
                    flashTime--;
                    String name = "跳过广告 ";
                    // Once a linked page is open, or flashTime reaches 0, the label shows 0 and no
                    // hand-off happens here.
                    if (flashTime > 0 && !intentChildPage) {
                        if (flashTime == 1) {
                            //FrashTime 为1时 说明此时为下一个页面做准备
                            intentMethod();
                            // The label is updated after intentMethod has started the main
                            // activity and called finish.
                            tvSkip.setText(name + flashTime);
                        } else if (flashTime < 4) {
                            tvSkip.setText(name + flashTime);
                        }
                    } else {
                        // After intentMethod nulls the timer, runnables already queued may still
                        // land here.
                        tvSkip.setText(name + 0);
                    }
                }
            });
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a linked page goes straight on to the main screen, because the
        // countdown stopped advancing.
        if (intentChildPage) {
            intentMethod();
        } else {
            //如果界面停留
            String path = UserSpreManager.getInstance().getFlashNewPicture().getCacheStoryPicure();
            // With no cached path, the built-in drawable is shown.
            if (TextUtils.isEmpty(path)) {//首次没有图片
                ImageLoader.loadResourceImage(R.drawable.bg_flash, imgGuideFirst);
            } else {
                //判断图片在本地是否存在
                boolean pictureExists = FileUtil.isFileExists(path);
                // A cached path whose file is missing is replaced by a blank ad, so the next
                // launch takes the no-path branch.
                if (pictureExists) {
                    //图片存在 && 缓存图片
                    ImageLoader.loadLocalImage(new File(path), imgGuideFirst);
                    flashNewPicture = UserSpreManager.getInstance().getFlashNewPicture();
                } else {
                    // Shadows the field of the same name; only the stored blank object matters.
                    BundlePictureResponse flashNewPicture = new BundlePictureResponse();
                    //图片不存在
                    UserSpreManager.getInstance().setFlashNewPicture(flashNewPicture);
                    ImageLoader.loadResourceImage(R.drawable.bg_flash, imgGuideFirst);
                }
            }
        }
    }

    private BundlePictureResponse flashNewPicture;

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取首页大分类Id
     */
    private void getHomeCategory() {
        // Independent of the other requests; its result only updates the local category table.
        if (TextUtils.isEmpty(memberId)) {
            memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        }
        HomeCategoryRequest request = new HomeCategoryRequest(memberId);

        // Added to the base activity's subscriptions; failures are ignored, so old category ids
        // stay in place.
        addSubscription(new InterfaceManager().getHomeCategory(request, new ResultResponseListener<HomeDataResponse>() {
            @Override
            public void success(HomeDataResponse mData, String rd, String rc, String timestamp) {
                if (mData != null) {
                    MainCategoryIdDao mMainCategoryIdDao = GreenDaoUtils.getSingleTon().getmDaoSession().getMainCategoryIdDao();
                    // A null or empty list leaves the stored ids untouched.
                    if (mData.getCategoryList() != null && mData.getCategoryList().size() > 0) {
                        //有历史数据先清空
                        if (mMainCategoryIdDao.queryBuilder().count() > 0) {
                            // All old rows are deleted before the insert, so the table holds only
                            // this response's categories.
                            mMainCategoryIdDao.deleteAll();
                        }
                        // Inserted in one transaction, so the whole new list is written together.
                        mMainCategoryIdDao.insertInTx(mData.getCategoryList());
                    }
                }
            }

            @Override
            public void fialed(String error_code, String error_message, boolean iSUpLoad) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no more ticks reach this finished activity.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Releases the Glide request on the boot image view.
        Glide.clear(imgGuideFirst);
        if (null != myAlertDialog) {
            myAlertDialog.dismiss();
        }
    }
}
