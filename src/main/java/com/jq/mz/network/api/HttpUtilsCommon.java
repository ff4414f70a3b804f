/*
 * Wraps OkHttpUtils for the app's requests. Before sending, it checks connectivity; when the
 * device is offline it shows a toast and stops. post logs the URL and JSON, then sends the string
 * as an application/json body with the tag attached, and OkHttpUtils delivers the result to the
 * callback.
 */
package com.jq.mz.network.api;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.NetworkUtils;
import com.jq.mz.views.widget.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.MediaType;

public class HttpUtilsCommon {

    private static GetBuilder get() {
        return OkHttpUtils.get();
    }

    private static PostStringBuilder postString() {
        return OkHttpUtils.postString();
    }

    private static <T> void get(final String tag, final String url, Map<String, String> params, final Callback<T> callback) {
        // On this get path, an offline device gets only the toast: the method returns without
        // calling callback, so the caller receives no result.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.current_internet_invalid));
            return;
        }

        get().url(url).tag(tag).params(params).build().execute(callback);
    }

    public static <T> void post(final String tag, final String url, final String json, final Callback<T> callback) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.current_internet_invalid));
            // Only a ResponseCallback is told about the offline case, through onError with false,
            // empty codes and a null response. Any other Callback gets no notice.
            if (callback instanceof ResponseCallback<?>) {
                ((ResponseCallback) callback).onError(false, "", "", null);
            }
            return;
        }

        LogUtil.e(url + "请求参数" + json);
        MediaType mediaType = MediaType.parse("application/json");
        postString().url(url).tag(tag).mediaType(mediaType).content(json).build().execute(callback);
    }

}
