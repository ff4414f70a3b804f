package com.jq.mz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jq.mz.MyApplication;

/**
 * The app's private preference file, where login, user and settings data are kept.
 */
public class SecurePreferences {

    public static SharedPreferences getInstance() {
        return MyApplication.getInstance().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }
}
