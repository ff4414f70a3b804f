/*
 * Gathers what a live room page needs in one mutable object: anchor identity, broadcast and scene
 * identifiers, status, streaming and video addresses, counts, and notice and introduction text. It
 * also carries viewer flags, a list of anchor descriptions and a list of product cards. Each field
 * has one getter and setter with no logic, so values pass through unchanged. Unset Strings and
 * lists read as null, while int and boolean fields read 0 and false.
 */
package com.jq.mz.network.models.responses.living;

import com.jq.mz.models.CardProduct;

import java.util.List;

public class PageInfoResponse {

    private String anchorId;
    private String anchorPic;
    private String anchorNick;
    private String liveBroadcastId;
    private String liveCode;
    private String liveSceneName;
    private String liveStatus;
    private String streamingAddress; //前端推流地址
    /**
     * An int that is not derived from cardProductList, so it can differ from that list's size when
     * only one of them is set.
     */
    private int productCount;
    private String videoPath;
    private String notice;
    private String streamingCode;
    private String wordCodeDesc;
    /**
     * Defaults to 0 when absent, which cannot be told apart from an explicit zero.
     */
    private int reminderSeconds;
    private String introduction;
    /**
     * likeCount and onlineCount are Strings, unlike productCount, so they may be null and must be
     * parsed before arithmetic.
     */
    private String likeCount;
    private String carouselInfo;
    /**
     * wordCode and wordCodeDesc are independent fields; setting one leaves the other unchanged.
     */
    private String wordCode;
    /**
     * attention and speakAble are primitive booleans, so an omitted value yields false rather than
     * an unknown state.
     */
    private boolean attention;
    private boolean speakAble;
    private String onlineCount;
    /**
     * Both lists are stored and returned by reference, so changes made through a returned list are
     * visible in this object.
     */
    private List<AnchorInfo> anchorInfoList;
    private List<CardProduct> cardProductList;

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public boolean isSpeakAble() {
        return speakAble;
    }

    public void setSpeakAble(boolean speakAble) {
        this.speakAble = speakAble;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }


    public String getStreamingAddress() {
        return streamingAddress;
    }

    public void setStreamingAddress(String streamingAddress) {
        this.streamingAddress = streamingAddress;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getStreamingCode() {
        return streamingCode;
    }

    public void setStreamingCode(String streamingCode) {
        this.streamingCode = streamingCode;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getReminderSeconds() {
        return reminderSeconds;
    }

    public void setReminderSeconds(int reminderSeconds) {
        this.reminderSeconds = reminderSeconds;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorPic() {
        return anchorPic;
    }

    public void setAnchorPic(String anchorPic) {
        this.anchorPic = anchorPic;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public void setLiveBroadcastId(String liveBroadcastId) {
        this.liveBroadcastId = liveBroadcastId;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public String getLiveSceneName() {
        return liveSceneName;
    }

    public void setLiveSceneName(String liveSceneName) {
        this.liveSceneName = liveSceneName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getCarouselInfo() {
        return carouselInfo;
    }

    public void setCarouselInfo(String carouselInfo) {
        this.carouselInfo = carouselInfo;
    }

    public String getWordCode() {
        return wordCode;
    }

    public void setWordCode(String wordCode) {
        this.wordCode = wordCode;
    }

    public String getWordCodeDesc() {
        return wordCodeDesc;
    }

    public void setWordCodeDesc(String wordCodeDesc) {
        this.wordCodeDesc = wordCodeDesc;
    }

    public List<AnchorInfo> getAnchorInfoList() {
        return anchorInfoList;
    }

    public void setAnchorInfoList(List<AnchorInfo> anchors) {
        this.anchorInfoList = anchors;
    }

    public List<CardProduct> getCardProductList() {
        return cardProductList;
    }

    public void setCardProductList(List<CardProduct> cardProductList) {
        this.cardProductList = cardProductList;
    }

    /**
     * One anchor description: a name and three numbered description slots, all plain Strings. Any
     * slot may be null, so display code must handle each one.
     */
    public static class AnchorInfo {

        private String name;
        private String description1;
        private String description2;
        private String description3;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription1() {
            return description1;
        }

        public void setDescription1(String description1) {
            this.description1 = description1;
        }

        public String getDescription2() {
            return description2;
        }

        public void setDescription2(String description2) {
            this.description2 = description2;
        }

        public String getDescription3() {
            return description3;
        }

        public void setDescription3(String description3) {
            this.description3 = description3;
        }
    }
}
