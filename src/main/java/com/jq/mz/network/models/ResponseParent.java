/*
 * Generic holder pairing the reply's status fields with a returnData of type T, which each caller
 * chooses. All fields are set through the two constructors and read through getters only, with no
 * setters.
 */
package com.jq.mz.network.models;

/**
 * Reply envelope of the API: returnCode ("0000" is success), returnMsg, returnSize and the typed
 * returnData; success, errorMsg and mobile come with a blocked account.
 */
public class ResponseParent<T> {
    private String returnCode;
    private String returnMsg;
    private String returnSize;
    private T returnData;
    private String success;
    private String errorMsg;
    private String mobile;

    /**
     * Leaves success, errorMsg and mobile null.
     */
    public ResponseParent(String returnCode, String returnMsg, String returnSize, T returnData) {
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
        this.returnSize = returnSize;
        this.returnData = returnData;
    }

    /**
     * Hands the first four values to the shorter constructor, then adds the three account fields.
     */
    public ResponseParent(String returnCode, String returnMsg, String returnSize, T returnData, String success, String errorMsg, String mobile) {
        this(returnCode, returnMsg, returnSize, returnData);
        this.success = success;
        this.errorMsg = errorMsg;
        this.mobile = mobile;
    }

    /**
     * Returned as received; no helper here compares it with the success code.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * returnSize stays a String, so callers parse it when they need a count.
     */
    public String getReturnSize() {
        return returnSize;
    }

    public T getReturnData() {
        return returnData;
    }

    public String getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMobile() {
        return mobile;
    }
}
