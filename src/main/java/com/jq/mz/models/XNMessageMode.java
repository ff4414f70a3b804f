/*
 * Carries one message entry as mutable fields: the isSelfMsg flag, settingid, username, message
 * text, message time, an unread flag, messagecount and uicon. The all-argument constructor fills
 * every field at once, and the setters change single fields afterwards. Nothing here validates,
 * derives or links one value to another.
 */
package com.jq.mz.models;

public class XNMessageMode {

    private boolean isSelfMsg;
    private String settingid;
    private String username;
    private String  msgcontent;
    /**
     * Boxed Long, so the time can be null, and unboxing a null into a long would throw
     * NullPointerException.
     */
    private Long     msgtime;
    private boolean isunread;
    private int messagecount;
    private String uicon;

    /**
     * Takes every field in declaration order and stores the arguments as given, with no null
     * checks or defaults.
     */
    public XNMessageMode(boolean isSelfMsg, String settingid, String username, String msgcontent, Long msgtime, boolean isunread, int messagecount, String uicon) {
        this.isSelfMsg = isSelfMsg;
        this.settingid = settingid;
        this.username = username;
        this.msgcontent = msgcontent;
        this.msgtime = msgtime;
        this.isunread = isunread;
        this.messagecount = messagecount;
        this.uicon = uicon;
    }

    public boolean isSelfMsg() {
        return isSelfMsg;
    }

    public void setSelfMsg(boolean selfMsg) {
        isSelfMsg = selfMsg;
    }

    public String getSettingid() {
        return settingid;
    }

    public void setSettingid(String settingid) {
        this.settingid = settingid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public void setMsgcontent(String msgcontent) {
        this.msgcontent = msgcontent;
    }

    public Long getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(Long msgtime) {
        this.msgtime = msgtime;
    }

    public boolean getIsunread() {
        return isunread;
    }

    public void setIsunread(boolean isunread) {
        this.isunread = isunread;
    }

    public int getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(int messagecount) {
        this.messagecount = messagecount;
    }

    public String getUicon() {
        return uicon;
    }

    public void setUicon(String uicon) {
        this.uicon = uicon;
    }
}
