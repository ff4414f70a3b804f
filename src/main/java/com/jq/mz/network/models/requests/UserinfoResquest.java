/*
 * Wraps a single member id for a user info lookup.
 */
package com.jq.mz.network.models.requests;

public class UserinfoResquest {

    public String memberId;

    public UserinfoResquest(String memberId) {
        this.memberId = memberId;
    }
}
