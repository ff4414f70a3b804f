/*
 * Passes a web page's share request to the WebListener. The JSON value is parsed into an
 * AssistanceShareWechatmini and handed to shareWeahctMini, so the page's payload must match that
 * model's fields.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;

import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;
import com.jq.mz.models.AssistanceShareWechatmini;
import com.jq.mz.utils.Tool;

public class ShareWechatMiniPorudct implements InteractiveProduct {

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
        // Runs only when the two-argument initProduct supplied a listener; otherwise the request
        // is ignored.
        if (webListener != null) {
            AssistanceShareWechatmini weahctMini = Tool.parseJsonWithGson(value, AssistanceShareWechatmini.class);
            webListener.shareWeahctMini(weahctMini);
        }
    }

    @Override
    public void finishActivity() {

    }
}
