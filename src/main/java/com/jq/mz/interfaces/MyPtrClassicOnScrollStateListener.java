/*
 * Declares one callback that reports a scroll status as a single int.
 */
package com.jq.mz.interfaces;

public interface MyPtrClassicOnScrollStateListener {
    void onScrollStatus(int scrollTivityTivity);
}
