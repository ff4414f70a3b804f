package com.jq.mz.interfaces;

/**
 * Footprint list size of one tab: type 101 goods, 102 activities, 103 shops.
 */
public class FootprintSizeEvent {

    private final int type;
    private final int size;

    public FootprintSizeEvent(int type, int size) {
        this.type = type;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public int getSize() {
        return size;
    }
}
