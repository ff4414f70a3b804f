/*
 * Pairs a list of AdBrandModel ads with a ShopDecorateInfoResponse; both start null, are set only
 * through their setters and have no logic linking them.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AdBrandModel;

import java.util.List;

public class NewBrandGroupResponse {
    private List<AdBrandModel> adList;
    private ShopDecorateInfoResponse decorateInfoMap;

    public List<AdBrandModel> getAdList() {
        return adList;
    }

    public void setAdList(List<AdBrandModel> adList) {
        this.adList = adList;
    }

    public ShopDecorateInfoResponse getDecorateInfoMap() {
        return decorateInfoMap;
    }

    public void setDecorateInfoMap(ShopDecorateInfoResponse decorateInfoMap) {
        this.decorateInfoMap = decorateInfoMap;
    }
}
