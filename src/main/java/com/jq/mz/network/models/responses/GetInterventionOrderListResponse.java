/*
 * Holds the details of an intervention entry on an order. It has three flags for the cancel,
 * update and detail buttons, plus reason and reasonStr, contacts and tel, and a message with a
 * list of picture strings. It also carries consultative content, platform feedback, a member
 * reminder, cancelIntervention text and a process status. It implements Serializable and offers
 * only getters and setters. No method derives one value from another, such as a button flag from
 * processStatus.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetInterventionOrderListResponse implements Serializable {
    /**
     * The three button flags default to false, so a button is off unless its value is set true;
     * their getters use the is prefix.
     */
    private boolean cancelInterventionButton;
    private boolean updateInterventionButton;
    private boolean interventionDetailButton;
    private String reason;
    private String reasonStr;
    private String contacts;
    private String tel;
    private String message;
    /**
     * picList may be null rather than empty when unset, so callers should check before iterating;
     * the setter keeps the caller's list reference.
     */
    private List<String> picList;
    private String consultativeContent;
    private String platFormFeedback;
    private String memberRemind;
    /**
     * cancelIntervention is text, separate from the cancelInterventionButton flag, and nothing
     * here keeps the two in step.
     */
    private String cancelIntervention;
    /**
     * processStatus is text, so checks against it must compare strings, not numbers.
     */
    private String processStatus;

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public boolean isUpdateInterventionButton() {
        return updateInterventionButton;
    }

    public void setUpdateInterventionButton(boolean updateInterventionButton) {
        this.updateInterventionButton = updateInterventionButton;
    }

    public boolean isInterventionDetailButton() {
        return interventionDetailButton;
    }

    public void setInterventionDetailButton(boolean interventionDetailButton) {
        this.interventionDetailButton = interventionDetailButton;
    }

    public boolean isCancelInterventionButton() {
        return cancelInterventionButton;
    }

    public void setCancelInterventionButton(boolean cancelInterventionButton) {
        this.cancelInterventionButton = cancelInterventionButton;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public void setReasonStr(String reasonStr) {
        this.reasonStr = reasonStr;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getConsultativeContent() {
        return consultativeContent;
    }

    public void setConsultativeContent(String consultativeContent) {
        this.consultativeContent = consultativeContent;
    }

    public String getPlatFormFeedback() {
        return platFormFeedback;
    }

    public void setPlatFormFeedback(String platFormFeedback) {
        this.platFormFeedback = platFormFeedback;
    }

    public String getMemberRemind() {
        return memberRemind;
    }

    public void setMemberRemind(String memberRemind) {
        this.memberRemind = memberRemind;
    }

    public String getCancelIntervention() {
        return cancelIntervention;
    }

    public void setCancelIntervention(String cancelIntervention) {
        this.cancelIntervention = cancelIntervention;
    }
}
