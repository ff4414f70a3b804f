/*
 * Groups a SystemMsgModel, a TransactionModel, a custom ad page URL string and a
 * SelectedActivitiesModel into one response object. The constructor takes only the first two, so
 * the URL and the activity selection start null and are filled through their setters.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.models.SystemMsgModel;
import com.jq.mz.models.TransactionModel;

public class MessageResponse {
    private SystemMsgModel system;
    private TransactionModel transaction;
    private String customAdPageUrl;
    private SelectedActivitiesModel activitySelection;


    /**
     * customAdPageUrl and activitySelection keep their null defaults here, so readers of those
     * getters must handle null when no setter has run.
     */
    public MessageResponse(SystemMsgModel system, TransactionModel transaction) {
        this.system = system;
        this.transaction = transaction;
    }


    public String getCustomAdPageUrl() {
        return customAdPageUrl;
    }

    public void setCustomAdPageUrl(String customAdPageUrl) {
        this.customAdPageUrl = customAdPageUrl;
    }

    public SystemMsgModel getSystem() {
        return system;
    }

    public void setSystem(SystemMsgModel system) {
        this.system = system;
    }

    public TransactionModel getTransaction() {
        return transaction;
    }

    public void setTransaction(TransactionModel transaction) {
        this.transaction = transaction;
    }

    public SelectedActivitiesModel getActivitySelection() {
        return activitySelection;
    }

    public void setActivitySelection(SelectedActivitiesModel activitySelection) {
        this.activitySelection = activitySelection;
    }
}
