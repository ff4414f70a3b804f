/*
 * Pairs a permissions type id with the logged-in member's id. The member id is read from the login
 * cache when the object is built.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

/**
 * 开播协议
 */
public class LivingGetPermissionsDescriptionListRequest {

    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    public String permissionsTypeId;

    public LivingGetPermissionsDescriptionListRequest(String permissionsTypeId) {
        this.permissionsTypeId = permissionsTypeId;
    }
}
