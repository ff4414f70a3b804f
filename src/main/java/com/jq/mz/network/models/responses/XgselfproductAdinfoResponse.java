/*
 * Holds a list of activity entries and an aspect ratio string. Each entry in the nested
 * ActivityCustomListDTO carries ids, images, a link, type and time strings, plus its own list of
 * CategoryBrandGroupProducttModel products. All state is plain fields behind getters and setters.
 * Lists are stored and returned as the same reference that was given, with no copying, so a
 * caller's changes to a returned list are seen by this object.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.CategoryBrandGroupProducttModel;

import java.util.List;

public class XgselfproductAdinfoResponse {
    /**
     * No initializer, so this is null until setActivityCustomList is called; callers must check it
     * before iterating.
     */
    private List<ActivityCustomListDTO> activityCustomList;

    /**
     * Kept as a string; this class never parses it into numbers.
     */
    private String aspectRatio;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public List<ActivityCustomListDTO> getActivityCustomList() {
        return activityCustomList;
    }

    public void setActivityCustomList(List<ActivityCustomListDTO> activityCustomListBeans) {
        this.activityCustomList = activityCustomListBeans;
    }

    /**
     * Static nested, so it can be created without an outer instance; there is one per entry in
     * activityCustomList.
     */
    public static class ActivityCustomListDTO {
        private String activityId;
        private String logo;
        private String activityAreaId;
        private String source;
        private String name;
        private String entryPic;
        private String posterPic;
        private String areaUrl;
        private String activityAreatype;
        /**
         * Time, groups and preferentialtype are unparsed strings, so this class checks no date
         * format or allowed values.
         */
        private String activityTime;
        private String groups;
        private String preferentialtype;
        /**
         * Products of this one entry. Null until set, and it keeps the same list reference passed
         * to setProductList.
         */
        private List<CategoryBrandGroupProducttModel> productList;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getActivityAreaId() {
            return activityAreaId;
        }

        public void setActivityAreaId(String activityAreaId) {
            this.activityAreaId = activityAreaId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEntryPic() {
            return entryPic;
        }

        public void setEntryPic(String entryPic) {
            this.entryPic = entryPic;
        }

        public String getPosterPic() {
            return posterPic;
        }

        public void setPosterPic(String posterPic) {
            this.posterPic = posterPic;
        }

        public String getAreaUrl() {
            return areaUrl;
        }

        public void setAreaUrl(String areaUrl) {
            this.areaUrl = areaUrl;
        }

        public String getActivityAreatype() {
            return activityAreatype;
        }

        public void setActivityAreatype(String activityAreatype) {
            this.activityAreatype = activityAreatype;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getGroups() {
            return groups;
        }

        public void setGroups(String groups) {
            this.groups = groups;
        }

        public String getPreferentialtype() {
            return preferentialtype;
        }

        public void setPreferentialtype(String preferentialtype) {
            this.preferentialtype = preferentialtype;
        }

        public List<CategoryBrandGroupProducttModel> getProductList() {
            return productList;
        }

        public void setProductList(List<CategoryBrandGroupProducttModel> productListBeans) {
            this.productList = productListBeans;
        }


    }

}
