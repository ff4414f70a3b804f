/*
 * Event carrying an int type meant to be one of the three constants below; the constructor accepts
 * any value.
 */
package com.jq.mz.interfaces;

public class FootprintRefreshEvent {


    public static final int GOODS = 101;
    public static final int ACTIVITE = 102;
    public static final int SHOPMALL = 103;

    private int type = 0;

    public FootprintRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
