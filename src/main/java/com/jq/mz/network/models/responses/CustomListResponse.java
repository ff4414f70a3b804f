/*
 * Carries one custom activity block: its ids, entry and poster pictures, activity time, group,
 * paging, name, logo, source, type, area link and product list. Values are only stored and handed
 * back, with no parsing or formatting. Callers either pass everything to the full constructor or
 * start from the empty one and use setters.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.HomeCustomProduct;

import java.util.List;

public class CustomListResponse {

    private String activityId;
    private String activityAreaId;
    private String entryPic;
    private String posterPic;
    private String activityTime;
    private String groups;
    /**
     * Kept as a string, so any numeric paging logic has to parse it.
     */
    private String totalPage;
    private String name;
    private String logo;
    private String source;
    private String type;
    private String areaUrl;
    /**
     * The setter and constructor store the list reference, and the getter returns that same list,
     * so changes made through it show on this object.
     */
    private List<HomeCustomProduct> productList;
    /**
     * A boxed Long that stays null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    private Long customId;

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getPosterPic() {
        return posterPic;
    }

    public void setPosterPic(String posterPic) {
        this.posterPic = posterPic;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Long getCustomId() {
        return customId;
    }

    public void setCustomId(Long customId) {
        this.customId = customId;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public void setActivityAreaId(String activityAreaId) {
        this.activityAreaId = activityAreaId;
    }


    public List<HomeCustomProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeCustomProduct> productList) {
        this.productList = productList;
    }

    /**
     * Parameters are positional and follow neither field order nor accessor order. customId comes
     * first and productList last, with eleven String parameters in between, so swapping two of
     * them still compiles.
     */
    public CustomListResponse(Long customId,
                              String activityId,
                              String activityAreaId,
                              String entryPic,
                              String posterPic,
                              String activityTime,
                              String groups,
                              String totalPage,
                              String name,
                              String logo,
                              String source,
                              String type,
                              String areaUrl,
                              List<HomeCustomProduct> productList
        ) {
        this.customId = customId;
        this.activityId = activityId;
        this.activityAreaId = activityAreaId;
        this.entryPic = entryPic;
        this.posterPic = posterPic;
        this.activityTime = activityTime;
        this.groups = groups;
        this.totalPage = totalPage;
        this.name = name;
        this.logo = logo;
        this.source = source;
        this.type = type;
        this.areaUrl = areaUrl;
        this.productList = productList;
    }

    /**
     * Leaves every field null until setters fill it.
     */
    public CustomListResponse() { }
}
