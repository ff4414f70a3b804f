/*
 * One history entry whose fields can describe a product (id, picture, name, prices), a shop (id,
 * name, logo) or an activity (ids, name, time, benefit point, entry picture). It also carries a
 * discount string and a HomeCustomProduct list. All fields are read-only in this class.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.HomeCustomProduct;
import java.util.List;

public class FootprintResponst {
    private String productId;
    private String pic;
    private String name;
    private String productPrice;
    private String originalPrice;
    private String mchtId;
    private String shopName;
    private String shopLogo;
    private String activityId;
    private String activityAreaId;
    private String activityName;
    private String activityTime;
    private String benefitPoint;
    private String entryPic;
    /**
     * Has no meaning defined in this class; as an int it reads 0 rather than null when absent,
     * unlike the string fields.
     */
    private int source;
    /**
     * Nothing here initialises this list, so it may be null rather than empty.
     */
    private List<HomeCustomProduct> productList;
    private String discount;

    public String getProductId() {
        return productId;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getMchtId() {
        return mchtId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getBenefitPoint() {
        return benefitPoint;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public int getSource() {
        return source;
    }

    public List<HomeCustomProduct> getProductList() {
        return productList;
    }

    public String getDiscount() {
        return discount;
    }
}
