/*
 * Fills a product card from a GetGoodEveryDayProductListDataBean: image, name, a sale price with a
 * smaller currency sign, a tag price in a MiddleLineTextView, promotional text, and an svip price
 * block. The svip block is shown only for a positive svip price, and clicking its image passes the
 * model to the DailyProductClickListener. The view fields come from the subclass after inflation,
 * so bind must run on an inflated instance.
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

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_category_manager)
public class CategoryManagerViewHold extends LinearLayout {

    @ViewById(R.id.ivPordct)
    ImageView ivPordct;
    @ViewById(R.id.tvProductName)
    TextView tvProductName;
    @ViewById(R.id.tvPrice)
    TextView tvPrice;
    @ViewById(R.id.tvMidPrice)
    MiddleLineTextView tvMidPrice;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tv_svip_money)
    TextView tv_svip_money;
    @ViewById(R.id.tv_svip_content)
    TextView tv_svip_content;

    @ViewById(R.id.tv_goshop)
    TextView tv_goshop;

    private Context mContext;

    public CategoryManagerViewHold(Context context) {
        super(context);

        mContext = context;

    }


    public CategoryManagerViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * Each text field is set in both branches of its check, to an empty string when the source is
     * null or empty. Recycled cards therefore never show a previous product's values.
     */
    public void bind(final GetGoodEveryDayProductListDataBean model, final DailyProductClickListener dailyProductClickListener, int position, boolean isSvipStatue) {

        // 商品图片
        ImageLoader.loadImage(model.getProductPic(), ivPordct);
        // 商品名称
        if (!TextUtils.isEmpty(model.getProductName())) {
            tvProductName.setText(model.getProductName());
        } else {
            tvProductName.setText("");
        }

        // Set without an emptiness check; a null value leaves the TextView showing no text.
        tv_svip_content.setText(model.getPreferentialInfo());

        if (!TextUtils.isEmpty(model.getSalePrice())) {
            // For a sale price of "19.9", the text is "¥" followed by what Tool.formatPrice
            // returns for that value with 2. setProductMoney then shrinks only the leading "¥".
            CharSequence charSequence = "¥" + Tool.formatPrice(model.getSalePrice(), 2);
            Spannable spannable = setProductMoney(charSequence.toString());
            // 商品价格(出售价格)
            tvPrice.setText(spannable);
        } else {
            tvPrice.setText("");
        }

        if (!TextUtils.isEmpty(model.getTagPrice())) {
            // 商品价格 （原价格）
            tvMidPrice.setText(Tool.formatPrice(model.getTagPrice(), 2));
        } else {
            tvMidPrice.setText("");
        }
        // Emptiness is checked first because Double.valueOf throws NumberFormatException on an
        // empty string; other non-numeric text would still throw. A value of "0" fails the
        // positive test and hides the svip block.
        if (!TextUtils.isEmpty(model.getSvipSalePrice()) && Double.valueOf(model.getSvipSalePrice()) > 0) {
            imgSvip.setVisibility(VISIBLE);
            tv_svip_money.setText("¥" + Tool.formatPrice(model.getSvipSalePrice(), 2));
            // A new listener replaces the old one on each bind, so a click reports the model from
            // the latest bind. The null check lets callers pass no listener.
            imgSvip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dailyProductClickListener != null) {
                        dailyProductClickListener.onGoodsProducVipClick(model);
                    }
                }
            });
        } else {
            // GONE takes the image out of the layout, and the price text is cleared so no stale
            // amount remains.
            imgSvip.setVisibility(GONE);
            tv_svip_money.setText("");
        }
    }


    /**
     * Spans only the first character (index 0 to 1) at 12dp, because the true flag means dip; the
     * rest keeps the TextView's own size. Callers place "¥" at that position.
     */
    private Spannable setProductMoney(String productMoney) {

        Spannable wordtoSpan = new SpannableString(productMoney);
        wordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return wordtoSpan;
    }


}
