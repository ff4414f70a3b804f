/*
 * Wraps a list of banner advertisement entries in one object. The constructor stores the given
 * list reference, and the setter replaces it.
 */
package com.jq.mz.models;

import java.util.List;

public class AdBrandListParent {

    private List<AdBrandListModel> adBrandListModel;
    public AdBrandListParent(List<AdBrandListModel> adBrandListModel){
        this.adBrandListModel = adBrandListModel;
    }

    public List<AdBrandListModel> getAdBrandListModel() {
        return adBrandListModel;
    }

    public void setAdBrandListModel(List<AdBrandListModel> adBrandListModel) {
        this.adBrandListModel = adBrandListModel;
    }
}
