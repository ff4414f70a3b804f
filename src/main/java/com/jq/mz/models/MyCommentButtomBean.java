/*
 * Holds two score strings, mchtScore and wuliuScore. The only constructor sets both, so an
 * instance cannot be created without them; setters can change them afterwards.
 */
package com.jq.mz.models;

public class MyCommentButtomBean {
    private String mchtScore;
    private String wuliuScore;

    public MyCommentButtomBean(String mchtScore, String wuliuScore){
        this.mchtScore= mchtScore;
        this.wuliuScore= wuliuScore;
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
