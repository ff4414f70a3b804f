/*
 * Pairs a list of ids with a memberId.
 */
package com.jq.mz.network.models.requests.living;

import java.util.List;

public class ClearSeqRequest {
    private List<Integer> ids;
    private String memberId;

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
