/*
 * Serializable brand recommendation with source, activity area and activity ids, an entry picture,
 * activity time text and a list of products. All fields are read-only here.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.List;

public class BrandRecomendModel implements Serializable {
    private String source;
    private String activityAreaId;
    private String activityId;
    private String entryPic;
    private String activityTime;
    private List<HomeCustomProduct> productList;

    public String getSource() {
        return source;
    }

    public String getActivityAreaId() {
        return activityAreaId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getEntryPic() {
        return entryPic;
    }

    public String getActivityTime() {
        return activityTime;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so callers iterating it need
     * a null check.
     */
    public List<HomeCustomProduct> getProductList() {
        return productList;
    }
}
