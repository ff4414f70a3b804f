/*
 * Serializable, read-only pair of strings: a freight template name and its total freight, the
 * total kept as text rather than a number.
 */
package com.jq.mz.models;

import java.io.Serializable;

public class FreightCustom implements Serializable {
    private String freightTemplateTotalFreight;
    private String freightTemplateName;

    public String getFreightTemplateTotalFreight() {
        return freightTemplateTotalFreight;
    }

    public String getFreightTemplateName() {
        return freightTemplateName;
    }
}
