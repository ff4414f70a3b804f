/*
 * Gathers eight String values through one setter each; any setter that is not called leaves its
 * field null, and the class never reads the values back.
 */
package com.jq.mz.network.models.requests;

public class InterventionRequest {
    private String memberId;
    /**
     * interventionOrderId and serviceOrderId are separate fields, so setting one does not fill the
     * other.
     */
    private String interventionOrderId;
    private String reason;
    private String contacts;
    private String tel;
    private String message;
    /**
     * pics is one String, not a list.
     */
    private String pics;
    private String serviceOrderId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setInterventionOrderId(String interventionOrderId) {
        this.interventionOrderId = interventionOrderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }
}
