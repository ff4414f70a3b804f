/*
 * Generic callback that hands back the item the user selected.
 */
package com.jq.mz.interfaces;

/**订单状态*/
public interface ISelectedCallBack<T> {
    void selected(T item);
}
