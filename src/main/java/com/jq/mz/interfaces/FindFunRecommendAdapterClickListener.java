/*
 * Callbacks for taps on dynamic items and their head area, and for likes.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;

public interface FindFunRecommendAdapterClickListener<T> {
    void onClick(GetReleaseDynamicListItemResponse item, int itemCode);

    void onHeadClick(GetReleaseDynamicListItemResponse item, int itemCode);

    void onLikeClick(GetReleaseDynamicListItemResponse item, int position);

    /**
     * Has an empty default, so implementers need not override it.
     */
    default void onGotoRecommend() {

    }
}
