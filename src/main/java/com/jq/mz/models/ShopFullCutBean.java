/*
 * Read-only pair of a rule text and a sumFlag, both strings, with no setters.
 */
package com.jq.mz.models;

public class ShopFullCutBean {
    private String rule;
    private String sumFlag;

    public String getRule() {
        return rule;
    }

    public String getSumFlag() {
        return sumFlag;
    }
}
