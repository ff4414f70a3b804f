/*
 * Holds a single type string, read and written through its getter and setter.
 */
package com.jq.mz.network.models.responses.living;

public class EditLiveSceneProductResponse {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
