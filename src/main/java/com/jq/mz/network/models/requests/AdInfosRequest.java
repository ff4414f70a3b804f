/*
 * Request body pairing an ad catalog with a position, both set by the constructor.
 */
package com.jq.mz.network.models.requests;

public class AdInfosRequest {
    public String catalog;
    public String position;

    public AdInfosRequest(String catalog, String position) {
        this.catalog = catalog;
        this.position = position;
    }
}
