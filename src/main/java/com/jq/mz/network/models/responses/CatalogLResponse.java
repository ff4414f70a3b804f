/*
 * Read-only catalog entry made of a type, a name and an id, all strings with no setters.
 */
package com.jq.mz.network.models.responses;

public class CatalogLResponse {
    private String type;
    private String name;
    private String id;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
