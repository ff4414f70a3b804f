package com.jq.mz.interfaces;

public interface ResultResponseListener<T> {

    void success(T t, String code, String message, String timestamp);

    /**
     * Unlike the other result listeners, failure passes code before message.
     */
    void fialed(String code, String message, boolean isLoadad);

    default void onLoading(long total, long progress) {
    }//请求加载中
}
