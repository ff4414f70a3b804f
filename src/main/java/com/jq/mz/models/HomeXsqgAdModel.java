/*
 * Groups six home-page ad parts: a limited-spike entry, three AdTwoMapModel slots, one
 * AdOneMapModel and an explosion map, all set by the single constructor. Each part has its own
 * getter and setter, and any of them may be null if the caller passed null.
 */
package com.jq.mz.models;

public class HomeXsqgAdModel {
    private LimitedSpikeMapModel limitedSpikeMap;
    private AdTwoMapModel adClearanceMap;
    private AdOneMapModel adOneMap;
    private AdTwoMapModel adTwoMap;
    private AdTwoMapModel adIntegralMallMap; // 积分商城
    private ExplosionMapModel explosionMap;

    /**
     * Arguments two, four and five share the AdTwoMapModel type, so putting the clearance,
     * second-ad or integral-mall slot in the wrong position compiles but fills the wrong field.
     */
    public HomeXsqgAdModel(LimitedSpikeMapModel limitedSpikeMap, AdTwoMapModel adClearanceMap, AdOneMapModel adOneMap, AdTwoMapModel adTwoMap, AdTwoMapModel adIntegralMallMap, ExplosionMapModel explosionMap) {
        this.limitedSpikeMap = limitedSpikeMap;
        this.adClearanceMap = adClearanceMap;
        this.adOneMap = adOneMap;
        this.adTwoMap = adTwoMap;
        this.adIntegralMallMap = adIntegralMallMap;
        this.explosionMap = explosionMap;
    }

    public AdTwoMapModel getAdClearanceMap() {
        return adClearanceMap;
    }

    public void setAdClearanceMap(AdTwoMapModel adClearanceMap) {
        this.adClearanceMap = adClearanceMap;
    }

    /**
     * Despite the List in its name, this accessor pair reads and writes the single
     * adIntegralMallMap field.
     */
    public AdTwoMapModel getAdIntegralMallList() {
        return adIntegralMallMap;
    }

    public void setAdIntegralMallList(AdTwoMapModel adIntegralMallMap) {
        this.adIntegralMallMap = adIntegralMallMap;
    }

    public LimitedSpikeMapModel getLimitedSpikeMap() {
        return limitedSpikeMap;
    }

    public void setLimitedSpikeMap(LimitedSpikeMapModel limitedSpikeMap) {
        this.limitedSpikeMap = limitedSpikeMap;
    }

    public AdOneMapModel getAdOneMap() {
        return adOneMap;
    }

    public void setAdOneMap(AdOneMapModel adOneMap) {
        this.adOneMap = adOneMap;
    }

    public AdTwoMapModel getAdTwoMap() {
        return adTwoMap;
    }

    public void setAdTwoMap(AdTwoMapModel adTwoMap) {
        this.adTwoMap = adTwoMap;
    }

    public ExplosionMapModel getExplosionMap() {
        return explosionMap;
    }

    public void setExplosionMap(ExplosionMapModel explosionMap) {
        this.explosionMap = explosionMap;
    }
}
