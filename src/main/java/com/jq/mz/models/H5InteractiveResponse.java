/*
 * Holds a jump type, a jump value of any type, an int version and an extra message, all behind
 * plain accessors.
 */
package com.jq.mz.models;

public class H5InteractiveResponse {
    private int linkType;//跳转类型
    /**
     * Typed as Object, so callers must check its runtime type before casting; the field itself
     * ties no type to linkType.
     */
    private Object linkValue;//跳转参数
    private int curturnVersion;
    private String extraMessage;

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public Object getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(Object linkValue) {
        this.linkValue = linkValue;
    }

    public int getCurturnVersion() {
        return curturnVersion;
    }

    public void setCurturnVersion(int curturnVersion) {
        this.curturnVersion = curturnVersion;
    }
}
