/*
 * Read-only product entry with an int id, a picture, a name and three prices held as strings:
 * current, tag and svip.
 */
package com.jq.mz.network.models.responses;

public class SvipProductRecommendListBean {
    private int id;
    private String productPic;
    private String name;
    /**
     * All three prices are text, not numbers, and each getter returns the string exactly as
     * stored.
     */
    private String currentPrice;
    private String tagPrice;
    private String svipPrice;

    public int getId() {
        return id;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getName() {
        return name;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getSvipPrice() {
        return svipPrice;
    }
}
