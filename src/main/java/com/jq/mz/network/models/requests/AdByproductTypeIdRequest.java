/*
 * Request body for an ad lookup by type, catalog, member and product type id, all set by the
 * constructor.
 */
package com.jq.mz.network.models.requests;

public class AdByproductTypeIdRequest {

    public String type;
    public String catalog;
    public String memberId;
    public String productTypeId;

    public AdByproductTypeIdRequest(String type, String catalog, String memberId, String productTypeId) {
        this.type = type;
        this.catalog = catalog;
        this.memberId = memberId;
        this.productTypeId= productTypeId;
    }
}
