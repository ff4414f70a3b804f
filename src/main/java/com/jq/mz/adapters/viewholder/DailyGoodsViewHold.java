/*
 * Shows one product card on the daily hot-items page: image, name, remarks, sale price,
 * crossed-out tag price and a like count. bind copies each field of the bean into the views set by
 * the underscore subclass. An empty or null text field writes "", which clears text left by an
 * earlier bind. A tap on the card reports the bean and its position to the listener.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * 每日爆款页面：商品展示
 */
@EViewGroup(R.layout.adapter_daily_goods)
public class DailyGoodsViewHold extends LinearLayout {

    /**
     * Kept from construction. Only the constructors assign it.
     */
    private Context mContext;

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


    public DailyGoodsViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public DailyGoodsViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    @SuppressLint("SetTextI18n")
    public void bind(final GetGoodEveryDayProductListDataBean model, final DailyProductClickListener dailyProductClickListener, final int position) {
        // Image loading is handed to ImageLoader with no empty check in this method.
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

        // Both prices go through Tool.formatPrice with 2 digits. Only the sale price gets the ¥
        // prefix.
        if (!TextUtils.isEmpty(model.getSalePrice())) {
            String salePrice = Tool.formatPrice(model.getSalePrice(), 2);
            tvPrice.setText("¥" + salePrice);
        } else {
            tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(model.getTagPrice())) {
            tvMidPrice.setText(Tool.formatPrice(model.getTagPrice(), 2));
        } else {
            tvMidPrice.setText("");
        }

        // The like count is shortened by intChange2Str before it is shown.
        String support = intChange2Str(model.getSupportQuantity());
        tvGoodsNum.setText(support);

        // Each bind replaces the previous click listener, capturing this call's model and
        // position. If the listener is null, a tap does nothing.
        llGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dailyProductClickListener != null) {
                    dailyProductClickListener.onDianZanClick(model, position);
                }
            }
        });
    }

    @NonNull
    private String intChange2Str(int num) {
        String num2Str = "0人说好";
        if (num <= 0) {
            num2Str = "0人说好";
        } else if (num < 10000) {
            num2Str = num + "人说好";
        } else {
            BigDecimal b = BigDecimal.valueOf(num / 10000.0);
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            num2Str = Tool.formatPrice(f1, 1) + "W人说好";
        }
        return num2Str;
    }
}
