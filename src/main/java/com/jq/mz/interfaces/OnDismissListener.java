/*
 * Declares one dismiss callback that carries an untyped Object, which implementers must cast.
 */
package com.jq.mz.interfaces;

public interface OnDismissListener {
    void onDismiss(Object object);
}
