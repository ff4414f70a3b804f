/*
 * Carries two string flags, each read and written unchanged through its own getter and setter. No
 * defaults are applied, so a getter whose field was never set returns null.
 */
package com.jq.mz.network.models.responses;

public class HasCollectionMchtResponse {
    private String hasCollectionMcht;
    private String shieldingDynamics;

    public String getShieldingDynamics() {
        return shieldingDynamics;
    }

    public void setShieldingDynamics(String shieldingDynamics) {
        this.shieldingDynamics = shieldingDynamics;
    }

    public String getHasCollectionMcht() {
        return hasCollectionMcht;
    }

    public void setHasCollectionMcht(String hasCollectionMcht) {
        this.hasCollectionMcht = hasCollectionMcht;
    }
}
