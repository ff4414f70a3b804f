package com.jq.mz.network.models.requests;

/**
 * <b>功能描述：</b>优惠券请求实体<br/>
 * <b>使用方法：</b><br/>
 */
public class CouponRequest {

    public CouponRequest(String memberId, int currentPage) {
        this.memberId = memberId;
        this.currentPage = currentPage;
        // Page size is fixed at 10 here; only currentPage changes from call to call.
        this.pageSize = 10;
    }

    /**
     * memberId	String	会员id	1
     * currentPage	int	当前页数	1
     * pageSize	int	每页显示数	1
     */

    public String memberId;
    public int currentPage;
    public int pageSize;


}
