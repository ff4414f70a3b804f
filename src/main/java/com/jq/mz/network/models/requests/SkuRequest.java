/*
 * Holds the product id, property and property value ids, property name and member id for an SKU
 * query. Every field is public and also has a getter and setter.
 */
package com.jq.mz.network.models.requests;

/**
 * 商品sku属性
 */
public class SkuRequest {
    public String id;

    /**
     * 选择某个属性后，其他属性可选和不可选
     */
    public String propId;
    public String propIds;

    /**
     * 选择属性值
     */
    public String propName;

    /**
     * 选择某个属性后，其他属性可选和不可选
     */
    public String propValId;
    public String propValIds;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Declared after its accessors; its position in the class has no effect on behaviour.
     */
    public String memberId;

    /**
     * Leaves every field null, for callers that fill them through setters.
     */
    public SkuRequest() {
    }

    /**
     * Argument order differs from field order: propId and propIds come before id, and memberId
     * comes last. All seven are strings, so a swap still compiles.
     */
    public SkuRequest(String propId, String propIds, String id, String propName, String propValId, String propValIds, String memberId) {
        this.propId = propId;
        this.propIds = propIds;
        this.id = id;
        this.propName = propName;
        this.propValId = propValId;
        this.propValIds = propValIds;
        this.memberId = memberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public String getPropValIds() {
        return propValIds;
    }

    public void setPropValIds(String propValIds) {
        this.propValIds = propValIds;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropIds() {
        return propIds;
    }

    public void setPropIds(String propIds) {
        this.propIds = propIds;
    }
}
