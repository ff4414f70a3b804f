/*
 * Carries one delivery address and its member, filled only through the constructor; with no
 * setters the values stay fixed after creation.
 */
package com.jq.mz.network.models.requests;

public class AddressRequest {
    private String memberId;
    private String receiverName;
    private String receiverPhone;
    private String provinceId;
    /**
     * Unlike provinceId, which is a String, the city, district and street ids are int, so every
     * one of these levels must be given a number.
     */
    private int cityId;
    private int districtId;
    private int streetId;
    private String address;
    private String isDefault;

    public AddressRequest(String memberId, String receiverName, String receiverPhone, String provinceId, int cityId, int districtId, int streetId, String address, String isDefault) {
        this.memberId = memberId;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.streetId = streetId;
        this.address = address;
        this.isDefault = isDefault;
    }
}
