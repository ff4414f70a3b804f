/*
 * Declares item, like and head callbacks that each pass a GetReleaseDynamicListItemResponse with
 * its position, plus a report callback that takes only the position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;

public interface PersonalHomepageAdapterClickListener<T> {
    void onClick(GetReleaseDynamicListItemResponse item,int position);

    void onLikeClick(GetReleaseDynamicListItemResponse item,int position);

    void onHeadClick(GetReleaseDynamicListItemResponse item,int position);

    void onReportDynamic(int position);

}
