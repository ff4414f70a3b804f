/*
 * Holds one transaction entry's display date and content plus a numeric time, laid out like
 * SystemMsgModel. The constructor takes only date and content, so tranTime stays 0 until
 * setTranTime is called. transactionContent is declared midway through the class but is assigned
 * in the constructor like the date.
 */
package com.jq.mz.models;

public class TransactionModel {
    private String transactionDate;
    private long tranTime;

    public TransactionModel(String transactionDate, String transactionContent) {
        this.transactionDate = transactionDate;
        this.transactionContent = transactionContent;
    }

    public long getTranTime() {
        return tranTime;
    }

    public void setTranTime(long tranTime) {
        this.tranTime = tranTime;
    }

    public String getTransactionContent() {
        return transactionContent;
    }

    public void setTransactionContent(String transactionContent) {
        this.transactionContent = transactionContent;
    }

    private String transactionContent;

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
}
