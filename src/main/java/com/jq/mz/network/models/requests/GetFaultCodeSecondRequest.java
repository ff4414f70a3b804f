/*
 * Narrower form of GetFaultCodeConmodityRequest, holding only the type and the category id; the
 * constructor sets both and the setters can change them later.
 */
package com.jq.mz.network.models.requests;

public class GetFaultCodeSecondRequest {

    /**
     * type		商品分类。内在健身为“4”
     * productTypeIdTwo		4级品类查询的类型id
     */
    private String type;
    private String productTypeIdTwo;

    /**
     * Argument order is type, then category id; both are Strings.
     */
    public GetFaultCodeSecondRequest(String type, String productTypeIdTwo) {
        this.type = type;
        this.productTypeIdTwo = productTypeIdTwo;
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

    public void setProductTypeIdTwo(String productTypeIdTwo) {
        this.productTypeIdTwo = productTypeIdTwo;
    }
}
