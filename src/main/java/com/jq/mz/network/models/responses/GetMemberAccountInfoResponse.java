/*
 * Holds member account details: picture, nick, profitInviteBalance, minWithdrawAmount, a list of
 * BankItem entries, remarks and serviceCharge. Each field has a getter and setter, and nothing is
 * checked.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;
import java.util.List;

public class GetMemberAccountInfoResponse implements Serializable {

    String memberPic;
    String nick;
    /**
     * The balance, minimum withdraw amount and service charge are all text. Comparing the balance
     * with the minimum needs both parsed first, since string comparison would order "9" after
     * "10".
     */
    String profitInviteBalance;
    String minWithdrawAmount;
    /**
     * bankList may be null when unset; it is stored and returned as the same reference.
     */
    List<BankItem> bankList;
    String remarks;
    String serviceCharge;

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProfitInviteBalance() {
        return profitInviteBalance;
    }

    public void setProfitInviteBalance(String profitInviteBalance) {
        this.profitInviteBalance = profitInviteBalance;
    }

    public String getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(String minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public List<BankItem> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankItem> bankList) {
        this.bankList = bankList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
