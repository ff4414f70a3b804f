/*
 * Holds a single read-only name string with no setter.
 */
package com.jq.mz.network.models.responses;

public class IDAndNameResponse {
    private String name;

    public String getName() {
        return name;
    }
}
