/*
 * Pairs a site id string with an SDK key string: the constructor sets both, and the setters can
 * replace either one later.
 */
package com.jq.mz.network.models.responses;

public class SystemParas {

    private String siteid;
    private String sdkkey;

    public SystemParas(String siteid, String sdkkey) {
        this.siteid = siteid;
        this.sdkkey = sdkkey;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSdkkey() {
        return sdkkey;
    }

    public void setSdkkey(String sdkkey) {
        this.sdkkey = sdkkey;
    }
}
