package com.jq.mz.network.models.responses;

import android.text.TextUtils;

/**
 * The signed-in member as the login calls return it and UserSpreManager caches it.
 * isBingMobile and mustBeBoundMobile are "1" for yes.
 */
public class LoginResponse {
    private String memberId;
    private String token;
    private String type;
    private String nick;
    private String mobile;
    private String errorMsg;
    private String isBingMobile;
    private String mustBeBoundMobile;

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    /** Never null: callers compare it directly, a guest's type reads "". */
    public String getType() {
        return type == null ? "" : type;
    }

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMustBeBoundMobile() {
        return mustBeBoundMobile;
    }

    public void setIsBingMobile(String isBingMobile) {
        this.isBingMobile = isBingMobile;
    }

    public boolean isBingMobile() {
        return "1".equals(isBingMobile);
    }

    public boolean isMuserBeBondMobile() {
        return "1".equals(mustBeBoundMobile);
    }

    public boolean isBindMobileEmpty() {
        return TextUtils.isEmpty(mobile);
    }

    /** Forgets the member, so the cache reads as logged out. */
    public void clearLogin() {
        memberId = null;
        token = null;
        type = null;
        nick = null;
        mobile = null;
        errorMsg = null;
        isBingMobile = null;
        mustBeBoundMobile = null;
    }
}
