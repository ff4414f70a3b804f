/*
 * Fills one daily-recommendation product row from a GetGoodEveryDayProductListDataBean: image,
 * name, remarks, sale price with a smaller currency sign, a struck-through tag price, an optional
 * member price and a support count. The @ViewById fields are assigned by the generated subclass
 * after inflation, so bind needs an instance built through that subclass. bind hands taps on the
 * member-price icon and on the count area to the given DailyProductClickListener, passing the
 * model and, for the count area, also the row position.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.DailyProductClickListener;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import java.math.BigDecimal;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * @Description 每日推荐商品
 */
@EViewGroup(R.layout.adapter_pelity_goods)
public class PelityGoodsViewHold extends LinearLayout {

    @ViewById(R.id.topView)
    View topView;
    @ViewById(R.id.ivPordct)
    ImageView ivPordct;
    @ViewById(R.id.tvProductName)
    TextView tvProductName;
    @ViewById(R.id.tvProductDec)
    TextView tvProductDec;
    @ViewById(R.id.tvPrice)
    TextView tvPrice;
    @ViewById(R.id.tvMidPrice)
    MiddleLineTextView tvMidPrice;
    @ViewById(R.id.llGoods)
    LinearLayout llGoods;
    @ViewById(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tv_svip_money)
    TextView tv_svip_money;
    @ViewById(R.id.tv_svip_content)
    TextView tv_svip_content;

    private Context mContext;

    public PelityGoodsViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public PelityGoodsViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Each text view is set to "" when its source field is empty, so a recycled row never keeps
     * the previous item's text. topView is hidden on every bind.
     */
    public void bind(GetGoodEveryDayProductListDataBean model, DailyProductClickListener dailyProductClickListener, int position, boolean bline) {
        topView.setVisibility(View.GONE);
        ImageLoader.loadImage(model.getProductPic(), ivPordct);
        if (!TextUtils.isEmpty(model.getProductName())) {
            tvProductName.setText(model.getProductName());
        } else {
            tvProductName.setText("");
        }
        if (!TextUtils.isEmpty(model.getRecommendRemarks())) {
            tvProductDec.setText(model.getRecommendRemarks());
        } else {
            tvProductDec.setText("");
        }
        if (!TextUtils.isEmpty(model.getSalePrice())) {
            // The "¥" prefix is character 0, the only one setProductMoney resizes; the amount
            // comes from Tool.formatPrice with two decimals.
            String content = "¥" + Tool.formatPrice(model.getSalePrice(), 2);
            Spannable spNoneString = setProductMoney(content);
            tvPrice.setText(spNoneString);
        } else {
            tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(model.getTagPrice())) {
            tvMidPrice.setText(Tool.formatPrice(model.getTagPrice(), 2));
        } else {
            tvMidPrice.setText("");
        }
        tv_svip_content.setText(model.getPreferentialInfo());
        // The member price shows only when the string is present and parses to a value above zero,
        // so "0" or "-1" hides the icon. Text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(model.getSvipSalePrice()) || !(Double.valueOf(model.getSvipSalePrice()) > 0)) {
            imgSvip.setVisibility(View.GONE);
            tv_svip_money.setText("");
        } else {
            imgSvip.setVisibility(View.VISIBLE);
            tv_svip_money.setText("¥" + Tool.formatPrice(model.getSvipSalePrice(), 2));
            // The click listener is attached only in this branch. When the icon is GONE it
            // receives no taps.
            imgSvip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dailyProductClickListener != null) {
                        dailyProductClickListener.onGoodsProducVipClick(model);
                    }
                }
            });
        }
        // The count text comes from intChange2Str. Taps on the surrounding llGoods area go to
        // onDianZanClick with the position supplied to bind.
        tvGoodsNum.setText(intChange2Str(model.getSupportQuantity()));
        llGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dailyProductClickListener != null) {
                    dailyProductClickListener.onDianZanClick(model, position);
                }
            }
        });
    }

    /**
     * Makes only the first character 12dp, leaving the rest at the view's own size. The true flag
     * makes the size dip-based. This assumes the string starts with the currency sign, as bind
     * builds it.
     */
    private Spannable setProductMoney(String s) {
        Spannable span = new SpannableString(s);
        //设置指定位置文字的大小
        span.setSpan(new AbsoluteSizeSpan(12, true),
                0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Zero or negative counts give "0人都说好", and counts up to 9999 are shown as is. From 10000 the
     * count is divided by 10000, rounded half-up to one decimal and suffixed with "W". Example:
     * 15550 becomes 1.555, rounds to 1.6, and yields "1.6W人都说好".
     */
    private String intChange2Str(int num) {
        String strNum = "0人都说好";
        if (num <= 0) {
            return strNum;
        }
        if (num < 10000) {
            strNum = num + "人都说好";
        } else {
            double wNum1 = num / 10000.0;
            double wNum = BigDecimal.valueOf(wNum1).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            strNum = Tool.formatPrice(wNum, 1) + "W人都说好";
        }
        return strNum;
    }
}
