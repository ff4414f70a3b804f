/*
 * Holds one shipment's details for a sub-order line as plain fields with getters and setters.
 * These cover the express company and express number, a status and its status name, and the item's
 * picture, orderDtlId, quantity, property description and name, plus a list of TactInfoModel
 * entries under tractInfo. Callers either fill it through the nine-argument constructor or build
 * an empty one and use setters. No method checks or converts any value.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.TactInfoModel;

import java.util.List;

public class ExpressItemInfoBySubOrderIdResponose {
    private List<TactInfoModel> tractInfo;
    private String expressCompany;
    private String expressNo;
    private String status;
    private String statusName;
    private String skuPic;
    private String orderDtlId;
    /**
     * quantity is held as text, so a caller needing a number must parse it and handle a null or
     * non-numeric value.
     */
    private String quantity;
    private String productPropDesc;
    private String productName;
    /**
     * isSelect starts false and is not set by either constructor; only setSelect changes it, and
     * its getter is isSelect.
     */
    private boolean isSelect = false;

    public ExpressItemInfoBySubOrderIdResponose() {
    }

    /**
     * Sets nine of the fields; productName and isSelect keep their defaults (null and false), so
     * productName must be set with setProductName afterwards.
     */
    public ExpressItemInfoBySubOrderIdResponose(List<TactInfoModel> tractInfo, String expressCompany, String expressNo, String status, String statusName, String skuPic, String orderDtlId, String quantity, String productPropDesc) {
        this.tractInfo = tractInfo;
        this.expressCompany = expressCompany;
        this.expressNo = expressNo;
        this.status = status;
        this.statusName = statusName;
        this.skuPic = skuPic;
        this.orderDtlId = orderDtlId;
        this.quantity = quantity;
        this.productPropDesc = productPropDesc;
    }

    public List<TactInfoModel> getTractInfo() {
        return tractInfo;
    }

    public void setTractInfo(List<TactInfoModel> tractInfo) {
        this.tractInfo = tractInfo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
