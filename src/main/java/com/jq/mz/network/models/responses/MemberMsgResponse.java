/*
 * Carries a list of AppMessageModel messages, a total page count and an optional
 * MessageSelectedActivitiesResponse. The constructor fills only the list and the count, so page
 * stays null until setPage supplies it.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AppMessageModel;

import java.util.List;

public class MemberMsgResponse {

    private List<AppMessageModel> sysAppMessage;//系统消息
    private int totalPage;//总页数
    private MessageSelectedActivitiesResponse page;



    /**
     * No no-argument constructor is declared, so every instance starts from these two values.
     */
    public MemberMsgResponse(List<AppMessageModel> sysAppMessage, int totalPage) {
        this.sysAppMessage = sysAppMessage;
        this.totalPage = totalPage;
    }

    public List<AppMessageModel> getSysAppMessage() {
        return sysAppMessage;
    }

    public void setSysAppMessage(List<AppMessageModel> sysAppMessage) {
        this.sysAppMessage = sysAppMessage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public MessageSelectedActivitiesResponse getPage() {
        return page;
    }

    public void setPage(MessageSelectedActivitiesResponse page) {
        this.page = page;
    }
}
