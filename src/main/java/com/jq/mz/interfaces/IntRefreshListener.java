/*
 * Callback with no arguments asking the implementer to refresh.
 */
package com.jq.mz.interfaces;

public interface IntRefreshListener {
    public void refresh();
}
