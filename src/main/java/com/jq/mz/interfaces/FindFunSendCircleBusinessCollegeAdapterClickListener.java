/*
 * Callback for tapping a circle item, passed with its position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.GetCircleItem;

public interface FindFunSendCircleBusinessCollegeAdapterClickListener<T> {

    void onClick(GetCircleItem item, int position);

}
