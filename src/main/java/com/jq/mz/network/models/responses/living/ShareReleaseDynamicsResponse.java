/*
 * Read-only share data for one release: picture, content, like count, member picture and nick,
 * logo and QR code pictures, plus xcxShareType, wxPath and originalId.
 */
package com.jq.mz.network.models.responses.living;

public class ShareReleaseDynamicsResponse {
    private String releasePic;
    private String content;
    private String likeCount;
    private String memberPic;
    private String memberNick;
    private String logoUrl;
    private String qrCodePic;
    /**
     * A string here, while VideoShareInfoResponse keeps its xcxShareType field as an int.
     */
    private String xcxShareType;
    private String wxPath;
    private String originalId;

    public String getReleasePic() {
        return releasePic;
    }

    public String getContent() {
        return content;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getMemberPic() {
        return memberPic;
    }

    public String getMemberNick() {
        return memberNick;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getQrCodePic() {
        return qrCodePic;
    }

    public String getXcxShareType() {
        return xcxShareType;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getOriginalId() {
        return originalId;
    }
}
