package com.jq.mz.interfaces;

public interface ResponseResultListener<T> {
    void success(T success);

    /**
     * Failure passes the message first, then the error code.
     */
    void fialed(String msg, String errorcode);
}
