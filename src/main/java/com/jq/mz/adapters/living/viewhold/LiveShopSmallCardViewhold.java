/*
 * A product row for the small-card list: picture, name, tag and sale prices, and one button that
 * switches whether the product is presented as a small card. Each constructor inflates the layout
 * and caches its children. bind fills the views, styles the button from the product's small-card
 * flag, and sends button clicks to the listener with the product and its position.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LiveShopSmallCardAdapterListener;
import com.jq.mz.network.models.responses.living.GetShopSmallCardItemResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;

public class LiveShopSmallCardViewhold extends RelativeLayout {


    ImageView ivPic;
    TextView tvProductName;
    TextView saleMoney;
    MiddleLineTextView originalMoney;
    TextView tvUseStatus;


    Context context;

    public LiveShopSmallCardViewhold(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public LiveShopSmallCardViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context);
    }

    public LiveShopSmallCardViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_shop_small_card, this);
        ivPic = findViewById(R.id.iv_pic);
        tvProductName = findViewById(R.id.tv_product_name);
        saleMoney = findViewById(R.id.saleMoney);
        originalMoney = findViewById(R.id.originalMoney);
        tvUseStatus = findViewById(R.id.tv_use_status);
    }


    /**
     * The parameters are final so the click listener created below can capture them.
     */
    public void bind(final GetShopSmallCardItemResponse model, final int position, final LiveShopSmallCardAdapterListener listener) {

        //设置标题
        if(TextUtils.isEmpty(model.getProductName())){
            tvProductName.setText("");
        }else{
            tvProductName.setText(model.getProductName());
        }

        originalMoney.setText(Tool.formatPrice(model.getTagPrice(),2));
        saleMoney.setText(Tool.formatPrice(model.getSalePrice(),2));

        // No placeholder drawable is passed here, unlike the product management row.
        ImageLoader.loadImage(model.getProductPic(),ivPic);

        // "1" means the product is currently presented, so the button offers to cancel in grey.
        // Any other value, null included, offers to present it in the primary colour.
        if("1".equals(model.getIsSmallCard())){
            tvUseStatus.setText("取消呈现");
            tvUseStatus.setTextColor(getResources().getColor(R.color.color_666666));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13_999999);
        }else{
            tvUseStatus.setText("呈现");
            tvUseStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvUseStatus.setBackgroundResource(R.drawable.live_shape_bg_strock_solidwhite_radio_13);
        }


        // A new listener on each bind replaces the old one, so a click reports this bind's product
        // and position.
        tvUseStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUseClick(model,position);
            }
        });



    }



}
