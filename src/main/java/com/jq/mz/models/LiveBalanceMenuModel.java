/*
 * Holds a menu entry's int type and name; the type defaults to 0 and the name to null until set.
 */
package com.jq.mz.models;

public class LiveBalanceMenuModel {

    private int type;
    /**
     * 菜单名称
     */
    private String muneName;

    public String getMuneName() {
        return muneName;
    }

    public void setMuneName(String muneName) {
        this.muneName = muneName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
