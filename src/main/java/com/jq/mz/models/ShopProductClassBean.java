/*
 * Category entry built whole through the constructor; only the ckeck flag can change afterwards,
 * and id has no getter here.
 */
package com.jq.mz.models;

public class ShopProductClassBean {
    private String name;
    private String id;
    private boolean ckeck;

    public ShopProductClassBean(String name, String id, boolean ckeck) {
        this.name = name;
        this.id = id;
        this.ckeck = ckeck;
    }

    public String getName() {
        return name;
    }

    public boolean isCkeck() {
        return ckeck;
    }

    /**
     * Changed in place, so every holder of this object sees the new state.
     */
    public void setCkeck(boolean ckeck) {
        this.ckeck = ckeck;
    }
}
