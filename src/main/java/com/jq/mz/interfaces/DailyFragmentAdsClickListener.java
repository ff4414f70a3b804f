package com.jq.mz.interfaces;

import com.jq.mz.models.AdBrandListModel;

/**
 * 描述：今日新品，广告接口监听
 */

public interface DailyFragmentAdsClickListener {

    /**选择活动*/
    void adsPicClickListener(AdBrandListModel adBrandListModel);
}
