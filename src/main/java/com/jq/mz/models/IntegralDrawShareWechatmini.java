/*
 * Read-only share settings holding content text, picture, originalId, path and an int
 * xcxShareType, with no setters.
 */
package com.jq.mz.models;

public class IntegralDrawShareWechatmini {
    private String wxShareContent;
    private String wxSharePic;
    private String originalId;
    private String wxPath;
    /**
     * An int whose values are not defined in this class.
     */
    private int xcxShareType;

    public String getWxShareContent() {
        return wxShareContent;
    }

    public String getWxSharePic() {
        return wxSharePic;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getWxPath() {
        return wxPath;
    }

    public int getXcxShareType() {
        return xcxShareType;
    }
}
