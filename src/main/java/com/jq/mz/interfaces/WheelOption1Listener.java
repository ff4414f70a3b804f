/*
 * Single callback reporting a wheel selection as an index and position.
 */
package com.jq.mz.interfaces;

public interface WheelOption1Listener {

    void onItemSelected(int index, int position);
}
