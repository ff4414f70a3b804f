/*
 * Models one sub-order in an order list: its codes, amount, status, item list, delivery details,
 * unpaid-time strings and boolean flags for which actions to show. It implements Parcelable, but
 * writeToParcel and the Parcel constructor carry only seven fields (subOrderCode, subOrderStatus,
 * tatalPage, payAmount, productNum, data, createDate) in one fixed order, so every other field
 * comes back null or false after a round trip. payAmount and productNum are stored as strings but
 * exposed as numbers: their getters parse them and return 0 when empty.
 */
package com.jq.mz.network.models.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jq.mz.models.MyOrderItem;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class MyorderResponse implements Parcelable {
    private String subOrderCode;

    private String combineOrderCode;
    /**
     * Held as text; getPayAmount parses it and setPayAmount writes formatted text into it.
     */
    private String payAmount;
    private String subOrderStatus;
    /**
     * The only int written to the parcel, between subOrderStatus and payAmount.
     */
    private int tatalPage;//总页数
    /**
     * String form of the item count; getProductNum converts it to an int.
     */
    private String productNum;
    private String createDate;
    private List<MyOrderItem> data;
    private String expressId;
    private String expressNo;
    private String subOrderId;
    private boolean receiptMark;//是否显示确认收货
    private boolean evaluateButton;//是否显示评论
    private boolean seeEvaluateButton;// ：是否显示查看 评论
    private String subOrderStatusName;
    private boolean delButton;//是否可以删除 订单
    private boolean seeLogisticsButton; //是否有查看物流按钮
    private boolean remindDeliveryButton; //是否有提醒发货
    /**
     * These four time values are stored as strings as received; nothing in this class parses or
     * compares them.
     */
    private String unpaidTimeType;
    private String currentTime;
    private String unpaidEndTime;
    private String unpaidBeginTime;

    private String auditStatusDesc;
    private String collegeStudentUrl;
    private boolean collegeStudentStatus;

    /**
     * Sets only the listed fields; the button flags other than receiptMark, the unpaid-time
     * fields, the status name and the college-student fields keep their defaults.
     */
    public MyorderResponse(List<MyOrderItem> data, String subOrderCode, String combineOrderCode, String payAmount, String subOrderStatus, int tatalPage, String productNum, String createDate, String expressId, String expressNo, String subOrderId, boolean receiptMark) {
        this.data = data;
        this.subOrderCode = subOrderCode;
        this.combineOrderCode = combineOrderCode;
        this.payAmount = payAmount;
        this.subOrderStatus = subOrderStatus;
        this.tatalPage = tatalPage;
        this.productNum = productNum;
        this.createDate = createDate;
        this.expressId = expressId;
        this.expressNo = expressNo;
        this.subOrderId = subOrderId;
        this.receiptMark = receiptMark;
    }

    /**
     * Leaves every field at its default, so object getters return null while getPayAmount and
     * getProductNum return 0 because TextUtils.isEmpty treats null as empty.
     */
    public MyorderResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; changing the order on one side
     * without the other shifts every later read onto the wrong field.
     */
    public MyorderResponse(Parcel in) {
        subOrderCode = in.readString();
        subOrderStatus = in.readString();
        tatalPage = in.readInt();
        payAmount = in.readString();
        productNum = in.readString();
        // the list is written before createDate in writeToParcel
        data = new ArrayList<>();
        // readList fills the fresh list, using MyOrderItem's class loader to rebuild each element.
        in.readList(data, MyOrderItem.class.getClassLoader());
        createDate = in.readString();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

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

    public boolean isRemindDeliveryButton() {
        return remindDeliveryButton;
    }

    public void setRemindDeliveryButton(boolean remindDeliveryButton) {
        this.remindDeliveryButton = remindDeliveryButton;
    }

    public boolean isSeeLogisticsButton() {
        return seeLogisticsButton;
    }

    public void setSeeLogisticsButton(boolean seeLogisticsButton) {
        this.seeLogisticsButton = seeLogisticsButton;
    }

    public boolean isDelButton() {
        return delButton;
    }

    public void setDelButton(boolean delButton) {
        this.delButton = delButton;
    }

    public String getSubOrderStatusName() {
        return subOrderStatusName;
    }

    public void setSubOrderStatusName(String subOrderStatusName) {
        this.subOrderStatusName = subOrderStatusName;
    }

    public boolean isEvaluateButton() {
        return evaluateButton;
    }

    public void setEvaluateButton(boolean evaluateButton) {
        this.evaluateButton = evaluateButton;
    }

    public boolean isSeeEvaluateButton() {
        return seeEvaluateButton;
    }

    public void setSeeEvaluateButton(boolean seeEvaluateButton) {
        this.seeEvaluateButton = seeEvaluateButton;
    }

    public boolean isReceiptMark() {
        return receiptMark;
    }

    public void setReceiptMark(boolean receiptMark) {
        this.receiptMark = receiptMark;
    }

    public String getCombineOrderCode() {
        return combineOrderCode;
    }

    public void setCombineOrderCode(String combineOrderCode) {
        this.combineOrderCode = combineOrderCode;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<MyOrderItem> getData() {
        return data;
    }

    public void setData(List<MyOrderItem> data) {
        this.data = data;
    }

    public String getSubOrderCode() {
        return subOrderCode;
    }

    public void setSubOrderCode(String subOrderCode) {
        this.subOrderCode = subOrderCode;
    }

    /**
     * Returns 0 when payAmount is null or empty; otherwise Double.valueOf parses it, so "12.50"
     * gives 12.5 and text that is not a number throws NumberFormatException.
     */
    public double getPayAmount() {
        return TextUtils.isEmpty(payAmount) ? 0 : Double.valueOf(payAmount);
    }

    /**
     * Stores the amount as text produced by Tool.formatPrice with argument 2, which getPayAmount
     * later parses back into a double.
     */
    public void setPayAmount(double payAmount) {
        this.payAmount = Tool.formatPrice(payAmount, 2);
    }

    public String getSubOrderStatus() {
        return subOrderStatus;
    }

    public void setSubOrderStatus(String subOrderStatus) {
        this.subOrderStatus = subOrderStatus;
    }

    public int getTatalPage() {
        return tatalPage;
    }

    public void setTatalPage(int tatalPage) {
        this.tatalPage = tatalPage;
    }

    /**
     * Same pattern as getPayAmount: null or empty gives 0, "3" gives 3, and non-integer text such
     * as "3.0" makes Integer.valueOf throw NumberFormatException.
     */
    public int getProductNum() {
        return TextUtils.isEmpty(productNum) ? 0 : Integer.valueOf(productNum);
    }

    /**
     * Stores the string unchanged; conversion to a number happens only in getProductNum.
     */
    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the same value as getSubOrderStatusName.
     */
    public String getStatusDes() {
        return getSubOrderStatusName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven fields in the order the Parcel constructor reads them; subOrderId,
        // expressNo, the button flags and the remaining fields are not written.
        dest.writeString(subOrderCode);
        dest.writeString(subOrderStatus);
        dest.writeInt(tatalPage);
        dest.writeString(payAmount);
        dest.writeString(productNum);
        // writeList writes each MyOrderItem as a Parcel value, so the element type must be one
        // Parcel can write, such as a Parcelable.
        dest.writeList(data);
        dest.writeString(createDate);
    }

    /**
     * Android uses this to rebuild instances: createFromParcel goes through the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<MyorderResponse> CREATOR = new Creator<MyorderResponse>() {

        @Override
        public MyorderResponse createFromParcel(Parcel source) {
            return new MyorderResponse(source);
        }

        @Override
        public MyorderResponse[] newArray(int size) {
            return new MyorderResponse[size];
        }
    };
}
