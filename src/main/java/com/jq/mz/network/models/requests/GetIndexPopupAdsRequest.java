/*
 * Popup-ad query carrying a member id and a flag for whether the red packet was claimed; it is
 * Serializable, and the constructor sets both fields.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

/**
 * @包: com.jq.mz.network.models.requests
 * @类说明:弹窗广告
 */
public class GetIndexPopupAdsRequest implements Serializable {
    String memberId;//String	会员id	0
    boolean isReceivedRed;//boolean	是否领取红包	0 （首页调用此接口 红包)

    public GetIndexPopupAdsRequest(String memberId, boolean isReceivedRed) {
        this.memberId = memberId;
        this.isReceivedRed = isReceivedRed;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The getter and setter follow the isX/setX bean pattern, so bean tools see a property named
     * receivedRed, not isReceivedRed.
     */
    public boolean isReceivedRed() {
        return isReceivedRed;
    }

    public void setReceivedRed(boolean receivedRed) {
        isReceivedRed = receivedRed;
    }
}
