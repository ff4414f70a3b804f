/*
 * Holds query values set either through the four-argument constructor or through setters, and both
 * paths can be used on one instance.
 */
package com.jq.mz.network.models.requests;

public class BundlePictureResquest {
    private String type;
    private String locationCity;
    private String locationProvinceName;
    private String memberId;
    private String catalog;
    private String position;

    public BundlePictureResquest() {
    }

    /**
     * Sets type, the two location fields and memberId, but not catalog or position, which stay
     * null unless their setters run later; the location fields have no setters.
     */
    public BundlePictureResquest(String type, String locationCity, String locationProvinceName, String memberId) {
        this.type = type;
        this.locationCity = locationCity;
        this.locationProvinceName = locationProvinceName;
        this.memberId = memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
