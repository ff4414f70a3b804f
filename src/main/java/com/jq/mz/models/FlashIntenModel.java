/*
 * Pairs a BundlePictureResponse with a flag for whether that picture was downloaded and shown. The
 * fields are package-private, so code in the same package can bypass the accessors; they default
 * to false and null.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.BundlePictureResponse;

public class FlashIntenModel {
    boolean isDownLoadFlashPicture;  //是否下载展示过
    BundlePictureResponse response; // 图片下载信息

    public boolean isDownLoadFlashPicture() {
        return isDownLoadFlashPicture;
    }

    public void setDownLoadFlashPicture(boolean downLoadFlashPicture) {
        isDownLoadFlashPicture = downLoadFlashPicture;
    }

    public BundlePictureResponse getResponse() {
        return response;
    }

    public void setResponse(BundlePictureResponse response) {
        this.response = response;
    }

}
