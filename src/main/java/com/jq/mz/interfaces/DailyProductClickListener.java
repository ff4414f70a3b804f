package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;

/**
 * 描述：三个fragment点赞接口监听
 */

public interface DailyProductClickListener<T> {

    /**
     * 每日上新、成品档口推荐点赞
     * @param productItem
     * @param position
     */
    void onDianZanClick(GetGoodEveryDayProductListDataBean productItem,int position);
    /**成品档口vip*/
    void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean productItem);
}
