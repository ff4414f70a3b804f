/*
 * Pairs an int id with an int nameStringId. Both can be set together through the two-argument
 * constructor or separately through setters; the no-argument constructor leaves both at 0.
 */
package com.jq.mz.models;

public class MineFragmentItemModel {

    public MineFragmentItemModel(int nameStringId, int id) {
        this.nameStringId = nameStringId;
        this.id = id;
    }
    public MineFragmentItemModel() {
    }

    private int id;
    private int nameStringId;
    public int getId() {
        return id;
    }
    /**
     * Named setIds, so code that looks for a setId method must call this one instead.
     */
    public void setIds(int id) {
        this.id = id;
    }
    public int getNameStringId() {
        return nameStringId;
    }
    public void setNameStringId(int nameStringId) {
        this.nameStringId = nameStringId;
    }
}
