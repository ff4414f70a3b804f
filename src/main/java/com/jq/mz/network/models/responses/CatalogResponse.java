/*
 * Read-only catalog entry with an adCatalog value, an id and a name; none of them can be set here.
 */
package com.jq.mz.network.models.responses;

public class CatalogResponse {
    private String adCatalog;
    private String id;
    private String name;

    public String getAdCatalog() {
        return adCatalog;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
