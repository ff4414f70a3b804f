/*
 * Declares one no-argument callback, gotoTop.
 */
package com.jq.mz.interfaces;

public interface ProductGroupListerner {
    void gotoTop();
}
