/*
 * Renders one presale (deposit) order row. bind copies the order's code, status, image, product
 * text, quantity and price lines into the views. It also keeps the order and the listener, so the
 * cancel and pay clicks can hand that same order back to the adapter's listener. bind must run
 * before the clicks do anything, because both handlers skip when no listener has been stored. The
 * view fields are filled from adapter_presell_item by PresellViewHold_, which inflates that
 * layout.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.PresellAdapter;
import com.jq.mz.network.models.responses.DepositOrderListResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_presell_item)
public class PresellViewHold extends LinearLayout {

    @ViewById(R.id.textView103)
    TextView txtOrderCode;//订单编号
    @ViewById(R.id.textView104)
    TextView txtStatus;//订单状态
    @ViewById(R.id.imageView29)
    ImageView ivProduct;//商品主图
    @ViewById(R.id.textView105)
    TextView txtProductName;//商品名称
    @ViewById(R.id.textView106)
    TextView txtProductDes;//商品属性
    @ViewById(R.id.textView107)
    TextView txtProductCount;//商品数量
    @ViewById(R.id.textView109)
    TextView txtPrice;//价格信息
    @ViewById(R.id.textView110)
    TextView txtPriceNeed;//待支付
    @ViewById(R.id.textView111)
    TextView txtPayTimeEnd;
    @ViewById(R.id.txtCancelOrder)
    TextView txtCancelOrder;
    @ViewById(R.id.txtUnPay)
    TextView txtUnPay;
    @ViewById(R.id.ll_all)
    LinearLayout ll_all;

    private Context mContext;
    PresellAdapter.OnClickListener onClickListener;
    DepositOrderListResponse depositOrderListResponse;

    public PresellViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public PresellViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Called once per row; position is used only to give the first row the bg_presell background.
     */
    public void bind(DepositOrderListResponse depositOrderListResponse, PresellAdapter.OnClickListener onClickListener,int position) {
        this.onClickListener = onClickListener;
        this.depositOrderListResponse = depositOrderListResponse;

        txtOrderCode.setText(depositOrderListResponse.getSubDepositOrderCode());
        if (position == 0){
            ll_all.setBackgroundResource(R.drawable.bg_presell);
        }else {
            // Cleared for every other position so that a view reused from position 0 does not keep
            // the first-row background.
            ll_all.setBackground(null);
        }

        if (!TextUtils.isEmpty(depositOrderListResponse.getTitleStr()))
            txtStatus.setText(depositOrderListResponse.getTitleStr());
        else
            txtStatus.setText("");

        // With no picture URL the image is cleared rather than left showing a previous row's
        // picture.
        if (!TextUtils.isEmpty(depositOrderListResponse.getSkuPic())) {
            ImageLoader.loadImage(depositOrderListResponse.getSkuPic(), ivProduct, true);
        } else {
            ivProduct.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(depositOrderListResponse.getProductName())) {
            txtProductName.setText(depositOrderListResponse.getProductName());
        }

        if (!TextUtils.isEmpty(depositOrderListResponse.getProductPropDesc())) {
            txtProductDes.setText(depositOrderListResponse.getProductPropDesc());
        }

        // For a quantity of 3 this shows x3.
        txtProductCount.setText("x"+depositOrderListResponse.getQuantity());
        StringBuffer buffer = new StringBuffer("");
        // Builds one HTML line with the presale price, the deposit, the deduction and the final
        // payment, each amount passed through Tool.formatPrice with 2 as its second argument. The
        // deposit and the final payment are wrapped in #ff6060 font tags, which Html.fromHtml
        // turns into colored spans.
        buffer.append("预售价¥" + Tool.formatPrice(depositOrderListResponse.getSalePrice(), 2))
                .append(" 定金<font color='#ff6060'>¥" + Tool.formatPrice(depositOrderListResponse.getDeposit(), 2) + "</font>")
                .append(" 抵用¥" + Tool.formatPrice(depositOrderListResponse.getDeductAmount(), 2))
                .append(" 尾款<font color='#ff6060'>¥" + Tool.formatPrice(depositOrderListResponse.getEndPayment(), 2) + "</font>");
        txtPrice.setText(Html.fromHtml(buffer.toString()));
        StringBuffer buffer2 = new StringBuffer("");
        // For a quantity of 3 this line starts with 共3件商品 (3 items in total).
        buffer2.append("共"+depositOrderListResponse.getQuantity()+"件商品");
        // isCancelButton decides whether the deposit reads as still to pay or already paid; the
        // same flag later swaps the deadline text for the cancel button.
        if(depositOrderListResponse.isCancelButton()){
            buffer2.append(" 定金待支付:¥" + Tool.formatPrice(depositOrderListResponse.getDeposit(), 2));
        }else{
            buffer2.append(" 定金已支付:¥" + Tool.formatPrice(depositOrderListResponse.getDeposit(), 2));
        }
                buffer2.append(" <font color='#333333'>尾款待支付¥" + Tool.formatPrice(depositOrderListResponse.getEndPayment(), 2) + "</font>");
        txtPriceNeed.setText(Html.fromHtml(buffer2.toString()));
        if(depositOrderListResponse.isCancelButton()){
            // An order that can still be cancelled shows only the cancel button and no
            // final-payment deadline.
            txtPayTimeEnd.setVisibility(GONE);
            txtCancelOrder.setVisibility(VISIBLE);
        }else{
            if (!TextUtils.isEmpty(depositOrderListResponse.getEndPaymentDateStr())) {
                txtPayTimeEnd.setText(depositOrderListResponse.getEndPaymentDateStr());
            } else {
                // Cleared when empty so that the deadline of a previous row does not remain.
                txtPayTimeEnd.setText("");
            }
            txtPayTimeEnd.setVisibility(VISIBLE);
            txtCancelOrder.setVisibility(GONE);
        }

    }

    @Click(R.id.txtCancelOrder)
    public void onClickCancelOrder(){
        // Null until bind has run, so a click before binding does nothing.
        if (onClickListener != null) {
            onClickListener.onCancelOrder(depositOrderListResponse);
        }
    }

    @Click(R.id.txtUnPay)
    public void onClickUnPayOrder(){
        // Hands back the order stored by the latest bind call.
        if (onClickListener != null) {
            onClickListener.onToPay(depositOrderListResponse);
        }
    }

}
