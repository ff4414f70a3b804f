/*
 * Serializable balance detail line: title, status, creation date text, amount, tallyModel, bank
 * card and remarks. All are strings with getters only, so amount must be parsed before summing,
 * and the class offers no way to change a line.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class MemberBalanceDtlModel implements Serializable {
    private String title;
    private String status;
    private String createDateStr;
    private String amount;
    private String tallyModel;
    private String bankCard;
    private String remarks;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getAmount() {
        return amount;
    }

    public String getTallyModel() {
        return tallyModel;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getRemarks() {
        return remarks;
    }
}
