/*
 * Renders rows of the live product list: a 1-based position number, the name, the price formatted
 * to two decimals, a rounded image with a default drawable, and an explaining badge.
 */
package com.jq.mz.adapters.living;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

public class LiveplayerProductNewAdapter extends BaseQuickAdapter<LivePlayerProductResponse, BaseViewHolder> {


    public LiveplayerProductNewAdapter() {
        super(R.layout.adapter_live_player_product_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivePlayerProductResponse item) {
        // getAdapterPosition is 0-based, so the first row shows 1.
        helper.setText(R.id.tvPosition, String.valueOf(helper.getAdapterPosition()+1));
        helper.setText(R.id.tvProductName, item.getName());

        helper.setText(R.id.tvProductMoney, helper.itemView.getContext().getResources().getString(R.string.money_default, Tool.formatPrice(item.getAmount(), 2)));
        ImageView imageView=helper.itemView.findViewById(R.id.ivProductImage);
        ImageLoader.loadImageRadio(item.getPic(), imageView, 6,R.drawable.defaultmage);

        // The rlExplain badge shows only while the item reports it is being explained, and this is
        // reset on every bind.
        helper.setVisible(R.id.rlExplain,item.isExplaining());
    }


}
