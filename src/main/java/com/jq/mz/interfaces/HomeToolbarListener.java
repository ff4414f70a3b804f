/*
 * Callback with no arguments for a tap on the toolbar search.
 */
package com.jq.mz.interfaces;

public interface HomeToolbarListener {

    void onSearchClick();
}
