/*
 * Holds the detail of one sub-order as a network response carries it: its item lines, amounts,
 * receiver, dates, logistics records and the flags that decide which action buttons appear. Almost
 * every value is kept as a String, including amounts and times, so callers parse or format them
 * themselves. The constructor fills only part of the fields, and the rest stay null or false until
 * their setters run. Most members are plain accessors. Two methods add logic: isShowIntegra turns
 * the gift points text into a show or hide decision, and getCustomerServiceSoftType supplies a
 * fallback when the stored value is blank.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.MyOrderItemDetail;
import com.jq.mz.models.TactInfoModel;

import java.util.List;

public class OrderDtlInfoListResponse
{
	/**
	 * Item lines of this sub-order. The value is null unless it was passed to the constructor or
	 * to setData, so callers should check it before iterating.
	 */
	private List<MyOrderItemDetail> data;
	/**
     * 支付金额
     */
    private String payAmount;

    /**
     * 收货人姓名
     */
    private String receiverName;

    /**
     * 支付时间
     */
    private String payDate;

    /**
     * 购物车子订单状态
     */
    private String subOrderStatus;
    /**
     * 课金流程提醒
     */
    private String remindContent;
    /**
     * 子订单编号
     */
    private String subOrderCode;

    /**
     * 购物车子订单创建时间
     */
    private String createDate;

    /**
     * 收货人地址
     */
    private String receiverAddress;

    /**
     * 收货人电话
     */
    private String receiverPhone;

    /**
     * 运费
     */
    private String freight;

    /**
     * 折扣金额
     */
    private String discount;

    /**
     * 购物车子订单编号
     */
    private String subOrderId;

    /**
     * 父购物车订单编号
     */
    private String combineOrderId;

    /**
     * 物流详情
     */
    private List<TactInfoModel> tractInfo;

    /**
     * 快递单号
     */
    private String expressNo;

    /**
     * 快递ID
     */
    private String expressId;

    /**
     * 下订单时间
     */
    private String orderCreateDate;

    /**
     * 确认收货时间
     */
    private String confirmReceiptTimeStr;

    /**
     * 客服软件类型，为空时取 "2"
     */
    private String customerServiceSoftType;

    /**
     * 订单备注
     */
    private String remarks;

    /**
     * 预热商品物流图片
     */
    private String spoofingPic;


    /**
     * 是否显示查看物流
     */
    private boolean seeLogisticsButton;

    /**
     * 是否显示查看评论
     */
    private boolean seeEvaluateButton;

    /**
     * 赠送积分数
     */

    private String giftIntegralNum;
    /**
     * 收货时间
     */
    private String receiptDateStr;

    /**
     * 取消订单时间
     */
    private String cancelDateStr;
    /**
     * 设置取消订单原因列表
     */
    private List<String> orderCancelReasonList;

    /**
     * 未支付发货前提醒
     */
    private String reminderContent;

    /**
     * 预热商品开抢时间
     */
    private String unpaidBeginTime;

    /**
     * 预热商品未付款结束时间
     */
    private String unpaidEndTime;

    /**
     * 系统当前时间
     */
    private String currentTime;

    /**
     * 未付款时间类型
     */
    private String unpaidTimeType;

    /**
     * 是否确认收货提醒
     */
    private boolean receiptMark;

    /**
     * 订单状态
     */
    private String subOrderStatusName;

    /**
     * 父订单编号
     */
    private String combineOrderCode;

    /**
     * 评价按钮
     */
    private boolean evaluateButton;

    /**
     * 配送时间
     */
    private String deliveryDate;

    /**
     * 签收时间
     */
    private String completeDate;

    /**
     * Not a constructor parameter, so it stays false unless setDelButton runs; it is read through
     * isDelButton.
     */
    private boolean delButton;

    /**
     * 查看修改地址
     */
    private boolean seeChangeAddressButton;

    /***
     * 店铺进入按钮
     */
    private boolean shopViewButton;
    /**
     * 是否是大学生状态
     */
    private boolean collegeStudentStatus;
    /**
     * 大学生认证状态描述
     */
    private String auditStatusDesc;
     /**
     * 验证大学生页面链接
     */
     private String collegeStudentUrl;

    /**
     * 关闭时间
     */
    private String closeDateStr;

    public boolean isSeeChangeAddressButton() {
        return seeChangeAddressButton;
    }

    public void setSeeChangeAddressButton(boolean seeChangeAddressButton) {
        this.seeChangeAddressButton = seeChangeAddressButton;
    }

    /**
     * Like every other boolean flag here, it stays false when only the constructor is used and its
     * setter is never called.
     */
    public boolean isCollegeStudentStatus() {
        return collegeStudentStatus;
    }

    public void setCollegeStudentStatus(boolean collegeStudentStatus) {
        this.collegeStudentStatus = collegeStudentStatus;
    }

    public String getCollegeStudentUrl() {
        return collegeStudentUrl;
    }

    public void setCollegeStudentUrl(String collegeStudentUrl) {
        this.collegeStudentUrl = collegeStudentUrl;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * Sets 22 fields by position. The boolean flags, giftIntegralNum, combineOrderCode,
     * reminderContent, the unpaid window, the receipt, cancel, close, delivery and complete dates,
     * and the college student fields are not parameters and keep their defaults. Parameter order
     * differs from field order: discount comes before freight and combineOrderId before
     * subOrderId, so positional calls must follow this signature. Declaring this constructor also
     * means the class has no no-argument constructor.
     */
    public OrderDtlInfoListResponse(List<MyOrderItemDetail> data, String payAmount, String receiverName, String payDate, String subOrderStatus, String subOrderCode, String createDate, String receiverAddress, String receiverPhone, String discount, String freight, String combineOrderId, String subOrderId, List<TactInfoModel> tractInfo, String expressNo, String expressId, String orderCreateDate, String confirmReceiptTimeStr, String customerServiceSoftType, String remarks,String remindContent,String spoofingPic) {
        // This assigns remindContent only. The similarly named reminderContent is a separate field
        // with its own accessors and is not set here.
        this.remindContent=remindContent;
        this.data = data;
        this.payAmount = payAmount;
        this.receiverName = receiverName;
        this.payDate = payDate;
        this.subOrderStatus = subOrderStatus;
        this.subOrderCode = subOrderCode;
        this.createDate = createDate;
        this.receiverAddress = receiverAddress;
        this.receiverPhone = receiverPhone;
        this.discount = discount;
        this.freight = freight;
        this.combineOrderId = combineOrderId;
        this.subOrderId = subOrderId;
        this.tractInfo = tractInfo;
        this.expressNo = expressNo;
        this.expressId = expressId;
        this.orderCreateDate = orderCreateDate;
        this.confirmReceiptTimeStr = confirmReceiptTimeStr;
        // Stored as given, even when null or empty; the fallback is applied only when the value is
        // read through getCustomerServiceSoftType.
        this.customerServiceSoftType = customerServiceSoftType;
        this.remarks = remarks;
        this.spoofingPic=spoofingPic;
    }

    public boolean isShopViewButton() {
        return shopViewButton;
    }

    public void setShopViewButton(boolean shopViewButton) {
        this.shopViewButton = shopViewButton;
    }

    public String getReceiptDateStr() {
        return receiptDateStr;
    }

    public void setReceiptDateStr(String receiptDateStr) {
        this.receiptDateStr = receiptDateStr;
    }

    public String getCancelDateStr() {
        return cancelDateStr;
    }

    public void setCancelDateStr(String cancelDateStr) {
        this.cancelDateStr = cancelDateStr;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this response's list. It is null
     * until setOrderCancelReasonList runs.
     */
    public List<String> getOrderCancelReasonList() {
        return orderCancelReasonList;
    }

    public void setOrderCancelReasonList(List<String> orderCancelReasonList) {
        this.orderCancelReasonList = orderCancelReasonList;
    }

    public String getReminderContent() {
        return reminderContent;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public String getUnpaidBeginTime() {
        return unpaidBeginTime;
    }

    public void setUnpaidBeginTime(String unpaidBeginTime) {
        this.unpaidBeginTime = unpaidBeginTime;
    }

    public String getUnpaidEndTime() {
        return unpaidEndTime;
    }

    public void setUnpaidEndTime(String unpaidEndTime) {
        this.unpaidEndTime = unpaidEndTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getUnpaidTimeType() {
        return unpaidTimeType;
    }

    public void setUnpaidTimeType(String unpaidTimeType) {
        this.unpaidTimeType = unpaidTimeType;
    }

    public boolean isReceiptMark() {
        return receiptMark;
    }

    public void setReceiptMark(boolean receiptMark) {
        this.receiptMark = receiptMark;
    }

    public String getSubOrderStatusName() {
        return subOrderStatusName;
    }

    public void setSubOrderStatusName(String subOrderStatusName) {
        this.subOrderStatusName = subOrderStatusName;
    }

    /**
     * Separate from combineOrderId. The constructor sets only the id, so this code stays null
     * unless setCombineOrderCode is called.
     */
    public String getCombineOrderCode() {
        return combineOrderCode;
    }

    public void setCombineOrderCode(String combineOrderCode) {
        this.combineOrderCode = combineOrderCode;
    }

    public boolean isEvaluateButton() {
        return evaluateButton;
    }

    public void setEvaluateButton(boolean evaluateButton) {
        this.evaluateButton = evaluateButton;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public String getGiftIntegralNum() {
        return giftIntegralNum;
    }
    /**
     * Decides from giftIntegralNum whether gift points should be shown. Null or "" gives false,
     * the literal "0" gives false, and any other text is parsed as a decimal int and gives false
     * only when it equals zero.
     */
    public  boolean isShowIntegra(){
        if(TextUtils.isEmpty(getGiftIntegralNum())){
            return false;
        }else if(getGiftIntegralNum().equals("0")||Integer.valueOf(getGiftIntegralNum())==0){
            return false;
        }else{
            return true;
        }
    }
    public void setGiftIntegralNum(String giftIntegralNum) {
        this.giftIntegralNum = giftIntegralNum;
    }

    public boolean isSeeEvaluateButton() {
        return seeEvaluateButton;
    }

    public void setSeeEvaluateButton(boolean seeEvaluateButton) {
        this.seeEvaluateButton = seeEvaluateButton;
    }

    public boolean isSeeLogisticsButton() {
        return seeLogisticsButton;
    }

    public void setSeeLogisticsButton(boolean seeLogisticsButton) {
        this.seeLogisticsButton = seeLogisticsButton;
    }

    public String getSpoofingPic() {
        return spoofingPic;
    }

    public void setSpoofingPic(String spoofingPic) {
        this.spoofingPic = spoofingPic;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCustomerServiceSoftType() {
        // Returns "2" when the field is null or has length zero, otherwise the stored value.
        // TextUtils.isEmpty treats null and "" alike, so both read back as "2". A string of spaces
        // is not empty and is returned unchanged.
        return TextUtils.isEmpty(customerServiceSoftType)?"2":customerServiceSoftType;
    }

    public void setCustomerServiceSoftType(String customerServiceSoftType) {
        this.customerServiceSoftType = customerServiceSoftType;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public String getConfirmReceiptTimeStr() {
        return confirmReceiptTimeStr;
    }

    public void setConfirmReceiptTimeStr(String confirmReceiptTimeStr) {
        this.confirmReceiptTimeStr = confirmReceiptTimeStr;
    }

    /**
     * Returns the stored list reference. It is null when neither the constructor argument nor
     * setTractInfo supplied one.
     */
    public List<TactInfoModel> getTractInfo() {
        return tractInfo;
    }

    public void setTractInfo(List<TactInfoModel> tractInfo) {
        this.tractInfo = tractInfo;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Same reference as the field, so changes the caller makes to the list are visible to every
     * later reader of this response.
     */
    public List<MyOrderItemDetail> getData() {
		return data;
	}

	public void setData(List<MyOrderItemDetail> data) {
		this.data = data;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getSubOrderStatus() {
		return subOrderStatus;
	}

	public void setSubOrderStatus(String subOrderStatus) {
		this.subOrderStatus = subOrderStatus;
	}

	public String getSubOrderCode() {
		return subOrderCode;
	}

	public void setSubOrderCode(String subOrderCode) {
		this.subOrderCode = subOrderCode;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	/**
	 * Kept as text, like payAmount and freight; nothing in this class converts or adds these
	 * amounts.
	 */
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * Not a constructor parameter, so it is null until setCloseDateStr runs.
	 */
	public String getCloseDateStr() {
		return closeDateStr;
	}

	public void setCloseDateStr(String closeDateStr) {
		this.closeDateStr = closeDateStr;
	}

	public boolean isDelButton() {
		return delButton;
	}

	public void setDelButton(boolean delButton) {
		this.delButton = delButton;
	}
}
