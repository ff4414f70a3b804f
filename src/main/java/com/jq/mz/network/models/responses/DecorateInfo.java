/*
 * Pairs a Long id with a text value. The no-arg constructor leaves both null, and the two-argument
 * one sets both.
 */
package com.jq.mz.network.models.responses;

public class DecorateInfo {
    /**
     * Boxed, so it can be null, including after the no-arg constructor.
     */
    private Long decorateInfoId;
    private String decorateInfo;

    public DecorateInfo(Long decorateInfoId, String decorateInfo) {
        this.decorateInfoId = decorateInfoId;
        this.decorateInfo = decorateInfo;
    }

    public DecorateInfo() {
    }

    public Long getDecorateInfoId() {
        return decorateInfoId;
    }

    public void setDecorateInfoId(Long decorateInfoId) {
        this.decorateInfoId = decorateInfoId;
    }

    public String getDecorateInfo() {
        return decorateInfo;
    }

    public void setDecorateInfo(String decorateInfo) {
        this.decorateInfo = decorateInfo;
    }
}
