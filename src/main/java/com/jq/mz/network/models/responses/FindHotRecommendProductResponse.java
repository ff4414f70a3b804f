/*
 * A titled block of recommended products: title and subtitle strings above a list of
 * FindHotRecommendProductItemResponse items, all read-only here.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class FindHotRecommendProductResponse {
    private String title;
    private String subTitle;
    private List<FindHotRecommendProductItemResponse> dataList;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<FindHotRecommendProductItemResponse> getDataList() {
        return dataList;
    }
}
