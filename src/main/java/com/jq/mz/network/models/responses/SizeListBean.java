/*
 * Holds one size option as an id string and a value string plus an isSelect flag, which is false
 * until setSelect changes it; the accessors add no defaults or checks.
 */
package com.jq.mz.network.models.responses;

public class SizeListBean {
    /**
     * propValId : 549e833403a549999fe0b42ffa9bfe45
     * propValue : xl
     */

    private String propValId;
    private String propValue;
    private boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
