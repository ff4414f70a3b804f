/*
 * Wraps a single list of DecorateModuleSeckillProductInfoModel entries with a plain getter and
 * setter; the list is null until set and is returned without copying.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;

import java.util.List;

/**
 * 获取首页秒杀顶部信息
 */
public class GetTopSecKillProductListResponse {
    private List<DecorateModuleSeckillProductInfoModel> productInfoList;

    public List<DecorateModuleSeckillProductInfoModel> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<DecorateModuleSeckillProductInfoModel> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
