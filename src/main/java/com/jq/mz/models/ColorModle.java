/*
 * Holds one spec option: a value, a value id, a status flag, a picture, and separate click and
 * selection flags. The flags start false.
 */
package com.jq.mz.models;

public class ColorModle {



    private String propValue;
    private String propValId;
    private  boolean status;
    private String  specPic;
    private  boolean isClick;
    private boolean isSelection;

    /**
     * Only calls super(), so every String is null and every flag is false.
     */
    public ColorModle(){
 super();
    }
    /**
     * Sets value, id, status and picture. isClick and isSelection are not parameters and stay
     * false.
     */
    public ColorModle(String propValue, String propValId, boolean status, String  specPic) {
        this.propValue = propValue;
        this.propValId = propValId;
        this.status = status;
        this.specPic = specPic;
    }

    /**
     * isSelection and isClick are independent flags. Setting one never changes the other or
     * status.
     */
    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getSpecPic() {
        return specPic;
    }

    public void setSpecPic(String specPic) {
        this.specPic = specPic;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
