/*
 * Holds commission totals as five amount strings together with a list of commission records.
 * Amounts stay as strings, so no arithmetic or rounding happens here. The five totals are not
 * checked against each other or against the list.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.CommissionListModel;

import java.util.List;

public class CommissionListResponse {

    /**
     * Kept as text, so a value such as 12.50 keeps its decimal form as received; callers needing
     * sums must parse it first.
     */
    private String totalCommissionAmount;
    private String unSettleAmount;
    private String settledAmount;
    private String hadWriteOffAmount;
    private String unWriteOffAmount;

    public String getTotalCommissionAmount() {
        return totalCommissionAmount;
    }

    public void setTotalCommissionAmount(String totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }

    public String getUnSettleAmount() {
        return unSettleAmount;
    }

    public void setUnSettleAmount(String unSettleAmount) {
        this.unSettleAmount = unSettleAmount;
    }

    public String getSettledAmount() {
        return settledAmount;
    }

    public void setSettledAmount(String settledAmount) {
        this.settledAmount = settledAmount;
    }

    public String getHadWriteOffAmount() {
        return hadWriteOffAmount;
    }

    public void setHadWriteOffAmount(String hadWriteOffAmount) {
        this.hadWriteOffAmount = hadWriteOffAmount;
    }

    public String getUnWriteOffAmount() {
        return unWriteOffAmount;
    }

    public void setUnWriteOffAmount(String unWriteOffAmount) {
        this.unWriteOffAmount = unWriteOffAmount;
    }

    /**
     * Null until setCommissionList is called; the setter keeps the given list reference.
     */
    private List<CommissionListModel> commissionList;

    public List<CommissionListModel> getCommissionList() {
        return commissionList;
    }

    public void setCommissionList(List<CommissionListModel> commissionList) {
        this.commissionList = commissionList;
    }
}
