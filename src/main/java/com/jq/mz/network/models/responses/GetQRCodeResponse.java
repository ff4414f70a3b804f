/*
 * Holds the data for a sharing invitation: an invitation code, a rule page address, a QR code URL,
 * share title and text, and two fields whose names refer to logo and image byte arrays. All seven
 * values are Strings with plain accessors, and the class does no conversion, decoding or
 * validation.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class GetQRCodeResponse implements Serializable{


    /**
     * logoArrayByte : logoArrayByte
     * invitationCode : invitationCode
     * invitationRuelH5 : invitationRuelH5
     * imageArrayByte : imageArrayByte
     * qrCodeUrl : qrCodeUrl
     * shareTitle : shareTitle
     * shareContent : shareContent
     */

    private String logoArrayByte;
    private String invitationCode;
    /**
     * invitationRuelH5 keeps this spelling in the field, the getter and the setter alike.
     */
    private String invitationRuelH5;
    private String imageArrayByte;
    private String qrCodeUrl;
    private String shareTitle;
    private String shareContent;

    /**
     * Despite the ArrayByte name, logoArrayByte and imageArrayByte are typed String, so whatever
     * they carry must be turned into bytes by the code that reads them.
     */
    public String getLogoArrayByte() {
        return logoArrayByte;
    }

    public void setLogoArrayByte(String logoArrayByte) {
        this.logoArrayByte = logoArrayByte;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationRuelH5() {
        return invitationRuelH5;
    }

    public void setInvitationRuelH5(String invitationRuelH5) {
        this.invitationRuelH5 = invitationRuelH5;
    }

    public String getImageArrayByte() {
        return imageArrayByte;
    }

    public void setImageArrayByte(String imageArrayByte) {
        this.imageArrayByte = imageArrayByte;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
