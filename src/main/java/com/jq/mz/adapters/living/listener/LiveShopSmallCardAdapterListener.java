/*
 * Callback that reports which GetShopSmallCardItemResponse was chosen for use, with its list
 * position.
 */
package com.jq.mz.adapters.living.listener;

import com.jq.mz.network.models.responses.living.GetShopSmallCardItemResponse;

public interface LiveShopSmallCardAdapterListener extends BaseAdapterListener {

    //使用
    void onUseClick(GetShopSmallCardItemResponse item,int position);
}
