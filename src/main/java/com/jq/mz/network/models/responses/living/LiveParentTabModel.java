/*
 * Read-only tab entry with an int id and a name string.
 */
package com.jq.mz.network.models.responses.living;

public class LiveParentTabModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
