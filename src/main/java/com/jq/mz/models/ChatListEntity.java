/*
 * Represents one chat message with its ids, sayer type, content type, read flag, content, member
 * id and creation date. It can also carry an attached product or order object. It implements
 * MultiItemEntity so a multi-type list adapter can pick a layout per item through getItemType(),
 * which maps sayerType onto the two CHAT_TYPE constants.
 */
package com.jq.mz.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatListEntity implements MultiItemEntity {

    private String chatId;
    private String mchtId;
    private String id;
    /**
     * An int here, while ChatSendMessageEntity keeps sayerType as a String. Moving a value between
     * the two needs a conversion.
     */
    private int sayerType;
    private String contentType;
    /**
     * Held as a string, not a boolean. Nothing in this class interprets it.
     */
    private String isReaded;
    private String content;
    private int memberId;
    private String createDate;
    // 商品信息
    private ProductInfoEntity productInfo;
    // 订单信息
    private OrderInfoEntity orderInfo;

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ProductInfoEntity getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoEntity productInfo) {
        this.productInfo = productInfo;
    }


    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }


    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSayerType() {
        return sayerType;
    }

    public void setSayerType(int sayerType) {
        this.sayerType = sayerType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }



    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Item-type values returned by getItemType(). The adapter uses them to choose between the two
     * layouts.
     */
    public final static int CHAT_TYPE_SELF = 0;
    public final static int CHAT_TYPE_CUSTOMER = 1;

    @Override
    public int getItemType() {
        return sayerType == 2 ? CHAT_TYPE_SELF : CHAT_TYPE_CUSTOMER;
    }
}
