/*
 * Groups search results as three lists of MechatListModel (brands, classes and categories), each
 * read and written unchanged through its own getter and setter.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.MechatListModel;

import java.util.List;

public class MechatSearchResponse {
    /**
     * All three lists share one element type, so the list a result came from is known only by
     * which getter returned it.
     */
    private List<MechatListModel> brandList;
    private List<MechatListModel> classList;
    private List<MechatListModel> categoryList;

    public List<MechatListModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<MechatListModel> brandList) {
        this.brandList = brandList;
    }

    public List<MechatListModel> getClassList() {
        return classList;
    }

    public void setClassList(List<MechatListModel> classList) {
        this.classList = classList;
    }

    public List<MechatListModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MechatListModel> categoryList) {
        this.categoryList = categoryList;
    }
}
