/*
 * Renders one product card for either a CategoryBrandGroupProducttModel or a HomeCustomProduct: a
 * square, rounded picture, a yen sale price, and a tag price in a MiddleLineTextView. Both bind
 * overloads size the picture card to a third of the screen width less 72dp, load the image at that
 * size, and hide the name. Each price goes to Tool.formatPrice with 1 when its raw string has
 * seven or more characters and with 2 otherwise. getMoney then sizes the currency sign smaller
 * than the rest of the price.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jq.mz.R;
import com.jq.mz.models.CategoryBrandGroupProducttModel;
import com.jq.mz.models.HomeCustomProduct;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 自定义模块商品列表 /二次曝光 列表样式
 */

@EViewGroup(R.layout.view_newbrandgroup_item_new)
public class NewBrandGroupItemNewProductViewHold extends LinearLayout {

    @ViewById(R.id.productImg)
    ImageView productImg;
    @ViewById(R.id.tv_product_price)
    TextView tv_product_price;
    @ViewById(R.id.tv_product_targetprice)
    MiddleLineTextView tv_product_targetprice;
    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.cv_pic)
    CardView cvPic;

    /**
     * Kept for the screen-width lookup and the dp-to-pixel conversion in bind.
     */
    private Context mContext;

    public NewBrandGroupItemNewProductViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public NewBrandGroupItemNewProductViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void bind(CategoryBrandGroupProducttModel product){
        // For example, a 1080px screen at density 3 gives 1080 - 216 = 864px, so the card becomes
        // 288px square.
        int width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 72);
        ViewGroup.LayoutParams layoutParams = cvPic.getLayoutParams();
        // Width and height both take a third of the available width, which keeps the card square.
        // The same pixel size is passed to the image loader below.
        layoutParams.width = (int) (width/3.0);
        layoutParams.height = (int) (width/3.0);
        cvPic.setLayoutParams(layoutParams);

        tv_name.setText(product.getProductName());

        // The name text is set but the view is then hidden, so the name never shows in this
        // layout.
        tv_name.setVisibility(View.GONE);

        String url = "";
        // Uses the pic field and falls back to productPic when pic is null or empty.
        if (TextUtils.isEmpty(product.getPic())){
            url = product.getProductPic();
        }else {
            url = product.getPic();
        }
        // The card's computed width and height are passed so the image is loaded at the card's
        // pixel size. R.drawable.defaultmage and the light border colour come from the app's
        // resources.
        ImageLoader.loadGlideRoundCornersTransWithBorder(productImg,
                url,
                SmartUtil.dp2px(1),
                SmartUtil.dp2px(12),
                R.drawable.defaultmage,
                getResources().getColor(R.color.color_ffececec),
                layoutParams.width,
                layoutParams.height
        );
        String price = product.getSalePrice();
        String tagprice = product.getTagPrice();
        // Seven characters is the cut-off. "12345.6" has seven and goes to Tool.formatPrice with
        // 1, while "199.00" has six and goes with 2.
        if (product.getSalePrice().length() >= 7) {
            price = Tool.formatPrice(product.getSalePrice(), 1);
        } else {
            price = Tool.formatPrice(product.getSalePrice(), 2);
        }
        if (product.getTagPrice().length() >= 7) {
            tagprice = Tool.formatPrice(product.getTagPrice(), 1);
        } else {
            tagprice = Tool.formatPrice(product.getTagPrice(), 2);
        }
        // Prepends the yen sign U+00A5 and a space, so getMoney's first-character span covers only
        // the sign, as in "¥ 88.00".
        price = "\u00A5"+" "+price;
        tv_product_price.setText(getMoney(price));
        tv_product_targetprice.setText(tagprice);
    }

    /**
     * Follows the same sizing and price rules as the other overload, except that the image URL is
     * always pic with no fallback.
     */
    public void bind(HomeCustomProduct product) {
        int width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 72);
        ViewGroup.LayoutParams layoutParams = cvPic.getLayoutParams();
        layoutParams.width = (int) (width/3.0);
        layoutParams.height = (int) (width/3.0);
        cvPic.setLayoutParams(layoutParams);

        tv_name.setText(product.getProductName());

        tv_name.setVisibility(View.GONE);

        String url = product.getPic();
        ImageLoader.loadGlideRoundCornersTransWithBorder(productImg,
                url,
                SmartUtil.dp2px(1),
                SmartUtil.dp2px(12),
                R.drawable.defaultmage,
                getResources().getColor(R.color.color_ffececec),
                layoutParams.width,
                layoutParams.height
                );

        String price = product.getSalePrice();
        String tagprice = product.getTagPrice();

        if (product.getSalePrice().length() >= 7) {
            price = Tool.formatPrice(product.getSalePrice(), 1);
        } else {
            price = Tool.formatPrice(product.getSalePrice(), 2);
        }

        if (product.getTagPrice().length() >= 7) {
            tagprice = Tool.formatPrice(product.getTagPrice(), 1);
        } else {
            tagprice = Tool.formatPrice(product.getTagPrice(), 2);
        }

        price = "\u00A5"+" "+price;
        tv_product_price.setText(getMoney(price));
        tv_product_targetprice.setText(tagprice);

    }

    /**
     * 首字符 11sp，其余 16sp
     */
    public Spannable getMoney(String s) {
        Spannable spannable = new SpannableString(s);
        // Span ends are exclusive, so 0..1 covers exactly the first character and 1..length covers
        // the rest, including the space. Passing true makes both sizes dip units.
        spannable.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Lets callers reach the product image view. setProductImg only replaces the field and leaves
     * the view tree unchanged.
     */
    public ImageView getProductImg() {
        return productImg;
    }

    public void setProductImg(ImageView productImg) {
        this.productImg = productImg;
    }

}
