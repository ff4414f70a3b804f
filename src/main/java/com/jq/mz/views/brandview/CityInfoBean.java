package com.jq.mz.views.brandview;

/**
 * A named entry (brand) with its id, before sorting.
 */
public class CityInfoBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
