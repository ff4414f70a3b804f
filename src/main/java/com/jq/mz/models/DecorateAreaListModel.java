/*
 * One decoration area with an ID, a name and its DecorateModuleListModel entries, each of which
 * carries its own moduleType. The list is null until set and is returned by reference, so callers
 * see and make changes to the same list.
 */
package com.jq.mz.models;

import java.util.List;

public class DecorateAreaListModel {
    private String decorateAreaId;
    private String decorateAreaName;

    private List<DecorateModuleListModel> decorateModuleList;

    public String getDecorateAreaId() {
        return decorateAreaId;
    }

    public void setDecorateAreaId(String decorateAreaId) {
        this.decorateAreaId = decorateAreaId;
    }

    public String getDecorateAreaName() {
        return decorateAreaName;
    }

    public void setDecorateAreaName(String decorateAreaName) {
        this.decorateAreaName = decorateAreaName;
    }

    public List<DecorateModuleListModel> getDecorateModuleList() {
        return decorateModuleList;
    }

    public void setDecorateModuleList(List<DecorateModuleListModel> decorateModuleList) {
        this.decorateModuleList = decorateModuleList;
    }
}
