/*
 * Carries an id and a memberId, each set by its own setter.
 */
package com.jq.mz.network.models.requests;

public class VideoPlayDetailRequest {
    private String id;
    private String memberId;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
