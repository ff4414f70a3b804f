package com.jq.mz.interfaces;

public interface ResponseResultListener<T> {
    void success(T success);

    /**
     * Failure passes the error code first, then the message.
     */
    void fialed(String code, String message);
}
