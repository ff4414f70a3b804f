package com.jq.mz.network.models.responses;

public class LoginResponse {
    private boolean bingMobile;
    private boolean muserBeBondMobile;
    private boolean bindMobileEmpty;
    private String isBingMobile;
    private String memberId;
    private String type;
    private String nick;
    private String token;
    private String errorMsg;
    private String mobile;
    private String mustBeBoundMobile;

    public String getMemberId() {
        return memberId;
    }

    public String getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }

    public String getToken() {
        return token;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMustBeBoundMobile() {
        return mustBeBoundMobile;
    }

    public boolean isBingMobile() {
        return bingMobile;
    }

    public boolean isMuserBeBondMobile() {
        return muserBeBondMobile;
    }

    public boolean isBindMobileEmpty() {
        return bindMobileEmpty;
    }

    public void setIsBingMobile(String isBingMobile) {
        this.isBingMobile = isBingMobile;
    }
}
