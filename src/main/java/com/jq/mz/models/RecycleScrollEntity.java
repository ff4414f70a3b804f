package com.jq.mz.models;

public class RecycleScrollEntity {
    private int scrollPosition;
    private int scrollOffset;

    public RecycleScrollEntity(int scrollPosition, int scrollOffset) {
        this.scrollPosition = scrollPosition;
        this.scrollOffset = scrollOffset;
    }
}
