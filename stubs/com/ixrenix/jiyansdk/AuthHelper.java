// Stand-in for the one-click sign-in SDK: the operator service is not available here, so init,
// pre-login and login all report an error and the app falls back to its own login screens.
package com.ixrenix.jiyansdk;

import android.content.Context;

import com.ixrenix.jiyansdk.ui.LoginActivityCallback;
import com.ixrenix.jiyansdk.utils.ApplicationContext;
import com.ixrenix.jiyansdk.utils.CompletionCallback;
import com.ixrenix.jiyansdk.utils.JiYanException;

public class AuthHelper {

    private static LoginActivityCallback loginActivityCall;

    private static JiYanException unavailable() {
        return new JiYanException("本机号码一键登录在此设备上不可用");
    }

    public static void initJiYanSDK(Context context, CompletionCallback callback) {
        ApplicationContext.context = context.getApplicationContext();
        initJiYanSDK(callback);
    }

    public static void initJiYanSDK(CompletionCallback callback) {
        JiYanException e = unavailable();
        InitState.FAILED.exp = e;
        InitStateObserver.setState(InitState.FAILED);
        callback.handler(null, e);
    }

    public static void preLogin(CompletionCallback callback) {
        callback.handler(null, unavailable());
    }

    public static void oneClickLogin(CompletionCallback callback) {
        callback.handler(null, unavailable());
    }

    public static void setLoginActivityCall(LoginActivityCallback call) {
        loginActivityCall = call;
    }

    public static LoginActivityCallback getLoginActivityCall() {
        return loginActivityCall;
    }
}
