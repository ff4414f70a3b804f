/*
 * Holds only a return code and offers factory methods for the undefined, success and failure
 * codes. The public constructor and getUndefinedInstance both give "2000", getEmptyInstance gives
 * the success code "0000", and getEroorInstance gives "1000".
 */
package com.jq.mz.network.models.requests;

public class NoDataResquest {
    public static final String RETURNCODE_UNDEFINED = "2000";
    public static final String RETURNCODE_FIALED = "1000";
    public static final String RETURNCODE_SUCCESS = "0000";     //成功时返回的错误码
    /**
     * Not null after construction, though setReturnCode may store any string, null included.
     */
    private String returnCode;

    public NoDataResquest() {
        returnCode = RETURNCODE_UNDEFINED;
    }

    private NoDataResquest(String returnCode) {
        this.returnCode = returnCode;
    }

    public static NoDataResquest getUndefinedInstance() {
        return new NoDataResquest(RETURNCODE_UNDEFINED);
    }

    public static NoDataResquest getEmptyInstance() {
        return new NoDataResquest(RETURNCODE_SUCCESS);
    }

    public static NoDataResquest getEroorInstance() {
        return new NoDataResquest(RETURNCODE_FIALED);
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
