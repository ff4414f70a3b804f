/*
 * Holds a follow page as two lists: LiveSceneInfo entries, each with its own Product list, and
 * MemberInfo entries. A scene's status and product list, the empty flags of members and products,
 * and a product's type can be replaced through setters, while every other field is read-only. The
 * empty flags start false and change only through setEmpty.
 */
package com.jq.mz.network.models.responses.living;

import java.util.List;

public class GetLiveHomeFollowPageInfoResponse {
    /**
     * Both lists are returned by reference, so adding to or removing from a returned list changes
     * this response's data.
     */
    private List<LiveSceneInfo> liveSceneInfoList;
    private List<MemberInfo> memberInfoList;

    public List<LiveSceneInfo> getLiveSceneInfoList() {
        return liveSceneInfoList;
    }

    public List<MemberInfo> getMemberInfoList() {
        return memberInfoList;
    }

    /**
     * One live scene: ids, status, host picture and nick, scene name, tag, member and like counts
     * and begin date, all as strings, plus its products.
     */
    public static class LiveSceneInfo {
        private String liveStatus;
        private String id;
        private String liveMemberId;
        private String pic;
        private String nick;
        private String liveSceneName;
        private String tag;
        private String liveMemberCount;
        private String likeCount;
        private String liveSceneBeginDate;
        private List<Product> productList;

        public String getId() {
            return id;
        }

        public String getLiveMemberId() {
            return liveMemberId;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public String getLiveSceneName() {
            return liveSceneName;
        }

        public String getTag() {
            return tag;
        }

        public String getLiveMemberCount() {
            return liveMemberCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getLiveSceneBeginDate() {
            return liveSceneBeginDate;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * Replaces the whole list reference; the old list is neither copied nor merged.
         */
        public void setProductList(List<Product> productList) {
            this.productList = productList;
        }
    }

    /**
     * One followed member: an isLive value kept as a string, member and scene ids, picture and
     * nick, plus a boolean empty flag that sits apart from the data fields.
     */
    public static class MemberInfo {
        private boolean empty;
        private String isLive;
        private String memberId;
        private String liveSceneId;
        private String pic;
        private String nick;

        public String getIsLive() {
            return isLive;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getLiveSceneId() {
            return liveSceneId;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }

    /**
     * One product in a scene: type, picture and sale price as strings, with type and the empty
     * flag both settable.
     */
    public static class Product {
        private boolean empty;
        private String type;
        private String productPic;
        private String salePrice;

        public String getType() {
            return type;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
