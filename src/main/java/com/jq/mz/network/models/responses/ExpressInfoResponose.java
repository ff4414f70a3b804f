/*
 * Holds one shipment's tracking data: a list of TactInfoModel entries in tractInfo, the express
 * company, the express number, and a status code with its name. The only constructor takes all
 * five values.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.TactInfoModel;

import java.util.List;

public class ExpressInfoResponose {
    private List<TactInfoModel> tractInfo;
    private String expressCompany;
    private String expressNo;
    private String status;
    private String statusName;

    /**
     * Arguments are positional, and four of them are Strings, so swapping expressCompany,
     * expressNo, status or statusName still compiles. There is no no-arg constructor, so an
     * instance cannot be built empty and filled through setters.
     */
    public ExpressInfoResponose(List<TactInfoModel> tractInfo, String expressCompany, String expressNo, String status, String statusName) {
        this.tractInfo = tractInfo;
        this.expressCompany = expressCompany;
        this.expressNo = expressNo;
        this.status = status;
        this.statusName = statusName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show on this object.
     */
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
}
