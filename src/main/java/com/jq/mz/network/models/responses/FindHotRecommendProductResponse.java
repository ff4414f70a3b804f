package com.jq.mz.network.models.responses;

import java.util.List;

public class FindHotRecommendProductResponse {
    private String title;
    private String subTitle;
    private List<Object> dataList;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Object> getDataList() {
        return dataList;
    }
}
