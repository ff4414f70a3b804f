/*
 * Same shape as ShareCircleCountResponse: a package-private String share count, null until set.
 */
package com.jq.mz.network.models.responses.living;

public class ShareReleaseDynamicCountResponse {
    String shareCount;

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }
}
