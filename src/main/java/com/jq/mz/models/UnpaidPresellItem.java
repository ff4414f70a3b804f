/*
 * Built once through its constructor; num is the only value read back, as title and pic have no
 * getters.
 */
package com.jq.mz.models;

public class UnpaidPresellItem {
    private String title;
    private String pic;
    private int num;

    public UnpaidPresellItem(String title, String pic, int num) {
        this.title = title;
        this.pic = pic;
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
