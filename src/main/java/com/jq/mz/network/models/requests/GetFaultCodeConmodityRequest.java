/*
 * Product query by type, category id, property value id and page, all as Strings. The constructor
 * is empty, so each field is set only through its setter and stays null otherwise.
 */
package com.jq.mz.network.models.requests;

public class GetFaultCodeConmodityRequest {

    /**
     * 	type  M   	商品分类。内在健身为“4”
     * 	productTypeIdTwo	M  	5级品类查询的类型id
     *内在皮服-皮肤科：ｐｔｉ８９７
     * 内在皮服-美容科：ptj895
     * 	propValId		 
     * 	currentPage	O	当前页，每页10条
     */
    private String type;
    private String productTypeIdTwo;
    private String propValId;
    private String currentPage;


    public GetFaultCodeConmodityRequest() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductTypeIdTwo() {
        return productTypeIdTwo;
    }

    /**
     * Per the field comment this is a fifth-level category id, while GetFaultCodeSecondRequest
     * carries a fourth-level one.
     */
    public void setProductTypeIdTwo(String productTypeIdTwo) {
        this.productTypeIdTwo = productTypeIdTwo;
    }

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * The page is text; nothing checks that it is numeric.
     */
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
