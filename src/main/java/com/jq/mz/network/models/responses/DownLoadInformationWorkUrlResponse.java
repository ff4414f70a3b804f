/*
 * Holds a download link string and a boolean flag that goes with it.
 */
package com.jq.mz.network.models.responses;

public class DownLoadInformationWorkUrlResponse {

    /**
     * Both fields are public, so code can read or write them directly as well as through the
     * accessors.
     */
    public boolean downLoadButton;
    public String downLoadInformationWordUrl;

    public String getDownLoadInformationWordUrl() {
        return downLoadInformationWordUrl;
    }

    public void setDownLoadInformationWordUrl(String downLoadInformationWordUrl) {
        this.downLoadInformationWordUrl = downLoadInformationWordUrl;
    }

    public boolean isDownLoadButton() {
        return downLoadButton;
    }

    public void setDownLoadButton(boolean downLoadButton) {
        this.downLoadButton = downLoadButton;
    }
}
