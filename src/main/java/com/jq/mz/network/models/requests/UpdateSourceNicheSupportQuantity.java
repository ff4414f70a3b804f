/*
 * Carries a source niche id and a member id. The constructor takes sourceNicheId first, matching
 * the field order.
 */
package com.jq.mz.network.models.requests;

public class UpdateSourceNicheSupportQuantity {
    public String sourceNicheId;
    public String memberId;

    public UpdateSourceNicheSupportQuantity(String sourceNicheId, String memberId) {
        this.sourceNicheId = sourceNicheId;
        this.memberId = memberId;
    }
}
