package com.jq.mz.network.models.responses;

public class SvipProductRecommendListTopBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
