/*
 * Carries the filter, sort and paging parameters for an activity product list query, each held as
 * a string. The no-argument constructor starts most of them as empty strings, and the full
 * constructor sets each one directly. ActivityListRequestFrom overwrites one request's values with
 * another's. setClear blanks the search filters on a given request but keeps the sort and paging
 * choices.
 */
package com.jq.mz.network.models.requests;

import java.io.Serializable;

public class ActivityListRequest implements Serializable {
    /**
     * Left null by the no-argument constructor, and setClear does not touch it.
     */
    private String memberId;
    private String activityId;
    /**
     * Neither constructor sets this, so it starts null; setClear is the only method here that
     * gives it a value, "".
     */
    private String namedes;
    private String suitSex;
    private String suitGroup;
    private String productTypeId;
    /**
     * Price bounds travel as strings; "" is what the no-argument constructor and setClear store
     * here.
     */
    private String salePriceMin;
    private String salePriceMax;
    /**
     * Sort choices are strings; the no-argument constructor sets them to "", and setClear leaves
     * them as they are.
     */
    private String salePriceSort;
    private String discountSort;
    private String stockMark;
    private String currentPage;
    /**
     * Unlike currentPage, the no-argument constructor leaves this null, and setClear does not
     * reset it.
     */
    private String pageSize;
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Sets the activity, filter, sort, stock, page and alias fields to "", but memberId, namedes
     * and pageSize stay null.
     */
    public ActivityListRequest() {
        activityId="";//活动Id
        suitSex="";//性别
        suitGroup="";//年龄
        productTypeId="";//品类Id
        salePriceMin="";//销售价格最小值
        salePriceMax="";//销售价格最大值
        salePriceSort="";//销售价格排序
        discountSort="";//发放券额排序
        stockMark="";//C货ID现货id
        currentPage="";//当前页
        alias="";
    }
    /**
     * Overwrites this request's fields with the given request's values by plain assignment. The
     * argument must be non-null, since its fields are read directly.
     */
    public void ActivityListRequestFrom(ActivityListRequest request){
        this.memberId=request.memberId;
        this.activityId=request.activityId;
        this.suitSex=request.suitSex;
        this.suitGroup=request.suitGroup;
        this.productTypeId=request.productTypeId;
        this.salePriceMin=request.salePriceMin;
        this.salePriceMax=request.salePriceMax;
        this.salePriceSort=request.salePriceSort;
        this.discountSort=request.discountSort;
        this.stockMark=request.stockMark;
        this.currentPage=request.currentPage;
        this.pageSize=request.pageSize;
        this.alias=request.alias;
    }

    /**
     * Stores each argument as given, nulls included; namedes is not a parameter, so it stays null.
     */
    public ActivityListRequest(String memberId, String activityId,
                                    String suitSex, String suitGroup,
                                    String productTypeId,
                                    String salePriceMin, String salePriceMax,
                                    String salePriceSort, String discountSort,
                                    String stockMark, String currentPage, String pageSize,String alias) {
        this.memberId=memberId;
        this.activityId = activityId;
        this.suitSex = suitSex;
        this.suitGroup = suitGroup;
        this.productTypeId = productTypeId;
        this.salePriceMin = salePriceMin;
        this.salePriceMax = salePriceMax;
        this.salePriceSort = salePriceSort;
        this.discountSort = discountSort;
        this.stockMark = stockMark;
        this.currentPage = currentPage;
        this.pageSize=pageSize;
        this.alias=alias;
    }

    public String getNamedes() {
        return namedes;
    }

    public void setNamedes(String namedes) {
        this.namedes = namedes;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSuitSex() {
        return suitSex;
    }

    public void setSuitSex(String suitSex) {
        this.suitSex = suitSex;
    }

    public String getSuitGroup() {
        return suitGroup;
    }

    public void setSuitGroup(String suitGroup) {
        this.suitGroup = suitGroup;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getSalePriceMin() {
        return salePriceMin;
    }

    public void setSalePriceMin(String salePriceMin) {
        this.salePriceMin = salePriceMin;
    }

    public String getSalePriceMax() {
        return salePriceMax;
    }

    public void setSalePriceMax(String salePriceMax) {
        this.salePriceMax = salePriceMax;
    }

    public String getSalePriceSort() {
        return salePriceSort;
    }

    public void setSalePriceSort(String salePriceSort) {
        this.salePriceSort = salePriceSort;
    }

    public String getDiscountSort() {
        return discountSort;
    }

    public void setDiscountSort(String discountSort) {
        this.discountSort = discountSort;
    }

    public String getStockMark() {
        return stockMark;
    }

    public void setStockMark(String stockMark) {
        this.stockMark = stockMark;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Acts on the passed request, not on this instance. It blanks the name, category, sex, age
     * group, price range and alias filters to "". activityId, the sort orders, stockMark, memberId
     * and paging keep their values.
     */
    public void setClear(ActivityListRequest activityListRequest){
        activityListRequest.setNamedes("");
        activityListRequest.setProductTypeId("");//品类Id
        activityListRequest.setSuitSex("");//性别
        activityListRequest.setSalePriceMax("");//销售价格最大值
        activityListRequest.setSuitGroup("");
        activityListRequest.setSalePriceMin("");//销售价格最小值
        activityListRequest.setAlias("");
    }
}
