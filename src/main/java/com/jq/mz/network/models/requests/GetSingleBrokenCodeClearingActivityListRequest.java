/*
 * Collects the filters, the two sort values and the page number for a paged activity-list query.
 * Every field is a package-private String filled through its setter with no default, so an unset
 * filter stays null. toString renders all six fields for logging.
 */
package com.jq.mz.network.models.requests;

public class GetSingleBrokenCodeClearingActivityListRequest {
    String type;
    String productTypeIdTwo;
    String propValId;
    String currentPage;
    /**
     * Both sort fields are stored exactly as given; this class neither checks them nor relates one
     * to the other.
     */
    String saleWeightSorf;
    String salePriceSorf;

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

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getSaleWeightSorf() {
        return saleWeightSorf;
    }

    public void setSaleWeightSorf(String saleWeightSorf) {
        this.saleWeightSorf = saleWeightSorf;
    }

    public String getSalePriceSorf() {
        return salePriceSorf;
    }

    public void setSalePriceSorf(String salePriceSorf) {
        this.salePriceSorf = salePriceSorf;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the word null inside
        // them, e.g. an unset propValId gives propValId='null', so null and the text "null" print
        // the same.
        return "GetSingleBrokenCodeClearingActivityListRequest{" +
                "type='" + type + '\'' +
                ", productTypeIdTwo='" + productTypeIdTwo + '\'' +
                ", propValId='" + propValId + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", saleWeightSorf='" + saleWeightSorf + '\'' +
                ", salePriceSorf='" + salePriceSorf + '\'' +
                '}';
    }
}
