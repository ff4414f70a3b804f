/*
 * Serializable container for the data behind an order payment: student status and link,
 * start-price entries keyed by string, payment types, product entries, coin count, points, address
 * and several amounts kept as text. It holds no logic, and each accessor reads or replaces one
 * field. Because the class is Serializable, writing it succeeds only if the map values, list
 * elements and address object it holds are themselves serializable.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Changing fields
 * or members changes that id, and data serialized before the change then fails to deserialize.
 */
public class PayOrderInfoModel implements Serializable {

    /**
     * 是否是大学生
     */
    private boolean collegeStudentStatus;
    /**
     * 大学生活动地址
     */
    private String collegeStudentUrl;

    /**
     * 起始价信息
     */
    private HashMap<String, FreightCustom> freightCustomMap;

    public boolean isCollegeStudentStatus() {
        return collegeStudentStatus;
    }

    public void setCollegeStudentStatus(boolean collegeStudentStatus) {
        this.collegeStudentStatus = collegeStudentStatus;
    }

    public String getCollegeStudentUrl() {
        return collegeStudentUrl;
    }

    public void setCollegeStudentUrl(String collegeStudentUrl) {
        this.collegeStudentUrl = collegeStudentUrl;
    }

    public HashMap<String, FreightCustom> getFreightCustomMap() {
        return freightCustomMap;
    }

    public void setFreightCustomMap(HashMap<String, FreightCustom> freightCustomMap) {
        this.freightCustomMap = freightCustomMap;
    }

    /**
     * Coin count is a whole number, unlike integral below, which is a double.
     */
    private int coinNum;

    /**
     * 支付选择的支付方式
     */
    private List<PayTypeModel> payMapList;

    private String freight;

    /**
     * The amounts declared from here on are strings, so callers must parse them before doing
     * arithmetic. An amount that was never set is null, not zero.
     */
    private List<ProductMapList> productMapList;

    private double integral;

    private AddressMap addressMap;
    /**
     * 商品总额
     */
    private String totalProductAmount;
    /**
     * 优惠券优惠金额
     */
    private String preferentialAmount;
    /**
     * 平台补贴
     */
    private String platformSubsidyAmount;
    /**
     * 店主权益价金额描述
     */
    private String shopwnerEquityStr;
    /**
     * 店主权益价金额
     */
    private String shopwnerEquityAmount;

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public List<PayTypeModel> getPayMapList() {
        return payMapList;
    }

    public void setPayMapList(List<PayTypeModel> payMapList) {
        this.payMapList = payMapList;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<ProductMapList> getProductMapList() {
        return productMapList;
    }

    public void setProductMapList(List<ProductMapList> productMapList) {
        this.productMapList = productMapList;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public AddressMap getAddressMap() {
        return addressMap;
    }

    public void setAddressMap(AddressMap addressMap) {
        this.addressMap = addressMap;
    }

    public String getTotalProductAmount() {
        return totalProductAmount;
    }

    public void setTotalProductAmount(String totalProductAmount) {
        this.totalProductAmount = totalProductAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getPlatformSubsidyAmount() {
        return platformSubsidyAmount;
    }

    public void setPlatformSubsidyAmount(String platformSubsidyAmount) {
        this.platformSubsidyAmount = platformSubsidyAmount;
    }
    public String getShopwnerEquityStr() {
        return shopwnerEquityStr;
    }

    public void setShopwnerEquityStr(String shopwnerEquityStr) {
        this.shopwnerEquityStr = shopwnerEquityStr;
    }

    public String getShopwnerEquityAmount() {
        return shopwnerEquityAmount;
    }

    public void setShopwnerEquityAmount(String shopwnerEquityAmount) {
        this.shopwnerEquityAmount = shopwnerEquityAmount;
    }
}
