/*
 * Describes one purchasable membership option: its title, price, savings and bonus texts, bonus
 * points and a setting id. Both the purchase page response and the buy page response hold lists of
 * this type.
 */
package com.jq.mz.network.models.responses;

public class GetPurchaseSvipPageBuySvipModel {

    /**
     * title : 连续包月
     * price : 3.00
     * saveContent : 每月省45.00元
     * preferentialContent : 立赠100积分
     * giveIntegral : 1500
     * svipSettingId : 16
     * preferentialContent2:第二赠送内容
     */

    private String title;
    /**
     * Price stays a String exactly as received, so arithmetic or sorting by price needs parsing
     * first; empty or null text would fail such a parse.
     */
    private String price;
    private String saveContent;
    /**
     * Both ints default to 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    private int giveIntegral;
    private int svipSettingId;
    /**
     * These are two independent text slots: preferentialContent2 has its own accessors and can
     * stay null while the first is set.
     */
    private String preferentialContent;
    private String preferentialContent2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaveContent() {
        return saveContent;
    }

    public String getPreferentialContent2() {
        return preferentialContent2;
    }

    public void setPreferentialContent2(String preferentialContent2) {
        this.preferentialContent2 = preferentialContent2;
    }

    public void setSaveContent(String saveContent) {
        this.saveContent = saveContent;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public int getSvipSettingId() {
        return svipSettingId;
    }

    public void setSvipSettingId(int svipSettingId) {
        this.svipSettingId = svipSettingId;
    }

    public String getPreferentialContent() {
        return preferentialContent;
    }

    public void setPreferentialContent(String preferentialContent) {
        this.preferentialContent = preferentialContent;
    }
}
