/*
 * Describes one property by an int id and a name, together with its list of ColorModle values. The
 * no-argument constructor leaves propId at 0 and both references null. The three-argument
 * constructor fills all fields and stores the list by reference.
 */
package com.jq.mz.models;

import java.util.List;

public class StandardMapModle {
    private int propId;
    private List<ColorModle> propValueMapList;
    private String propName;

    public StandardMapModle() {
    }

    public StandardMapModle(int propId, List<ColorModle> propValueMapList, String propName) {
        this.propId = propId;
        this.propValueMapList = propValueMapList;
        this.propName = propName;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public List<ColorModle> getPropValueMapList() {
        return propValueMapList;
    }

    public void setPropValueMapList(List<ColorModle> propValueMapList) {
        this.propValueMapList = propValueMapList;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
