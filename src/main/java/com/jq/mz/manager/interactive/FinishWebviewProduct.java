/*
 * Closes the host Activity when the web page asks for it. startProduct ignores its value and calls
 * finishActivity, so one of the initProduct overloads must run first.
 */
package com.jq.mz.manager.interactive;

import android.app.Activity;

import com.jq.mz.interfaces.WebListener;
import com.jq.mz.manager.interactive.base.InteractiveProduct;

public class FinishWebviewProduct implements InteractiveProduct {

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
        finishActivity();
    }

    @Override
    public void finishActivity() {
        // Throws NullPointerException if neither initProduct overload ran, since activity is still
        // null then.
        activity.finish();
    }
}
