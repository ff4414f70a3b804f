/*
 * One product cell in the recommendation strip. initView sizes the cell and its picture from the
 * screen width once the views are bound, and bind fills in the price, picture and name. The price
 * is built as a SpannableString whose first character, the currency sign, is drawn smaller than
 * the digits.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_viewhold_recommendation_item)
public class FaultClearRecommendationItemViewhold extends LinearLayout {
    @ViewById(R.id.tv_name)
    TextView tvName;
    @ViewById(R.id.iv_pic)
    ImageView ivPic;
    @ViewById(R.id.tv_price)
    TextView tvPrice;
    @ViewById(R.id.root)
    LinearLayout root;

    private Context mContext;


    public FaultClearRecommendationItemViewhold(Context context) {
        super(context);
        mContext = context;
    }

    public FaultClearRecommendationItemViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Runs from onViewChanged in the subclass, right after root and ivPic are looked up, so both
     * must be present in the layout.
     */
    @AfterViews
    public void initView() {
        // Example: on a 1080-wide screen with dip2px(20) = 60, the cell is (1080 - 60) / 4 = 255
        // wide. With dip2px(60) = 180, the square picture is (1080 - 180) / 4 = 225, leaving a
        // side margin inside each cell.
        int itemWidth = (Tool.getScreenWidth(mContext) - (Utils.dip2px(mContext, 20))) / 4;

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = itemWidth;
        root.setLayoutParams(layoutParams);

        int itemWidth2 = (Tool.getScreenWidth(mContext) - (Utils.dip2px(mContext, 60))) / 4;
        ViewGroup.LayoutParams layoutParams2 = ivPic.getLayoutParams();
        layoutParams2.width = itemWidth2;
        layoutParams2.height = itemWidth2;
        ivPic.setLayoutParams(layoutParams2);

    }

    public void bind(GetSingleProductActivityProductProductResponse productResponse, FaultCode2ClearanceAdapterClickListener clickListener) {
        // The string always starts with the currency sign and a space, so the span over index 0
        // never runs past its end.
        Spannable span = getSingMoney("¥ " + Tool.formatPrice(productResponse.getSalePrice(), 2));
        tvPrice.setText(span);
        ImageLoader.loadImage(productResponse.getProductPic(), ivPic);
        tvName.setText(productResponse.getProductName());
    }

    /**
     * Shrinks the leading currency symbol to 12dp.
     *
     * @param money
     * @return
     */
    Spannable getSingMoney(String money) {
        Spannable span = new SpannableString(money);
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }
}
