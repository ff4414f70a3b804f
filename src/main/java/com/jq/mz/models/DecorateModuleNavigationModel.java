/*
 * Read-only link entry holding an int linkType, a linkValue string, a linkUrl and a pic, with no
 * setters.
 */
package com.jq.mz.models;

public class DecorateModuleNavigationModel {
    private int linkType;
    private String linkValue;
    private String linkUrl;
    private String pic;

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPic() {
        return pic;
    }
}
