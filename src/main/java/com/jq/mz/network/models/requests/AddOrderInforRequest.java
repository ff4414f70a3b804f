/*
 * Request body for an immediate-purchase settlement: member id and nickname, order source,
 * remarks, an optional platform coupon id, shopping cart ids and a list of per-activity cart
 * groups.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.models.ShoppincarActivity;

import java.util.List;

/**
 * Describe:立即购买结算
 */
public class AddOrderInforRequest {
        public  String memberId;//会员ID *
        public String memberNick;//会员昵称 *
        public String sourceClient;//订单来源 *
        public String remarks;//卖家留言 *
        public String  mermberPlatformCouponId;//平台优惠券Id
        public String shopCardIds;
        /**
         * Stored by reference; the constructor keeps the caller's list rather than a copy.
         */
        public List<ShoppincarActivity> dataList;


    /**
     * Parameter order differs from field order: shopCardIds comes before mermberPlatformCouponId.
     * Both are strings, so swapped arguments still compile.
     */
    public AddOrderInforRequest( String memberId, String memberNick, String sourceClient,
                                 String remarks, String shopCardIds,
                                 String mermberPlatformCouponId,
                                  List<ShoppincarActivity> dataList) {
        this.memberId = memberId;
        this.memberNick = memberNick;
        this.sourceClient = sourceClient;
        this.remarks = remarks;
        this.shopCardIds = shopCardIds;
        this.mermberPlatformCouponId = mermberPlatformCouponId;
        this.dataList = dataList;
    }
}
