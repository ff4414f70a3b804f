/*
 * Declares the order list's callbacks for item clicks, navigation, refresh and per-order actions
 * such as comment, delivery reminder, logistics, delete, pay, confirm receipt and timeout
 * cancellation. Most actions pass the MyorderResponse or its identifiers as strings, and several
 * also carry a position.
 */
package com.jq.mz.interfaces;

import android.view.View;

import com.jq.mz.network.models.responses.MyorderResponse;

public interface OrderListListener {

    void onClick(View view, int position, MyorderResponse allData);

    void gotoPresell();

    void refreshData();

    void gotoComment(int  moreClickLook, MyorderResponse myorderResponse);

    void remindDeliveryListener(int position, MyorderResponse myorderResponse);

    //查看物流 单号 物流编码 订单id
    void viewLogistListener(String expressCompany, String expressNo, String orderId, String type);//type 0普通订单,1预售现货订单,2预售期货订单

    //0 待支付 1=待发货,2 =待收货,,3=交易成功,4=交易取消  -1=删除订单
    void onDeleteOrder(String no, String expressNo, String type);  //订单id，订单号，状态

    void payOrderListener(String id, String type, MyorderResponse response);

    void sureGetOrder(String orderId,MyorderResponse myorderResponse);//确认收货

    void lookComment(int moreClickLook, MyorderResponse myorderResponse);//精选界面查看评价
    /**
     * Unlike onDeleteOrder, this passes the list position ahead of the same three strings.
     */
    void timeourCancleorder(int position,String no,String expressNo, String type);//取消订单  订单顺序
}
