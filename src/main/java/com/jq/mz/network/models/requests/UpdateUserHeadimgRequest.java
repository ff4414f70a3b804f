/*
 * Carries a member id, a picture value and its file name for a head image update, all set by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

public class UpdateUserHeadimgRequest {

    public String memberId;
    public String pic;
    public String fileName;

    public UpdateUserHeadimgRequest(String memberId, String pic, String fileName) {
        this.memberId = memberId;
        this.pic = pic;
        this.fileName = fileName;
    }

}
