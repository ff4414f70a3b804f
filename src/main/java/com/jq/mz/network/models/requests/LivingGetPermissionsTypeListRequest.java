/*
 * Captures the cached login member id once, when each request is constructed.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.manager.UserSpreManager;

public class LivingGetPermissionsTypeListRequest {
    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
}
