/*
 * Callback that passes the hot recommended product item that was clicked.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.FindHotRecommendProductItemResponse;

/**
 * 描述：点击事件转自己事件
 */

public interface HotSellingListListener {

    void setItemClickListener(FindHotRecommendProductItemResponse it);
}
