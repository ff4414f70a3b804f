/*
 * Shows a web page whose URL comes from the intent inside a WebView, under a NavBar2 header whose
 * right button changes with the page. initView reads the intent extras, builds H5PluginManager
 * around webListener and may request a document download link; mzbrowser_settings then configures
 * the WebView, installs its clients and starts the load. After each page finishes, a 500 ms
 * delayed runnable loads strings from H5IntenfaceManager into the page to send member data,
 * notification state and app parameters, and to ask for the page type. H5PluginManager is exposed
 * to app pages as a JavaScript interface and holds webListener; that listener's getH5PageType sets
 * pageType and the header's right button. Back handling, onResume and onDestroy steer the WebView
 * history, pending reloads and teardown.
 */
package com.jq.mz.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.H5IntenfaceManager;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AssistanceShareWechatmini;
import com.jq.mz.models.IntegralDrawShareWechatmini;
import com.jq.mz.models.ShareParameModel;
import com.jq.mz.network.models.requests.DownLoadInformationWordRequest;
import com.jq.mz.network.models.responses.DownLoadInformationWorkUrlResponse;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.AgreementAlertDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_privacy_web)
public class WebPrivacyActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mHeaderView;

    @ViewById(R.id.webview)
    WebView mWebView;

    /**
     * The "URL" extra replaces this value in initView, and the extra may be null when absent.
     */
    String mActionUrl = "http://portal.example/appService/n/platform/protocol";

    @ViewById(R.id.emptyLayout)
    View emptyLayout;
    /**
     * Set by the title and error callbacks during a load and read in onPageFinished to show or
     * hide emptyLayout; only a normal title in onReceivedTitle sets it back to false.
     */
    private boolean isLoadError = false;

    /**
     * Stays empty in this class, so the file: test in mzbrowser_settings is decided by mActionUrl
     * alone.
     */
    String url = "";
    // 是否需要刷新页面
    private boolean isReloadPage = false;
    /**
     * The bridge is added as "H5PluginManager" only while the target passes WebActivity.isAppPage,
     * and removed otherwise.
     */
    private H5PluginManager h5PluginManager;

    /**
     * Created with the activity, so its runnables run on the UI thread; onDestroy clears its
     * queue, which drops a pending post-load runnable.
     */
    private Handler handler = new Handler();

    /**
     * Set to true on each back navigation and set back to false by the post-load runnable.
     */
    boolean isBack;

    /**
     * Only the string "1" turns on both the download-link request and the download action of the
     * right menu.
     */
    private String needDownLoad;
    /**
     * getDownUrl makes no request while this is empty.
     */
    private String ruleType;
    /**
     * The page reports this through getH5PageType: "1", "2" and "3" are kept and anything else
     * becomes empty; onRightMenuClick acts only on "3".
     */
    private String pageType = "";

    @AfterViews
    void initView() {
        // Above KitKat, content is drawn behind a transparent status bar; the translucent flag is
        // cleared first because setStatusBarColor has no effect while it is set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        mHeaderView.setTopBackGround(R.color.white);
        mHeaderView.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mHeaderView.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mHeaderView.setRightTxtColor(getResources().getColor(R.color.color_333333));
        String webTitle = getIntent().getStringExtra("ActionbarTitle");
        mActionUrl = getIntent().getStringExtra("URL");
        needDownLoad = getIntent().getStringExtra("need_title_right_downLoad");
        ruleType = getIntent().getStringExtra("rule_type");
        // Must exist before mzbrowser_settings, which registers it as a JavaScript interface ahead
        // of the first load.
        h5PluginManager = new H5PluginManager(this, webListener);
        if (!TextUtils.isEmpty(webTitle)) {
            mHeaderView.setMiddleTitle(webTitle);
        }
        mHeaderView.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                // The header back button walks WebView history first, and closes the activity only
                // when there is none; after goBack the page type is asked again 100 ms later so
                // the right button matches the page now shown.
                super.onLeftMenuClick(v);
                Tool.hideInputMethod(WebPrivacyActivity.this, mWebView);
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    getH5PageType(mWebView);
                    isBack = true;
                } else {
                    finish();
                }
            }

            @Override
            public void onRightMenuClick(View view) {
                super.onRightMenuClick(view);
                // The download dialog opens only when the flag is "1" and the callback has found a
                // URL (needDown); before the callback succeeds, or after it fails, the tap does
                // nothing here.
                if (!TextUtils.isEmpty(needDownLoad) && "1".equals(needDownLoad)){
                    if (needDown){
                        download(downLoadInformationWordUrl);
                    }
                }
                // 只有在任务页面才有分享
                if ("3".equals(pageType)) {
                    // Users without a stored id go to login with resultLogin set to true;
                    // logged-in users get the share info by loading H5IntenfaceManager's string
                    // into the page.
                    if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                        // 未登录时先去登录
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        intent.putExtra("resultLogin",true);
                        startActivity(intent);
                    } else {
                        mWebView.loadUrl(H5IntenfaceManager.getIntegralDrawShareInfo());
                    }
                }
            }

            @Override
            public void onRightMenuIconClick(View v) {
                super.onRightMenuIconClick(v);
            }
        });
        // The link request runs alongside the page load, and the right button appears only if it
        // succeeds.
        if (!TextUtils.isEmpty(needDownLoad) && "1".equals(needDownLoad)) {
            getDownUrl();
        }
        mzbrowser_settings();
    }

    /**
     * A missing user id is sent as an empty string, so the request still goes out; both callback
     * branches close the progress shown here.
     */
    public void getDownUrl() {
        if (TextUtils.isEmpty(ruleType)) {
            return;
        }
        String userId = UserSpreManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)){
            userId = "";
        }
        showProgress();
        UserManager.downLoadInformationWordUrl(new DownLoadInformationWordRequest(userId, "", ruleType), callback);
    }

    /**
     * Stores the URL and sets needDown only when the response has a non-empty URL and
     * downLoadButton is true; otherwise, and on failure, the right button is left as it was.
     */
    ResponseResultExtendListener callback = new ResponseResultExtendListener<DownLoadInformationWorkUrlResponse>() {
        @Override
        public void success(DownLoadInformationWorkUrlResponse response, String code, String msg, String t) {
            // 有下载地址且允许下载时显示下载按钮
            closeProgress();
            if (!TextUtils.isEmpty(response.getDownLoadInformationWordUrl()) && response.downLoadButton) {
                downLoadInformationWordUrl = response.downLoadInformationWordUrl;
                needDown = true;
                mHeaderView.setRightMenuVisible(View.VISIBLE);
                mHeaderView.setRightTxt("下载");
            }
        }

        @Override
        public void fialed(String code, String msg) {
            closeProgress();
        }
    };

    private String downLoadInformationWordUrl;
    private boolean needDown = false;

    /**
     * Nothing is fetched here: the URL is shown in a dialog, coloured through Html.fromHtml, and
     * the positive listener copies the raw URL to the clipboard. The isFinishing check keeps a
     * dialog from being shown on a closing window.
     */
    public void download(String url) {

        if (isFinishing()) {
            return;
        }
        final String downUrl = url;
        StringBuffer content = new StringBuffer("");
        content.append("请前往该网址下载:\n").append("<font color='#2369d8'>" + downUrl + "</font>");
        final AgreementAlertDialog myAlertDialog = new AgreementAlertDialog(this, false);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setLeftColor(R.color.color_333333);
        myAlertDialog.setContent(Html.fromHtml(content.toString()));
        myAlertDialog.setLeftText("复制");
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(downUrl);
                ToastUtil.showToast("复制成功");
                myAlertDialog.dismiss();
            }
        });

    }


    /**
     * Must run after view injection and after h5PluginManager is built, because it ends by
     * registering the bridge and loading mActionUrl.
     */
    private void mzbrowser_settings() {
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The default agent is read before it is changed so the app suffix is appended to it; with
        // SDK 29 the suffix is "    mzbuy/android/29/" followed by Tool.getAppVersion's result.
        String userAgent = mWebView.getSettings().getUserAgentString();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        // Cache-first is the baseline mode; shouldOverrideUrlLoading switches to no-cache for each
        // navigation and onPageFinished restores this mode.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUserAgentString(userAgent + "    mzbuy/android/" + Build.VERSION.SDK_INT + "/" + Tool.getAppVersion(getActivity(), true));
        settings.setBuiltInZoomControls(false);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setAllowFileAccess(true);
        if (url.startsWith("file://") || (mActionUrl != null && mActionUrl.trim().toLowerCase().startsWith("file:"))) {
            settings.setJavaScriptEnabled(false);
        } else {
            settings.setJavaScriptEnabled(true);
        }
        settings.setDatabaseEnabled(true);
        // An explicit database path is set only on versions below JELLY_BEAN_MR2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String realTitle) {
                super.onReceivedTitle(view, realTitle);
                // Either of two fixed error titles, or any title containing "rror" (which matches
                // both "Error" and "error"), replaces the header title and marks the load failed.
                // Any other title clears the flag and is shown unless it contains "http", so
                // URL-like titles stay out of the header.
                if (realTitle.equals("网页无法打开") || realTitle.contains("rror") || realTitle.equals("找不到网页")) {
                    mHeaderView.setMiddleTitle("数据丢了");
                    isLoadError = true;
                } else {
                    isLoadError = false;
                    if (!TextUtils.isEmpty(realTitle) && !realTitle.contains("http")) {
                        mHeaderView.setMiddleTitle(realTitle);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From M on, the request-based overload below handles errors, and its default
                // implementation forwards main-frame errors to this method, so returning early
                // keeps one error from being handled twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                isLoadError = true;
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failed image or script does not show the
                // empty layout.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Acts only on a 404 for the main frame with history behind it: go back, reload
                // that page, then open WebViewErrorActivity_ 500 ms later. A 404 on the first page
                // or on a subresource gets no handling here.
                if (errorResponse.getStatusCode() == 404) {//404是客户端错误的请求,500是服务器内部的错误
                    if (request.isForMainFrame()) {
                        if (view.canGoBack()) {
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
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Progress is shown for each navigation and closed in onPageFinished.
                showProgress();
                // At this point the title is usually still the previous page's, so an error title
                // hides the WebView until a start with a normal title; an empty title leaves
                // visibility unchanged.
                String tempTitle = view.getTitle();
                if (!TextUtils.isEmpty(tempTitle)) {
                    // 找不到网页
                    if (tempTitle.equals("网页无法打开") || tempTitle.contains("rror") || tempTitle.equals("找不到网页")) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 跳转时先不加载网络图片，也不使用缓存；跳到外部页面前去掉H5PluginManager，回到本应用页面时再加上
            @TargetApi(android.os.Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Images are blocked and the cache bypassed for this navigation; onPageFinished
                // undoes both. Returning false lets the WebView load the URL itself.
                view.getSettings().setBlockNetworkImage(true);
                view.getSettings().setCacheMode(
                        WebSettings.LOAD_NO_CACHE);
                if (WebActivity.isAppPage(url)) {
                    view.addJavascriptInterface(h5PluginManager, "H5PluginManager");
                } else {
                    view.removeJavascriptInterface("H5PluginManager");
                }
                return false;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Puts back the baseline cache mode and re-enables network images after the
                // no-cache navigation.
                view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                view.getSettings().setBlockNetworkImage(false);
                if (handler != null) {
                    // Runs 500 ms after every finish, including reloads and back navigation: it
                    // sends member data and notification state, loads app params when present, and
                    // finally asks for the page type, whose answer reaches
                    // webListener.getH5PageType.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendH5data();
                            checkNotifySetting();
                            isBack = false;
                            String appParams = H5IntenfaceManager.getAppParams();
                            if (!TextUtils.isEmpty(appParams)) {
                                view.loadUrl(appParams);
                            }
                            view.loadUrl(H5IntenfaceManager.getH5PageType());
                        }
                    }, 500);
                }
                closeProgress();
                // emptyLayout follows the flag collected during this load by the title and error
                // callbacks.
                if (isLoadError) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不继续加载
            }
        });
        // shouldOverrideUrlLoading is not called for loadUrl, so the first page gets its bridge
        // here.
        if (WebActivity.isAppPage(mActionUrl)) {
            mWebView.addJavascriptInterface(h5PluginManager, "H5PluginManager");
        }
        mWebView.loadUrl(mActionUrl);
    }

    /**
     * 向h5发送登录后得渠道信息；外部页面拿不到用户id和token
     */
    private void sendH5data() {
        if (!WebActivity.isAppPage(mWebView.getUrl())) {
            return;
        }
        String MB = "Android";
        String version = "Android";
        String memberId = UserSpreManager.getInstance().getUserId();
        String token = UserSpreManager.getInstance().getToken();
        // Network state maps to 0 for other states, 1 for mobile and 2 for Wi-Fi; on Wi-Fi curTpye
        // is "2" and Integer.valueOf passes 2.
        String curTpye = "0";
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if (netWorkState == NetUtil.NETWORK_MOBILE) {
            curTpye = "1";
        } else if (netWorkState == NetUtil.NETWORK_WIFI) {
            curTpye = "2";
        }
        mWebView.loadUrl(H5IntenfaceManager.getMemberId(memberId, token, MB, version, Integer.valueOf(curTpye)));
    }


    /**
     * 检查通知栏是否打开
     */
    private void checkNotifySetting() {
        if (mWebView == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // Passes areNotificationsEnabled as a boolean to the page; called after each page finish
        // and after a reload triggered in onResume.
        mWebView.loadUrl(H5IntenfaceManager.checkInReminderCallback(manager.areNotificationsEnabled()));
    }

    /**
     * 限时降价刷新页面
     */
    private void refleshReducePricePage() {
        mWebView.loadUrl(H5IntenfaceManager.refleshReducePricePage());
    }

    @Override
    public void onBackPressed() {
        Tool.hideInputMethod(this, mWebView);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        // Fragments on the back stack take Back first; WebView history is walked only when that
        // stack is empty.
        if (backStackEntryCount > 0) {
            super.onBackPressed();
        } else {
            if (mWebView.canGoBack()) {
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
                    // Looks at the entry just behind the current one; when its URL contains the
                    // payment host string, three goBack calls are made in place of one, so Back
                    // steps past the payment page as well.
                    WebHistoryItem item = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
                    if (null != item) {
                        String url = item.getUrl();
                        if (url.contains("https://wx.tenpay.com")) {
                            mWebView.goBack();
                            mWebView.goBack();
                        }
                        mWebView.goBack();
                    }
                }
                // The page type is asked again 100 ms later so the right button matches the page
                // reached by going back.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl(H5IntenfaceManager.getH5PageType());
                        }
                    }
                }, 100);
                isBack = true;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Member data is resent on every resume, for example after returning from login. When the
        // page has called reload(), the flag is cleared first so the page reloads only once, and
        // notification state is reported again.
        sendH5data();
        if (mWebView != null) {
            if (isReloadPage) {
                isReloadPage = false;
                mWebView.reload();
                checkNotifySetting();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Pending delayed runnables are dropped before the WebView is destroyed. The WebView is
        // removed from its parent and JavaScript is turned off before destroy().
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


    /**
     * After 100 ms, sends the local broadcast android.intent.action.SetTab with a curturnPage name
     * for positions 0 to 4; any other position sends the intent without that extra.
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
     * Receives calls from H5PluginManager: getmemberId resends member data, reload defers a reload
     * to the next onResume, and getH5PageType sets pageType and the right button.
     */
    WebListener webListener = new WebListener() {
        @Override
        public void photoSelectControll(int cameraType) {
        }

        @Override
        public void callServer(String fromPageType, String fromPageId, String params) {
        }

        @Override
        public void shareSdk(String title, String url, String content, String type, String pic) {
            // 这里是分享
            ShareParameModel model = new ShareParameModel();
            model.setContent(content);
            model.setExtraHandleType("0");
            model.setPictureUrl(pic);
            model.setTitle(title);
            model.setUrl(url);
        }

        @Override
        public void shareSdk(ShareParameModel model) {
        }


        @Override
        public void switchPayorder(String payorderid) {

        }

        @Override
        public void shareWeahctMini(AssistanceShareWechatmini wechatmini) {

        }

        @Override
        public void shareWeahctMiniIntegralDraw(IntegralDrawShareWechatmini wechatmini) {

        }

        @Override
        public void getmemberId() {
            sendH5data();
        }

        @Override
        public void reload() {
            // Does not reload now; onResume reads the flag, so the reload happens when the user
            // returns to this screen.
            isReloadPage = true;
        }

        @Override
        public void getFromPageTypeAndFromPvId(String pageType, String homeFloorInfo, String workProgressList, String shareInfo, String subOrderIdList) {
        }

        @Override
        public void getH5PageType(String pageType, String buttonName, String buttonUrl) {
            // Example: "2" is stored as pageType, and the right text is cleared only if it
            // currently reads the share label, so a download label set by the callback stays. "3"
            // is stored and shows the share button, and any unlisted value empties pageType.
            if ("1".equals(pageType)) {
                WebPrivacyActivity.this.pageType = pageType;
            } else if ("2".equals(pageType)) {
                WebPrivacyActivity.this.pageType = pageType;
            } else {
                WebPrivacyActivity.this.pageType = "";
            }
            if ("3".equals(pageType)) {
                WebPrivacyActivity.this.pageType = pageType;
                mHeaderView.setRightMenuVisible(View.VISIBLE);
                mHeaderView.setRightTxt("分享");
            } else {
                if ("分享".equals(mHeaderView.getIvMenuRightTxt().getText().toString())) {
                    mHeaderView.setRightTxt("");
                }
            }
        }

        @Override
        public void appBindDrawCash(String data) {

        }

        @Override
        public void openNovaPlanResult(boolean data) {

        }
    };


    /**
     * 延迟通知h5获取当前页面类型
     */
    public void getH5PageType(final WebView view) {
        // Posted on the view's own queue with a 100 ms delay, so the history step from goBack
        // takes place before the page is asked for its type.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.loadUrl(H5IntenfaceManager.getH5PageType());
                }
            }
        }, 100);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For request code 123 on M and later, the current URL is loaded again once the
            // permission result arrives.
            case 123: {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mWebView.loadUrl(mWebView.getUrl());
                }
                break;
            }
        }
    }
}
