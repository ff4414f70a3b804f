/*
 * Bundles a member id, a new nickname and a push-acceptance flag as strings, set once by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

public class UpdateNickRequest {
    public String memberId;
    public String nick;
    public String isAcceptPush;

    public UpdateNickRequest(String memberId, String nick,String isAcceptPush) {
        this.memberId = memberId;
        this.nick = nick;
        this.isAcceptPush = isAcceptPush;
    }
}
