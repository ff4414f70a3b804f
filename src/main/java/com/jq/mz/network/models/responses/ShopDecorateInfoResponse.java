/*
 * Holds one decoration page: an id, a name, a background image string and a list of area models,
 * each carrying its own data. Accessors return fields unchanged with no defaults, so a missing
 * decorateAreaList is null rather than empty and callers iterating it must check first.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.DecorateAreaListModel;

import java.util.List;

public class ShopDecorateInfoResponse {
    /**
     * decorateInfoId : 523d573a931c4153954e3981892aefce
     * decorateInfoName : 其他
     * decorateInfoBanner :
     * decorateAreaList : [{"decorateAreaId":"2a2df80405904c18ab69a17448c133f7","number":1,"areaType":1,"areaData":{"businessId":"12040d7e3b6243f293cf88c701c72fc9","moduleId":"91b3885e169a4a5c807b6194ec600c77","productList":{"categoryName":"模块1","productList":[]},"businessName":"測試","template":1}}]
     */
    /**
     * decorateInfoId : 轮播图id
     */
    private String decorateInfoId;
    /**
     * decorateInfoName : 轮播图名称
     */
    private String decorateInfoName;
    /**
     * decorateInfoBanner : 背景图
     */
    private String decorateInfoBanner;
    /**
     * decorateAreaId : 模块id
     * number : 模块排序
     * areaType : 模块类型1产品模块，2图片模块
     */
    private List<DecorateAreaListModel> decorateAreaList;

    public String getDecorateInfoId() {
        return decorateInfoId;
    }

    public void setDecorateInfoId(String decorateInfoId) {
        this.decorateInfoId = decorateInfoId;
    }

    public String getDecorateInfoName() {
        return decorateInfoName;
    }

    public void setDecorateInfoName(String decorateInfoName) {
        this.decorateInfoName = decorateInfoName;
    }

    public String getDecorateInfoBanner() {
        return decorateInfoBanner;
    }

    public void setDecorateInfoBanner(String decorateInfoBanner) {
        this.decorateInfoBanner = decorateInfoBanner;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it are visible through this
     * object; order is whatever the list was built with, and the per-area number value is not used
     * here to sort it.
     */
    public List<DecorateAreaListModel> getDecorateAreaList() {
        return decorateAreaList;
    }

    public void setDecorateAreaList(List<DecorateAreaListModel> decorateAreaList) {
        this.decorateAreaList = decorateAreaList;
    }
}
