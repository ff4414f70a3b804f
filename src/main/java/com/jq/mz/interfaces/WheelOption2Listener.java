/*
 * Same selection callback shape as WheelOption1Listener, kept as a separate type.
 */
package com.jq.mz.interfaces;

public interface WheelOption2Listener {

    void onItemSelected(int index, int position);
}
