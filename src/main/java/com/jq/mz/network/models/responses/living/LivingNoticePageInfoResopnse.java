/*
 * Holds a notice page: a top picture plus a list of NoticePageInfoViewListBean entries. The setter
 * parameter is named noticePageInfoViewListBean, but it takes and stores the whole list by
 * reference.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.NoticePageInfoViewListBean;

import java.util.List;

public class LivingNoticePageInfoResopnse {
    private String topPic; //顶部图片链接
    private List<NoticePageInfoViewListBean> noticePageInfoViewList;

    public String getTopPic() {
        return topPic;
    }

    public void setTopPic(String topPic) {
        this.topPic = topPic;
    }

    public List<NoticePageInfoViewListBean> getNoticePageInfoViewList() {
        return noticePageInfoViewList;
    }

    public void setNoticePageInfoViewList(List<NoticePageInfoViewListBean> noticePageInfoViewListBean) {
        this.noticePageInfoViewList = noticePageInfoViewListBean;
    }
}
