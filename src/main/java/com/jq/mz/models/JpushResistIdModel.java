/*
 * Mutable record pairing a memberId with a registrationId and a pushToServer flag, every field
 * with a getter and a setter.
 */
package com.jq.mz.models;

public class JpushResistIdModel {
    /**
     * False until setPushToServer is called; changing either id does not reset it.
     */
    private boolean pushToServer;
    private String memberId;
    private String registrationId;

    public String getMemberId() {
        return memberId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public boolean isPushToServer() {
        return pushToServer;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPushToServer(boolean pushToServer) {
        this.pushToServer = pushToServer;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
