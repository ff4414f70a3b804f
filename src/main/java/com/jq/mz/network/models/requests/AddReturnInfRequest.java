/*
 * Request body for submitting a member's return shipment: service order id, express company and
 * tracking number, plus a logistics support flag.
 */
package com.jq.mz.network.models.requests;

/**
 * @ClassName: AddReturnInfRequest
 * @Description: 提交物流信息
 */
public class AddReturnInfRequest {

    public String type;//1，开启【支持物流】，2关闭【不支持物流】

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String memberId;
    public String serviceOrderId;
    public String memberExpressCompany;//物流公司
    public String memberExpressNo;//物流单号


    /**
     * Leaves type null; only setType or a direct field write fills it.
     */
    public AddReturnInfRequest(String memberId, String serviceOrderId, String memberExpressCompany, String memberExpressNo) {
        this.memberId = memberId;
        this.serviceOrderId = serviceOrderId;
        this.memberExpressCompany = memberExpressCompany;
        this.memberExpressNo = memberExpressNo;
    }
}
