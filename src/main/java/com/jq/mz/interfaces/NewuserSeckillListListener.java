/*
 * Declares a no-argument data refresh, a top-image click that carries a BundlePictureResponse, and
 * an item click that carries a SingleNewEnjoyActivityListResponse.
 */
package com.jq.mz.interfaces;

import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyActivityListResponse;

/**
 * 新手秒杀的三个适配回调插叙
 */
public interface NewuserSeckillListListener {

    void refreshCurturnData();

    void setOnTopimgClickListener(BundlePictureResponse bundlePictureResponse);

    void setOnItemClickListener(SingleNewEnjoyActivityListResponse projectBean);

}
