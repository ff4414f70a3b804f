/*
 * Carries one order item with its after-sale request data, button-visibility flags, deposit
 * amounts and marketing labels, mostly as strings filled through a 32-argument constructor or
 * setters. It is Parcelable, but writeToParcel and the Parcel constructor move only ten fields:
 * productPropDesc, productItemId, productId, productStatus, salePrice, quantity, productName,
 * skuPic, statusName and isExist. Every other field comes back null or false on the receiving
 * side, including orderDtlId, the after-sale fields, picList, the boolean flags and the deposit
 * fields. Code that needs those values must not rely on a parcelled copy.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyOrderItemDetail implements Parcelable {

    private String productPropDesc;//商品属性
    private String productItemId;//SKU ID
    private String productId;//商品ID
    /**
     * The only int status in the class. It is parcelled with writeInt/readInt, so changing its
     * type means changing both parcel methods together.
     */
    private int productStatus;//售后的商品状态
    /**
     * Kept as a String, unlike the int quantity in MyOrderItem. Callers that count or sum must
     * parse it and handle null or non-numeric text themselves.
     */
    private String quantity;//数量
    private String skuPic;//SKU图片
    /**
     * Also a String. Prices and amounts in this class, including productPayAmount and the deposit
     * sums, are never parsed here.
     */
    private String salePrice;//销售价
    private String productName;//商品名称


    /**
     * Not parcelled. Set only by the full constructor, where it is the first argument, or by
     * setOrderDtlId.
     */
    private String orderDtlId;//子订单ID
    private String mchtId;//商家ID
    private String statusName;//订单的状态
    /**
     * Parcelled last, right after statusName, and stored as a String rather than a boolean.
     */
    private String isExist;
    //售后的参数
    private String customerServiceOrderStatus;//(售后的), 1、待商家审核、2、商家拒绝、3、商家同意、待用户退货;4、用户已退货、待商家收货、5、商家已收货、待商家退款、6、商家已退款、已完成;8、商家再次已退款、已完成；10.已取消
    private String productPayAmount;//实付款
    private String serviceOrderId;//售后ID
    private String serviceType;//售后类型：1：仅退款、2：退货退款（换货被合并、前端不会显示）、3：质量问题、4：二次退款
    private String contactPhone;//申请时的联系人电话
    private String reason;//申请原因
    private String reasonVal;//申请原因（字典值）
    private String remarks;//备注
    /**
     * The constructor and setter store the caller's list itself, and getPicList hands back that
     * same list, so edits through either reference are seen by both.
     */
    private List<String> picList;//凭据图片URL列表

    /**
     * Stored as an unparsed String, set only by the full constructor or its setter, and not
     * parcelled.
     */
    private String isAllowMchtModify;

    //商品是否需要售后
    private boolean refundMark;
    //是否可售后
    private boolean refundMarkAgain;
    //在售后申请中状态下，提交申请售后按钮是否不可以点击
    private boolean afterSalesApply;
    //售后成功的单子，再次提交售后申请，true-可提交申请；false-不可提交申请
    private boolean afterSalesApplyAgain;
    //追评按钮可点击、可追评
    private boolean appendCommentButton;
    //客服详情（售后ID）、true-可点击、false-不可点击
    private boolean customerServiceInfoButton;

    //付定金、0:商品不是付定金商品 1:已付定金 2:未付定金 3:定金已支付（未确认收货前）
    private String saleType;
    /**
     * depositSum, depositStatus and deductAmountSum are the full constructor's last three
     * arguments. They are kept as raw strings and are not parcelled.
     */
    private String depositSum;
    private String depositStatus;
    private String deductAmountSum;
    //商家是否已标记缺货 0:未标记缺货、1:已标记缺货
    private String markedOutOfStock;
    //是否显示 查看物流 按钮。0:隐藏，其它：显示
    private String deliveryStatus;
    //营销标注:0:无标注 1:拼团团长 2:微信支付 3:认证购
    private String svipMarketing;
    //营销标注提示
    private String svipMarketingTip;
    //是否显示查看物流，true/false：显示/不显示
    private boolean seeOrderLogisticsButton;

    /**
     * svipMarketing, svipMarketingTip, markedOutOfStock, deliveryStatus and
     * seeOrderLogisticsButton are neither constructor arguments nor parcelled. They hold values
     * only after their setters are called on this same instance.
     */
    public String getSvipMarketing() {
        return svipMarketing;
    }

    public void setSvipMarketing(String svipMarketing) {
        this.svipMarketing = svipMarketing;
    }

    public String getSvipMarketingTip() {
        return svipMarketingTip;
    }

    public void setSvipMarketingTip(String svipMarketingTip) {
        this.svipMarketingTip = svipMarketingTip;
    }

    public boolean isCustomerServiceInfoButton() {
        return customerServiceInfoButton;
    }

    public void setCustomerServiceInfoButton(boolean customerServiceInfoButton) {
        this.customerServiceInfoButton = customerServiceInfoButton;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getIsAllowMchtModify() {
        return isAllowMchtModify;
    }

    public void setIsAllowMchtModify(String isAllowMchtModify) {
        this.isAllowMchtModify = isAllowMchtModify;
    }

    public boolean isAppendCommentButton() {
        return appendCommentButton;
    }

    public void setAppendCommentButton(boolean appendCommentButton) {
        this.appendCommentButton = appendCommentButton;
    }

    public boolean isRefundMark() {
        return refundMark;
    }

    public void setRefundMark(boolean refundMark) {
        this.refundMark = refundMark;
    }

    public boolean isRefundMarkAgain() {
        return refundMarkAgain;
    }

    public void setRefundMarkAgain(boolean refundMarkAgain) {
        this.refundMarkAgain = refundMarkAgain;
    }

    public boolean isAfterSalesApply() {
        return afterSalesApply;
    }

    public void setAfterSalesApply(boolean afterSalesApply) {
        this.afterSalesApply = afterSalesApply;
    }

    public boolean isAfterSalesApplyAgain() {
        return afterSalesApplyAgain;
    }

    public void setAfterSalesApplyAgain(boolean afterSalesApplyAgain) {
        this.afterSalesApplyAgain = afterSalesApplyAgain;
    }

    public String getReasonVal() {
        return reasonVal;
    }

    public void setReasonVal(String reasonVal) {
        this.reasonVal = reasonVal;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getProductPayAmount() {
        return productPayAmount;
    }

    public void setProductPayAmount(String productPayAmount) {
        this.productPayAmount = productPayAmount;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getCustomerServiceOrderStatus() {
        return customerServiceOrderStatus;
    }

    public void setCustomerServiceOrderStatus(String customerServiceOrderStatus) {
        this.customerServiceOrderStatus = customerServiceOrderStatus;
    }

    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getProductPropDesc() {
        return productPropDesc;
    }

    public void setProductPropDesc(String productPropDesc) {
        this.productPropDesc = productPropDesc;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuPic() {
        return skuPic;
    }

    public void setSkuPic(String skuPic) {
        this.skuPic = skuPic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Leaves every field null, zero or false. Callers fill it through setters, which perform no
     * validation.
     */
    public MyOrderItemDetail() {
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    /**
     * Must read the same ten values in the same order writeToParcel writes them. Because
     * salePrice, quantity and productName are adjacent strings, a reordering would silently move
     * text between fields rather than fail. Fields outside this stream keep their defaults.
     */
    public MyOrderItemDetail(Parcel in) {
        productPropDesc = in.readString();
        productItemId = in.readString();
        productId = in.readString();
        productStatus = in.readInt();
        salePrice = in.readString();
        quantity = in.readString();
        productName = in.readString();
        skuPic = in.readString();
        statusName = in.readString();
        //商品是否存在
        isExist = in.readString();
    }

    /**
     * Assigns 32 fields, starting with orderDtlId rather than following field declaration order.
     * Many neighbouring parameters share type String or boolean, so a swapped argument compiles
     * and lands in the wrong field. The six boolean flags come together, between picList and
     * isAllowMchtModify.
     */
    public MyOrderItemDetail(String orderDtlId, String productPropDesc, String productItemId, String productId, int productStatus,
                             String quantity, String skuPic, String salePrice, String productName, String statusName,
                             String isExist, String mchtId, String customerServiceOrderStatus, String productPayAmount,
                             String serviceOrderId, String serviceType, String contactPhone, String reason,
                             String reasonVal, String remarks, List<String> picList,
                             boolean refundMark, boolean refundMarkAgain, boolean afterSalesApply, boolean afterSalesApplyAgain,
                             boolean appendCommentButton, boolean customerServiceInfoButton, String isAllowMchtModify, String saleType, String depositSum, String depositStatus, String deductAmountSum) {
        this.orderDtlId = orderDtlId;
        this.productPropDesc = productPropDesc;
        this.productItemId = productItemId;
        this.productId = productId;
        this.productStatus = productStatus;
        this.quantity = quantity;
        this.skuPic = skuPic;
        this.salePrice = salePrice;
        this.productName = productName;
        this.statusName = statusName;
        this.isExist = isExist;
        this.mchtId = mchtId;
        this.customerServiceOrderStatus = customerServiceOrderStatus;
        this.productPayAmount = productPayAmount;
        this.serviceOrderId = serviceOrderId;
        this.serviceType = serviceType;
        this.contactPhone = contactPhone;
        this.reason = reason;
        this.reasonVal = reasonVal;
        this.remarks = remarks;
        this.picList = picList;
        this.refundMark = refundMark;
        this.refundMarkAgain = refundMarkAgain;
        this.afterSalesApply = afterSalesApply;
        this.afterSalesApplyAgain = afterSalesApplyAgain;
        this.appendCommentButton = appendCommentButton;
        this.customerServiceInfoButton = customerServiceInfoButton;
        this.isAllowMchtModify = isAllowMchtModify;
        this.saleType = saleType;
        this.depositSum = depositSum;
        this.depositStatus = depositStatus;
        this.deductAmountSum = deductAmountSum;
    }

    /**
     * The framework finds this public static field by its name when rebuilding instances from a
     * Parcel. createFromParcel delegates to the Parcel constructor, so the rebuilt object carries
     * only the ten streamed fields.
     */
    public static final Creator<MyOrderItemDetail> CREATOR = new Creator<MyOrderItemDetail>() {
        @Override
        public MyOrderItemDetail createFromParcel(Parcel in) {
            return new MyOrderItemDetail(in);
        }

        // Allocates only; every slot starts null.
        @Override
        public MyOrderItemDetail[] newArray(int size) {
            return new MyOrderItemDetail[size];
        }
    };

    /**
     * Returns zero because no streamed value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the ten streamed fields, ending with isExist. A field added here
     * must also be read at the matching position in the Parcel constructor, or every later read
     * shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productPropDesc);
        dest.writeString(productItemId);
        dest.writeString(productId);
        dest.writeInt(productStatus);
        dest.writeString(salePrice);
        dest.writeString(quantity);
        dest.writeString(productName);
        dest.writeString(skuPic);
        dest.writeString(statusName);
        //商品是否存在
        dest.writeString(isExist);
    }


    public String getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(String depositSum) {
        this.depositSum = depositSum;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDeductAmountSum() {
        return deductAmountSum;
    }

    public void setDeductAmountSum(String deductAmountSum) {
        this.deductAmountSum = deductAmountSum;
    }

    /**
     * Returns null unless setMarkedOutOfStock has been called, since no constructor sets it.
     */
    public String getMarkedOutOfStock() {
        return markedOutOfStock;
    }

    public void setMarkedOutOfStock(String markedOutOfStock) {
        this.markedOutOfStock = markedOutOfStock;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Independent of deliveryStatus: nothing here derives one from the other, so each must be set
     * on its own.
     */
    public boolean isSeeOrderLogisticsButton() {
        return seeOrderLogisticsButton;
    }

    public void setSeeOrderLogisticsButton(boolean seeOrderLogisticsButton) {
        this.seeOrderLogisticsButton = seeOrderLogisticsButton;
    }
}
