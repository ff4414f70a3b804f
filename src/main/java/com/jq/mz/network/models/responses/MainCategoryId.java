/*
 * Mutable category record of name, id, type and productTypeId. It can be built empty and filled
 * through setters, or filled at once by the four-argument constructor. That constructor takes
 * name, id, type and productTypeId in that order, and mixing up the order silently swaps string
 * values.
 */
package com.jq.mz.network.models.responses;

public class MainCategoryId {
    private String name;
    private String id;
    private String type;
    private String productTypeId;

    /**
     * Leaves every field null until the setters are called.
     */
    public MainCategoryId() {
    }

    public MainCategoryId(String name, String id, String type, String productTypeId) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.productTypeId = productTypeId;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }
}
