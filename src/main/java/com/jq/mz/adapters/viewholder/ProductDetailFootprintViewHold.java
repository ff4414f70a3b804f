/*
 * Shows one browsing-history entry on a product page, or a placeholder when the entry has no
 * product id. The annotated fields are filled only after the underscore subclass inflates the
 * layout, so bind, setOverlayAlpha and getTvLogin depend on its onFinishInflate having run first.
 * bind switches between the product row and the placeholder. For the placeholder, it picks the
 * wording by whether a member id is cached.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_product_footprint)
public class ProductDetailFootprintViewHold extends LinearLayout {

    public ProductDetailFootprintViewHold(Context context) {
        super(context);
    }

    public ProductDetailFootprintViewHold(Context context, AttributeSet set) {
        super(context, set);
    }

    @ViewById(R.id.iv_product)
    ImageView ivProduct;
    @ViewById(R.id.tv_sale_price)
    TextView tvSalePice;
    @ViewById(R.id.tv_product_name)
    TextView tvProductName;
    @ViewById(R.id.mltv_price)
    MiddleLineTextView mltvPrice;
    @ViewById(R.id.cv_product)
    CardView cvProduct;
    @ViewById(R.id.ll_product)
    LinearLayout llProduct;
    @ViewById(R.id.fl_null)
    FrameLayout flNull;
    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.tv_login)
    TextView tvLogin;


    public void bind(FootprintResponst result,
                     int position) {
        // A null or empty product id marks the empty slot. Each branch sets the visibility of both
        // containers, so a recycled view never shows both.
        if (!TextUtils.isEmpty(result.getProductId())) {
            llProduct.setVisibility(VISIBLE);
            flNull.setVisibility(GONE);
            ImageLoader.loadImage(result.getPic(), ivProduct);
            tvProductName.setText(result.getName());
            tvSalePice.setText(Tool.formatPrice(result.getProductPrice(), 2));
            mltvPrice.setText(Tool.formatPrice(result.getOriginalPrice(), 2) + "");
        } else {
            llProduct.setVisibility(GONE);
            flNull.setVisibility(VISIBLE);
            // With no cached member id the user counts as logged out, so the login link is shown
            // with a sign-in prompt. Otherwise the link is hidden and the title says there is no
            // browsing history.
            if(TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())){
                tvLogin.setVisibility(VISIBLE);
                tvTitle.setText("登录后可查看浏览记录");
            }else {
                tvLogin.setVisibility(GONE);
                tvTitle.setText("您当前暂无浏览记录");
            }

        }
    }

    public void setOverlayAlpha(float alpha) {
        if (llProduct != null) {
            llProduct.setAlpha(alpha);
        }
    }

    public TextView getTvLogin() {
        if (tvLogin != null) {
            return tvLogin;
        } else {
            return null;
        }
    }
}
