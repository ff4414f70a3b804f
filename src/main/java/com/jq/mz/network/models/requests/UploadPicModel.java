/*
 * Holds a member id, a picture and a file name, set by the constructor in parameter order.
 */
package com.jq.mz.network.models.requests;

public class UploadPicModel {
    public String memberId;
    public String pic;
    public String fileName;

    public UploadPicModel(String memberId, String pic, String fileName) {
        this.memberId = memberId;
        this.pic = pic;
        this.fileName = fileName;
    }

}
