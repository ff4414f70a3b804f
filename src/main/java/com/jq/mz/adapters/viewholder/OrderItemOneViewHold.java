/*
 * RecyclerView holder for an order list row that shows one product image with its title, content
 * and quantity, plus the order header, total and action buttons. The constructor looks up every
 * view once. The public fields let the adapter fill them on each bind without calling findViewById
 * again. Any id missing from the item layout leaves its field null.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class OrderItemOneViewHold extends RecyclerView.ViewHolder {

    public TextView ordercode; // 订单号
    public TextView orderstatu; // 订单状态
    public ImageView productimg; // 商品图片
    public TextView producttitle; // 商品标题
    public TextView productcontent; // 商品内容
    public TextView productcount; // 商品数量
    public TextView totalmoney; // 合计支付金额
    public TextView txtUnPay; // 去支付
    public TextView txtCancleOrder; // 取消订单
    public TextView txtSureGetgoods; //确认收货
    public TextView txtLookLogistics; //查看物流
    public TextView txtLookComment; //查看点评
    public TextView txtComment; //去点评
    public TextView ordercount; //商品数量;
    public LinearLayout relaBottom; //底部布局;

    public TextView txtRemindDelivery; //提醒发货;


    public OrderItemOneViewHold(View itemView) {
        super(itemView);

        ordercode = itemView.findViewById(R.id.textView103);
        orderstatu = itemView.findViewById(R.id.textView104);
        productimg = itemView.findViewById(R.id.imageView29);
        producttitle = itemView.findViewById(R.id.textView105);
        productcontent = itemView.findViewById(R.id.textView106);
        productcount = itemView.findViewById(R.id.textView107);
        // ordercount and totalmoney use the same ids, textView110 and textView108, as
        // OrderItemSecondViewHold, so the parts both rows share are found the same way in either
        // holder.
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
