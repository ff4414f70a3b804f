/*
 * Read-only share data: title, web page URL, original id, wxPath, an int xcxShareType, and a
 * product price and image. The price is kept as a String, and no field has a setter here.
 */
package com.jq.mz.models;

public class AssistanceShareWechatmini {
    private String shareTitle;
    private String webpageUrl;
    private String originalId;
    private String wxPath;
    private int xcxShareType;
    private String proPrice;
    private String proImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getWebpageUrl() {
        return webpageUrl;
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

    public String getProPrice() {
        return proPrice;
    }

    public String getProImg() {
        return proImg;
    }
}
