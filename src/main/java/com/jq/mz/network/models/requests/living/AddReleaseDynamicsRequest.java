/*
 * Collects memberId, pics, content, videoPath, videoPic and productId through one setter each; a
 * setter that is not called leaves its field null.
 */
package com.jq.mz.network.models.requests.living;

public class AddReleaseDynamicsRequest {
    private String memberId;
    /**
     * pics and videoPath are independent fields, so nothing here stops both or neither from being
     * set.
     */
    private String pics;
    private String content;
    private String videoPath;
    private String videoPic;
    private String productId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
