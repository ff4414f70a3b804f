/*
 * Serializable id-and-name pair, both strings, so it can go wherever a Serializable value is
 * required.
 */
package com.jq.mz.network.models.responses;

import java.io.Serializable;

public class SvipProductRecommendListTopBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
