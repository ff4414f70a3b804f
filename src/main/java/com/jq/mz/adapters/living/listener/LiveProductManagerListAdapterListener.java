/*
 * Callbacks for a product list row: one reports a selected item, and the other passes a new
 * sequence number for that item as text.
 */
package com.jq.mz.adapters.living.listener;

import com.jq.mz.network.models.responses.living.GetProductManagerListItemResponse;

public interface LiveProductManagerListAdapterListener extends BaseAdapterListener {

    //点击选择某个商品
    void onSelect(GetProductManagerListItemResponse item, int position);

    //设置更新排序
    void onSeqNoUpdate(GetProductManagerListItemResponse item, int position, String seqNo);
}
