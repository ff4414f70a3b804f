/*
 * Holds member, remind and type values, which can be set through either constructor, the setters
 * or direct field access.
 */
package com.jq.mz.network.models.requests;

public class DelRemindSaleRequest {
    /**
     * The fields are public, so assigning them directly and calling the setters write to the same
     * storage.
     */
    public String memberId;
    public String remindId;
    public String type;

    public DelRemindSaleRequest() {
    }

    public DelRemindSaleRequest(String memberId, String remindId, String type) {
        this.memberId = memberId;
        this.remindId = remindId;
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }
}
