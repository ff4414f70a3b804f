/*
 * Carries the result of a payment request: an order string, the WeChat payment parameters with
 * their sign, an H5 payment link, order identifiers, error code text, and stock information
 * listing sold-out products. Several accessors are named differently from the fields they read, so
 * a lookup should go by the accessor body, not the field name. Payment success is held as the
 * String orderPaySuccess rather than a boolean, with orderPayMsg holding the failure text.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.ProductNostock;

import java.util.List;

public class OrderPaymentResponse
{
    private String orderStr;
    /**
     * 微信返参
     */
    private String appid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageName;
    private String partnerid;
    private String sign;

    /**
     * H5返回链接
     */
    private String payUrl;
    /**
     * 唯一订单号
     */
    private String uniqueOrderNo;
    /**
     * 父订单Id
     */
    private String combineOrderId;
    /**
     * 错误码及错误描述
     */
    private String err_code;
    private String err_code_des;
    /**
     * 是否有库存
     */
    private boolean isHasStock;
    /**
     * 订单支付是否成功
     */
    private String orderPaySuccess;
    /**
     * 支付订单支付失败提示信息
     */
    private String orderPayMsg;
    /**
     * 返回订单已售完商品
     */
    private List<ProductNostock> dataList;

    /**
     * Sets every field except payUrl, uniqueOrderNo and tn, which stay null until something else
     * assigns them. Declaring this constructor means the class has no no-argument constructor.
     */
    public OrderPaymentResponse(String orderStr, String appid, String prepayid, String noncestr, String timestamp, String packageName, String partnerid, String sign, String combineOrderId, String err_code, String err_code_des, boolean isHasStock, String orderPaySuccess, String orderPayMsg, List<ProductNostock> dataList) {
        this.orderStr = orderStr;
        this.appid = appid;
        this.prepayid = prepayid;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.partnerid = partnerid;
        this.sign = sign;
        this.combineOrderId = combineOrderId;
        this.err_code = err_code;
        this.err_code_des = err_code_des;
        this.isHasStock = isHasStock;
        this.orderPaySuccess = orderPaySuccess;
        this.orderPayMsg = orderPayMsg;
        this.dataList = dataList;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }

    public String getTn() {
        return tn;
    }


    /**
     * Only readable here through getTn; neither the constructor nor any setter in this class
     * assigns it.
     */
    private String tn;

    /**
     * The value is text, so callers compare its contents instead of testing a boolean.
     */
    public String getOrderPaySuccess() {
        return orderPaySuccess;
    }

    public void setOrderPaySuccess(String orderPaySuccess) {
        this.orderPaySuccess = orderPaySuccess;
    }

    public String getOrderPayMsg() {
        return orderPayMsg;
    }

    public void setOrderPayMsg(String orderPayMsg) {
        this.orderPayMsg = orderPayMsg;
    }

    /**
     * Despite its name, this returns the ProductNostock objects held in dataList, as the same list
     * reference, not a list of ids.
     */
    public List<ProductNostock> getProductIdList() {
        return dataList;
    }

    public void setProductIdList(List<ProductNostock> dataList) {
        this.dataList = dataList;
    }

    /**
     * Paired with setHasStock; both act on the field isHasStock, which is false unless set.
     */
    public boolean isHasStock() {
        return isHasStock;
    }

    public void setHasStock(boolean hasStock) {
        isHasStock = hasStock;
    }

    public String getCombineOrderId() {
        return combineOrderId;
    }

    public void setCombineOrderId(String combineOrderId) {
        this.combineOrderId = combineOrderId;
    }

    public String getErr_code() {
        return err_code;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Camel-cased accessor over the lowercase field prepayid. The same pairing holds for
     * getNonceStr and noncestr, getTimeStamp and timestamp, and getPartnerId and partnerid.
     */
    public String getPrepayId() {
        return prepayid;
    }

    public void setPrepayId(String prepayId) {
        this.prepayid = prepayId;
    }

    public String getNonceStr() {
        return noncestr;
    }

    public void setNonceStr(String nonceStr) {
        this.noncestr = nonceStr;
    }

    public String getTimeStamp() {
        return timestamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timestamp = timeStamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPartnerId() {
        return partnerid;
    }

    public void setPartnerId(String partnerId) {
        this.partnerid = partnerId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
