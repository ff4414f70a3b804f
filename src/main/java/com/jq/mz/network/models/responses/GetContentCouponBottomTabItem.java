/*
 * One bottom tab item: a sequence number, picture, name, message type, current date, a link given
 * by url, value and type, and a recType. Every field is a string with a getter only, so seqNo
 * compares as text unless it is parsed.
 */
package com.jq.mz.network.models.responses;

public class GetContentCouponBottomTabItem {
    private String seqNo;
    private String pic;
    private String name;
    private String msgType;
    private String currentDate;
    private String linkUrl;
    private String linkValue;
    private String linkType;
    private String recType;

    public String getSeqNo() {
        return seqNo;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getRecType() {
        return recType;
    }
}
