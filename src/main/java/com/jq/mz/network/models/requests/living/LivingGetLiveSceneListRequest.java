/*
 * Pages the scene list ten at a time for the logged-in member. The constructor turns the int page
 * into a string, so 3 becomes "3", while pageSize stays an int.
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

/**
 * 开播设置-直播列表
 */
public class LivingGetLiveSceneListRequest {
    public int pageSize = 10;
    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    public String currentPage;

    public LivingGetLiveSceneListRequest(int currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }

}
