/*
 * Renders one row of a hot-selling product list that is split into groups. bind picks the row
 * background and top margin from where the row sits in its group. It shows a rank badge for items
 * whose order is at most 10. It also fills in the image, name, three-month order count, sale price
 * and tag price. Prices are prefixed with ¥, and getPrice sets that symbol to 14dp.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.FindHotRecommendProductItemResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 首页 爆款榜单 Item
 */
@EViewGroup(R.layout.adapter_hot_selling_product)
public class HotSellingProductViewHold extends LinearLayout {
    private Context mContext;

    public HotSellingProductViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public HotSellingProductViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.topIcon)
    ImageView topIcon;

    @ViewById(R.id.tv_name)
    TextView tv_name;

    @ViewById(R.id.tv_sale_num)
    TextView tv_sale_num;

    @ViewById(R.id.tvPrice)
    TextView tvPrice;

    @ViewById(R.id.tvMidPrice)
    MiddleLineTextView tvMidPrice;

    @ViewById(R.id.iv_rob_product)
    ImageView ivRobProduct;

    @ViewById(R.id.rl_top_product)
    RelativeLayout rlTopProduct;

    @ViewById(R.id.tv_top_num)
    TextView tvTopNum;

    @ViewById(R.id.rl_product)
    RelativeLayout rlProduct;

    @AfterViews
    @SuppressLint("ClickableViewAccessibility")
    void afterView() {
    }
    public void bind(FindHotRecommendProductItemResponse model, int p, int startGroupPosition, int endGroupPosition) {
        // post is the 1-based place in the group, and endGroupPosition is treated as one past the
        // group's last index. Example with start 3 and end 6: p 3 is first (rounded top, 5dp
        // margin), p 4 is in the middle (white, no margin) and p 5 is last (rounded bottom). With
        // start 3 and end 4, p 3 is both first and last.
        int post = p - startGroupPosition +1;
        if (post == 1 && p+1 !=endGroupPosition) {
            rlProduct.setBackgroundResource(R.drawable.shape_radio8_white_top);
            // The cast requires rlProduct's parent to be a LinearLayout. Every branch sets
            // topMargin, so a rebind never keeps a margin from an earlier position.
            LinearLayout.LayoutParams params = (LayoutParams) rlProduct.getLayoutParams();
            params.topMargin = Utils.dip2px(mContext, 5);
            rlProduct.setLayoutParams(params);
        } else if (p+1 == endGroupPosition && post !=1) {
            rlProduct.setBackgroundResource(R.drawable.shape_radio8_white_bottom);
            LinearLayout.LayoutParams params = (LayoutParams) rlProduct.getLayoutParams();
            params.topMargin = 0;
            rlProduct.setLayoutParams(params);
        } else if (p+1 == endGroupPosition && post ==1){
            rlProduct.setBackgroundResource(R.drawable.shape_radio8_white_bottom_and_top);
            LinearLayout.LayoutParams params = (LayoutParams) rlProduct.getLayoutParams();
            params.topMargin = Utils.dip2px(mContext, 5);
            rlProduct.setLayoutParams(params);
        } else {
            rlProduct.setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayout.LayoutParams params = (LayoutParams) rlProduct.getLayoutParams();
            params.topMargin = 0;
            rlProduct.setLayoutParams(params);
        }
        // The badge text is the row's place in its group, not the order value, and an empty order
        // hides the badge. Example: order "3" at post 2 shows 2.
        if(!TextUtils.isEmpty(model.getOrder()) && Integer.valueOf(model.getOrder()) <=10){
            rlTopProduct.setVisibility(View.VISIBLE);
            tvTopNum.setText(post + "");
        }else{
            rlTopProduct.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(model.getProductPic(), topIcon);
        tv_name.setText(model.getProductName());
        String price = "¥" + Tool.formatPrice(model.getSalePrice(), 2);
        // Appending "" turns the count into text; an int passed directly to setText would be read
        // as a string resource id.
        tv_sale_num.setText(model.getLastThreeMonthOrderCount() + "");
        tvPrice.setText(getPrice(price));
        tvMidPrice.setText("¥" +Tool.formatPrice(model.getTagPrice(), 2));

    }

    public Spannable getPrice(String priceStr) {
        Spannable spanText;
        spanText = new SpannableString(priceStr);
        // Only the first character, the ¥ sign, is resized to 14dp. The rest of the text keeps the
        // view's size.
        spanText.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}
