/*
 * Banner item for an ad, holding an id, link type, link value and picture, with the link type
 * stored as text.
 */
package com.jq.mz.models;

import android.text.TextUtils;
import com.youth.banner.BaseObjectBanner;

public class AdBrandModel extends BaseObjectBanner {
    private String id;
    private String linkType;
    private String linkValue;
    private String pic;

    public String getLinkValue() {
        return linkValue;
    }

    public String getPic() {
        return pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * An empty or null type gives 0 and "3" gives 3; text that is not an integer throws
     * NumberFormatException.
     */
    public int getLinkType() {
        return TextUtils.isEmpty(linkType) ? 0 : Integer.valueOf(linkType);
    }
}
