/*
 * Bundles member id, favorites id and device IMEI for a favorites call, all assigned by the one
 * constructor.
 */
package com.jq.mz.network.models.requests;

public class MemberFavoritesRequest {
    public String memberId;
    public String favoritesId;
    public String imei;

    public MemberFavoritesRequest(String memberId, String favoritesId, String imei) {
        this.memberId = memberId;
        this.favoritesId = favoritesId;
        this.imei = imei;
    }
}
