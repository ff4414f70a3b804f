/*
 * Pairs a list of brand groups with a list of product entries. The constructor sets both, and
 * setters can replace them. Neither list is copied or checked, so a null passed by the caller
 * stays null.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.BrandGroupList;
import com.jq.mz.models.SeckillListMode;

import java.util.List;

public class SeckillListNewMode {

    private List<BrandGroupList> brandGroupList;
    private List<SeckillListMode> productInfoList;

    public SeckillListNewMode(List<BrandGroupList> brandGroupList, List<SeckillListMode> productInfoList) {
        this.brandGroupList = brandGroupList;
        this.productInfoList = productInfoList;
    }

    public List<BrandGroupList> getBrandGroupList() {
        return brandGroupList;
    }

    public void setBrandGroupList(List<BrandGroupList> brandGroupList) {
        this.brandGroupList = brandGroupList;
    }

    public List<SeckillListMode> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<SeckillListMode> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
