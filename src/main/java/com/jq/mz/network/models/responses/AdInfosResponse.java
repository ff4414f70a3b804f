/*
 * Wraps a single list of BundlePictureResponse entries, set by the constructor and exposed
 * unchanged through getData and setData.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class AdInfosResponse {

    private List<BundlePictureResponse> data;


    public AdInfosResponse(List<BundlePictureResponse> data) {
        this.data = data;
    }

    public List<BundlePictureResponse> getData() {
        return data;
    }

    public void setData(List<BundlePictureResponse> data) {
        this.data = data;
    }

}
