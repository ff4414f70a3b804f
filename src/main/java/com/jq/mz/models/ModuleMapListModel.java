/*
 * Describes one mapped region of a module: an id, coordinate text, an android Rect, link type,
 * value and url, and message and timing strings. Most accessors pass values straight through.
 * getLinkType turns null into an empty string. isCountDown works out its flag once, on the first
 * qualifying call, from currentDate and recBeginDate, then keeps returning that cached result.
 * Both dates must be set to numeric strings before that first call.
 */
package com.jq.mz.models;

import android.graphics.Rect;
import android.text.TextUtils;

public class ModuleMapListModel {

    private String moduleMapId;
    private String corrds;
    private String linkType ;
    private Rect rect;

    private String msgType ;
    private String recBeginDate ;
    private String recType;
    private String currentDate ;

    private boolean isCountDown =false; //是否需要倒计时(3分钟内)
    /**
     * Stays true until isCountDown first computes the flag. It is never reset afterwards, and
     * setCountDown does not change it.
     */
    private boolean isFirst = true;


    public static final String MSGTYPE_NEWHOME_FIVENAGIVATION = "-999";

    public static final String MSGTYPE_NOME = "-999";


    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getModuleMapId() {
        return moduleMapId;
    }

    public void setModuleMapId(String moduleMapId) {
        this.moduleMapId = moduleMapId;
    }

    public String getCorrds() {
        return corrds;
    }

    public void setCorrds(String corrds) {
        this.corrds = corrds;
    }

    public String getLinkType() {
        // Returns "" for both null and empty, so callers never receive null from this getter.
        return  TextUtils.isEmpty(linkType) ? "" : linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }



    private String linkValue ;
    private String linkUrl  ;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getRecBeginDate() {
        return recBeginDate;
    }

    public void setRecBeginDate(String recBeginDate) {
        this.recBeginDate = recBeginDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * Computes the flag only when isFirst is true, the link type is "11" and the message type is
     * "3". Otherwise it returns the stored value, which is false by default or whatever
     * setCountDown last wrote. After computing, it sets isFirst to false, so later changes to the
     * dates are ignored.
     */
    public boolean isCountDown() {
        if (!isFirst || !"11".equals(getLinkType()) || !"3".equals(getMsgType())) {
            return isCountDown;
        } else {
            if (getLasetTime(getCurrentDate(), getRecBeginDate())) {
                setCountDown(true);
            } else {
                setCountDown(false);
            }
            isFirst = false;
        }

        return isCountDown;
    }

    /**
     * Parses both strings with Long.valueOf, so null or non-numeric text throws
     * NumberFormatException. Returns true when the begin time is at or before the current time, or
     * no more than 180000 (1000*60*3) ahead of it. Example: with current 1000000 and begin
     * 1150000, the gap is 150000, so the result is true; with begin 1200000, the gap is 200000, so
     * the result is false.
     */
    private boolean getLasetTime(String currentDate, String recBeginDate) {
        long currentTime = Long.valueOf(currentDate);
        long beginTime = Long.valueOf(recBeginDate);
        if (currentTime >= beginTime) {
            return true;
        }
        if (beginTime - currentTime <= 1000 * 60 * 3) {
            return true;
        }
        return false;
    }




    public void setCountDown(boolean countDown) {
        isCountDown = countDown;
    }
}
