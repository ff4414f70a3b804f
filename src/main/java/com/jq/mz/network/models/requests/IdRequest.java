/*
 * Holds one id that can be written through the setter but has no getter.
 */
package com.jq.mz.network.models.requests;

public class IdRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

}
