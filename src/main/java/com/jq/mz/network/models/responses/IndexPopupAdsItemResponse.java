package com.jq.mz.network.models.responses;

import java.io.Serializable;

/**
 * Serializable popup ad: a picture, a link type and value, plus prpupCountType and count. All are
 * kept as strings, so any count must be parsed before use.
 */
public class IndexPopupAdsItemResponse implements Serializable {
    private String pic;
    private String linkType;
    private String linkValue;
    private String prpupCountType;
    private String count;

    public String getPic() {
        return pic;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getPrpupCountType() {
        return prpupCountType;
    }

    public String getCount() {
        return count;
    }
}
