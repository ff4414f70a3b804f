/*
 * Builds a paged order query of 10 rows per page and turns a status label into the code stored as
 * subOrderStatus.
 */
package com.jq.mz.network.models.requests;

public class MyorderRequest {
    public String memberId;
    /**
     * Stays "" with the three-argument constructor; only the four-argument one sets it.
     */
    public String productStatus = "";
    public int currentPage;
    public String subOrderStatus;
    public int pageSize = 10;

    public MyorderRequest(String memberId, int currentPage, String status) {
        this.memberId = memberId;
        this.currentPage = currentPage;
        subOrderStatus = getStattusDes(status);
    }

    public MyorderRequest(String memberId, int currentPage, String status,String productStatus) {
        this.memberId = memberId;
        this.currentPage = currentPage;
        subOrderStatus = getStattusDes(status);
        this.productStatus = productStatus;
    }

    /**
     * Each known label maps to a code, e.g. "待发货" gives "1"; any other label gives "", and a null
     * status throws NullPointerException because equals is called on it.
     */
    private String getStattusDes(String status){
        if (status.equals("待付款")){
            return "0";
        }else if (status.equals("待发货")){
            return "1";
        }else if (status.equals("未完成")){
            return "2";
        }else if (status.equals("待评价")){
            return "3";
        }
        return "";
    }
}
