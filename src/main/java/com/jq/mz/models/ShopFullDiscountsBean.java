/*
 * Read-only pair of a rule text and a type string, with no setters.
 */
package com.jq.mz.models;

public class ShopFullDiscountsBean {
    private String rule;
    private String type;

    public String getRule() {
        return rule;
    }

    public String getType() {
        return type;
    }
}
