/*
 * Pairs a background picture string with a list of SecKillProductsModel entries. The constructor
 * and setter keep the caller's list reference and the getter returns it, so changes made through
 * any holder of that list show up here.
 */
package com.jq.mz.models;

import java.util.List;

public class NewuserSecKillChildModel {
    private String backgroundPic;
    private List<SecKillProductsModel> secKillProducts;

    public NewuserSecKillChildModel(String backgroundPic, List<SecKillProductsModel> secKillProducts) {
        this.backgroundPic = backgroundPic;
        this.secKillProducts = secKillProducts;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public List<SecKillProductsModel> getSecKillProducts() {
        return secKillProducts;
    }

    public void setSecKillProducts(List<SecKillProductsModel> secKillProducts) {
        this.secKillProducts = secKillProducts;
    }
}
