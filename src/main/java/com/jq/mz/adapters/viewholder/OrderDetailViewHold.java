/*
 * Renders one product line of an order detail list as a view group built from the
 * adapter_orderdetail layout. The annotated view fields are filled by OrderDetailViewHold_ before
 * bind is called, so instances must come from that subclass's build methods. bind takes its input
 * only from the MyOrderItemDetail it is given. From it, bind sets the image size and quantity
 * badge for SVIP items, the price and quantity text, a shipping or stock tip, an after-sales
 * action label, a buy-again button, a comment button, a status badge and a deposit row. Most
 * branches set a view both visible and gone, so a reused instance does not keep the previous
 * item's layout.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.MyOrderItemDetail;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_orderdetail)
public class OrderDetailViewHold extends LinearLayout {

    public OrderDetailViewHold(Context context) {
        super(context);
    }

    public OrderDetailViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.imageView29)
    ImageView imageView29;

    @ViewById(R.id.textView105)
    TextView textView105;

    @ViewById(R.id.textView106)
    TextView textView106;

    @ViewById(R.id.textView107)
    TextView textView107;   // 原数量

    /**
     * SVIP 角标
     */
    @ViewById(R.id.tvSvipNumber)
    TextView tvSvipNumber;

    @ViewById(R.id.textView135)
    TextView textView135;

    @ViewById(R.id.textView136)
    TextView textView136;

    @ViewById(R.id.textView137)
    TextView textView137;

    @ViewById(R.id.txtAdditionalcomments)
    TextView txtAdditionalcomments;

    @ViewById(R.id.txtBuyagain)
    TextView txtBuyagain;

    @ViewById(R.id.rl_deposit)
    RelativeLayout rlDeposit;

    @ViewById(R.id.tv_deposit)
    TextView tvDeposit;

    @ViewById(R.id.textViewLockProduct)
    TextView tvLockProduct;

    @ViewById(R.id.tvSvipcardDes)
    TextView tvSvipcardDes;


    /**
     * Precondition: orderModel and its getIsExist value must be non-null, because getIsExist is
     * compared with equals directly.
     */
    public void bind(int type, String ordercode, MyOrderItemDetail orderModel) {
        // The image's existing layout params are reused when present. The fallback object only
        // matters when the layout supplies none, and its size is overwritten just below in either
        // branch.
        ViewGroup.LayoutParams layoutParams = imageView29.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 如果是SVIP的商品的话，则改变图片大小
        if (!TextUtils.isEmpty(orderModel.getSvipMarketing()) && orderModel.getSvipMarketing().equals("2")) {
            // SVIP items, where svipMarketing equals "2", get an 80 by 48 dp image. The quantity
            // then appears only on the tvSvipNumber badge, and the plain quantity and property
            // text are hidden.
            layoutParams.width = Utils.dip2px(getContext(), 80);
            layoutParams.height = Utils.dip2px(getContext(), 48);
            tvSvipNumber.setVisibility(VISIBLE);
            textView107.setVisibility(GONE);
            textView106.setVisibility(GONE);
        } else {
            // Every other item, including one with an empty svipMarketing, gets a square 80 dp
            // image and shows the plain quantity and properties instead of the badge.
            layoutParams.width = Utils.dip2px(getContext(), 80);
            layoutParams.height = Utils.dip2px(getContext(), 80);
            tvSvipNumber.setVisibility(GONE);
            textView107.setVisibility(VISIBLE);
            textView106.setVisibility(VISIBLE);
        }
        // Setting the params back is needed even when they came from the view itself, since
        // changing the width and height fields alone does not trigger a new layout pass.
        imageView29.setLayoutParams(layoutParams);
        // The text is cleared when there is no tip, so a reused view never shows the previous
        // item's SVIP description.
        if (!TextUtils.isEmpty(orderModel.getSvipMarketingTip()))
            tvSvipcardDes.setText(orderModel.getSvipMarketingTip());
        else
            tvSvipcardDes.setText("");

        ImageLoader.loadImage(orderModel.getSkuPic(), imageView29);
        textView105.setText(orderModel.getProductName());

        textView106.setText(orderModel.getProductPropDesc());

        // Both quantity views get the same text, because the branch above decides which one is
        // visible.
        tvSvipNumber.setText("x" + Tool.formatPrice(orderModel.getQuantity(), 2));  // SVIP角标的数量
        textView107.setText("x" + Tool.formatPrice(orderModel.getQuantity(), 2));
        textView135.setText("¥" + Tool.formatPrice(orderModel.getSalePrice(), 2));

        // The tip starts empty, and the out-of-stock check runs second. So an item that is both
        // undelivered (deliveryStatus "0") and marked out of stock ("1") shows " 缺货" instead of "
        // 未发货". An item with neither flag gets an empty label.
        StringBuffer sb = new StringBuffer();
        String tip2 = "";
        if (!TextUtils.isEmpty(orderModel.getDeliveryStatus()) && "0".equals(orderModel.getDeliveryStatus())) {
            tip2 = " 未发货";
        }

        //缺货
        if (!TextUtils.isEmpty(orderModel.getMarkedOutOfStock()) && "1".equals(orderModel.getMarkedOutOfStock())) {
            tip2 = " 缺货";
        }
        tvLockProduct.setText(sb.append(tip2).toString());

        // When isExist is "0", the action button takes the first flag that is set, in this order:
        // refund, refund again, after-sales, after-sales again. With no flag set, the button is
        // hidden. Any other isExist value shows the complaint label instead.
        if (orderModel.getIsExist().equals("0")) {
            if (orderModel.isRefundMark()) {
                // Hiding textView136 here is provisional. The status-name block further down sets
                // its visibility again, so that block decides its final state.
                textView136.setVisibility(GONE);
                textView137.setVisibility(VISIBLE);
                textView137.setText("退款");
            } else if (orderModel.isRefundMarkAgain()) {
                textView136.setVisibility(GONE);
                textView137.setVisibility(VISIBLE);
                textView137.setText("重新退款");
            } else if (orderModel.isAfterSalesApply()) {
                textView136.setVisibility(GONE);
                textView137.setVisibility(VISIBLE);
                textView137.setText("退换货");
            } else if (orderModel.isAfterSalesApplyAgain()) {
                textView136.setVisibility(GONE);
                textView137.setVisibility(VISIBLE);
                textView137.setText("重新申请");
            } else {
                textView137.setVisibility(GONE);
            }

        } else {

            textView136.setVisibility(GONE);
            textView137.setVisibility(VISIBLE);
            textView137.setText("投诉");
        }


        // saleType "1" shows the add-to-cart label and "2" shows the buy-again label. An empty or
        // any other value hides the button.
        if (TextUtils.isEmpty(orderModel.getSaleType())) {
            txtBuyagain.setVisibility(GONE);
        } else if (orderModel.getSaleType().equals("1")) {
            txtBuyagain.setVisibility(VISIBLE);
            txtBuyagain.setText("加购物车");
        } else if (orderModel.getSaleType().equals("2")) {
            txtBuyagain.setVisibility(VISIBLE);
            txtBuyagain.setText("再次抢购");
        } else {
            txtBuyagain.setVisibility(GONE);

        }

        //是否显示追评按钮
        if (orderModel.isAppendCommentButton()) {
            txtAdditionalcomments.setVisibility(VISIBLE);
        } else {
            txtAdditionalcomments.setVisibility(GONE);
        }

        //显示售后状态
        if (!TextUtils.isEmpty(orderModel.getStatusName())) {
            // A non-empty status name always shows textView136, overriding whatever the
            // action-button branch did. The customer-service flag picks dark text on the shape
            // background, or primary-colored text on white.
            textView136.setVisibility(VISIBLE);
            textView136.setText(orderModel.getStatusName());
            if (orderModel.isCustomerServiceInfoButton()) {//售后详情按钮
                textView136.setTextColor(getResources().getColor(R.color.color_333333));
                textView136.setBackgroundResource(R.drawable.shape_radio_bg_666666);
            } else {
                textView136.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView136.setBackgroundResource(R.color.white);
            }
        } else {
            textView136.setVisibility(GONE);
        }

        //支付状态，已支付显示定金抵用金
        if (!TextUtils.isEmpty(orderModel.getDepositStatus()) && "1".equals(orderModel.getDepositStatus())) {
            // The deposit row appears only when depositStatus is "1". Its text is markup of the
            // form 已付定金<deposit> 抵用<font color='#ff6060'><deducted></font>, and Html.fromHtml
            // turns that into styled text with only the deducted amount colored.
            rlDeposit.setVisibility(VISIBLE);
            StringBuffer text = new StringBuffer("");
            text.append("已付定金" + Tool.formatPrice(orderModel.getDepositSum(), 2));
            text.append(" 抵用<font color='#ff6060'>" + Tool.formatPrice(orderModel.getDeductAmountSum(), 2) + "</font>");
            tvDeposit.setText(Html.fromHtml(text.toString()));
        } else {
            rlDeposit.setVisibility(GONE);
        }


    }
}
