/*
 * Carries an id and an invitationCode, each set through its own setter and null until then.
 */
package com.jq.mz.network.models.requests;

public class ProductXcxQrcodeRequest {
    private String id;
    private String invitationCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
