/*
 * State for a header section: SVIP display flags, a login flag, a background resource id or
 * picture text, an invite code and its colour, and user name and grade text. Defaults differ by
 * field: the booleans start false, the two ints start at -1, BackgroundHasdataPic and svipContent
 * start empty, and the other strings start null, so callers must null-check those. The fields are
 * package-private and can be read within com.jq.mz.models without the accessors.
 */
package com.jq.mz.models;

public class MineTopTitleItemData {

    boolean showSvip =false ;

    boolean isSvip =false;
    boolean isUserLogin =false;
    /**
     * Defaults to -1 rather than 0, so a value that was never set reads back as -1.
     */
    int BackgroundNodataResource = -1;
    /**
     * Like BackgroundNodataResource, defaults to -1 until setInviteCodeColor is called.
     */
    int InviteCodeColor = -1;      //邀请码颜色
    String BackgroundHasdataPic = "";
    /**
     * Stored as a String rather than a boolean, with accessors named getIsTrailSvip and
     * setIsTrailSvip. It defaults to null, unlike svipContent, which defaults to empty.
     */
    String isTrailSvip   ;
    String trailTip   ;
    String svipContent = "";
    String inviteCode ;
    String grade ;
    String userName ;

    public boolean isShowSvip() {
        return showSvip;
    }

    public void setShowSvip(boolean showSvip) {
        this.showSvip = showSvip;
    }

    public boolean isUserLogin() {
        return isUserLogin;
    }

    public void setUserLogin(boolean userLogin) {
        isUserLogin = userLogin;
    }

    public int getBackgroundNodataResource() {
        return BackgroundNodataResource;
    }

    public void setBackgroundNodataResource(int backgroundNodataResource) {
        BackgroundNodataResource = backgroundNodataResource;
    }

    public String getSvipContent() {
        return svipContent;
    }

    public void setSvipContent(String svipContent) {
        this.svipContent = svipContent;
    }

    public boolean isSvip() {
        return isSvip;
    }

    public void setSvip(boolean svip) {
        isSvip = svip;
    }

    public int getInviteCodeColor() {
        return InviteCodeColor;
    }

    public void setInviteCodeColor(int inviteCodeColor) {
        InviteCodeColor = inviteCodeColor;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBackgroundHasdataPic() {
        return BackgroundHasdataPic;
    }

    public void setBackgroundHasdataPic(String backgroundHasdataPic) {
        BackgroundHasdataPic = backgroundHasdataPic;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIsTrailSvip() {
        return isTrailSvip;
    }

    public void setIsTrailSvip(String isTrailSvip) {
        this.isTrailSvip = isTrailSvip;
    }

    public String getTrailTip() {
        return trailTip;
    }

    public void setTrailTip(String trailTip) {
        this.trailTip = trailTip;
    }
}
