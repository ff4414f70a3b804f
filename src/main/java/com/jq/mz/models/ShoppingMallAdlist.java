/*
 * Holds one advertisement entry's link type, picture and link value as strings, and exposes the
 * link type as an int.
 */
package com.jq.mz.models;

import android.text.TextUtils;

public class ShoppingMallAdlist {
    private String linkType;

    private String pic;

    private String linkValue;

    /**
     * Parses the stored string with Integer.valueOf. A null or empty value is first written back
     * into the field as "0", so this returns 0 and later reads see "0". A non-numeric value such
     * as "abc" throws NumberFormatException.
     */
    public int getAdLinkType() {
        if (TextUtils.isEmpty(linkType)){
            linkType="0";
        }
        return Integer.valueOf(linkType);
    }

    public void setAdLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getAdPic() {
        return pic;
    }

    public void setAdPic(String pic) {
        this.pic = pic;
    }

    public String getAdLinkValue() {
        return linkValue;
    }

    public void setAdLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
