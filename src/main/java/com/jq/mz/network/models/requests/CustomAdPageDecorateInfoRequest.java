/*
 * Carries a member id and a page type, each set through its own setter and null until then.
 */
package com.jq.mz.network.models.requests;

public class CustomAdPageDecorateInfoRequest {
    private String memberId;
    private String pageType;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
