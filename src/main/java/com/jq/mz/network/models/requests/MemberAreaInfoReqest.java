/*
 * Collects city, province and memberId as text through setters; each stays null until its setter
 * is called.
 */
package com.jq.mz.network.models.requests;

public class MemberAreaInfoReqest {
    private String city;
    private String province;
    private String memberId;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
