/*
 * Hands a web page's share request to the WebListener. The JSON value is parsed into an
 * IntegralDrawShareWechatmini and passed to shareWeahctMiniIntegralDraw. The stored Activity plays
 * no part in this work.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;

import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.IntegralDrawShareWechatmini;
import com.jq.mz.utils.Tool;

public class ShareWechatMiniIntegralDraw implements InteractiveProduct {

    private Activity activity;
    private WebListener webListener;

    @Override
    public void initProduct(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initProduct(Activity activity, WebListener webListener) {
        this.activity = activity;
        this.webListener = webListener;
    }

    @Override
    public void startProduct(String value) {
        // Without the two-argument initProduct there is no listener, and the request is dropped
        // silently.
        if (webListener != null) {
            IntegralDrawShareWechatmini shareWeahctMini = Tool.parseJsonWithGson(value, IntegralDrawShareWechatmini.class);
            webListener.shareWeahctMiniIntegralDraw(shareWeahctMini);
        }
    }

    @Override
    public void finishActivity() {
    }
}
