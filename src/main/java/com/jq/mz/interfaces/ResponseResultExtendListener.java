/*
 * Declares success with the typed result plus returnSize, errorcode and timestamp strings, and
 * failure with a code and a message.
 */
package com.jq.mz.interfaces;

public interface ResponseResultExtendListener<T> {
    void success(T success, String returnSize, String errorcode, String timestamp);

    void fialed(String code, String message);
}
