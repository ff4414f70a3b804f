/*
 * Pairs a scroll position with an offset as two public mutable ints that callers read and write
 * directly, with no checks.
 */
package com.jq.mz.models;

public class RecycleScrollEntity {
    public int scrollPosition;
    public int scrollOffset;

    public RecycleScrollEntity(int scrollPosition, int scrollOffset) {
        this.scrollPosition = scrollPosition;
        this.scrollOffset = scrollOffset;
    }
}
