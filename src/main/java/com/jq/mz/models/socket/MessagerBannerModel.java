/*
 * Holds a single carouselInfo string, set and read through plain accessors.
 */
package com.jq.mz.models.socket;

public class MessagerBannerModel {

    private String carouselInfo;

    public String getCarouselInfo() {
        return carouselInfo;
    }

    public void setCarouselInfo(String carouselInfo) {
        this.carouselInfo = carouselInfo;
    }
}
