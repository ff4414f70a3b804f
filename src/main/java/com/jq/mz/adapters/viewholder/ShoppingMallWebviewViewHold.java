/*
 * Shows a shopping mall page in an embedded WebView and hides its container when the page fails.
 * bind builds the final URL from the given address and the current user id, configures the WebView
 * and installs both clients. It loads the page only while canLoading is true. The clients share
 * isLoadError: error callbacks and error-looking titles set it, and onPageFinished reads and
 * clears it to decide whether relaWebView is shown.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserSpreManager;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall)
public class ShoppingMallWebviewViewHold extends LinearLayout {


    @ViewById(R.id.webview)
    WebView mWebView;               //显示webview视图

    @ViewById(R.id.relaWebView)
    RelativeLayout relaWebView;
    private boolean isLoadError = false;    //页面是否加载失败
    private boolean canLoading = true;    //是否可以进行网页的加载
    private String webUrl = "";    //加载的网页地址

    public ShoppingMallWebviewViewHold(Context context) {
        super(context);
    }

    public ShoppingMallWebviewViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * bind overwrites this flag with its own argument, so a value set here lasts only until the
     * next bind call.
     */
    public void setLoadEnable(boolean canLoading) {
        this.canLoading = canLoading;
    }

    /**
     * 设置Webview视图数据
     *
     * @param mContext   上下文环境
     * @param aloadUrl   加载的网页地址
     * @param canLoading 是否可以进行网页的加载
     */
    public void bind(final BaseActivity mContext, String aloadUrl, boolean canLoading) {
        this.canLoading = canLoading;

        webUrl = aloadUrl;

        // The user id is appended directly to the given address, so aloadUrl must already end
        // where the id value goes; for an address ending in "uid=" and user id 42, the result ends
        // in "uid=42&sys=android".
        webUrl = webUrl + UserSpreManager.getInstance().getUserId()
                + "&sys=android";

        WebSettings mWebSettings = mWebView.getSettings();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Gives page scripts an H5PluginManager bound to the activity under the name
        // H5PluginManager; this relies on JavaScript being enabled above.
        mWebView.addJavascriptInterface(new H5PluginManager(mContext), "H5PluginManager");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation from the page is handed to WebActivity_ with the URL and an empty
                // title, and returning true keeps this WebView on its current page.
                Intent i = new Intent(mContext, WebActivity_.class);
                i.putExtra("ActionbarTitle", "");
                i.putExtra("URL", url);
                mContext.startActivity(i);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // The title read here is the one the WebView holds when the new load starts. The
                // view is hidden while it equals one of the two error-page titles or contains
                // "rror".
                String aTitle = webView.getTitle();
                if (aTitle != null && (aTitle.equals("网页无法打开") || aTitle.contains("rror") || aTitle.equals("找不到网页"))) {
                    webView.setVisibility(INVISIBLE);
                } else {
                    webView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is reset here so the next load starts clean; a failed load hides the
                // whole container, not just the WebView.
                if (isLoadError) {
                    isLoadError = false;
                    relaWebView.setVisibility(GONE);
                } else {
                    relaWebView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 拒绝无效的SSL证书
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Marshmallow the request-based overload below reports errors, so this one
                // sets the flag only on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;

                isLoadError = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script does not hide the
                // page.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }
        });

        //网页标题
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Uses the same title rules as onPageStarted; a match marks the load failed for
                // onPageFinished.
                if (title.equals("网页无法打开") || title.contains("rror") || title.equals("找不到网页")) {
                    isLoadError = true;
                }
            }
        });

        if (this.canLoading) {
            mWebView.loadUrl(webUrl);
            // Clearing the flag after loading means later binds with a false argument keep the
            // already loaded page.
            this.canLoading = false;
        }
    }
}
