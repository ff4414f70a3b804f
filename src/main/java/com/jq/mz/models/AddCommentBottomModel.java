/*
 * Holds two score values as strings, with a two-argument constructor and an empty one that leaves
 * both null.
 */
package com.jq.mz.models;

public class AddCommentBottomModel {

    private String wuliuScore;
    private String mchtScore;

    /**
     * Parameter order is mchtScore first, then wuliuScore, which is the reverse of the field
     * declaration order. Swapping arguments at a call site silently swaps the scores.
     */
    public AddCommentBottomModel(String mchtScore, String wuliuScore) {
        this.mchtScore = mchtScore;
        this.wuliuScore = wuliuScore;
    }

    public AddCommentBottomModel() {
    }

    public String getMchtScore() {
        return mchtScore;
    }

    public void setMchtScore(String mchtScore) {
        this.mchtScore = mchtScore;
    }

    public String getWuliuScore() {
        return wuliuScore;
    }

    public void setWuliuScore(String wuliuScore) {
        this.wuliuScore = wuliuScore;
    }
}
