package com.jq.mz.interfaces;

public interface ResponseResultExtendListener<T> {
    /**
     * Success also gets status code, error code and timestamp as raw strings.
     */
    void success(T success, String code, String errorcode, String timestamp);

    void fialed(String code, String message);
}
