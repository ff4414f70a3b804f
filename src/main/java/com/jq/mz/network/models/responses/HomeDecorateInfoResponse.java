/*
 * Describes one home-page decoration: its id, name, banner and the list of decoration areas. Each
 * of the four values is stored and returned unchanged through a plain getter and setter. Every
 * field is null until it is set.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.DecorateAreaListModel;

import java.util.List;

public class HomeDecorateInfoResponse {
    /**
     * 装修信息ID
     */
    private String decorateInfoId;

    /**
     * 装修信息名称
     */
    private String decorateInfoName;

    /**
     * 装修信息banner
     */
    private String decorateInfoBanner;

    /**
     * 装修信息装修区域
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
     * Returns the held list itself rather than a copy, so changes made by the caller show up here.
     * It returns null if no list was set.
     */
    public List<DecorateAreaListModel> getDecorateAreaList() {
        return decorateAreaList;
    }

    public void setDecorateAreaList(List<DecorateAreaListModel> decorateAreaList) {
        this.decorateAreaList = decorateAreaList;
    }
}
