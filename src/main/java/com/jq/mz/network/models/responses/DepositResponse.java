/*
 * Serializable details of a deposit purchase: product id, quantity, picture, name, property text,
 * sale price, the deposit and the tail-payment date. stageOne and stageTwo are two separate
 * strings, and payMapList holds PayTypeModel entries. Every amount is a string, and nothing in the
 * class sets a field.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.PayTypeModel;
import java.io.Serializable;
import java.util.List;

public class DepositResponse implements Serializable {
    private String productId;
    private String quantity;
    private String stageOne;
    private String stageTwo;
    private String skuPic;
    private String productName;
    /**
     * Spelled productPropdesc with a lowercase d, unlike productPropDesc in sibling classes; any
     * name-based mapping has to use this spelling.
     */
    private String productPropdesc;
    private String salePrice;
    private String payTailMoneyDate;
    private String deposit;
    private List<PayTypeModel> payMapList;

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStageOne() {
        return stageOne;
    }

    public String getStageTwo() {
        return stageTwo;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPropdesc() {
        return productPropdesc;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getPayTailMoneyDate() {
        return payTailMoneyDate;
    }

    public String getDeposit() {
        return deposit;
    }

    public List<PayTypeModel> getPayMapList() {
        return payMapList;
    }
}
