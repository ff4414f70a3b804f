/*
 * Shows the products of a live preview with name, sale price and tag price, and an image with a
 * default drawable. Taps on rl_living are registered as child clicks for the host's
 * item-child-click listener.
 */
package com.jq.mz.adapters.living;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.NoticePageInfoProductBean;
import com.jq.mz.utils.ImageLoader;

public class LivingPreviewDetailAdapter extends BaseQuickAdapter<NoticePageInfoProductBean, BaseViewHolder> {
    public LivingPreviewDetailAdapter() {
        super(R.layout.live_adapter_living_preview_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoticePageInfoProductBean item) {
        helper.addOnClickListener(R.id.rl_living);

        helper.setText(R.id.tv_living_product_name, item.getProductName());
        // Both prices are set as the bean's strings, with no formatting in this adapter.
        helper.setText(R.id.tv_living_product_sale_price, item.getSalePrice());
        helper.setText(R.id.tv_living_product_tag_price, item.getTagPrice());

        ImageView ivLivingProduct = helper.getView(R.id.iv_living_product);
        ImageLoader.loadImage(item.getProductPic(), ivLivingProduct, R.drawable.defaultmage);
    }
}
