/*
 * Holds a long recLen, an int type and an optional string curturnType, all changeable through
 * setters.
 */
package com.jq.mz.models;

public class LastTimeMode {
    /**
     * Kept as a long, so values beyond the int range fit.
     */
    private long recLen;
    private int type;
    private String curturnType;

    /**
     * Leaves curturnType null; use the three-argument form when a caller needs it set.
     */
    public LastTimeMode(long len , int type){
        this.recLen = len;
        this.type = type;
    }

    public LastTimeMode(long len , int type,String curturnType){
        this.recLen = len;
        this.type = type;
        this.curturnType = curturnType;
    }

    public String getCurturnType() {
        return curturnType;
    }

    public void setCurturnType(String curturnType) {
        this.curturnType = curturnType;
    }

    public long getRecLen() {
        return recLen;
    }

    public void setRecLen(long recLen) {
        this.recLen = recLen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
