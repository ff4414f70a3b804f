/*
 * Carries an edited address identified by addressId, set only through the constructor, so its
 * values cannot change afterwards.
 */
package com.jq.mz.network.models.requests;

public class UpdateAddress {
    private String memberId;
    private String addressId;
    private String receiverName;
    private String receiverPhone;
    /**
     * provinceId, cityId and districtId are all int here and there is no street level, unlike
     * AddressRequest, which takes provinceId as a String and adds streetId.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private String address;
    private String isDefault;

    public UpdateAddress(String memberId, String addressId, String receiverName, String receiverPhone, int provinceId, int cityId, int districtId, String address, String isDefault) {
        this.memberId = memberId;
        this.addressId = addressId;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.address = address;
        this.isDefault = isDefault;
    }
}
