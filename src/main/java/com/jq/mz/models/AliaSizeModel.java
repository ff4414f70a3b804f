/*
 * Pairs a size string with a selection flag that starts false until setSelect is called.
 */
package com.jq.mz.models;

public class AliaSizeModel {
    private String aliaSize;
    private boolean isSelect=false;

    public String getAliaSize() {
        return aliaSize;
    }

    public void setAliaSize(String aliaSize) {
        this.aliaSize = aliaSize;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
