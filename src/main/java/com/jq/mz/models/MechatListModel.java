package com.jq.mz.models;

import java.util.List;

/**
 * Named list of NameAndValueMode entries with an itemDescrib text, the one field with a setter.
 */
public class MechatListModel {
    private String itemDescrib;
    /**
     * getDataList returns this reference, so edits to the returned list change this model's data.
     */
    private List<NameAndValueMode> dataList;
    private String name;

    public List<NameAndValueMode> getDataList() {
        return dataList;
    }

    public String getItemDescrib() {
        return itemDescrib;
    }

    public String getName() {
        return name;
    }

    public void setItemDescrib(String itemDescrib) {
        this.itemDescrib = itemDescrib;
    }
}
