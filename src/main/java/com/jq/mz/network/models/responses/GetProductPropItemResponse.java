/*
 * Holds one property value as an id and display-text pair, both Strings with plain accessors;
 * unset fields stay null.
 */
package com.jq.mz.network.models.responses;

public class GetProductPropItemResponse {
    String propValId;
    String propValue;

    public String getPropValId() {
        return propValId;
    }

    public void setPropValId(String propValId) {
        this.propValId = propValId;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }
}
