/*
 * Holds two independent lists for a flash-sale module: time entries and product entries. Nothing
 * here links an item in one list to an item in the other, and both lists are null until set.
 */
package com.jq.mz.models;

import java.util.List;

public class DecorateModuleSeckillModel {
    private List<DecorateModuleSeckillTimeModel> seckillList;
    private List<DecorateModuleSeckillProductInfoModel> productInfoList;

    public List<DecorateModuleSeckillTimeModel> getSeckillList() {
        return seckillList;
    }

    public void setSeckillList(List<DecorateModuleSeckillTimeModel> seckillList) {
        this.seckillList = seckillList;
    }

    public List<DecorateModuleSeckillProductInfoModel> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<DecorateModuleSeckillProductInfoModel> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
