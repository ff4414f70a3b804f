/*
 * Callback for a tab tap, passing its position and a recommended flag.
 */
package com.jq.mz.interfaces;

public interface FaultCodeListener {

    void tabClickListener(int position, boolean recommended);
}
