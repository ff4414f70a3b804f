/*
 * Groups a brand group id and entry picture with a list of BrandGroupProductInfoList items. The
 * constructor fills all three fields, and the setters can replace each one later.
 */
package com.jq.mz.models;

import java.util.List;

public class BrandGroupList {

    private String brandGroupId;
    private String entryPic;
    private List<BrandGroupProductInfoList> brandGroupProductInfoList;

    /**
     * Stores the caller's list reference directly. Later changes to that list are visible through
     * getBrandGroupProductInfoList(), and the reverse also holds.
     */
    public BrandGroupList(String brandGroupId, String entryPic, List<BrandGroupProductInfoList> brandGroupProductInfoList) {
        this.brandGroupId = brandGroupId;
        this.entryPic = entryPic;
        this.brandGroupProductInfoList = brandGroupProductInfoList;
    }

    public String getBrandGroupId() {
        return brandGroupId;
    }

    public void setBrandGroupId(String brandGroupId) {
        this.brandGroupId = brandGroupId;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public void setEntryPic(String entryPic) {
        this.entryPic = entryPic;
    }

    /**
     * Returns the stored reference, which may be null if null was passed in or set.
     */
    public List<BrandGroupProductInfoList> getBrandGroupProductInfoList() {
        return brandGroupProductInfoList;
    }

    public void setBrandGroupProductInfoList(List<BrandGroupProductInfoList> brandGroupProductInfoList) {
        this.brandGroupProductInfoList = brandGroupProductInfoList;
    }
}
