/*
 * Bundles an integral-mall page: the list of items, an integral amount, top pictures and product
 * type entries. There is no no-argument constructor, so every instance is built with all four
 * values. The lists are kept by reference and are not copied. Each field can later be replaced
 * through its setter.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.IntegralMallModel;

import java.util.List;

public class IntegralMallResponseModel {
    private List<IntegralMallModel> data;
    private int integral;
    private List<BundlePictureResponse> topPic;
    private List<IntegralMallProductTypeModel> productTypeList;

    /**
     * Arguments follow the field order: the item list, the integral amount, the top pictures and
     * the product types. Because integral is a primitive int it can never be null.
     */
    public IntegralMallResponseModel(List<IntegralMallModel> data, int integral, List<BundlePictureResponse> topPic, List<IntegralMallProductTypeModel> productTypeList) {
        this.data = data;
        this.integral = integral;
        this.topPic = topPic;
        this.productTypeList = productTypeList;
    }

    public List<IntegralMallModel> getData() {
        return data;
    }

    public void setData(List<IntegralMallModel> data) {
        this.data = data;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<BundlePictureResponse> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<BundlePictureResponse> topPic) {
        this.topPic = topPic;
    }

    public List<IntegralMallProductTypeModel> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<IntegralMallProductTypeModel> productTypeList) {
        this.productTypeList = productTypeList;
    }
}
