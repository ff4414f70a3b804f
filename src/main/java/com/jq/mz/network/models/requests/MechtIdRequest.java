/*
 * Exposes one public mchtId field, which is null until a caller assigns it.
 */
package com.jq.mz.network.models.requests;

public class MechtIdRequest {
    public String mchtId;  //商家id
}
