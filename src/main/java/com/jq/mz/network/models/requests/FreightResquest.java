/*
 * Asks for the freight of one product delivered to a province, with both ids set by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class FreightResquest {
    public String productId;
    public String provinceId;

    public FreightResquest(String productId, String provinceId){
        this.productId = productId;
        this.provinceId = provinceId;
    }

}
