/*
 * Carries a real-name check: member id, real name, ID card number, and front and back card
 * pictures, set by the constructor in that order.
 */
package com.jq.mz.network.models.requests.living;

public class AddRealNameAuthenticationRequest {

    public String memberId;
    public String realName;
    public String idCard;
    public String frontPic;
    public String backPic;

    public AddRealNameAuthenticationRequest(String memberId, String realName, String idCard, String frontPic, String backPic) {
        this.memberId = memberId;
        this.realName = realName;
        this.idCard = idCard;
        this.frontPic = frontPic;
        this.backPic = backPic;
    }

}
