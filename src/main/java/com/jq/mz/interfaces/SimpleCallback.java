/*
 * Declares a generic single-method callback that hands over one value of type T.
 */
package com.jq.mz.interfaces;

public interface SimpleCallback<T> {

    void onCall(T awardModel);

}
