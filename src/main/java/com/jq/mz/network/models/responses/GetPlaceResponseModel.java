/*
 * Carries a single areaUrl string with a getter and setter.
 */
package com.jq.mz.network.models.responses;

public class GetPlaceResponseModel {

    private String areaUrl;

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }
}
