// Stand-in for the one-click sign-in SDK's context holder (set by AuthHelper.initJiYanSDK).
package com.ixrenix.jiyansdk.utils;

import android.content.Context;

public class ApplicationContext {
    public static Context context;
}
