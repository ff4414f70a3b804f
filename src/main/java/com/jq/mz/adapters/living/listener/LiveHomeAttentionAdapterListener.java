/*
 * Row click callbacks for the follow page. A tap on the head icon passes the row's MemberInfo, and
 * taps on the right status button or the bottom area pass its LiveSceneInfo, each with the row
 * position.
 */
package com.jq.mz.adapters.living.listener;

import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;

public interface LiveHomeAttentionAdapterListener extends BaseAdapterListener {

    //头部图标点击事件
    void onTopHeadClick(GetLiveHomeFollowPageInfoResponse.MemberInfo item, int position);

    //右边状态按钮点击事件
    void onRightStatusBtnClick(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo item, int position);

    //底部的点击事件
    void onBottomItemClick(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo item, int position);

}
