package com.jq.mz.models;

public class FreightCustom {
    private String freightTemplateTotalFreight;
    private String freightTemplateName;

    public String getFreightTemplateTotalFreight() {
        return freightTemplateTotalFreight;
    }

    public String getFreightTemplateName() {
        return freightTemplateName;
    }
}
