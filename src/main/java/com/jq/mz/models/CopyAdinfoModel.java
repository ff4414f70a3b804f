/*
 * Banner item built on BaseObjectBanner whose picture is taken from a BundlePictureResponse
 * through copy.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.youth.banner.BaseObjectBanner;

public class CopyAdinfoModel extends BaseObjectBanner {
    private String pic;

    public String getPic() {
        return pic;
    }

    /**
     * Overwrites pic with the response's picture; a null response throws NullPointerException.
     */
    public void copy(BundlePictureResponse response) {
        pic = response.getPic();
    }
}
