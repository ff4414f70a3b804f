/*
 * Event pairing a key with a child fragment key, both set by the constructor and replaceable
 * through setters.
 */
package com.jq.mz.interfaces;

/**
 * 描述：获取Fragment？
 */

public class HomeFragmentGetChildFragmentKeyEvent {
    private String key;
    private String childFragmentKey;

    /**
     * Both values are stored as given, null included, with no check between them.
     */
    public HomeFragmentGetChildFragmentKeyEvent(String key, String childFragmentKey) {
        this.key = key;
        this.childFragmentKey = childFragmentKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getChildFragmentKey() {
        return childFragmentKey;
    }

    public void setChildFragmentKey(String childFragmentKey) {
        this.childFragmentKey = childFragmentKey;
    }
}
