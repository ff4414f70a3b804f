/*
 * Holds five strings describing where a page was opened from: page type, page id, column id,
 * position in the column and column type. All start null, and none are validated or linked to each
 * other.
 */
package com.jq.mz.models;

public class H5ParamsModel {
    private String fromPageType;//来源页面类型
    private String fromPvId;//来源页面id
    private String fromColumnId;//栏目ID(所在哪一个栏目)
    /**
     * Though it holds a position within a column, it is a string, so ordering or arithmetic on it
     * needs parsing first.
     */
    private String fromDeviceNumber;//栏目中的第几个
    private String fromColumnType;//栏目类型

    public String getFromPageType() {
        return fromPageType;
    }

    public void setFromPageType(String fromPageType) {
        this.fromPageType = fromPageType;
    }

    public String getFromPvId() {
        return fromPvId;
    }

    public void setFromPvId(String fromPvId) {
        this.fromPvId = fromPvId;
    }

    public String getFromColumnId() {
        return fromColumnId;
    }

    public void setFromColumnId(String fromColumnId) {
        this.fromColumnId = fromColumnId;
    }

    public String getFromDeviceNumber() {
        return fromDeviceNumber;
    }

    public void setFromDeviceNumber(String fromDeviceNumber) {
        this.fromDeviceNumber = fromDeviceNumber;
    }

    public String getFromColumnType() {
        return fromColumnType;
    }

    public void setFromColumnType(String fromColumnType) {
        this.fromColumnType = fromColumnType;
    }
}
