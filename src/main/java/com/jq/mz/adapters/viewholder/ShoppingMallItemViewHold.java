/*
 * Renders one product card for the mall and related lists. bind sizes the picture and fills in the
 * name, prices, stock overlay, member price, activity text, comment or payment counts and coupon
 * text. It also wires three click areas to an AdapterClickListener. The name goes through
 * setNameData, which converts full-width characters, filters the text and paints the activity
 * label with VerticalCenterSpan; a label picture that arrives later may replace that text.
 * mNameMode records the item last bound, so image callbacks that arrive for a reused row are
 * dropped.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ImageLoadListener;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shoppingmall_item)
public class ShoppingMallItemViewHold extends LinearLayout {
    /**
     * Used for the screen width and for the sp_12 dimension in the span paint.
     */
    private Context mContext;
    /**
     * Holds the item from the latest bind. The label-picture callbacks compare against it, so a
     * row reused for another item before its image arrives keeps the newer name.
     */
    private ShoppingMallDataMode mNameMode;
    @ViewById(R.id.tv_brand_name)
    TextView tv_brand_name;

    @ViewById(R.id.txtSalePrice)
    TextView txtSalePrice;

    @ViewById(R.id.txtTargetPrice)
    TextView txtTargetPrice;

    @ViewById(R.id.tv_brand_type)
    TextView tv_brand_type;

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

    //svip打标展示
    @ViewById(R.id.relaSvip)
    RelativeLayout relaSvip;

    @ViewById(R.id.imgSvip)
    ImageView imgSvip;

    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;

    //优惠券信息
    @ViewById(R.id.tv_coupon_num)
    TextView tvCouponNum;

    //自营
    @ViewById(R.id.tv_manage_self)
    TextView tvManageSelf;

    /**
     * Passed as fromType to select the mall behaviour: self-run badge, label logo, and payment
     * count in place of comment count.
     */
    public static int FROM_TYPE_SHOPMALL = 1;//商城

    public ShoppingMallItemViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShoppingMallItemViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    //初始化数据
    public void bind(final ShoppingMallDataMode mode, final int position, boolean isFirst, final AdapterClickListener adapterClickListener, int fromType) {
        // The picture is a square half the screen wide, for example 540 by 540 pixels on a
        // 1080-pixel-wide screen, and it is resized on every bind.
        ViewGroup.LayoutParams laps = imgProduct.getLayoutParams();
        laps.width = Tool.getScreenWidth(mContext) / 2;
        laps.height = Tool.getScreenWidth(mContext) / 2;
        imgProduct.setLayoutParams(laps);

        // Only the mall list shows the self-run badge, and only for items whose flag is the string
        // 1; every other case hides it, so a reused row does not keep it.
        if (fromType == FROM_TYPE_SHOPMALL) {//商城
            if ("1".equals(mode.getManageSelf())) {//1表示自营
                tvManageSelf.setVisibility(VISIBLE);
            } else {
                tvManageSelf.setVisibility(GONE);

            }
        } else {
            tvManageSelf.setVisibility(GONE);
        }
        // The name is shown with the activity badge at once. Only the mall list with a label
        // picture then gets a logo before the name, if this row is still bound to the same item.
        mNameMode = mode;
        setNameData(mode);
        // With no braces, only the load call depends on this check: the logo load starts for the
        // mall list when a label picture URL exists, and otherwise the name from setNameData
        // stays.
        if (fromType == FROM_TYPE_SHOPMALL && !TextUtils.isEmpty(mode.getAreaLabelPic()))
            ImageLoader.loadImage(tv_brand_name, mode.getAreaLabelPic(), new ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mNameMode != mode) {
                        return;
                    }
                    // Two spaces lead the name. The first is covered by the logo span below and
                    // the second stays as a gap, and the activity label is left out of this text.
                    // toDBC and stringFilter leave ASCII spaces alone, so index 0 is still a
                    // space.
                    String name = "  " + mode.getProductName();
                    SpannableString spannableString = new SpannableString(stringFilter(toDBC(name)));
                    Drawable datatype_drawable = bitmap2Drawable(bitmap);

                    if (null != datatype_drawable) {
                        // The logo is scaled to the line height with its aspect ratio kept: a 120
                        // by 40 bitmap with a 30-pixel line height gets bounds of 90 by 30.
                        datatype_drawable.setBounds(0, 0, (int) (((datatype_drawable.getIntrinsicWidth() + 0.0f) / (datatype_drawable.getIntrinsicHeight() + 0.0f)) * tv_brand_name.getLineHeight()), tv_brand_name.getLineHeight());
                        ImageSpan imageSpan = new ImageSpan(datatype_drawable, ImageSpan.ALIGN_BASELINE);
                        //说明：0是需要替换的字符串的起始位置，这里代表起始位置为0；1是需要替换的字符串的结束位置，这里代表结束位置为1
                        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_brand_name.setText(spannableString);
                    } else {
                        setNameData(mode);
                    }
                }

                @Override
                public void onFail() {
                    // A failed load restores the plain name only if the row still shows the same
                    // item.
                    if (mNameMode == mode) {
                        setNameData(mode);
                    }
                }
            });

        //大图
        String url = (String) imgProduct.getTag();
        // The tag holds the URL last requested for this ImageView. A reused row that already shows
        // the same picture skips the load; otherwise the tag is cleared, the load starts, and the
        // new URL is stored.
        if (null == url || !mode.getProductPic().equals(url)) {
            imgProduct.setTag(null);
            ImageLoader.loadImage(mode.getProductPic(), imgProduct);
            imgProduct.setTag(mode.getProductPic());
        }

        // A price that fails to parse skips the rest of this block, so the views it did not reach
        // stay empty.
        txtSalePrice.setText("");
        // Both prices are cleared first so values from the item bound before never remain.
        txtTargetPrice.setText("");
        try {
            // The mall price becomes the yen sign plus two decimals. The span shrinks only index
            // 0, the sign, to 13 dp, since the true flag means density-independent pixels.
            String strPrice = "¥" + Tool.formatPrice(Double.parseDouble(mode.getMallPrice()), 2);
            SpannableString priceSpannable = new SpannableString(strPrice);
            AbsoluteSizeSpan signSize = new AbsoluteSizeSpan(13, true);
            priceSpannable.setSpan(signSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtSalePrice.setText(priceSpannable);

            // The tag price is shown without a sign and is reached only after the sale price has
            // parsed.
            txtTargetPrice.setText(Tool.formatPrice(Double.parseDouble(mode.getTagPrice()), 2));
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        //设置商品是否缺货
        if (mode.getStockSum() == 0) {
            // The out-of-stock overlay appears only when the stock sum is exactly zero.
            imgEmpty.setVisibility(VISIBLE);
        } else {
            imgEmpty.setVisibility(GONE);
        }
        // The type label is hidden for every item.
        tv_brand_type.setVisibility(GONE);

        //添加svip打标展示

        if (TextUtils.isEmpty(mode.getSvipSalePrice())) {//不显示
            relaSvip.setVisibility(GONE);
        } else {
            // A member price shows only when it parses to more than zero. parseOrZero turns text
            // that is not a number into 0, so a value such as 0.00 or a non-numeric one hides the
            // badge.
            if (parseOrZero(mode.getSvipSalePrice()) > 0) {
                relaSvip.setVisibility(VISIBLE);
                imgSvip.setVisibility(VISIBLE);
                tvSvipPrice.setText("¥" + Tool.formatPrice(mode.getSvipSalePrice(), 2));
            } else {
                relaSvip.setVisibility(GONE);
            }
        }

        //活动说明
        tv_point.setText(mode.getShopPreferentialInfo());
        // The activity text is set before its visibility is decided, so an empty value also clears
        // text left by the item bound before.
        if (TextUtils.isEmpty(mode.getShopPreferentialInfo())) {
            rela_point.setVisibility(GONE);
        } else {
            rela_point.setVisibility(VISIBLE);
        }
        //右箭头

        if (isFirst) {
            // In first-row mode the arrow depends only on the activity type being the string 0.
            // Otherwise items whose source is 1 or 2 get no arrow, matching the activity-row
            // clicks that do nothing for those sources.
            if (mode.getActivityType().equals("0")) {
                imgRight.setVisibility(VISIBLE);
            } else {
                imgRight.setVisibility(GONE);
            }
        } else {
            if ("1".equals(mode.getSource()) || "2".equals(mode.getSource())) {
                imgRight.setVisibility(GONE);
            } else {
                imgRight.setVisibility(VISIBLE);
            }
        }

        //评论
        if (fromType != FROM_TYPE_SHOPMALL) {
            // Outside the mall list the row shows the comment count and the good-score text, and
            // clears both when the count is empty.
            if (TextUtils.isEmpty(mode.getCommentCountStr())) {
                rela_comment.setVisibility(GONE);
                tv_comment_count.setText("");
                tv_comment_pecent.setText("");
            } else {
                rela_comment.setVisibility(VISIBLE);
                tv_comment_count.setText(mode.getCommentCountStr());
                tv_comment_pecent.setText(mode.getGoodProductScoreCountStr());
            }
        }
        //评论替换为付款人数 (商城)
        if (fromType == FROM_TYPE_SHOPMALL) {
            // In the mall list the same views show the payment count with a people-paid suffix.
            // When that count is empty the row is hidden and its texts are left unchanged.
            if (TextUtils.isEmpty(mode.getPayCount())) {
                rela_comment.setVisibility(GONE);
            } else {
                rela_comment.setVisibility(VISIBLE);
                tv_comment_count.setText(mode.getPayCount() + "人付款");
                if (!TextUtils.isEmpty(mode.getGoodProductScoreCountStr())) {
                    tv_comment_pecent.setText("" + mode.getGoodProductScoreCountStr());
                } else {
                    tv_comment_pecent.setText("");
                }
            }
        }
        // A click on the activity row passes the item to the view-click callback, except for
        // sources 1 and 2, where it does nothing; a null listener is ignored.
        rela_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mode.getSource()) || "2".equals(mode.getSource())) {
                } else {
                    if (null != adapterClickListener) {
                        adapterClickListener.setOnViewClickListener(mode);
                    }
                }
            }
        });

        // The card click reports the position captured at this bind, so a row must be bound again
        // when its position changes.
        relaTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != adapterClickListener) {
                    adapterClickListener.setOnItemClickListener(position, mode);
                }
            }
        });

        // The member badge sends the fixed string TOSVIPPAGE through the same view-click callback
        // that receives items, so the listener must tell the two apart by their argument.
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != adapterClickListener) {
                    adapterClickListener.setOnViewClickListener("TOSVIPPAGE");
                }
            }
        });

        //优惠券信息
        if (!TextUtils.isEmpty(mode.getCouponAmountInfo())) {
            tvCouponNum.setVisibility(VISIBLE);
            tvCouponNum.setText(mode.getCouponAmountInfo());
        } else {
            tvCouponNum.setVisibility(GONE);
        }
    }

    /**
     * Builds the name, sets it on tv_brand_name and also returns it. With activity text ABC the
     * name is a space, ABC, two spaces and the product name, and len is 5. The span then covers
     * the leading space, ABC and one space, leaving one space before the name. With no activity
     * text, len stays 0 and the span covers nothing.
     */
    public SpannableString setNameData(ShoppingMallDataMode mode) {
        String name;
        int len = 0;
        if (!TextUtils.isEmpty(mode.getActivityTypeContent())) {
            name = " " + mode.getActivityTypeContent() + "  " + mode.getProductName();
            len = mode.getActivityTypeContent().length() + 2;
        } else {
            name = mode.getProductName();
        }
        SpannableString spannableString = new SpannableString(stringFilter(toDBC(name)));
        // The span draws the label over a rounded box in the primary colour, with the text at the
        // sp_12 size.
        VerticalCenterSpan span = new VerticalCenterSpan(24);
        spannableString.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_brand_name.setText(spannableString);
        return spannableString;
    }

    Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * Callers check for empty text first. A value that is not a number yields 0, which the
     * member-price check treats as no price.
     */
    private static double parseOrZero(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 全角转换为半角：全角空格转为半角空格，其余全角可见字符编码减去65248
     */
    private String toDBC(String input) {
        // Each char is mapped in place, so the length never changes. For example, the full-width
        // exclamation mark 65281 becomes 33, an ordinary exclamation mark, and the ideographic
        // space 12288 becomes 32.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private String stringFilter(String str) {
        String regEx = "【";
        String regEx1 = "】";
        String regEx2 = "！";
        String regEx3 = "：";
        // replaceAll takes regular expressions, but these four full-width marks are literal there,
        // so each occurrence becomes its ASCII form; only the first hyphen becomes an em dash.
        str = str.replaceAll(regEx, "[").replaceAll(regEx1, "]").replaceAll(regEx2, "!").replaceAll(regEx3, ":").replaceFirst("-", "—");
        String regEx4 = "[『』]"; // 清除掉特殊字符
        // Removes every 『 and 』; unlike the steps above, this can shorten the text.
        Pattern p = Pattern.compile(regEx4);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }


    /**
     * 把title vertical layout to center
     */
    public class VerticalCenterSpan extends ReplacementSpan {
        private float fontSizePx;

        public VerticalCenterSpan(float fontSize) {
            super();
            this.fontSizePx = fontSize;
        }

        /**
         * Reports the width of the covered text measured at the custom size, so layout reserves
         * the space that draw fills. fm is left unchanged, so the span does not alter line height.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            CharSequence show = text.subSequence(start, end);
            TextPaint newP = getCustomTextPaint(paint);
            int wordWidth = (int) newP.measureText(show.toString());

            return wordWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            //获得将要画的文本的宽高，用于绘制背景
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float tabWidth = metrics.ascent;
            float textLineHeight = metrics.descent;
            float topp = metrics.top;
            float bottomm = metrics.bottom;
            CharSequence show = text.subSequence(start, end);
            TextPaint newP = getCustomTextPaint(paint);
            float textWidth = getCustomTextPaint(newP).measureText(show.toString());

            // The background uses the passed paint in the primary colour. It runs from x 0 across
            // the measured width and over the full line height from top to bottom, which matches
            // the label because the span starts at offset 0.
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            paint.setStyle(Paint.Style.FILL);
            RectF rect = new RectF(0, top, textWidth, bottom);
            canvas.drawRoundRect(rect,
                    2,
                    2,
                    paint);

            // The label text is drawn with the copied paint in white, separate from the background
            // colour set on paint.
            newP.setColor(getResources().getColor(R.color.white));

            Paint.FontMetricsInt fmi = newP.getFontMetricsInt();
            // tran shifts the baseline so the text is centred in the line. With y 40, top 10,
            // bottom 50, ascent -12 and descent 4, tran is (4+40+40-12)/2 - 40/2 = 16, so the text
            // is drawn at baseline 24.
            int tran = (fmi.descent + y + y + fmi.ascent) / 2 - (bottom - top) / 2;
            canvas.drawText(show.toString(), x, y - tran, newP);
        }

        /**
         * @param src the source paint
         * @return the destination TextPaint
         */
        private TextPaint getCustomTextPaint(Paint src) {
            // Copies the paint so the size change never touches the TextView's own paint. getSize
            // and draw both go through here, so the measured width and the drawn size agree.
            TextPaint srcp = new TextPaint(src);
            srcp.setTextSize(mContext.getResources().getDimension(R.dimen.sp_12));
            return srcp;
        }
    }

}
