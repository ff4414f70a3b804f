/*
 * Holds one mchtId, set by the constructor and changeable through the setter or directly through
 * the public field.
 */
package com.jq.mz.network.models.requests;

public class MchIdRequest {
    public MchIdRequest(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String mchtId;
}
