/*
 * Holds one public code string, set by the constructor and readable directly.
 */
package com.jq.mz.network.models.responses;

public class ConfigResponse {
    public String code;

    public ConfigResponse(String code) {
        this.code = code;
    }
}
