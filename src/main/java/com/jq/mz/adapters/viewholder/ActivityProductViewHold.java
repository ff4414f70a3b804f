/*
 * Binds one ProductInfoModel into a grid cell whose layout is inflated, and whose @ViewById fields
 * are filled, by the ActivityProductViewHold_ subclass, so bind may only run after that inflation.
 * bind chooses between a presale block and a normal block from three numeric string fields. It
 * also sizes the watermark box from the screen width, toggles the SVIP, self-operated, sold-out
 * and discount marks, and writes prices through Tool.formatPrice. The presale price line is styled
 * by getSingMone. Each bind replaces the click listeners, so a reused cell reports the product it
 * last showed to the TrailerListener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.models.ProductInfoModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The named layout is inflated into this LinearLayout by the ActivityProductViewHold_ subclass,
 * not by the constructors below.
 */
@EViewGroup(R.layout.adapter_trailer_grid)
public class ActivityProductViewHold extends LinearLayout {
    public ActivityProductViewHold(Context context) {
        super(context);
    }

    public ActivityProductViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @ViewById(R.id.priductImg)
    ImageView priductImg;
    @ViewById(R.id.textView96)
    TextView textView96;
    @ViewById(R.id.textView97)
    TextView textView97;
    @ViewById(R.id.mMiddleLineTextView)
    MiddleLineTextView mMiddleLineTextView;
    @ViewById(R.id.textView99)
    TextView textView99;//折扣
    @ViewById(R.id.imageView44)
    ImageView imageView44;
    @ViewById(R.id.imgWaterMark)
    ImageView imgWaterMark;
    @ViewById(R.id.relaWaterMark)
    RelativeLayout relaWaterMark;
    @ViewById(R.id.relaSvip)
    RelativeLayout relaSvip;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;
    @ViewById(R.id.relativeLayout5)
    RelativeLayout rl_normal;
    @ViewById(R.id.rl_presale)
    RelativeLayout rl_presale;//预售
    @ViewById(R.id.tv_presale_arrive_price)
    TextView tv_presale_arrive_price;//到手价
    @ViewById(R.id.tv_presale_name)
    TextView tv_presale_name;
    @ViewById(R.id.tv_presale_deposit)
    TextView tv_presale_deposit;//定金
    @ViewById(R.id.tv_presale_MiddleLine)
    MiddleLineTextView tv_presale_MiddleLine;//现价加中间线
    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;

    /**
     * waterMark is an image source handed to ImageLoader, and trailerListener receives both click
     * callbacks. Every numeric check parses strings with Double.valueOf, so a non-empty value that
     * is not a number throws NumberFormatException out of bind.
     */
    public void bind(final ProductInfoModel productInfo, String waterMark, String mdse, TrailerListener trailerListener) {
        // The presale block shows only when deduct amount, deposit and arrival price are all
        // non-empty and above zero; any one null, empty or zero falls back to the normal block.
        // Each isEmpty check runs before its valueOf, so null never reaches the parse.
        if (!TextUtils.isEmpty(productInfo.getDeductAmount()) && Double.valueOf(productInfo.getDeductAmount()) > 0 &&
                !TextUtils.isEmpty(productInfo.getDeposit()) && Double.valueOf(productInfo.getDeposit()) > 0 &&
                !TextUtils.isEmpty(productInfo.getArrivalPrice()) && Double.valueOf(productInfo.getArrivalPrice()) > 0) {
            rl_presale.setVisibility(VISIBLE);
            rl_normal.setVisibility(GONE);
        } else {
            rl_presale.setVisibility(GONE);
            rl_normal.setVisibility(VISIBLE);
        }
        // The watermark container is forced to a square half the screen width, so a
        // 1080-pixel-wide screen gives 540 by 540 whatever size the layout declares.
        int width = Tool.getScreenWidth(priductImg.getContext());
        ViewGroup.LayoutParams layoutParams = relaWaterMark.getLayoutParams();
        layoutParams.height = width / 2;
        layoutParams.width = width / 2;
        relaWaterMark.setLayoutParams(layoutParams);
        // A null or empty watermark hides the image with INVISIBLE rather than GONE, so the
        // container keeps its space.
        if (!TextUtils.isEmpty(waterMark)) {
            imgWaterMark.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(waterMark, imgWaterMark);
        } else {
            imgWaterMark.setVisibility(View.INVISIBLE);
        }

        // The SVIP badge appears only for a non-empty price that parses above zero; an empty or
        // zero price hides it with GONE.
        if (TextUtils.isEmpty(productInfo.getSvipSalePrice())) {
            relaSvip.setVisibility(GONE);
        } else {
            if (Double.valueOf(productInfo.getSvipSalePrice()) > 0) {
                relaSvip.setVisibility(VISIBLE);
                imgSvip.setVisibility(View.VISIBLE);
                tvSvipPrice.setText("¥" + Tool.formatPrice(productInfo.getSvipSalePrice(), 2));
            } else {
                relaSvip.setVisibility(GONE);
            }
        }
        //自营标签，manageSelf为"1"时显示
        if ("1".equals(productInfo.getManageSelf())) {
            tvManageSelf.setVisibility(VISIBLE);
        } else {
            tvManageSelf.setVisibility(GONE);
        }

        ImageLoader.loadImage(productInfo.getPic(), priductImg);
        // The name goes into both blocks because either one may be the visible one.
        textView96.setText(productInfo.getProductName());
        tv_presale_name.setText(productInfo.getProductName());
        textView97.setText("¥" + Tool.formatPrice(productInfo.getSalePrice(), 2));
        // The arrival price text depends only on that price being above zero, not on the block
        // switch above. A non-empty hasDifferentPrice is appended and also passed to getSingMone,
        // so that suffix stays outside the styled range.
        if (!TextUtils.isEmpty(productInfo.getArrivalPrice()) && Double.valueOf(productInfo.getArrivalPrice()) > 0) {
            String sign = TextUtils.isEmpty(productInfo.getHasDifferentPrice()) ? "" : productInfo.getHasDifferentPrice();
            Spannable arrivalPrice = getSingMone("到手价：¥ " + Tool.formatPrice(productInfo.getArrivalPrice(), 2) + sign, sign);
            tv_presale_arrive_price.setText(arrivalPrice);
        } else {
            tv_presale_arrive_price.setText("");
        }
        // The deposit text needs only deposit and deduct amount above zero; otherwise it is
        // cleared so a reused cell drops the previous product's text.
        if (!TextUtils.isEmpty(productInfo.getDeductAmount()) && Double.valueOf(productInfo.getDeductAmount()) > 0 &&
                !TextUtils.isEmpty(productInfo.getDeposit()) && Double.valueOf(productInfo.getDeposit()) > 0) {
            tv_presale_deposit.setText("定金" + Tool.formatPrice(productInfo.getDeposit(), 2) + "抵" + Tool.formatPrice(productInfo.getDeductAmount(), 2));
        } else {
            tv_presale_deposit.setText("");
        }
        // The normal block strikes through the tag price, while the presale block strikes through
        // the sale price.
        mMiddleLineTextView.setText(Tool.formatPrice(productInfo.getTagPrice(), 2));
        tv_presale_MiddleLine.setText(Tool.formatPrice(productInfo.getSalePrice(), 2));
        // The discount is multiplied by ten before formatting and the 折 suffix, so 0.85 becomes
        // 8.5.
        double discount = productInfo.getDiscount() * 10;
        textView99.setText(Tool.formatPrice(discount, 2) + "折");
        // Zero or negative stock loads the sold-out drawable over the picture; positive stock
        // hides it.
        if (productInfo.getStock() <= 0) {
            ImageLoader.loadResourceImage(R.drawable.icon_saleout_big, imageView44);
            imageView44.setVisibility(View.VISIBLE);
        } else {
            imageView44.setVisibility(GONE);
        }
        //处理折扣
        if (productInfo.getDiscount() == 0 || productInfo.getDiscount() == 1) {
            textView99.setVisibility(View.INVISIBLE);
        } else {
            textView99.setVisibility(View.VISIBLE);
        }

        // This runs after the discount check, so the discount label ends INVISIBLE for every
        // product whatever that check chose.
        textView99.setVisibility(View.INVISIBLE);
        // Both listeners are set again on each bind and replace the previous ones, so clicks on a
        // reused cell carry the current productInfo.
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trailerListener.intentSvipPage(productInfo);
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trailerListener.setOnItemClickListener(productInfo);
            }
        });

    }

    /**
     * Applies bold from index 4 and an 18 dp size from index 5, both ending just before the sign
     * suffix. The fixed starts assume allStr opens with the four characters 到手价：, then ¥ and a
     * space, as bind builds it. Example: "到手价：¥ 99.00" plus a one-character sign has length 12, so
     * both spans end at 11. Bold then covers "¥ 99.00" and the larger size covers " 99.00".
     */
    Spannable getSingMone(String allStr, String sign) {
        Spannable spannable = new SpannableString(allStr);
// 设置字体大小 （绝对值,单位：dp）
        spannable.setSpan(new AbsoluteSizeSpan(18, true), 5, allStr.length() - sign.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 4, allStr.length() - sign.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//加粗
        return spannable;
    }
}
