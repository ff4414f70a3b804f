/*
 * Read-only region record holding a display text, an area name, an area id and a parent id; with
 * only getters, the fields stay null or 0 unless they are set from outside the class.
 */
package com.jq.mz.models;

public class RegionInfo {
    private String pickerViewText;
    private String areaName;
    private int areaId;
    private int parentId;

    public String getPickerViewText() {
        return pickerViewText;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getParentId() {
        return parentId;
    }
}
