/*
 * Declares typed success and failure callbacks, plus an optional progress hook that does nothing
 * unless overridden.
 */
package com.jq.mz.interfaces;

public interface ResultResponseListener<T> {

    void success(T t, String returnSize, String message, String timestamp);

    void fialed(String code, String message, boolean isLoadad);

    default void onLoading(long total, long progress) {
    }//请求加载中
}
