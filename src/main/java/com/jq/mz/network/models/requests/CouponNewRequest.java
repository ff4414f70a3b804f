package com.jq.mz.network.models.requests;

public class CouponNewRequest {

    public String memberId; // 是	String	无	会员id
    /**1 学生会员 2 品牌团 3 派样 */
    public String type; //	是	String	无	券包类型
    /** 01 开始时间未开始 02 开始时间已开始 03 结束时间已结束 04已领取 */
    public String status; //	是	String	无	活动状态
    public String currentPage; //	否	String	1	当前页码

    /**
     * All four values are strings. type and status must use the codes listed above; for example,
     * status "02" means started.
     */
    public CouponNewRequest(String memberId, String type,String status, String currentPage) {
        this.memberId = memberId;
        this.type = type;
        this.status =status;
        this.currentPage = currentPage;
    }
}
