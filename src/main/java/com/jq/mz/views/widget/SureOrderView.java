/*
 * Shows one product row on the order confirmation screen. Its view fields are filled from
 * adapter_sureorder by the SureOrderView_ subclass, so instances come from SureOrderView_.build
 * and bind runs after inflation. bind first picks between the svip marketing card and the normal
 * product row. Then it styles the row as out of stock or normal (freight icon, deposit text),
 * fills the shared product fields, and attaches freight click handlers that report the order's
 * freight template to the adapter's listener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.SureOrderAdapter;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.models.ProductNostock;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_sureorder)
public class SureOrderView extends LinearLayout {

    @ViewById(R.id.productImg)
    ImageView productImg;
    @ViewById(R.id.textView51)
    TextView productName;
    @ViewById(R.id.textView53)
    TextView productColor;
    @ViewById(R.id.textView56)
    TextView productNumber;
    @ViewById(R.id.textView58)
    TextView productMoney;
    @ViewById(R.id.relaShowProduct)
    RelativeLayout relaShowProduct;
    @ViewById(R.id.imageView22)
    ImageView imageView22;
    @ViewById(R.id.textView55)
    TextView txtStockDes;
    @ViewById(R.id.imageView44)
    ImageView imageView44;
    @ViewById(R.id.relaItemTop)
    RelativeLayout relaItemTop;
    @ViewById(R.id.txtFreightDes)
    TextView txtFreightDes;
    @ViewById(R.id.imgQuestion)
    ImageView imgQuestion;
    @ViewById(R.id.textView57)
    TextView txtDepositDes;
    @ViewById(R.id.tvBindSvip)
    TextView tvBindSvip;
    @ViewById(R.id.rlSvipMarking)
    RelativeLayout rlSvipMarking;
    @ViewById(R.id.ivSvipcard)
    ImageView ivSvipcard;
    @ViewById(R.id.tvSvipcard)
    TextView tvSvipcard;
    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;
    @ViewById(R.id.tvSvipcardDes)
    TextView tvSvipcardDes;


    public SureOrderView(Context context) {
        super(context);
    }

    public SureOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowListener(OnClickListener onClickListener) {
    }

    /**
     * Restyles every state-dependent view in both branches, so a recycled row does not keep the
     * look of a previously bound product.
     */
    public void bind(final ProductMapList order, final int firstLevelPosition, int quantityPosition, int productsPosition, List<ProductNostock> nostocks, boolean isNostock, final SureOrderAdapter.HideProductListener mListener) {
         // Marketing type "2" swaps the normal product row for the svip card. An empty tip clears
         // the text, so a reused row does not show an earlier product's tip.
         if (!TextUtils.isEmpty(order.getSvipMarketing()) && order.getSvipMarketing().equals("2")) {
            /** svip营销商品 ---begin---*/
             relaItemTop.setVisibility(GONE);
             // The normal top row and the svip card are mutually exclusive: each branch shows one
             // and hides the other.
             rlSvipMarking.setVisibility(VISIBLE);
            ImageLoader.loadImage(order.getSkuPic(),ivSvipcard);
            tvSvipcard.setText(order.getProductName());
            tvSvipPrice.setText("¥"+ Tool.formatPrice(order.getSalePrice(), 2));
            if(!TextUtils.isEmpty(order.getSvipMarketingTip())){
                tvSvipcardDes.setText(order.getSvipMarketingTip());
            }else{
                tvSvipcardDes.setText("");
            }
            /** svip营销商品 ---end---*/
        } else {
            /** 非营销商品 ---begin---*/
            relaItemTop.setVisibility(VISIBLE);
            // Outside the svip case, the marketing tip still appears as a small line in the normal
            // row. It is blanked when absent.
            rlSvipMarking.setVisibility(GONE);
            if (!TextUtils.isEmpty(order.getSvipMarketingTip()))
                tvBindSvip.setText(order.getSvipMarketingTip());
            else
                tvBindSvip.setText("");
            /** 非营销商品 ---end---*/
        }
        // Out of stock: a tinted background, the invalid reason in the primary color in place of
        // the property description, and the limit text shown. The freight text turns INVISIBLE so
        // it keeps its space, while the question icon and deposit line are removed.
        if (isNostock) {
            relaItemTop.setBackgroundColor(getResources().getColor(R.color.color_fffffafa));
            productColor.setTextColor(getResources().getColor(R.color.colorPrimary));
            productColor.setText(order.getInvalidReason());
            txtStockDes.setVisibility(View.VISIBLE);
            txtStockDes.setText(order.getLimitBuyNum());
            txtFreightDes.setVisibility(View.INVISIBLE);
            imgQuestion.setVisibility(GONE);
            txtDepositDes.setVisibility(GONE);
        } else {
            txtFreightDes.setVisibility(View.VISIBLE);
            txtStockDes.setVisibility(View.INVISIBLE);
            productColor.setText(order.getProductPropdesc());
            productColor.setTextColor(getResources().getColor(R.color.color_999999));
            relaItemTop.setBackgroundColor(getResources().getColor(R.color.white));
            // Freight type "1" hides the help icon. The click handlers below also do nothing for
            // that type.
            if (order.getFreightType().equals("1")) {
                imgQuestion.setVisibility(GONE);
            } else {
                imgQuestion.setVisibility(VISIBLE);
            }
            // Deposit status "1" shows the paid deposit and the deducted amount, with the
            // deduction in red through an HTML font tag passed to Html.fromHtml.
            if ("1".equals(order.getDepositStatus())) {
                StringBuilder builder = new StringBuilder();
                builder.append("已付定金" + Tool.formatPrice(order.getDepositSum(), 2));
                builder.append(" 抵用<font color='#ff5050'>"+Tool.formatPrice(order.getDeductAmountSum(), 2)+"</font>");
                txtDepositDes.setText(Html.fromHtml(builder.toString()));
                txtDepositDes.setVisibility(VISIBLE);
            }else{
                txtDepositDes.setVisibility(GONE);
            }
        }
        // Set in every state, including the svip branch where the normal row is hidden.
        ImageLoader.loadImage(order.getSkuPic(),productImg);
        productName.setText(order.getProductName());
        productNumber.setText("x" + order.getQuantity());
        productMoney.setText("¥" + Tool.formatPrice(order.getSalePrice(), 2));
        txtFreightDes.setText(order.getFreightName());
        // New listeners are built on each bind and capture this order, so a reused row always
        // reports the product it currently shows.
        txtFreightDes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getFreightType().equals("1")) {

                } else {
                    // The listener gets the template id, used to show this product's freight
                    // rules.
                    mListener.setFreightTemplate(order.getFreightTemplateId());
                }
            }
        });
        imgQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getFreightType().equals("1")) {

                } else {
                    mListener.setFreightTemplate(order.getFreightTemplateId());
                }
            }
        });
    }
}
