/*
 * Merchant card panel showing up to two products, each with an image and a formatted price.
 * bindView fills the first card, fills or hides the second depending on the list size, and sets
 * card clicks that pass the matching CardProduct to the listener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.models.CardProduct;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.List;

/**
 * Des:商家名片
 */

public class LiveViewPlayerMechtcard extends RelativeLayout {
    RelativeLayout rl_card_first;
    ImageView iv_card_first;
    TextView tv_card_first_price;
    RelativeLayout rl_card_second;
    ImageView iv_card_second;
    TextView tv_card_second_price;

    public LiveViewPlayerMechtcard(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewPlayerMechtcard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewPlayerMechtcard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_player_mechtcard, this);
        rl_card_first = (RelativeLayout) findViewById(R.id.rl_card_first);
        iv_card_first = (ImageView) findViewById(R.id.iv_card_first);
        tv_card_first_price = (TextView) findViewById(R.id.tv_card_first_price);
        rl_card_second = (RelativeLayout) findViewById(R.id.rl_card_second);
        iv_card_second = (ImageView) findViewById(R.id.iv_card_second);
        tv_card_second_price = (TextView) findViewById(R.id.tv_card_second_price);
    }

    /**
     * cardProducts must be non-empty, because get(0) is always read. Size 1 shows one card. Any
     * other size reads index 1 too, so it needs at least two, and entries after the second are
     * ignored.
     */
    public void bindView(List<CardProduct> cardProducts,final LivePlayerListener listener){
        if(cardProducts.size()==1){
            final CardProduct cardProduct=cardProducts.get(0);
            ImageLoader.loadImage(cardProduct.getPic(), iv_card_first);
            // The amount goes through Tool.formatPrice with 2 as its second argument, and the
            // result fills the money_default string resource.
            String moneyStr= Tool.formatPrice(cardProducts.get(0).getAmount(),2);
            tv_card_first_price.setText(getResources().getString(R.string.money_default,moneyStr));
            // Hiding the second card keeps a product from an earlier two-product bind from
            // showing. Its old click listener is kept but cannot be reached while the card is
            // gone.
            rl_card_second.setVisibility(GONE);
            // The lambda captures the product from this call, so a later bindView must set the
            // listener again for clicks to report new data.
            rl_card_first.setOnClickListener(view -> {
                if (listener != null ) {
                    listener.setMechtCardClickListener(cardProduct);
                }
            });
        }else{
            final CardProduct cardProduct=cardProducts.get(0);
            ImageLoader.loadImage(cardProduct.getPic(), iv_card_first);
            String moneyStr= Tool.formatPrice(cardProducts.get(0).getAmount(),2);
            tv_card_first_price.setText(getResources().getString(R.string.money_default,moneyStr));
            // Made visible again because an earlier single-product bind may have hidden it.
            rl_card_second.setVisibility(VISIBLE);

            final CardProduct cardProduct1=cardProducts.get(1);
            ImageLoader.loadImage(cardProduct1.getPic(), iv_card_second);
            String moneyStr1= Tool.formatPrice(cardProduct1.getAmount(),2);
            tv_card_second_price.setText(getResources().getString(R.string.money_default,moneyStr1));

            rl_card_first.setOnClickListener(view -> {
                if (listener != null ) {
                    listener.setMechtCardClickListener(cardProduct);
                }
            });
            // Each card reports its own captured product, so a click on the second card sends
            // cardProduct1.
            rl_card_second.setOnClickListener(view -> {
                if (listener != null ) {
                    listener.setMechtCardClickListener(cardProduct1);
                }
            });
        }
    }
}
