/*
 * Carries only the sprChnl value for a version update check.
 */
package com.jq.mz.network.models.requests;

public class VersionUpdateRequest {
    public String sprChnl;

    public VersionUpdateRequest(String sprChnl) {
        this.sprChnl = sprChnl;
    }
}
