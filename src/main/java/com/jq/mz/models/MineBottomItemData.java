/*
 * State for a screen section: order-stage counts, an unreviewed count, member points and coupon
 * count, a list of UserInfoResponse.ResourceAd banners, a list of MineFragmentItemModel entries
 * and an isUpdate flag. Counts start at 0 and itemModels starts as an empty list, but
 * resourceAdList stays null until set, so callers must null-check the banner list but not
 * itemModels. The fields are package-private, so other classes in com.jq.mz.models can read and
 * write them directly without the setters.
 */
package com.jq.mz.models;

import com.jq.mz.network.models.responses.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class MineBottomItemData {
//订单
    int unpaidCount = 0;  //待付款
    int shipmentPendingCount =0;  //待发货
    int afterReceivingCount=0;    //待收货
    int customerServiceCount =0;  //退货退款

    int unCommentCount =0;
    int memberintegral =0;      //会员积分
    int memberCounponNum = 0; //会员优惠券

//banner
    List<UserInfoResponse.ResourceAd> resourceAdList ;

    /**
     * Starts false; within this class only setUpdate changes it, and isUpdate reads it.
     */
    boolean isUpdate =false;

    public ArrayList<MineFragmentItemModel> getItemModels() {
        return itemModels;
    }

    public void setItemModels(ArrayList<MineFragmentItemModel> itemModels) {
        this.itemModels = itemModels;
    }

    /**
     * Declared after its accessors but still initialised when the object is built, so
     * getItemModels never returns null unless setItemModels was passed null. The setter accepts an
     * ArrayList, not just any List.
     */
    ArrayList<MineFragmentItemModel> itemModels =new ArrayList<>();


    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getShipmentPendingCount() {
        return shipmentPendingCount;
    }

    public void setShipmentPendingCount(int shipmentPendingCount) {
        this.shipmentPendingCount = shipmentPendingCount;
    }

    public int getAfterReceivingCount() {
        return afterReceivingCount;
    }

    public void setAfterReceivingCount(int afterReceivingCount) {
        this.afterReceivingCount = afterReceivingCount;
    }

    public int getCustomerServiceCount() {
        return customerServiceCount;
    }

    public void setCustomerServiceCount(int customerServiceCount) {
        this.customerServiceCount = customerServiceCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    public int getMemberintegral() {
        return memberintegral;
    }

    public void setMemberintegral(int memberintegral) {
        this.memberintegral = memberintegral;
    }

    public int getMemberCounponNum() {
        return memberCounponNum;
    }

    public void setMemberCounponNum(int memberCounponNum) {
        this.memberCounponNum = memberCounponNum;
    }

    public List<UserInfoResponse.ResourceAd> getResourceAdList() {
        return resourceAdList;
    }

    public void setResourceAdList(List<UserInfoResponse.ResourceAd> resourceAdList) {
        this.resourceAdList = resourceAdList;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
