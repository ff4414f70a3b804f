/*
 * Event carrying a single visibility flag, which the constructor sets and the accessors read or
 * replace afterwards.
 */
package com.jq.mz.interfaces;

public class ChildFragmentGetHomeFragmentIsVisibleToUserEvent {
    private boolean isVisibleToUserEvent;

    public ChildFragmentGetHomeFragmentIsVisibleToUserEvent(boolean isVisibleToUserEvent) {
        this.isVisibleToUserEvent = isVisibleToUserEvent;
    }

    public boolean isVisibleToUserEvent() {
        return isVisibleToUserEvent;
    }

    public void setVisibleToUserEvent(boolean visibleToUserEvent) {
        isVisibleToUserEvent = visibleToUserEvent;
    }
}
