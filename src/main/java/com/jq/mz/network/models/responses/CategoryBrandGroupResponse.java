/*
 * Holds a list of CategoryBrandGroupModel entries, an aspect ratio string and a map from string
 * keys to lists of GroupTeMaiModle, with plain accessors and only the implicit constructor.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.GroupTeMaiModle;

import java.util.HashMap;
import java.util.List;

public class CategoryBrandGroupResponse {

    private List<CategoryBrandGroupModel> dataList;
    private String aspectRatio;
    /**
     * Typed as HashMap, so setBrandGroupMap accepts only a HashMap or a subclass; getBrandGroupMap
     * returns the stored map itself, not a copy.
     */
    private HashMap<String,List<GroupTeMaiModle>> brandGroupMap;

    public List<CategoryBrandGroupModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<CategoryBrandGroupModel> dataList) {
        this.dataList = dataList;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public HashMap<String, List<GroupTeMaiModle>> getBrandGroupMap() {
        return brandGroupMap;
    }

    public void setBrandGroupMap(HashMap<String, List<GroupTeMaiModle>> brandGroupMap) {
        this.brandGroupMap = brandGroupMap;
    }
}
