/*
 * Callback that reports a chosen audience MemberInfo item together with its list position.
 */
package com.jq.mz.adapters.living.listener;

import com.jq.mz.network.models.responses.living.LiveSceneAudienceListResponse;

public interface LiveBannedToPostListener extends BaseAdapterListener {
    //选择
    void onUseClick(LiveSceneAudienceListResponse.MemberInfo item, int position);

}
