/*
 * A freight value for one province, identified by province name and id; all three are read-only
 * strings.
 */
package com.jq.mz.network.models.responses;

public class FreightTemplateResponse {
    private String freight;
    private String provinceName;
    private String provinceId;

    public String getFreight() {
        return freight;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
