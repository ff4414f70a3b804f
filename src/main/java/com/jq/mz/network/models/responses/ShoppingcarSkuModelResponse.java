/*
 * Read-only data for one product's choice of options: its StandardMapModle list, a picture, the
 * product id as a string and the buy count as an int.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.StandardMapModle;
import java.util.List;

public class ShoppingcarSkuModelResponse {
    private List<StandardMapModle> standardMapList;
    private String pic;
    private String productId;
    /**
     * Reads as 0 when no value was set, since int fields default to zero.
     */
    private int productBuyNum;

    public List<StandardMapModle> getStandardMapList() {
        return standardMapList;
    }

    public String getPic() {
        return pic;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductBuyNum() {
        return productBuyNum;
    }
}
