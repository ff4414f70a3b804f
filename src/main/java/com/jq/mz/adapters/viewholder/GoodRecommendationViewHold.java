/*
 * Fills one recommended product card from a GetGoodEveryDayProductListDataBean: picture, name,
 * recommend remarks, sale price, struck-through tag price and the earnings text. Each text view is
 * set from one bean getter, and a null or empty value clears the view to an empty string. Its
 * views come from GoodRecommendationViewHold_, which has to build the instance before bind is
 * called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_good_recommendation)
public class GoodRecommendationViewHold extends LinearLayout {
    private Context mContext;

    public GoodRecommendationViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public GoodRecommendationViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.ivPordct)
    ImageView ivPordct;                //商品图片

    @ViewById(R.id.tvProductName)
    TextView tvProductName;             //商品名称

    @ViewById(R.id.tvProductDec)
    TextView tvProductDec;         //商品描述

    @ViewById(R.id.tvPrice)
    TextView tvPrice;            //商品价格

    @ViewById(R.id.tvMidPrice)
    MiddleLineTextView tvMidPrice;      //商品参考价

    @ViewById(R.id.llGoods)
    LinearLayout llGoods;            //商品ll

    @ViewById(R.id.tvProfitMoney)
    TextView tvProfitMoney;         //可赚的钱


    /**
     * The else branches matter when the same view is bound again: a bean with no name would
     * otherwise leave the previous bean's text in place.
     */
    public void bind(GetGoodEveryDayProductListDataBean dataBean, final int positon) {
        ImageLoader.loadImage(dataBean.getProductPic(),ivPordct);
        if (!TextUtils.isEmpty(dataBean.getProductName())) {
            tvProductName.setText(dataBean.getProductName());
        } else {
            tvProductName.setText("");
        }

        if (!TextUtils.isEmpty(dataBean.getRecommendRemarks())) {
            tvProductDec.setText(dataBean.getRecommendRemarks());
        } else {
            tvProductDec.setText("");
        }

        // Only the sale price gets the ¥ prefix; the tag price is formatted the same way, with 2
        // passed to Tool.formatPrice, but shown bare in the MiddleLineTextView.
        if (!TextUtils.isEmpty(dataBean.getSalePrice())) {
            tvPrice.setText("¥" + Tool.formatPrice(dataBean.getSalePrice(), 2));
        } else {
            tvPrice.setText("");
        }

        if (!TextUtils.isEmpty(dataBean.getTagPrice())) {
            tvMidPrice.setText(Tool.formatPrice(dataBean.getTagPrice(), 2));
        } else {
            tvMidPrice.setText("");
        }

        // The earnings string is shown as given, without formatting.
        if (!TextUtils.isEmpty(dataBean.getSpreadAmountStr())) {
            tvProfitMoney.setText(dataBean.getSpreadAmountStr());
        } else {
            tvProfitMoney.setText("");
        }

        }

}
