/*
 * Holds the member id and parentId for the region list request, and always stores parentId as a
 * string.
 */
package com.jq.mz.network.models.requests;

public class ProvenceResquest {
    public String memberId;
    public String parentId;//1:省份；city：某省的市

    /**
     * The int form converts by string concatenation, so 1 becomes "1".
     */
    public ProvenceResquest(String memberId, int parentId) {
        this.memberId = memberId;
        this.parentId = parentId + "";
    }

    public ProvenceResquest(String memberId, String parentId) {
        this.memberId = memberId;
        this.parentId = parentId;
    }
}
