/*
 * Request body for registering a sale reminder. The enum-taking constructor turns the reminder
 * type into its string code through getRemindType, while the empty constructor and the setters let
 * callers fill the fields directly.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.EnumRemindType;

/**
 * 添加提醒销售传输对象
 */
public class AddRemindSaleRes {
    public  String memberId;
    public  String remindType;
    public  String remindId;

    public AddRemindSaleRes() {}

    public AddRemindSaleRes(String memberId, EnumRemindType remindType, String remindId) {
        this.memberId = memberId;
        this.remindType = getRemindType(remindType);
        this.remindId = remindId;
    }
    /**
     * Maps ActivityStartSale to "1", GoodsSale to "2" and Shop to "3", so GoodsSale yields
     * remindType "2". Any other constant keeps the initial "1", and a null type throws
     * NullPointerException at the switch.
     */
    private String getRemindType(EnumRemindType type){
        String typeStr="1";
        switch (type){
            case ActivityStartSale://     活动开始销售
                typeStr="1";
                break;
            case GoodsSale://  商品销售
                typeStr="2";
                break;
            case Shop://         档口
                typeStr="3";
                break;
        }
        return typeStr;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }
}
