/*
 * Pages notices for the logged-in member with pageSize fixed at "10". Both page values are
 * strings, and the int page is converted, so 2 becomes "2".
 */
package com.jq.mz.network.models.requests.living;

import com.jq.mz.manager.UserSpreManager;

public class LivingNoticePageInfoRequest {
    public String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
    private String currentPage;
    private String pageSize = String.valueOf(10);

    public LivingNoticePageInfoRequest(int currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }
}
