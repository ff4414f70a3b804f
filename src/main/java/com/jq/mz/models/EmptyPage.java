/*
 * Describes an empty-page state by a return code string and an optional message. Each static
 * factory picks one of the three code constants, and setReturnCode can later overwrite the code
 * with any string.
 */
package com.jq.mz.models;

/***
 * 空页面展示
 */

public class EmptyPage {
    /**请求处理成功**/
    public static final String RETURNCODE_SUCCESS = "0000";
    /**请求处理失败**/
    public static final String RETURNCODE_FIALED = "1000";
    /*****未定义状态****/
    public static final String RETURNCODE_UNDEFINED = "2000";
    /**
     * Starts null on every construction path; only setRepMsg fills it.
     */
    private String repMsg;  // 返回描述
    private String returnCode;

    /**
     * The no-argument constructor sets RETURNCODE_UNDEFINED, as does getUndefinedInstance. The
     * private one takes whatever code a factory passes.
     */
    public EmptyPage(){
        returnCode = RETURNCODE_UNDEFINED;
    }

    private EmptyPage(String code){
        returnCode = code;
    }

    public static EmptyPage getUndefinedInstance(){
        return new EmptyPage(RETURNCODE_UNDEFINED);
    }

    /** 空页面*/
    public static EmptyPage getEmptyInstance(){
        // Returns an instance whose code is RETURNCODE_SUCCESS, not the undefined code that the
        // public constructor sets.
        return new EmptyPage(RETURNCODE_SUCCESS);
    }

    public static EmptyPage getEroorInstance(){
        return new EmptyPage(RETURNCODE_FIALED);
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }


}
