/*
 * Fills a recommended-product card: a square image half the screen wide, a cleaned-up name,
 * prices, and the stock, offer, comment and coupon labels. bind drives everything. It first sizes
 * the image and sets the name through setNameData, which runs toDBC and then stringFilter before
 * wrapping the text in a VerticalCenterSpan. The image is reloaded only when its URL differs from
 * the one stored in the view's tag. VerticalCenterSpan draws a rounded primary-coloured box with
 * white 12sp text and reads mContext from the outer instance.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_recommend_item)
public class ProductRecommendViewHold extends LinearLayout {
    /**
     * Used for screen-width and dimension lookups in bind and in the inner span.
     */
    private Context mContext;

    public ProductRecommendViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public ProductRecommendViewHold(Context context, @Nullable AttributeSet set) {
        super(context, set);
        mContext = context;
    }

    @ViewById(R.id.tv_brand_name)
    TextView tv_brand_name;
    @ViewById(R.id.txtSalePrice)
    TextView txtSalePrice;
    @ViewById(R.id.txtTargetPrice)
    TextView txtTargetPrice;
    @ViewById(R.id.rela_comment)
    RelativeLayout rela_comment;
    @ViewById(R.id.tv_comment_count)
    TextView tv_comment_count;
    @ViewById(R.id.tv_comment_pecent)
    TextView tv_comment_pecent;
    @ViewById(R.id.rela_point)
    RelativeLayout rela_point;
    @ViewById(R.id.tv_point)
    TextView tv_point;
    @ViewById(R.id.imgProduct)
    ImageView imgProduct;
    @ViewById(R.id.imageView44)
    ImageView imgEmpty;
    @ViewById(R.id.relaTop)
    RelativeLayout relaTop;
    @ViewById(R.id.imgright)
    ImageView imgRight;
    @ViewById(R.id.tv_coupon_num)
    TextView tvCouponNum;

    public void bind(ShoppingMallDataMode result) {
        ViewGroup.LayoutParams params = imgProduct.getLayoutParams();
        // Width and height both use half the screen width, so on a 1080 px screen the image is 540
        // by 540.
        params.width = Tool.getScreenWidth(mContext) / 2;
        params.height = Tool.getScreenWidth(mContext) / 2;
        imgProduct.setLayoutParams(params);
        setNameData(result);
        String tag = (String) imgProduct.getTag();
        // Needs a non-null picture URL. The tag is cleared before loading and set afterwards, so
        // it holds the URL last requested and an unchanged URL skips the load.
        if (!result.getProductPic().equals(tag)) {
            imgProduct.setTag(null);
            ImageLoader.loadImage(result.getProductPic(), imgProduct);
            imgProduct.setTag(result.getProductPic());
        }
        // A price that is null or fails to parse skips the rest of this block. Both price views
        // are cleared first, so a bad mall price leaves both empty and a bad tag price leaves it empty.
        txtSalePrice.setText("");
        txtTargetPrice.setText("");
        try {
            String s = "\u00A5" + Tool.formatPrice(Double.parseDouble(result.getMallPrice()), 2);
            SpannableString spannableString = new SpannableString(s);
            // Only the first character, the yuan sign, gets the 13dp size; the digits keep the
            // view's own text size.
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, 1
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtSalePrice.setText(spannableString);
            txtTargetPrice.setText(Tool.formatPrice(Double.parseDouble(result.getTagPrice()), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stock sum of zero shows the sold-out overlay; any other value, including a negative
        // one, hides it.
        if (result.getStockSum() == 0) {
            imgEmpty.setVisibility(VISIBLE);
        } else {
            imgEmpty.setVisibility(GONE);
        }
        tv_point.setText(result.getShopPreferentialInfo());
        if (TextUtils.isEmpty(result.getShopPreferentialInfo())) {
            rela_point.setVisibility(GONE);
        } else {
            rela_point.setVisibility(VISIBLE);
        }
        // Sources 1 and 2 hide the corner mark; every other source value, including null, shows
        // it.
        if ("1".equals(result.getSource()) || "2".equals(result.getSource())) {
            imgRight.setVisibility(GONE);  //让这个右上角的标记不可见
        } else {
            imgRight.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(result.getCommentCountStr())) {
            rela_comment.setVisibility(GONE);
            tv_comment_count.setText("");
            tv_comment_pecent.setText("");
        } else {
            rela_comment.setVisibility(VISIBLE);
            tv_comment_count.setText(result.getCommentCountStr());
            tv_comment_pecent.setText(result.getGoodProductScoreCountStr());
        }
        if (!TextUtils.isEmpty(result.getCouponAmountInfo())) {
            tvCouponNum.setVisibility(VISIBLE);
            tvCouponNum.setText(result.getCouponAmountInfo());
        } else {
            tvCouponNum.setVisibility(GONE);
        }
    }

    public SpannableString setNameData(ShoppingMallDataMode result) {
        String name = result.getProductName();
        // Full-width forms are folded first, so stringFilter works on the already converted text.
        SpannableString s = new SpannableString(stringFilter(toDBC(name)));//编辑一个文本
        s.setSpan(new VerticalCenterSpan(24f), 0, 0,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_brand_name.setText(s);
        return s;
    }

    /**
     * Maps code point 12288 to a space (32) and shifts each character from 65281 to 65374 down by
     * 65248. For example, '！' (65281) becomes '!' (33) and 'Ａ' (65313) becomes 'A' (65); other
     * characters are kept. A null input throws.
     */
    private String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    private String stringFilter(String str) {
        // Swaps the listed full-width brackets and punctuation for ASCII ones and turns only the
        // first hyphen into an em dash. The regex then deletes the corner-bracket characters.
        String result = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":")
                .replaceFirst("-", "—");
        String regEx = "[『』]"; // 清除掉这些符号
        Matcher m = Pattern.compile(regEx)
                .matcher(result);
        return m.replaceAll("");
    }

    public class VerticalCenterSpan extends ReplacementSpan {

        private float fontSizePx;

        public VerticalCenterSpan(float fontSizePx) {
            this.fontSizePx = fontSizePx;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            CharSequence subText = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);
            // Layout is given the 12sp text width, so the box drawn later is exactly as wide as
            // the reported size.
            return (int) textPaint.measureText(subText.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float mAscent = fm.ascent;
            float mDescent = fm.descent;
            float mTop = fm.top;
            float mBottom = fm.bottom;
            CharSequence text2 = text.subSequence(start, end);

            TextPaint textPaint = getCustomTextPaint(paint);
            TextPaint textPaint2 = getCustomTextPaint(textPaint);
            float startX = textPaint2.measureText(text2.toString());
            // The colour is set after both text paints are copied, so the fill colour does not
            // carry into the white text paint.
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            paint.setStyle(Paint.Style.FILL);
            float top2 = top;
            float bottom2 = bottom;
            // The box runs from x 0 to the measured width and over the line's full height from top
            // to bottom, with corners of radius 2.
            float left = 0;
            float right = startX;
            float corner = 2;
            RectF pic_rect = new RectF(left, top2, right, bottom2);
            canvas.drawRoundRect(pic_rect, corner, corner, paint);
            textPaint.setColor(getResources().getColor(R.color.white));
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // shift the baseline so the text sits centred in the background box
            int baseline = y - ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - (bottom - top) / 2);
            canvas.drawText(text2.toString(), x, baseline, textPaint);
        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint textPaint = new TextPaint(srcPaint);
            // Every paint this span uses gets the size from R.dimen.sp_12, whatever size the
            // source paint had.
            textPaint.setTextSize(mContext.getResources().getDimension(R.dimen.sp_12));
            return textPaint;
        }


    }
}
