/*
 * Parent of the adapter listeners below; reloadData defaults to doing nothing.
 */
package com.jq.mz.adapters.living.listener;

public interface BaseAdapterListener<T> {

        default void reloadData() {}
}
