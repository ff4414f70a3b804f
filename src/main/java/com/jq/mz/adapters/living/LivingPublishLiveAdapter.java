/*
 * Binds one product row per ProductForLiveSceneModel for a live-scene product list, using
 * BaseQuickAdapter's single-layout convert callback. The prices are formatted to two decimals. The
 * tag-price view is shown or removed for every row according to the flag given at construction,
 * and the commission line is filled only when a commission value exists.
 */
package com.jq.mz.adapters.living;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

public class LivingPublishLiveAdapter extends BaseQuickAdapter<ProductForLiveSceneModel, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; when false, every row's tag-price view is GONE and takes
     * no space.
     */
    private boolean showTagprice;

    public LivingPublishLiveAdapter(boolean showTagprice) {
        super(R.layout.live_adapter_pulish_live);
        this.showTagprice = showTagprice;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductForLiveSceneModel item) {
        helper.setText(R.id.tv_living_product_name, item.getProductName());

        helper.setText(R.id.tv_living_product_sale_price, Tool.formatPrice(item.getSalePrice(), 2));

        helper.setText(R.id.tv_living_product_tag_price, Tool.formatPrice(item.getTagPrice(), 2));
        helper.getView(R.id.tv_living_product_tag_price).setVisibility(showTagprice ? View.VISIBLE : View.GONE);

        // An empty or null commission clears the text explicitly, so a recycled row does not keep
        // the previous product's commission.
        if (TextUtils.isEmpty(item.getEstimateCommission())) {
            helper.setText(R.id.tv_living_product_estimate_commission, "");
        } else {
            helper.setText(R.id.tv_living_product_estimate_commission, "预估佣金：¥" + Tool.formatPrice(item.getEstimateCommission(), 2));
        }

        ImageView imageView = helper.getView(R.id.iv_living_product);
        ImageLoader.loadImage(item.getProductPic(), imageView, R.drawable.defaultmage);
    }
}
