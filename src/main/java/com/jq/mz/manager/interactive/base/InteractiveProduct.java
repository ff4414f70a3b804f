/*
 * Web page action contract: initProduct supplies the Activity and an optional listener, then
 * startProduct runs with the value.
 */
package com.jq.mz.manager.interactive.base;

import android.app.Activity;

import com.jq.mz.interfaces.WebListener;

public interface InteractiveProduct {

    void initProduct(Activity activity);

    void initProduct(Activity activity, WebListener webListener);

    void startProduct(String value);

    void finishActivity();
}
