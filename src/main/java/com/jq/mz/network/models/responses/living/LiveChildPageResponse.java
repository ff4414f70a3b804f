/*
 * Holds the data for a live page as three lists: notice entries, live scene entries, and a random
 * head list. The random head list reuses the notice entry type, so both lists carry the same
 * fields. Each nested type is a plain mutable holder with one getter and setter per field and no
 * validation. A list stays null until a setter or a binder assigns it, so callers check for null
 * before iterating.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class LiveChildPageResponse {

    private List<NoticeViewListBean> noticeViewList;
    /**
     * Stored by reference as passed to setLiveSceneViewList; the getter returns that same list, so
     * changes made through it are seen here.
     */
    private List<LiveSceneViewListBean> liveSceneViewList;
    private List<NoticeViewListBean> randomHeadList;

    public List<NoticeViewListBean> getNoticeViewList() {
        return noticeViewList;
    }

    public void setNoticeViewList(List<NoticeViewListBean> noticeViewList) {
        this.noticeViewList = noticeViewList;
    }

    public List<LiveSceneViewListBean> getLiveSceneViewList() {
        return liveSceneViewList;
    }

    public void setLiveSceneViewList(List<LiveSceneViewListBean> liveSceneViewList) {
        this.liveSceneViewList = liveSceneViewList;
    }

    public List<NoticeViewListBean> getRandomHeadList() {
        return randomHeadList;
    }

    public void setRandomHeadList(List<NoticeViewListBean> randomHeadList) {
        this.randomHeadList = randomHeadList;
    }

    /**
     * One live scene entry. Every field is a String, including liveStatus and likeCount, so a
     * missing value arrives as null rather than zero, and counts must be parsed before any
     * arithmetic.
     */
    public static class LiveSceneViewListBean {

        private String id;
        private String liveSceneCover;
        private String liveStatus;
        private String likeCount;
        private String liveSceneName;
        private String pic;
        private String nick;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLiveSceneCover() {
            return liveSceneCover;
        }

        public void setLiveSceneCover(String liveSceneCover) {
            this.liveSceneCover = liveSceneCover;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLiveSceneName() {
            return liveSceneName;
        }

        public void setLiveSceneName(String liveSceneName) {
            this.liveSceneName = liveSceneName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }

    /**
     * One notice entry. attentionCount is an int, so an absent value reads as 0, unlike the String
     * likeCount in LiveSceneViewListBean. liveSceneBeginDate is kept as an unparsed String.
     */
    public static class NoticeViewListBean {

        private int attentionCount;
        private String pic;
        private String liveSceneName;
        private String liveSceneBeginDate;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLiveSceneName() {
            return liveSceneName;
        }

        public void setLiveSceneName(String liveSceneName) {
            this.liveSceneName = liveSceneName;
        }

        public String getLiveSceneBeginDate() {
            return liveSceneBeginDate;
        }

        public void setLiveSceneBeginDate(String liveSceneBeginDate) {
            this.liveSceneBeginDate = liveSceneBeginDate;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }
    }
}
