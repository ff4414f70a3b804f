/*
 * Carries a single string value through one getter and setter; it stays null until set.
 */
package com.jq.mz.network.models.responses;

public class UpdateMchtShieldingDynamicsResponse {

    private String shieldingDynamics;

    public String getShieldingDynamics() {
        return shieldingDynamics;
    }

    public void setShieldingDynamics(String shieldingDynamics) {
        this.shieldingDynamics = shieldingDynamics;
    }
}
