/*
 * Pairs an area id with its area name in two public fields, both set by the constructor.
 */
package com.jq.mz.network.models.responses;

public class ProvenceIdResponse {

    public String areaId;
    public String areaName;

    public ProvenceIdResponse(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }
}
