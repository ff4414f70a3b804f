/*
 * Grid cell for one product in a discount listing. bind makes the image a square half the screen
 * width, then fills in the image, the name, the sale price with a 14dip currency sign, and the tag
 * price. It shows an SVIP price block only when the SVIP price parses to a number above zero. A
 * tap on the cell calls onProductClick, and a tap on the SVIP block calls onProductVipClick. The
 * view fields are assigned by the ViewHoldBreakCodePreferentialGoods_ subclass after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.interfaces.BreakCodePreferentialAdapterClickListener;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_break_code_preferential_goods_grid)
public class ViewHoldBreakCodePreferentialGoods extends LinearLayout {
    private Context mContext;

    public ViewHoldBreakCodePreferentialGoods(Context context) {
        super(context);
        mContext = context;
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
    TextView textView99;
    @ViewById(R.id.imageView44)
    ImageView imageView44;
    @ViewById(R.id.relaSvip)
    RelativeLayout relaSvip;
    @ViewById(R.id.imgSvip)
    ImageView imgSvip;
    @ViewById(R.id.tvSvipPrice)
    TextView tvSvipPrice;


    public ViewHoldBreakCodePreferentialGoods(Context context, AttributeSet arrs) {
        super(context, arrs);
        mContext = context;
    }

    /**
     * Sets only the first character, the "¥" that bind prepends, to 14 dip (AbsoluteSizeSpan with
     * dip=true), while the rest keeps the TextView's size. An empty string would make setSpan
     * throw, because the span covers 0 to 1.
     */
    Spannable getSingMone(String moneyJiao) {
        Spannable WordtoSpan = new SpannableString(moneyJiao);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return WordtoSpan;
    }

    public void bind(int position, GetGoodEveryDayProductListDataBean newUserEnjou, BreakCodePreferentialAdapterClickListener adapterClickListener) {
        // Width and height both use integer division of the screen width. For example, 1080 px
        // gives a 540 x 540 image, and 1081 px also gives 540.
        ViewGroup.LayoutParams layoutParams = priductImg.getLayoutParams();
        layoutParams.width = Tool.getScreenWidth(MyApplication.getInstance()) / 2;
        layoutParams.height = Tool.getScreenWidth(MyApplication.getInstance()) / 2;
        priductImg.setLayoutParams(layoutParams);

        ImageLoader.loadImage(newUserEnjou.getProductPic(), priductImg);
        textView96.setText(newUserEnjou.getProductName());
        Spannable moneyjiao = getSingMone("¥" + Tool.formatPrice(newUserEnjou.getSalePrice(), 2));
        textView97.setText(moneyjiao);
        mMiddleLineTextView.setText(Tool.formatPrice(newUserEnjou.getTagPrice(), 2));

        // A null or empty SVIP price hides the block. Otherwise Double.valueOf parses it, so a
        // non-numeric value throws NumberFormatException, and "0" or a negative value also hides
        // the block.
        if (TextUtils.isEmpty(newUserEnjou.getSvipSalePrice())) {
            relaSvip.setVisibility(GONE);
        } else {
            if (Double.valueOf(newUserEnjou.getSvipSalePrice()) > 0) {
                relaSvip.setVisibility(VISIBLE);
                imgSvip.setVisibility(VISIBLE);
                tvSvipPrice.setText("¥" + Tool.formatPrice(newUserEnjou.getSvipSalePrice(), 2));
            } else {
                relaSvip.setVisibility(GONE);
            }
        }
        // textView99 is hidden on every bind.
        textView99.setVisibility(GONE);
        // The listeners are replaced on every bind and capture that bind's item, so a reused cell
        // reports the product it currently shows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.onProductClick(newUserEnjou);
            }
        });
        // relaSvip has its own listener, so taps on it go to onProductVipClick instead of the
        // cell's listener; while it is GONE it cannot be tapped.
        relaSvip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.onProductVipClick(newUserEnjou);
            }
        });
    }
}
