/*
 * Cell of the product strip under a followed live scene, with three looks picked in bind. A
 * padding placeholder hides everything, a type "1" entry shows only the more icon, and any other
 * entry shows the product image with its price. LiveHomeAttentionListViewhold builds these
 * entries, adding empty ones to fill short lists and a type "1" one at the end.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

/**
 * Des: 单个商品
 */
public class LiveHomeAttentionListProductViewhold extends RelativeLayout {

    Context context;
    ImageView ivMore, ivProduct;
    RelativeLayout rlProduct;
    TextView tvPrice;

    public LiveHomeAttentionListProductViewhold(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveHomeAttentionListProductViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveHomeAttentionListProductViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_home_attention_list_product, this);

        ivMore = findViewById(R.id.iv_more);
        tvPrice = findViewById(R.id.tv_price);
        ivProduct = findViewById(R.id.iv_product);
        rlProduct = findViewById(R.id.rl_product);
    }

    public void bind(GetLiveHomeFollowPageInfoResponse.Product model, int position, LiveHomeAttentionAdapterListener listener) {
        // Placeholders take precedence over type, so an empty entry stays blank whatever its type.
        if (model.isEmpty()) {
            rlProduct.setVisibility(GONE);
            ivMore.setVisibility(GONE);
        } else {
            // Literal-first comparison means a null type counts as a product, not as the more
            // entry.
            if ("1".equals(model.getType())) {
                //显示更多
                ivMore.setVisibility(VISIBLE);
                rlProduct.setVisibility(GONE);
            } else {
                //显示商品
                ivMore.setVisibility(GONE);
                rlProduct.setVisibility(VISIBLE);
                ImageLoader.loadImage(model.getProductPic(), ivProduct);
                tvPrice.setText("¥ " + Tool.formatPrice(model.getSalePrice(), 2));
            }
        }
    }
}
