/*
 * Serializable address record holding province, city and county names and codes, a street address,
 * an id, a recipient, a phone and a primary flag. Several fields are public and also have
 * accessors, so they can be read or written either directly or through methods. The isSelect flag
 * holds a selection state and has no getter.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class AddressResponse implements Serializable {
    private String cityName;
    private String countyName;
    private String provinceName;
    public String address;
    public String id;
    public String recipient;
    public String phone;
    /**
     * The primary flag is a string, not a boolean, so callers test it by comparing its text.
     */
    public String isPrimary;
    /**
     * The province, city and county codes have getters but no setters, unlike the matching name
     * fields.
     */
    private String province;
    private String city;
    private String county;
    public boolean isSelect;

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getId() {
        return id;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Writes the public isSelect field, which has no getter and is read directly.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
