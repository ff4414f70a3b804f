/*
 * Hosts an X5 WebView that loads the URL from the Intent extra "URL" and links that page to the
 * app: webListener is handed to H5PluginManager, the object exposed to page script, and the
 * activity pushes data back by loading script URLs built by H5IntenfaceManager. H5PluginManager is
 * attached only while the page passes isAppPage, and sendH5data hands over the user id and token
 * only to such pages. After each page finishes, a delayed task sends user data, the notification
 * setting and a page-type query; page-type reports arriving in webListener.getH5PageType set
 * pageType, the nav bar's share icon or text, and whether the red-bag-rain badge shows. The
 * activity also serves file-chooser uploads from camera or gallery, WeChat and Alipay payments
 * started by the page, ShareSDK and mini-program shares, and EventBus events for payment results,
 * page refresh and the red-bag-rain countdown.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.viewholder.ShareWechatMiniHelpView;
import com.jq.mz.adapters.viewholder.ShareWechatMiniHelpView_;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.FragmentClosePop;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.RedBagRainCountDownDialogCountDownEndListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.ShareClickListener;
import com.jq.mz.interfaces.SharePlatformListener;
import com.jq.mz.interfaces.ShareWechatHelpListener;
import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AssistanceShareWechatmini;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.IntegralDrawShareWechatmini;
import com.jq.mz.models.ShareParameModel;
import com.jq.mz.models.UpdateStockMode;
import com.jq.mz.models.UpdateStockParames;
import com.jq.mz.models.WebPayorderMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ActivityAreaRequest;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.DownLoadInformationWordRequest;
import com.jq.mz.network.models.requests.GetShareInfoByActivityAreaModuleIdRequest;
import com.jq.mz.network.models.requests.GiveShareActivityAreaRequest;
import com.jq.mz.network.models.responses.DownLoadInformationWorkUrlResponse;
import com.jq.mz.network.models.responses.GetIntegralDescByActivityAreaIdResponse;
import com.jq.mz.network.models.responses.GetShareInfoByActivityAreaModuleIdResponse;
import com.jq.mz.network.models.responses.GiveIntegralByShareActivityAreaResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.ActivityAreaShareSuccessDialog;
import com.jq.mz.views.widget.dialog.AgreementAlertDialog;
import com.jq.mz.views.widget.dialog.PhotoSelectDialog;
import com.jq.mz.views.widget.dialog.RedBagRainCountDownDialog;
import com.jq.mz.views.widget.dialog.ShareDialog;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

@EActivity(R.layout.activity_web)
public class WebActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Request codes for the gallery picker and for camera capture; onActivityResult uses them to
     * tell the two results apart.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 128;
    private final static int FILE_CAMERA_RESULT_CODE = 129;
    @ViewById(R.id.webview)
    WebView mWebView;

    @ViewById(R.id.mNavbar)
    NavBar2 mHeaderView;

    @ViewById(R.id.emptyLayout)
    View emptyLayout;

    /**
     * Replaced in initView by the "URL" extra, then checked against depositAddress both in
     * initView and in onPageFinished to pick the cache mode.
     */
    String mActionUrl = "http://app.example/appService/n/platform/protocol";
    /**
     * Any start URL containing this substring is loaded with no cache, no app cache and the stock
     * user agent.
     */
    private String depositAddress = "deposit.example";
    /**
     * 本应用自己的主机：只有这些页面能用H5PluginManager，并拿到用户id和token
     */
    private static final List<String> APP_HOSTS = Arrays.asList("api.example", "api.shop.example", "app.example", "portal.example");
    /**
     * Set by error titles and by main-frame load errors, and cleared when a normal title arrives;
     * onPageFinished reads it to show or hide emptyLayout.
     */
    private boolean isLoadError = false;
    /**
     * From the POPWINDOWSHOW extra. When true, the right icon opens the quick-navigation popup
     * instead of running the share flow.
     */
    private boolean popwindowShow = false;
    /**
     * While true, a back press only posts FragmentClosePop and does no other navigation; set
     * through setChildFragmentShowing.
     */
    private boolean childFragmentShowing = false;
    String url = "";
    private String cameraFielPathjpg;
    /**
     * Set by webListener.reload. The next onResume reloads the page once, clears the flag and
     * re-sends the notification setting.
     */
    private boolean isReloadPage = false;
    /**
     * needDown and downLoadInformationWordUrl are filled only by a successful download-URL
     * callback; onRightMenuClick needs both before it opens the download prompt.
     */
    private boolean needDown = false;
    /**
     * The need_title_right_downLoad extra; only the exact value "1" enables the download check and
     * the download menu.
     */
    private String needDownLoad;
    private String downLoadInformationWordUrl;
    /**
     * Main-thread handler for the 500 ms tasks after a page loads and after a new picture;
     * onDestroy clears its queue.
     */
    private Handler handler = new Handler();

    /**
     * Pending file-chooser callbacks: uploadMessage for the single-Uri openFileChooser path,
     * uploadMessageAboveL for onShowFileChooser. Every path shown calls onReceiveValue on a
     * callback and then nulls the field, so the next chooser request starts clean.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private H5PluginManager h5PluginManager;
    /**
     * Set by webListener.photoSelectControll. A value of 1 makes openImageChooserActivity call
     * setCameraSelet, 2 calls setPhoneSelet, and any other value leaves the dialog as built.
     */
    private int sourceType;
    private UserInfoResponse userinfo;
    PopupWindow popupWindow;
    /**
     * Set true after each back step, and reset to false by the delayed task in onPageFinished.
     */
    boolean isBack;
    /**
     * ruleId and ruleType come from extras and go into the download-URL request. getDownUrl sends
     * nothing when ruleType is empty.
     */
    private String ruleId;
    private String ruleType;
    /**
     * Starts as the activityAreaId extra and is replaced by shareUiChange when the page reports
     * type "1" with a different id.
     */
    private String activityAreaID;
    /**
     * Each share dialog is created on first use and then reused, so listeners and texts set at
     * creation stay bound to that first instance.
     */
    private ShareDialog shareDialog;
    private SharePlatformDialog sharePlatformDialog;
    private SharePlatformDialog sharePlatformDialogIntegralDraw;
    private ActivityAreaShareSuccessDialog activityAreaShareSuccessDialog;
    /**
     * Cached share info for activityAreaID. shareUiChange clears it when the id changes, so the
     * next share tap fetches it again.
     */
    GetIntegralDescByActivityAreaIdResponse returnActivityAreaMsg;
    /**
     * The show_share extra. "1" enables the share branch of onRightMenuIconClick; shareUiChange
     * later sets it to "1" or "" as page types arrive.
     */
    private String showShare;
    /**
     * Views of the red-bag-rain badge: the animated icon, the countdown text with its label, and
     * the tap text shown once the rain starts.
     */
    @ViewById(R.id.iv_redbagrain)
    ImageView ivRedbagrain;
    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;
    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;
    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;
    @ViewById(R.id.redBagRain)
    View redBagRain;
    /**
     * Last page type the page reported: "1" uses activity-area sharing, "2" module sharing, "3"
     * the integral-draw share text menu, and "" none of these.
     */
    private String pageType = "";
    /**
     * Module id from a type "2" report, kept with its cached share response. A new id drops that
     * response.
     */
    private String activityAreaModuleId;
    private GetShareInfoByActivityAreaModuleIdResponse getShareInfoByActivityAreaModuleIdResponse;
    /**
     * Set when the integral-draw dialog starts a WeChat share. The next onResume clears it and
     * tells the page through integralDrawShare(1).
     */
    private boolean isIntegralDrawSharing = false;

    /**
     * Runs once the injected views exist. It styles the status bar and nav bar, reads the Intent
     * extras, wires the nav bar menus, configures WebView settings and both clients, and then
     * attaches H5PluginManager if the start URL is an app page before loading it. The "URL" extra
     * is expected to be non-null, because mActionUrl is later read with contains and startsWith.
     */
    @AfterViews
    void initView() {
        // Above KitKat the layout extends under the status bar, and on Lollipop and up the status
        // bar colour is transparent, before StatusBarUtil applies its own settings.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(), false, false);

        }
        /*修改头部样式*/
        StatusBarUtil.setStatusTextColor(true, this, true);
        // White nav bar with dark icon and text colours, set to suit the dark status-bar text
        // requested just above.
        mHeaderView.setTopBackGround(R.color.white);
        mHeaderView.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mHeaderView.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mHeaderView.setRightTxtColor(getResources().getColor(R.color.color_333333));
        // Built before the WebView clients so that shouldOverrideUrlLoading and the final attach
        // both add this same instance under the name "H5PluginManager".
        h5PluginManager = new H5PluginManager(this, webListener);
        needDownLoad = getIntent().getStringExtra("need_title_right_downLoad");

        mActionUrl = getIntent().getStringExtra("URL");
        LogUtil.E("mActionUrl", mActionUrl);
        // Missing extras fall back to false here and to null for the string extras; the checks
        // that follow treat null and empty strings alike.
        popwindowShow = getIntent().getBooleanExtra("POPWINDOWSHOW", false);
        String actionbarTitle = getIntent().getStringExtra("ActionbarTitle");
        ruleId = getIntent().getStringExtra("rule_id");
        ruleType = getIntent().getStringExtra("rule_type");
        String actionbar_right_title = getIntent().getStringExtra("actionbar_right_title");
        String actionbar_background_color_default = getIntent().getStringExtra("actionbar_background_color_default");
        activityAreaID = getIntent().getStringExtra("activityAreaId");
        showShare = getIntent().getStringExtra("show_share");

        if (!TextUtils.isEmpty(actionbarTitle))
            mHeaderView.setMiddleTitle(actionbarTitle);
        if (!TextUtils.isEmpty(actionbar_right_title)) {
            mHeaderView.setRightTxt(actionbar_right_title);
        }
        if (!TextUtils.isEmpty(actionbar_background_color_default)) {
            if (actionbar_background_color_default.equals("1")) {
            }
        }

        // The more-operations icon marks the popup mode; onRightMenuIconClick checks the same flag
        // to decide what a tap does.
        if (popwindowShow) {

            mHeaderView.setRightIcon(R.drawable.ic_more_operations_black);
        }
        mHeaderView.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                Tool.hideInputMethod(WebActivity.this, mWebView);
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    getH5PageType(mWebView);

                    isBack = true;

                } else {
                    finish();
                }
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                if (!TextUtils.isEmpty(needDownLoad) && "1".equals(needDownLoad)) {
                    if (needDown) {
                        download(downLoadInformationWordUrl);
                    }
                }
                if ("3".equals(pageType)){
                    // An empty user id means not logged in. The login screen is opened with
                    // resultLogin, and the share waits for the user to tap again.
                    if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        intent.putExtra("resultLogin", true);
                        startActivity(intent);
                        return;
                    }else {
                        mWebView.loadUrl(H5IntenfaceManager.getIntegralDrawShareInfo());
                    }

                }
            }

            @Override
            public void onRightMenuIconClick(View v) {
                super.onRightMenuIconClick(v);
                if (popwindowShow) {
                    showPopupWindow(mHeaderView);
                } else {
                    //分享到活动
                    if ("1".equals(showShare)) {
                        if ("1".equals(pageType)){
                            if (!TextUtils.isEmpty(activityAreaID)) {
                                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                                    intent.putExtra("resultLogin", true);
                                    startActivity(intent);
                                    return;
                                }
                                // The cached response skips the network. shareUiChange drops it
                                // when the area id changes.
                                if (returnActivityAreaMsg != null) {
                                    showActivityAreaShare(returnActivityAreaMsg);
                                } else
                                    getIntegralDescByActivityAreaId(activityAreaID);
                            }

                        }else if ("2".equals(pageType)){
                            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                                intent.putExtra("resultLogin", true);
                                startActivity(intent);
                                return;
                            }
                            if (getShareInfoByActivityAreaModuleIdResponse != null) {
                                showActivityAreaShareByAreaModuleId(getShareInfoByActivityAreaModuleIdResponse);
                            } else
                                getShareInfoByActivityAreaModuleId(activityAreaModuleId);
                        }
                    }

                }
            }
        });

        // Only the exact extra "1" asks the server whether a download link exists. The text menu
        // gains its download label only when that callback succeeds.
        if (!TextUtils.isEmpty(needDownLoad) && "1".equals(needDownLoad)) {
            getDownUrl();
        }
        // An activity-area start with show_share "1" gets the share icon and allows the red-bag
        // badge. Any event already stored by onMessageEvent is applied at once.
        if (!TextUtils.isEmpty(activityAreaID) && "1".equals(showShare)) {

            mHeaderView.setRightIcon(R.drawable.icon_activity_area_share);
            isShowRedPacket = true;
            if (null != redBagsRainEvent)
                initRedbagrainView(redBagsRainEvent);

        }

        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        // Read before any setting changes, so the custom suffix is appended to the stock agent
        // only once.
        String userAgentString = mWebView.getSettings().getUserAgentString();
        /**
         * 设置编码格式
         */
        settings.setDefaultTextEncodingName("utf-8");
        /**
         * 设置运行图片加载
         */
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(false);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // Start URLs containing depositAddress never use caches. All other URLs prefer cached
        // content and get the suffix "mzbuy/android/<SDK level>/<Tool.getAppVersion>" on the user
        // agent, so API 30 gives ".../30/..."; the suffix is added only on this branch.
        if (mActionUrl.contains(depositAddress)) {
            /**
             * 设置缓存的使用情况
             */
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheEnabled(false);
            settings.setDatabaseEnabled(false);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAppCacheEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setUserAgentString(userAgentString + "    mzbuy/android/" + android.os.Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(getActivity(), true));
        }
        /**
         * 去除右下角缩放控制按钮
         */
        settings.setBuiltInZoomControls(false);
        /**
         * h5本地缓存的大小
         */
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        /**
         * 不保存密码
         */
        settings.setSavePassword(false);
        /**
         * 支持本地存储
         */
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        /**
         * 插件的支持状态
         */
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        /**
         * 支持文件访问
         */
        settings.setAllowFileAccess(true);//允许访问文件

        if (mActionUrl.startsWith("file://")) {
            settings.setJavaScriptEnabled(false);
        } else {
            settings.setJavaScriptEnabled(true);
        }
        //启用数据库
        settings.setDatabaseEnabled(true);
        // Below JELLY_BEAN_MR2 the database path is set explicitly to the app cache directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.equals("\u7f51\u9875\u65e0\u6cd5\u6253\u5f00") || title.contains("rror") || title.equals("\u627e\u4e0d\u5230\u7f51\u9875")) {
                    mHeaderView.setMiddleTitle("\u6570\u636e\u4e22\u4e86");
                    isLoadError = true;
                } else {
                    isLoadError = false;
                    if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                        mHeaderView.setMiddleTitle(title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The single-Uri chooser callbacks each store uploadMessage and open the same picker;
            // the value is delivered later by onActivityResult or one of the cancel paths.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            //For Android >= 5.0
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app owns filePathCallback and will
                // call it later, from onActivityResult or a cancel path.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        // Image click handling is re-bound after each new picture, but only where
        // Tool.isHuaWeiMate9 returns true.
        mWebView.setPictureListener(new MyPictureListener());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return;
                }
                isLoadError = true;
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse.getStatusCode() == 404) {
                    if (request.isForMainFrame() && view.canGoBack()) {
                        view.goBack();
                        view.reload();
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getActivity(), WebViewErrorActivity_.class);
                                startActivity(intent);
                            }
                        }, 500);
                    }
                }


            }

            // Shows the progress indicator that onPageFinished closes. The WebView is hidden while
            // its current title matches the error titles and shown otherwise; an empty title
            // leaves visibility unchanged.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (title.equals("\u7f51\u9875\u65e0\u6cd5\u6253\u5f00") || title.contains("rror") || title.equals("\u627e\u4e0d\u5230\u7f51\u9875")) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.E("shouldOverrideUrlLoading", "url===" + url);
                if (url.startsWith("weixin://wap/pay?") && Tool.isWeixinAvilible(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("alipays://platformapi/startApp?") && Tool.isAliPayInstalled(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                /**
                 * 设置不显示网络加载的图片
                 */
                view.getSettings().setBlockNetworkImage(true);
                /**
                 * 加载时，缓存设置不取缓存的数据
                 */
                view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                /**
                 * 跳到外部页面前去掉H5PluginManager，回到本应用页面时再加上
                 */
                if (isAppPage(url)) {
                    // Only navigations routed through this callback switch the bridge; the first
                    // load is covered by the same check before mWebView.loadUrl at the end of
                    // initView.
                    view.addJavascriptInterface(h5PluginManager, "H5PluginManager");
                } else {
                    view.removeJavascriptInterface("H5PluginManager");
                }
                return false;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                if (mActionUrl.contains(depositAddress)) {
                    view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                view.getSettings().setBlockNetworkImage(false);
                /**
                 * 发送用户信息给h5
                 */
                if (handler != null) {
                    // Posted on handler, so onDestroy's removeCallbacksAndMessages drops it if the
                    // activity is torn down within the delay. Image binding uses mWebView, while
                    // the script loads use the callback's view.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            H5PluginManager.addImageClickListner(mWebView);
                            sendH5data();
                            checkNotifySetting();
                            isBack = false;
                            String appParams = H5IntenfaceManager.getAppParams();
                            if (!TextUtils.isEmpty(appParams)) {
                                view.loadUrl(appParams);
                            }
                            view.loadUrl(H5IntenfaceManager.getH5PageType());
                        }
                    }, 500L);

                }
                closeProgress();
                if (isLoadError) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                /**
                 * 证书校验失败时不继续加载
                 */
                handler.cancel();
            }
        });
        // loadUrl does not go through shouldOverrideUrlLoading, so the bridge for the first page
        // is attached here using the same host check.
        if (isAppPage(mActionUrl)) {
            mWebView.addJavascriptInterface(h5PluginManager, "H5PluginManager");
        }
        mWebView.loadUrl(mActionUrl);


    }

    /**
     * Reports a finished activity-area share for the logged-in member and shows the server's
     * message in the success dialog. An empty message shows nothing, and a failure only hides
     * progress. getLoginResponseCache must return non-null here.
     */
    private void giveIntegralByShareActivityArea(String activityAreaID) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GiveShareActivityAreaRequest request = new GiveShareActivityAreaRequest();
        request.setActivityAreaId(activityAreaID);
        request.setMemberId(memberId);
        addSubscription(new InterfaceManager().giveIntegralByShareActivityArea(request, new ResultResponseListener<GiveIntegralByShareActivityAreaResponse>() {
            @Override
            public void success(GiveIntegralByShareActivityAreaResponse response, String code, String message, String data) {
                closeProgress();
                if (!TextUtils.isEmpty(response.getMsg())) {
                    showShareSuccessDialog(response.getMsg());
                }
            }

            @Override
            public void fialed(String code, String message, boolean showToast) {
                closeProgress();
            }
        }));
    }

    /**
     * Fetches the share details for the area and caches them in returnActivityAreaMsg, so the next
     * icon tap skips the request, then opens the share dialog. A failure only closes progress.
     */
    private void getIntegralDescByActivityAreaId(String activityAreaID) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        ActivityAreaRequest request = new ActivityAreaRequest();
        request.setActivityAreaId(activityAreaID);
        addSubscription(new InterfaceManager().getIntegralDescByActivityAreaId(request, new ResultResponseListener<GetIntegralDescByActivityAreaIdResponse>() {
            @Override
            public void success(GetIntegralDescByActivityAreaIdResponse returnActivityAreaMsg, String code, String message, String data) {
                closeProgress();
                WebActivity.this.returnActivityAreaMsg = returnActivityAreaMsg;
                showActivityAreaShare(returnActivityAreaMsg);
            }

            @Override
            public void fialed(String code, String message, boolean showToast) {
                closeProgress();

            }
        }));
    }

    /**
     * Backs sharePlatformDialog. The WeChat button shares a mini-program card; the moments button
     * makes a ShareSDK share whose outcome goes to listener, which toasts or requests integral.
     * The qq, weibo and save buttons only dismiss the dialog.
     */
    private SharePlatformListener sharePlatformListener = new SharePlatformListener() {
        @Override
        public void wechatShare(String title, String desc, String url, String picUrl, String originalId, String wxPath, int shareType, String imagePath) {
            if (sharePlatformDialog != null) {
                sharePlatformDialog.dismiss();
            }
            Tool.shareWechatMiniprogram(title, desc, url, picUrl, originalId, wxPath, shareType, imagePath);

        }

        @Override
        public void wechatFriendShare(String title, String desc, String url, String picUrl) {
            if (sharePlatformDialog != null) {
                sharePlatformDialog.dismiss();
            }
            // Outcome callbacks go to listener, which decides between a plain toast and the
            // integral request based on the cached area response.
            Tool.showShareWithPlatform(WechatMoments.NAME, title, desc, title, "", url, 0, listener);
        }

        @Override
        public void qqShare(String title, String desc, String url, String picUrl) {
            if (sharePlatformDialog != null) {
                sharePlatformDialog.dismiss();
            }

        }

        @Override
        public void weiboShare(String title, String desc, String url, String picUrl) {
            if (sharePlatformDialog != null) {
                sharePlatformDialog.dismiss();
            }

        }

        @Override
        public void saveLocalShare() {
            if (sharePlatformDialog != null) {
                sharePlatformDialog.dismiss();
            }

        }
    };

    /**
     * Does nothing once the activity is finishing, since a dialog cannot show on a dying window.
     * One dialog is reused, and its content is set as HTML after show().
     */
    public void showShareSuccessDialog(String msg) {
        if (isFinishing())return;
        if (activityAreaShareSuccessDialog == null) {
            activityAreaShareSuccessDialog = new ActivityAreaShareSuccessDialog(getActivity());
        }
        activityAreaShareSuccessDialog.show();
        activityAreaShareSuccessDialog.setTv_contentText(Html.fromHtml(msg));
        activityAreaShareSuccessDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityAreaShareSuccessDialog.dismiss();
            }
        });
    }

    /**
     * A null or empty module id is sent as "". The success response is cached so that repeat taps
     * for the same module skip the request.
     */
    private void getShareInfoByActivityAreaModuleId(String activityAreaModuleId) {
        showProgress();
        activityAreaModuleId = TextUtils.isEmpty(activityAreaModuleId) ? "" : activityAreaModuleId;
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetShareInfoByActivityAreaModuleIdRequest request = new GetShareInfoByActivityAreaModuleIdRequest();
        request.setMemberId(memberId);
        request.setActivityAreaModuleId(activityAreaModuleId);
        addSubscription(new InterfaceManager().getShareInfoByActivityAreaModuleId(request, new ResultResponseListener<GetShareInfoByActivityAreaModuleIdResponse>() {
            @Override
            public void success(GetShareInfoByActivityAreaModuleIdResponse getShareInfoByActivityAreaModuleIdResponse, String code, String message, String data) {
                closeProgress();
                WebActivity.this.getShareInfoByActivityAreaModuleIdResponse = getShareInfoByActivityAreaModuleIdResponse;
                showActivityAreaShareByAreaModuleId(getShareInfoByActivityAreaModuleIdResponse);
            }

            @Override
            public void fialed(String code, String message, boolean showToast) {
                closeProgress();

            }
        }));
    }

    /**
     * Shares straight away as a mini-program card, with no dialog. The title slot gets the share
     * description, or the name when the description is empty, and the image path is the app icon
     * drawable saved through Tool.saveImageToGallery. getXcxShareType must be a numeric string,
     * because Integer.valueOf throws otherwise.
     */
    public void showActivityAreaShareByAreaModuleId(GetShareInfoByActivityAreaModuleIdResponse getShareInfoByActivityAreaModuleIdResponse) {
        String shareTitle = getShareInfoByActivityAreaModuleIdResponse.getName();
        shareTitle = TextUtils.isEmpty(shareTitle) ? "" : shareTitle;
        String activitySharePic = getShareInfoByActivityAreaModuleIdResponse.getActivitySharePic();
        String shareDesc = !TextUtils.isEmpty(getShareInfoByActivityAreaModuleIdResponse.getActivityShareDesc()) ? getShareInfoByActivityAreaModuleIdResponse.getActivityShareDesc() : shareTitle;
        String shareImagePath = Tool.saveImageToGallery(this, R.drawable.icon_app);
        Tool.shareWechatMiniprogram(shareDesc, getShareInfoByActivityAreaModuleIdResponse.getActivityShareDesc(),
                getShareInfoByActivityAreaModuleIdResponse.getAreaUrl(), activitySharePic,
                getShareInfoByActivityAreaModuleIdResponse.getOriginalId(), getShareInfoByActivityAreaModuleIdResponse.getWxPath(), Integer.valueOf(getShareInfoByActivityAreaModuleIdResponse.getXcxShareType()), shareImagePath, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        LogUtil.E("onError", "onError");
                        // Throwable.toString gives just the class name only when there is no
                        // message, so this match finds the missing-client case only for
                        // message-less exceptions.
                        if (throwable != null && throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                            ToastUtil.showToast("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u54e6\uff0c\u8bf7\u7a0d\u540e\u518d\u5206\u4eab\uff01");

                        } else {
                            ToastUtil.showToast("\u5206\u4eab\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
                    }
                });
    }

    /**
     * Builds the platform dialog once. Its title and subtitle come from the first response and are
     * not updated for later areas, while setParam refreshes the share content on every call. The
     * title falls back to a fixed prefix when the server gives no type description.
     */
    public void showActivityAreaShare(GetIntegralDescByActivityAreaIdResponse returnActivityAreaMsg) {
        String shareTitle = returnActivityAreaMsg.getName();
        shareTitle = TextUtils.isEmpty(shareTitle) ? "" : shareTitle;
        String shareDesc = "\u5206\u4eab\u5230";
        String activityShareDesc = "";
        if (!TextUtils.isEmpty(returnActivityAreaMsg.getShareIntegralTypeDesc())) {
            shareDesc = returnActivityAreaMsg.getShareIntegralTypeDesc();
        }
        if (!TextUtils.isEmpty(returnActivityAreaMsg.getGetIntegralMethodDesc())) {
            activityShareDesc = returnActivityAreaMsg.getGetIntegralMethodDesc();
        }

        String activitySharePic = returnActivityAreaMsg.getActivitySharePic();
        activitySharePic = TextUtils.isEmpty(activitySharePic) ? "" : activitySharePic;
        if (sharePlatformDialog == null) {
            sharePlatformDialog = new SharePlatformDialog(getActivity(), sharePlatformListener);
            sharePlatformDialog.show();
            sharePlatformDialog.initShareVisiable(true, true, true, true, false, false);
            sharePlatformDialog.setShareTitle(shareDesc);
            sharePlatformDialog.setShareSubTitle(activityShareDesc);

        }
        sharePlatformDialog.setParam(shareTitle, returnActivityAreaMsg.getActivityShareDesc(),
                returnActivityAreaMsg.getAreaUrl(), activitySharePic,
                returnActivityAreaMsg.getOriginalId(), returnActivityAreaMsg.getWxPath(),
                returnActivityAreaMsg.getXcxShareType(), "");
        // A dialog created just above is already showing, so this only re-shows a reused one.
        if (!sharePlatformDialog.isShowing()) {
            sharePlatformDialog.show();
        }

    }

    /**
     * Turns the right text menu into a download button only when the response has a non-empty URL
     * and downLoadButton is true; both values are then cached for onRightMenuClick. Otherwise the
     * menu keeps what initView set.
     */
    private ResponseResultExtendListener callback = new ResponseResultExtendListener<DownLoadInformationWorkUrlResponse>() {
        @Override
        public void success(DownLoadInformationWorkUrlResponse downLoadInformationWorkUrlResponse,
                            String code,
                            String desc,
                            String extend) {
            closeProgress();

            if (!TextUtils.isEmpty(downLoadInformationWorkUrlResponse.getDownLoadInformationWordUrl()) && downLoadInformationWorkUrlResponse.downLoadButton) {
                downLoadInformationWordUrl = downLoadInformationWorkUrlResponse.downLoadInformationWordUrl;
                needDown = downLoadInformationWorkUrlResponse.downLoadButton;
                mHeaderView.setRightMenuVisible(View.VISIBLE);
                mHeaderView.setRightTxt("\u4e0b\u8f7d");

            }
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    /**
     * Null ruleId and a null user id are both sent as "". An empty ruleType ends the call before
     * any request or progress indicator.
     */
    public void getDownUrl() {
        if (TextUtils.isEmpty(ruleId))
            ruleId = "";
        if (TextUtils.isEmpty(ruleType))
            return;

        String userId = UserSpreManager.getInstance().getUserId();
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        DownLoadInformationWordRequest downLoadInformationWordRequest = new DownLoadInformationWordRequest(userId, ruleId, ruleType);
        showProgress();
        UserManager.downLoadInformationWordUrl(downLoadInformationWordRequest,
                callback);
    }

    /**
     * Payment-result event. Results tagged DepositSureOrderActivity are ignored. Otherwise it
     * refreshes the cart, opens the order list, and, when no fragment is stacked, toasts and steps
     * the WebView back or finishes. A payResult of 0 also asks the page to refresh its
     * reduced-price view.
     */
    @Subscribe
    public void payWXResult(PayResultListener listener) {
        if (!TextUtils.isEmpty(listener.getFromPageType())) {
            if ("DepositSureOrderActivity".equals(listener.getFromPageType())) {
                return;
            }
        }
        /**刷新购物车收藏页面*/
        EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
        Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
        startActivity(intent);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ToastUtil.showToast("\u652f\u4ed8\u6210\u529f");
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                getH5PageType(mWebView);
                isBack = true;
            } else {
                finish();
            }
        }
        if (listener.payResult == 0) {
            refleshReducePricePage();
        }
    }

    /**
     * 提示下载地址，可复制
     */
    public void download(final String url) {
        if (isFinishing())
            return;
        StringBuffer contentText = new StringBuffer("");
        contentText.append("\u8bf7\u524d\u5f80\u8be5\u7f51\u5740\u4e0b\u8f7d:\n").
                append("<font color='#2369d8'>" + url + "</font>");


        final AgreementAlertDialog myAlertDialog = new AgreementAlertDialog(this, false);
        myAlertDialog.show();
        myAlertDialog.setTitle("\u6e29\u99a8\u63d0\u793a");
        myAlertDialog.setLeftColor(R.color.color_333333);
        myAlertDialog.setContent(Html.fromHtml(contentText.toString()));
        myAlertDialog.setLeftText("\u590d\u5236");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(url);
                ToastUtil.showToast("\u590d\u5236\u6210\u529f");
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * Photo-dialog choices: photo opens the gallery picker, takephoto the camera, and cancle
     * answers any pending callback with null so the page's file input stops waiting.
     */
    PhotoSelectDialog.ListListener listListener = new PhotoSelectDialog.ListListener() {

        @Override
        public void photo() {
            takePhoto();
        }

        @Override
        public void takephoto() {
            takeCamera();
        }

        @Override
        public void cancle() {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    };

    /**
     * 图片选择
     */
    private void openImageChooserActivity() {
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtili.checkPermission(getActivity(), permission, "\u9700\u8981\u8bbe\u7f6e\u624b\u673a\u6743\u9650", "\u9700\u8981\u4f7f\u7528\u76f8\u673a\u548c\u8bfb\u53d6\u76f8\u518c\u6743\u9650\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u8bbe\u7f6e\u5e94\u7528\u6743\u9650\u3002") || isFinishing()) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this, listListener);
        photoSelectDialog.show();
        if (sourceType == 1) {
            photoSelectDialog.setCameraSelet();
        } else if (sourceType == 2) {
            photoSelectDialog.setPhoneSelet();
        }

    }

    /**
     * Gallery pick through a chooser. The result returns under FILE_CHOOSER_RESULT_CODE and can
     * carry a single data Uri or ClipData.
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Writes the photo to a timestamped .jpg under /html on external storage and remembers its
     * path, because camera apps often return no data Uri when EXTRA_OUTPUT is set. If storage is
     * not mounted, no camera is started.
     */
    private void takeCamera() {
        Intent take_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        /**
         * 判断内存卡路径，并创建存储路径
         */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory() + "/html";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            cameraFielPathjpg = file.getPath();
            //兼容Android N 版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, "com.jq.mz.fileProvider", file);
                take_photo.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                take_photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(take_photo, FILE_CAMERA_RESULT_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10001) {
            sendH5data();
        }
        if (null == uploadMessage && null == uploadMessageAboveL) return;
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri photoUri = null;
            if (intent != null && intent.getData() != null) {
                photoUri = intent.getData();
            }
            // The saved file is used only when the camera returned no Uri and the file exists, so
            // a cancelled capture that left no file yields null.
            if (photoUri == null && hasFile(cameraFielPathjpg)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(MyApplication.getInstance().getApplicationContext(), "com.jq.mz.fileProvider", new File(cameraFielPathjpg));
                } else {
                    photoUri = Uri.fromFile(new File(cameraFielPathjpg));
                }
            }
            if (uploadMessageAboveL != null) {
                if (photoUri != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{photoUri});
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                }
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                if (photoUri != null) {
                    uploadMessage.onReceiveValue(photoUri);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {

            Uri result = intent != null ? intent.getData() : null;
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                if (result != null) {
                    uploadMessage.onReceiveValue(result);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
        }
        // Catches callbacks not answered above, such as an unrelated request code returning while
        // a chooser is open. After this call both fields are null on every path.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * A null path makes new File throw NullPointerException, which the catch turns into false, as
     * it does any other failure.
     */
    public static boolean hasFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Multi-select ClipData fills one Uri per item, but a non-null data string then replaces the
     * array with that single Uri; for example, three clip items plus a data string give a
     * one-element array. No intent gives null, which the WebView treats as a cancel.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 是否本应用自己主机（http或https）上的页面
     */
    public static boolean isAppPage(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && APP_HOSTS.contains(uri.getHost());
    }

    /**
     * 调用h5接口方法，进行数据传输到h5页面；外部页面拿不到用户id和token
     */
    private void sendH5data() {
        // Checks the WebView's current URL at call time; before the first page has loaded that can
        // be null, and then nothing is sent.
        if (!isAppPage(mWebView.getUrl())) {
            return;
        }
        String id = UserSpreManager.getInstance().getUserId();
        String token = UserSpreManager.getInstance().getToken();

        int netWorkState = NetUtil.getNetWorkState(getActivity());
        // 转换成h5约定的网络状态值
        int h5NetWorkState;
        // Wi-Fi sends 2, mobile sends 1, and no connection or any other state sends 0.
        if (netWorkState == NetUtil.NETWORK_MOBILE) {
            h5NetWorkState = 1;
        } else if (netWorkState == NetUtil.NETWORK_WIFI) {
            h5NetWorkState = 2;
        } else {
            h5NetWorkState = 0;
        }

        // The script URL carries id, token, two platform strings and the network code; empty id
        // and token values are passed through as they are.
        String url = H5IntenfaceManager.getMemberId(id, token, "Android",
                "Android", h5NetWorkState);
        mWebView.loadUrl(url);
    }

    /**
     * Reads the notification permission fresh on each call, so a change made in system settings
     * reaches the page on the next finish or reload.
     */
    private void checkNotifySetting() {
        if (mWebView == null) return;
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isEnabled = notification.areNotificationsEnabled();
        mWebView.loadUrl(H5IntenfaceManager.checkInReminderCallback(isEnabled));
    }

    private void refleshReducePricePage() {
        mWebView.loadUrl(H5IntenfaceManager.refleshReducePricePage());
    }

    @Override
    public void onBackPressed() {
        Tool.hideInputMethod(this, mWebView);
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (childFragmentShowing) {
            EventBus.getDefault().post(new FragmentClosePop(true));
            return;
        }
        if (backStackEntryCount > 0) {
            super.onBackPressed();
        } else {
            if (mWebView.canGoBack()) {
                WebBackForwardList copyBackForwardList = mWebView.copyBackForwardList();
                if (copyBackForwardList != null) {
                    if (copyBackForwardList.getSize() != 0) {
                        // getCurrentIndex() - 1 is the entry one back step would land on;
                        // canGoBack above means it exists.
                        WebHistoryItem currentItem = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1);
                        if (currentItem != null) {
                            if (currentItem.getUrl().contains("https://wx.tenpay.com")) {
                                mWebView.goBack();
                                mWebView.goBack();
                            }
                            mWebView.goBack();
                        }

                    }
                }

                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl(H5IntenfaceManager.getH5PageType());
                        }
                    }
                }, 100L);
                isBack = true;
            } else {
                finish();
            }
        }
    }


    /**
     * Re-binds image clicks 500 ms after each new picture, but only where Tool.isHuaWeiMate9
     * returns true; elsewhere the delayed task in onPageFinished does the binding.
     */
    class MyPictureListener implements WebView.PictureListener {

        @Override
        public void onNewPicture(WebView view, Picture picture) {
            if (handler != null) {
                if (!Tool.isHuaWeiMate9()) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    public void run() {
                        H5PluginManager.addImageClickListner(mWebView);

                    }
                }, 500L);
            }
        }
    }

    /**
     * 根据锚点来现实对应的popWindow
     *
     * @param anchor
     */
    private void showPopupWindow(View anchor) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mechat_popwindow, null);
        RelativeLayout rela_home = (RelativeLayout) contentView.findViewById(R.id.rela_home);
        RelativeLayout rela_message = (RelativeLayout) contentView.findViewById(R.id.rela_message);
        RelativeLayout rela_shopcar = (RelativeLayout) contentView.findViewById(R.id.rela_shopcar);
        RelativeLayout rela_collect = (RelativeLayout) contentView.findViewById(R.id.rela_collect);
        RelativeLayout rela_mechatinfo = (RelativeLayout) contentView.findViewById(R.id.rela_mechatinfo);
        rela_mechatinfo.setVisibility(View.GONE);
        rela_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), MessageActivity_.class);
                startActivity(intent1);
                canclePopWindows();
            }
        });

        rela_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startMainAndSetTabPosition(0);
                canclePopWindows();
            }
        });

        rela_shopcar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Member type "3" goes to BindPhoneActivity_ as a visitor and the popup stays
                // open; other member types open the cart and close the popup.
                if (UserSpreManager.getInstance().getMemberType().equals("3")){
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);

                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist",false);
                    startActivity(intent);
                }else {
                    Intent intent2 = new Intent(getActivity(), ShoppingcarActivity_.class);
                    intent2.putExtra("nothome",true);
                    startActivity(intent2);
                    canclePopWindows();
                }

            }
        });

        rela_collect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), CollectActivity_.class);
                startActivity(intent1);
                canclePopWindows();
            }
        });

        int width = Utils.dip2px(getActivity(), 115f);
        int height = Utils.dip2px(getActivity(), 170f);
        // Focusable with a non-null background, so a touch outside dismisses the popup. The
        // transparent ColorDrawable set later replaces the select_main_item background.
        popupWindow = new PopupWindow(contentView, width, height,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        // 设置好参数之后再show
        ColorDrawable dw = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);


        int screenWidth = Tool.getScreenWidth(getActivity());
        int margin = Utils.dip2px(getActivity(), 10);
        int xoff = screenWidth - width - margin;
        popupWindow.showAsDropDown(anchor, xoff, 0);

    }

    private void canclePopWindows() {
        if (null != popupWindow)
            popupWindow.dismiss();
    }

    /**
     * Does not start an activity; after 100 ms it sends the local broadcast
     * "android.intent.action.SetTab" with the tab name for positions 0–4. Any other position sends
     * the broadcast with no curturnPage extra.
     */
    private void startMainAndSetTabPosition(final int position) {
        mHeaderView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0:
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    /**
     * Only type "0007" events act, reloading the page's reduced-price view through script; all
     * other types are ignored. Runs on the main thread, where loadUrl must be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshH5(EventBusNormal eventBusNormal) {
        if (eventBusNormal != null) {
            if ("0007".equals(eventBusNormal.getType())) {
                if (mWebView != null) {
                    LogUtil.E("\u5237\u65b0h5\u9875\u9762", "\u5237\u65b0h5\u9875\u9762");
                    mWebView.loadUrl(H5IntenfaceManager.refleshReducePricePage());
                }
            }
        }


    }

    /**
     * Updates share state from a page-type report. Type "1" with an id sets activityAreaID, and
     * type "2" with an id sets activityAreaModuleId; a changed id drops the matching cached
     * response so the next tap fetches it again. Any other input hides the icon if sharing was on
     * and clears showShare.
     */
    public void shareUiChange(String pageType, String activityId) {
        if ("1".equals(pageType) && !TextUtils.isEmpty(activityId)) {
            mHeaderView.setRightIcon(R.drawable.icon_activity_area_share);
            showShare = "1";
            if (!activityId.equals(activityAreaID)) {//新的活动id 返回的分享模式为null
                returnActivityAreaMsg = null;
            }
            activityAreaID = activityId;

        } else if ("2".equals(pageType) && !TextUtils.isEmpty(activityId)) {
            activityId = TextUtils.isEmpty(activityId) ? "" : activityId;
            mHeaderView.setRightIcon(R.drawable.icon_activity_area_share);
            showShare = "1";
            if (!activityId.equals(activityAreaModuleId)) {
                getShareInfoByActivityAreaModuleIdResponse = null;
            }
            activityAreaModuleId = activityId;
        } else {
            if ("1".equals(showShare))
                mHeaderView.hideRightIcon();
            showShare = "";
        }
    }

    /**
     * ShareSDK outcomes for the web-page shares that shareWechat sends: only a completed share
     * refreshes the reduced-price view, and errors and cancels only log.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        refleshReducePricePage();
        LogUtil.E("", "");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.E("", "");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.E("", "");
    }

    /**
     * onBackPressed checks this flag before anything else.
     */
    public void setChildFragmentShowing(boolean childFragmentShowing) {
        this.childFragmentShowing = childFragmentShowing;
    }

    /**
     * Outcome handler for the moments share. When the cached area response has share integral type
     * "0", each outcome only toasts. Otherwise, including when no response is cached, success,
     * error and cancel all request integral for activityAreaID.
     */
    ShareClickListener listener = new ShareClickListener() {
        @Override
        public void shareSuccess(Platform platform, int index, HashMap map) {
            if (returnActivityAreaMsg != null && "0".equals(returnActivityAreaMsg.getShareIntegralType())) {
                ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
            } else {
                giveIntegralByShareActivityArea(activityAreaID);
            }

        }

        @Override
        public void shareError(Platform platform, int i, Throwable throwable) {
            if (returnActivityAreaMsg != null && "0".equals(returnActivityAreaMsg.getShareIntegralType())) {
                ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
            } else {
                giveIntegralByShareActivityArea(activityAreaID);
            }
        }

        @Override
        public void shareCancel(Platform platform, int i) {
            if (returnActivityAreaMsg != null && "0".equals(returnActivityAreaMsg.getShareIntegralType())) {
                ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
            } else {
                giveIntegralByShareActivityArea(activityAreaID);
            }
        }
    };

    ShareClickListener listenerMainArea = new ShareClickListener() {
        @Override
        public void shareSuccess(Platform platform, int index, HashMap map) {
            ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
        }

        @Override
        public void shareError(Platform platform, int i, Throwable throwable) {
            ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
        }

        @Override
        public void shareCancel(Platform platform, int i) {
            ToastUtil.showToast("\u5206\u4eab\u6210\u529f");
        }
    };
    /**
     * Receives on the main thread the Alipay result that the pay thread in switchPayorder posts.
     * For every message it opens the order list and, when no fragment is stacked, steps back or
     * finishes. Only what 1 then parses the result map and toasts by resultStatus, and "9000" also
     * refreshes the reduced-price view.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
            startActivity(intent);
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    getH5PageType(mWebView);
                    isBack = true;
                } else {
                    finish();
                }
            }
            switch (msg.what) {
                case 1:
                    // 支付宝回调
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    /**刷新购物车收藏页面*/
                    EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "\u652f\u4ed8\u6210\u529f",
                                Toast.LENGTH_SHORT).show();
                        refleshReducePricePage();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(getActivity(), "\u7528\u6237\u53d6\u6d88\u64cd\u4f5c\uff0c\u652f\u4ed8\u5931\u8d25",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    break;


                default:
                    break;
            }
        }
    };

    /**
     * True between onResume and onPause. It decides whether the red-bag dialog may show and
     * whether the replay flag is cleared.
     */
    private boolean isActivityShow = false;

    @Override
    protected void onResume() {
        super.onResume();
        sendH5data();
        if ((mWebView != null) && isReloadPage) {
            isReloadPage = false;
            mWebView.reload();
            checkNotifySetting();

        }
        isActivityShow = true;
        if (redBagsRainEvent != null) {
            initRedbagrainView(redBagsRainEvent);
        }
        //发起积分分享接口
        if (isIntegralDrawSharing){
            isIntegralDrawSharing = false;
            String integralDrawH5Url = H5IntenfaceManager.integralDrawShare(1);
            if (!TextUtils.isEmpty(integralDrawH5Url)&&mWebView!= null)
                mWebView.loadUrl(integralDrawH5Url);
        }

    }


    /**
     * Loads the page-leave script on every pause; an empty script from H5IntenfaceManager is
     * skipped.
     */
    private void appUnloadAddPv() {
        String appUnloadAddPv = H5IntenfaceManager.appUnloadAddPv();
        //链接离开时候的pv
        if (!TextUtils.isEmpty(appUnloadAddPv) && (mWebView != null)) {
            mWebView.loadUrl(appUnloadAddPv);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appUnloadAddPv();
        isActivityShow = false;
        if (null != redBagDialog) {
            if (redBagDialog.isShowing())
                redBagDialog.dismiss();
        }
    }

    /**
     * Loads the page-type query 100 ms after it is called, which here is always just after a
     * goBack, so the query is not loaded in the same step as the back navigation.
     */
    public void getH5PageType(final WebView webView) {
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(H5IntenfaceManager.getH5PageType());
                }
            }
        }, 100L);

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();

        }
        super.onDestroy();

    }

    private RedBagRainCountDownDialog redBagDialog;

    /**
     * Sticky, so an event posted before this activity registered is still delivered when it
     * registers. The latest event is stored for onResume and for the page-type handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedBagsRainEvent redBagsRainEvent) {
        this.redBagsRainEvent = redBagsRainEvent;
        initRedbagrainView(redBagsRainEvent);
    }

    /**
     * Does nothing until isShowRedPacket is set and getView() is non-null. In the countdown state
     * it shows the icon and the remaining time, and opens the dialog once under 1000 ms remain,
     * for example at 800 ms. In the starting state it shows the tap text, makes the badge open the
     * dialog, and opens it at once when the replay flag is set. Any other status hides the badge.
     */
    private void initRedbagrainView(RedBagsRainEvent redBagsRainEvent) {
        if (redBagsRainEvent == null || getView() == null)
            return;
        if (!isShowRedPacket)
            return;
        if (RedBagsRainEvent.REDBAGSRAINSTATUS_COUNTDOWNSTART.equals(redBagsRainEvent.redbagsRainStatus)) {

            // The animation is set only when the icon is empty, so repeated countdown events keep
            // it running instead of restarting it.
            if (ivRedbagrain.getDrawable() == null) {
                AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
                ivRedbagrain.setImageDrawable(drawable);
                if (!drawable.isRunning()) {
                    drawable.start();
                }
            }

            redBagRain.setVisibility(View.VISIBLE);
            setRedPacketCountDownTimeVisibility();
            tvRedbagrain.setText(Tool.timeParse(redBagsRainEvent.redbagsRainUnstartCountDownTime));
            if (redBagsRainEvent.redbagsRainUnstartCountDownTime < 1000) {
                showRedBagRainCountDownDialog(redBagsRainEvent);
            }
            // An empty listener replaces any earlier one, so taps on the badge do nothing during
            // the countdown.
            redBagRain.setOnClickListener(v -> {
            });

        } else if (RedBagsRainEvent.REDBAGSRAINSTATUS_STARTING.equals(redBagsRainEvent.redbagsRainStatus)) {
            // The starting state always swaps in a fresh animation drawable, unlike the countdown
            // state.
            ivRedbagrain.clearAnimation();
            AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.gif_redbagrain);
            ivRedbagrain.setImageDrawable(drawable);
            if (!drawable.isRunning()) {
                drawable.start();

            }

            redBagRain.setVisibility(View.VISIBLE);
            setRedPacketClickTextVisibility();

            redBagRain.setOnClickListener(v -> {
                showRedBagRainCountDownDialog(redBagsRainEvent);
            });
            if (UserSpreManager.getInstance().getRedPacketgameAgainAble()) {
                showRedBagRainCountDownDialog(redBagsRainEvent);
                // The replay flag is cleared only while the screen is visible; a hidden screen
                // keeps it so the next onResume can open the dialog.
                if (isActivityShow)
                    UserSpreManager.getInstance().setRedPacketgameAgainAble(false);
            }

        } else {
            redBagRain.setVisibility(View.GONE);
            redBagRain.setOnClickListener(v -> {
            });
        }

    }


    /**
     * Shows only while visible and not finishing. One dialog is reused, and the event's model is
     * swapped in when its id differs; the ids are compared with equals, so they must be non-null.
     */
    private void showRedBagRainCountDownDialog(RedBagsRainEvent redBagsRainEvent) {
        if (!isActivityShow)
            return;
        if (redBagDialog == null) {
            redBagDialog = new RedBagRainCountDownDialog(getActivity(), redBagsRainEvent.couponRainInfoModel,
                    redBagRainCountDownDialogCountDownEndListener);
        }
        if (!redBagDialog.getCouponRainInfoModel().getId().equals(redBagsRainEvent.couponRainInfoModel.getId())) {
            redBagDialog.setCouponRainInfoModel(redBagsRainEvent.couponRainInfoModel);
        }
        if (!redBagDialog.isShowing()) {
            if (!isFinishing())
                redBagDialog.show();
        }
    }

    /**
     * The dialog's end listener, which starts participation for the model the dialog holds.
     */
    private RedBagRainCountDownDialogCountDownEndListener redBagRainCountDownDialogCountDownEndListener = model -> WebActivity.this.
            couponRainParticipate(model);

    private RedBagsRainEvent redBagsRainEvent;
    private boolean isShowRedPacket = false;

    /**
     * On success it posts a sticky RedBagsRainEvent with status REDBAGSRAINSTATUS_STARTEND and a
     * null model, then opens RedBagRainGameActivity_ only when a non-empty record id comes back. A
     * failure hides the badge directly.
     */
    private void couponRainParticipate(CouponRainInfoModel couponRainInfoModel) {
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainParticipateRequest couponRainParticipateRequest = new CouponRainParticipateRequest(memberId, couponRainInfoModel.getId());
        addSubscription(new InterfaceManager().couponRainParticipate(couponRainParticipateRequest, new ResultResponseListener<CouponRainParticipateResponse>() {
            @Override
            public void success(CouponRainParticipateResponse returnModel, String code, String message, String extend) {
                closeProgress();
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0L, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                if (returnModel != null) {
                    if (!TextUtils.isEmpty(returnModel.getRecordId())) {
                        Intent intent = new Intent(getActivity(), RedBagRainGameActivity_.class);
                        intent.putExtra("CouponRainInfoModel", couponRainInfoModel);
                        intent.putExtra("recordId", returnModel.getRecordId());
                        intent.putExtra("rainType", returnModel.getRainType());
                        startActivity(intent);
                    }

                }

            }

            @Override
            public void fialed(String code, String message, boolean showToast) {
                closeProgress();
                redBagRain.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Countdown layout: the time and its label are shown and the tap text is hidden;
     * setRedPacketClickTextVisibility below does the reverse.
     */
    private void setRedPacketCountDownTimeVisibility() {
        tvRedbagrain.setVisibility(View.VISIBLE);
        tvRedbagrainText.setVisibility(View.VISIBLE);
        tv_redbagrainClickText.setVisibility(View.GONE);
    }

    private void setRedPacketClickTextVisibility() {
        tvRedbagrain.setVisibility(View.GONE);
        tvRedbagrainText.setVisibility(View.GONE);
        tv_redbagrainClickText.setVisibility(View.VISIBLE);
    }

    /**
     * 设置图片布局属性
     *
     * @param view
     */
    private void layoutView(View view, boolean isSquare) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = Utils.dip2px(getActivity(), 210f);
        int height = Utils.dip2px(getActivity(), 168f);
        if (isSquare) {
            height = width * 4 / 5;
        }

        view.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    ShareWechatMiniHelpView shareWechatMiniHelpView;

    /**
     * view转bitmap
     *
     * @param view
     * @return
     */

    private Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    /**
     * Passed to H5PluginManager in initView. shareCacheModel holds the latest share request, and
     * the dialog buttons read it when tapped, so a newer request replaces what gets shared.
     * shareType is 1 for friends or 2 for Moments, set by the button tapped.
     */
    WebListener webListener = new WebListener() {
        private ShareParameModel shareCacheModel;
        private int shareType = 1;

        @Override
        public void photoSelectControll(int type) {
            sourceType = type;
        }

        /**
         * 分享(分享调起的是sharesdk)
         */
        @Override
        public void shareSdk(String title, String url, String content, String actionState, String shareImg) {
            ShareParameModel model = new ShareParameModel();
            model.setContent(content);
            model.setExtraHandleType("0");
            model.setPictureUrl(shareImg);
            model.setTitle(title);
            model.setUrl(url);
            shareCacheModel = model;
            toShareContent();
        }

        @Override
        public void shareSdk(ShareParameModel model) {
            shareCacheModel = model;
            toShareContent();
        }

        @Override
        public void shareWeahctMini(final AssistanceShareWechatmini wechatmini) {
            showProgress();
            shareWechatMiniHelpView = ShareWechatMiniHelpView_.build(getActivity());
            shareWechatMiniHelpView.bindView(wechatmini.getProPrice(), wechatmini.getProImg(), new ShareWechatHelpListener() {
                @Override
                public void downPicSuccess() {
                    closeProgress();
                    layoutView(shareWechatMiniHelpView, true);
                    String shareImagePath = Tool.saveImageToGallery(loadBitmapFromView(shareWechatMiniHelpView));
                    shareWechatMiniHelpView = null;
                    shareImagePath = FileUtil.scaleFile(shareImagePath);
                    Tool.shareWechatMiniprogram(wechatmini.getShareTitle(), wechatmini.getWebpageUrl(), "",
                            wechatmini.getOriginalId(), wechatmini.getWxPath(), wechatmini.getXcxShareType(), shareImagePath);
                }

                @Override
                public void downPicFail() {
                    ToastUtil.showToast(getActivity(), "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    closeProgress();
                }
            });

        }

        /**
         * 修改商品库存
         */
        private void updateProdutStock() {
            UpdateStockParames parames = Tool.parseJsonWithGson(shareCacheModel.getExtraParame(), UpdateStockParames.class);
            UpdateStockMode mode = new UpdateStockMode();
            mode.setActivityType(parames.getActivityType());
            mode.setCutOrderId(parames.getId());
            mode.setMchtId(UserSpreManager.getInstance().getUserId());
            Subscription subscription = new InterfaceManager().updateProdutStock(mode, new ResultResponseListener<String>() {
                @Override
                public void success(String result, String code, String desc, String extend) {
                    shareWechat(shareCacheModel);
                }

                @Override
                public void fialed(String code, String message, boolean showToast) {
                    if (showToast) {
                        ToastUtil.showToast(getActivity(), message);
                    }

                }
            });
            addSubscription(subscription);
        }

        /**
         * 分享出去
         */
        private void toShareContent() {
            if (isFinishing())
                return;

            if (null == shareDialog) {
                shareDialog = new ShareDialog(WebActivity.this);
                shareDialog.show();
                if (!TextUtils.isEmpty(shareCacheModel.getPopTitle())) {
                    shareDialog.setPopTitle(shareCacheModel.getPopTitle());
                }
                shareDialog.setOnWechatClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareType = 1;
                        // Extra handling type "1" runs the stock update, which shares on success;
                        // any other value shares at once.
                        if (shareCacheModel.getExtraHandleType().equals("1")) {
                            updateProdutStock();
                        } else {
                            shareWechat(shareCacheModel);
                        }
                        shareDialog.dismiss();
                    }
                });
                shareDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                shareDialog.setOnWechatMomentsClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareType = 2;
                        if (shareCacheModel.getExtraHandleType().equals("1")) {
                            updateProdutStock();
                        } else {
                            shareWechat(shareCacheModel);
                        }

                        shareDialog.dismiss();

                    }
                });
            } else {
                if (!shareDialog.isShowing()) {

                    shareDialog.show();
                    if (null != shareCacheModel) {
                        if (!TextUtils.isEmpty(shareCacheModel.getPopTitle())) {
                            shareDialog.setPopTitle(shareCacheModel.getPopTitle());
                        }
                    }
                }
            }
        }

        // shareType 1 sends a web-page share to WeChat friends and 2 to Moments, each with SSO off
        // and this activity as listener; any other value does nothing.
        void shareWechat(final ShareParameModel shareCacheModel) {
            if (shareType == 1) {
                Platform.ShareParams shareParams = new Platform.ShareParams();

                shareParams.setShareType(Platform.SHARE_WEBPAGE);

                shareParams.setTitle(shareCacheModel.getTitle());
                shareParams.setText(shareCacheModel.getContent());
                shareParams.setImageUrl(shareCacheModel.getPictureUrl());
                shareParams.setUrl(shareCacheModel.getUrl());
                Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
                wechatPlatform.SSOSetting(false);
                wechatPlatform.setPlatformActionListener(WebActivity.this);
                wechatPlatform.share(shareParams);

            } else if (shareType == 2) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);

                shareParams.setTitle(shareCacheModel.getTitle());
                shareParams.setText(shareCacheModel.getContent());
                shareParams.setImageUrl(shareCacheModel.getPictureUrl());
                shareParams.setUrl(shareCacheModel.getUrl());
                Platform wechatmomentsPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatmomentsPlatform.SSOSetting(false);
                wechatmomentsPlatform.setPlatformActionListener(WebActivity.this);
                wechatmomentsPlatform.share(shareParams);


            }
        }


        @Override
        public void callServer(String type, String title, String content) {
            ChatListActivity.start("0");
        }

        @Override
        public void switchPayorder(String orderInfo) {
            WebPayorderMode webPayorderMode = Tool.parseJsonWithGson(orderInfo, WebPayorderMode.class);
            if (webPayorderMode.getOrderPaySuccess().equals("1")) {
                Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
                startActivity(intent);
                finish();
            } else if (webPayorderMode.getOrderPaySuccess().equals("0")) {
                if (webPayorderMode.getPayId().equals("1")) {
                    /**
                     * 支付宝支付
                     */
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // An empty order string skips the SDK call and posts what 0, which
                            // mHandler answers with navigation only and no toast.
                            if (TextUtils.isEmpty(webPayorderMode.getOrderStr())) {
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                                return;
                            }
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(getActivity());
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(webPayorderMode.getOrderStr(), true);

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);


                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (webPayorderMode.getPayId().equals("2")) {
                    /**
                     * 微信支付
                     */

                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), webPayorderMode.getAppid(), true);
                    // The app id comes from the page's order data and is registered before the
                    // install check and the request.
                    msgApi.registerApp(webPayorderMode.getAppid());


                    boolean isPaySupported = msgApi.isWXAppInstalled();
                    if (!isPaySupported) {
                        ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                        Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
                        startActivity(intent);
                        finish();
                    } else {

                        PayReq request = new PayReq();
                        request.appId = webPayorderMode.getAppid();
                        request.partnerId = webPayorderMode.getPartnerid();
                        request.prepayId = webPayorderMode.getPrepayid();
                        request.packageValue = webPayorderMode.getPackageName();
                        request.nonceStr = webPayorderMode.getNoncestr();
                        request.timeStamp = webPayorderMode.getTimestamp();
                        request.sign = webPayorderMode.getSign();
                        msgApi.sendReq(request);
                    }
                } else if (webPayorderMode.getPayId().equals("3")) {

                }
            } else if (webPayorderMode.getOrderPaySuccess().equals("4")) {
                Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
                startActivity(intent);
                finish();
            } else {
                closeProgress();
                Intent intent = new Intent(getActivity(), MyOrderActivity_.class);
                startActivity(intent);
                finish();
            }
        }

        /**
         * 绑定手机，绑定微信
         */
        @Override
        public void appBindDrawCash(String phoneOrWechatOrder) {
            if ("1".equals(phoneOrWechatOrder)) {
                Intent intent = new Intent(WebActivity.this, VerifyPhoneActivity_.class);
                startActivity(intent);
            } else if ("2".equals(phoneOrWechatOrder)) {
                Intent intent = new Intent(WebActivity.this, VerifyWxinActivity_.class);
                startActivity(intent);
            }


        }

        @Override
        public void getFromPageTypeAndFromPvId(String fromPageType, String fromPvId,
                                               String buryPointPageType, String buryPointAreaType, String extend) {

        }

        @Override
        public void openNovaPlanResult(boolean isOpen) {
            if (isOpen) {
                WebActivity.this.finish();
            }
        }

        /**
         * 给h5传userid
         */
        @Override
        public void getmemberId() {
            sendH5data();
        }

        @Override
        public void reload() {
            isReloadPage = true;

        }

        @Override
        public void getH5PageType(String pageType, String activityId, String shareFuncType) {
            if ("1".equals(pageType)) {
                WebActivity.this.pageType = pageType;

                shareUiChange(pageType, activityId);

            } else if ("2".equals(pageType)) {
                WebActivity.this.pageType = pageType;

                shareUiChange(pageType, activityId);

            } else {
                shareUiChange("", "");
                WebActivity.this.pageType = "";
            }
            if ("3".equals(pageType)) {
                WebActivity.this.pageType = pageType;
                mHeaderView.setRightMenuVisible(View.VISIBLE);
                mHeaderView.setRightTxt("\u5206\u4eab");

            }else {
                if ("\u5206\u4eab".equals( mHeaderView.getIvMenuRightTxt().getText().toString())){
                    mHeaderView.setRightTxt("");
                }
            }
            if ("1".equals(pageType)&&!TextUtils.isEmpty(activityId)){
                isShowRedPacket = true;
                if (null != redBagsRainEvent)
                    initRedbagrainView(redBagsRainEvent);
            }else {
                isShowRedPacket = false;
                redBagRain.setVisibility(View.GONE);
            }


        }

        /**
         * 积分抽奖分享
         * @param integralDrawShareWechatmini
         */
        @Override
        public void shareWeahctMiniIntegralDraw(IntegralDrawShareWechatmini integralDrawShareWechatmini) {
            showIntegralDrawSharePlatformDialog(integralDrawShareWechatmini);
        }


    };

    /**
     * 申请app调起权限
     *
     * @param requestCode  请求权限回调
     * @param permissions  请求的权限
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtili.REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mWebView.loadUrl(mWebView.getUrl());

            }
        }
    }


    /**
     * Builds a separate dialog once, with only the first channel visible, and setParam refreshes
     * its content on each call. Its WeChat button sets isIntegralDrawSharing before sharing, so
     * the return to onResume reports the share to the page whatever the outcome. The url argument
     * is given wxPath, and toasts go through runOnUiThread so they also work from a background
     * callback.
     */
    private void showIntegralDrawSharePlatformDialog(IntegralDrawShareWechatmini integralDrawShareWechatmini) {
        if (isFinishing())return;
        if (sharePlatformDialogIntegralDraw == null) {
            sharePlatformDialogIntegralDraw = new SharePlatformDialog(getActivity(), new SharePlatformListener() {
                @Override
                public void wechatShare(String title, String desc, String url, String picUrl, String originalId, String wxPath, int shareType, String imagePath) {
                    isIntegralDrawSharing = true;
                    if (null != sharePlatformDialogIntegralDraw) {
                        if ( sharePlatformDialogIntegralDraw.isShowing()) {
                            sharePlatformDialogIntegralDraw.dismiss();
                        }
                    }
                    Tool.shareWechatMiniprogram(title, desc, wxPath, picUrl,
                            originalId, wxPath, shareType, imagePath, new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                                    Log.e("shareqwe", "onComplete i=" + i);
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {

                                        runOnUiThread(() -> ToastUtil.showToast("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u54e6\uff0c\u8bf7\u7a0d\u540e\u518d\u5206\u4eab\uff01"));
                                    } else {
                                        runOnUiThread(() -> ToastUtil.showToast("\u5206\u4eab\u5931\u8d25"));
                                    }
                                    Log.e("shareqwe", "onError i=" + i);

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                LogUtil.E("onCancel","onCancel");
                                    runOnUiThread(()->
                                    ToastUtil.showToast("\u53d6\u6d88\u5206\u4eab"));
                                    Log.e("shareqwe", "onCancel i=" + i);
                                }
                            });
                }

                @Override
                public void wechatFriendShare(String title, String desc, String url, String picUrl) {

                }

                @Override
                public void qqShare(String title, String desc, String url, String picUrl) {

                }

                @Override
                public void weiboShare(String title, String desc, String url, String picUrl) {

                }

                @Override
                public void saveLocalShare() {

                }

                @Override
                public void cancelShare() {

                }
            });
            sharePlatformDialogIntegralDraw.show();
            sharePlatformDialogIntegralDraw.setSaveWeichatText("\u5fae\u4fe1");
            sharePlatformDialogIntegralDraw.initShareVisiable(true, false, false, false, false, false);
            sharePlatformDialogIntegralDraw.setShareTitle("\u5206\u4eab\u5230");
        }
        sharePlatformDialogIntegralDraw.setParam(integralDrawShareWechatmini.getWxShareContent(), "", "", integralDrawShareWechatmini.getWxSharePic(),
                integralDrawShareWechatmini.getOriginalId(), integralDrawShareWechatmini.getWxPath(),
                integralDrawShareWechatmini.getXcxShareType(), "");
        if (!sharePlatformDialogIntegralDraw.isShowing()) {
            sharePlatformDialogIntegralDraw.show();
        }
    }
}
