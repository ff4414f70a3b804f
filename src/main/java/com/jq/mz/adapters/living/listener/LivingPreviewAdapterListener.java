/*
 * Click callbacks for a live preview screen, mostly keyed by id strings; unlike the other
 * listeners here it does not extend BaseAdapterListener, so it has no reloadData.
 */
package com.jq.mz.adapters.living.listener;

public interface LivingPreviewAdapterListener {

    void livingPreviewDetailClick(String id);
    /**
     * 开启直播点击
     */
    void livingClick(String id);

    void userCenterClick(String userId);
    /**
     * 上热门点击
     */
    void livingTopClick();

    void livingStatusClick(int status,String id,String title,String cover);


}
