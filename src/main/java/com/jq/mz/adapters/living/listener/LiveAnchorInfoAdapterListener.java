/*
 * Callback that reports which GetLiveAnchorOrCardingResponse item was chosen and its list
 * position.
 */
package com.jq.mz.adapters.living.listener;

import com.jq.mz.network.models.responses.living.GetLiveAnchorOrCardingResponse;

public interface LiveAnchorInfoAdapterListener extends BaseAdapterListener {

    //选择
    void onUseClick(GetLiveAnchorOrCardingResponse item, int position);
}
