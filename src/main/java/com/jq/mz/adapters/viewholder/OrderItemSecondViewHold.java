/*
 * RecyclerView holder for an order list row whose product images sit in a container inside a
 * HorizontalScrollView, in place of a single product block. The constructor looks up every view
 * once and exposes it as a public field for the adapter to fill on each bind. Any id missing from
 * the item layout leaves its field null.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class OrderItemSecondViewHold extends RecyclerView.ViewHolder {

    public TextView ordercode; // 订单号;
    public TextView orderstatu; // 订单状态;
    public LinearLayout line_picture; // 商品图片容器;
    public HorizontalScrollView picScroll; // 滚动;
    public TextView totalmoney; // 合计支付金额;
    public TextView txtUnPay; // 去支付
    public TextView txtCancleOrder; // 取消订单
    public TextView txtSureGetgoods; //确认收货
    public TextView txtLookLogistics; //查看物流
    public TextView txtLookComment; //查看点评
    public TextView txtComment; //去点评
    public TextView ordercount; //商品数量;
    public LinearLayout relaBottom; //底部布局;

    public TextView txtRemindDelivery; //提醒发货;


    public OrderItemSecondViewHold(View itemView) {
        super(itemView);

        // picScroll wraps line_picture so that a row of images wider than the screen can scroll
        // sideways. The remaining ids match OrderItemOneViewHold, so the header, total and action
        // buttons are found identically in both holders.
        line_picture = itemView.findViewById(R.id.line_picture);
        picScroll = itemView.findViewById(R.id.picScroll);
        ordercode = itemView.findViewById(R.id.textView103);
        orderstatu = itemView.findViewById(R.id.textView104);
        ordercount = itemView.findViewById(R.id.textView110);
        totalmoney = itemView.findViewById(R.id.textView108);
        txtUnPay = itemView.findViewById(R.id.txtUnPay);
        txtCancleOrder = itemView.findViewById(R.id.txtCancleOrder);
        txtSureGetgoods = itemView.findViewById(R.id.txtSureGetgoods);
        txtLookLogistics = itemView.findViewById(R.id.txtLookLogistics);
        txtLookComment = itemView.findViewById(R.id.txtLookComment);
        txtComment = itemView.findViewById(R.id.txtComment);
        relaBottom = itemView.findViewById(R.id.relaBottom);
        txtRemindDelivery = itemView.findViewById(R.id.txtRemindDelivery);


    }
}
