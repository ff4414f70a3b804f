/*
 * RecyclerView holder for a seckill list row. Its constructor resolves the product image, name,
 * prices, discount, buy label, time, stock image, self-managed label and progress bar from
 * itemView once. Callers then fill these public fields per item.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.MySeckillProgress;

public class NewuserSeckilListViewHold extends RecyclerView.ViewHolder {
    public ImageView ivProductImg,ivStockEmpty;
    public TextView tvProductName;
    public TextView tvPorductMoney;
    public TextView tvDiscount;
    public TextView tvBuy;
    public TextView tvLastTime;
    public MiddleLineTextView tvTargetMoney;
    public TextView tvManageSelf;
    public MySeckillProgress progressBar;

    public NewuserSeckilListViewHold(View itemView) {
        super(itemView);
        // Several fields are bound to numbered ids whose names differ from the field names, for
        // example textView212 to tvProductName.
        ivProductImg = (ImageView) itemView.findViewById(R.id.imageView55);
        tvProductName = (TextView) itemView.findViewById(R.id.textView212);
        tvPorductMoney = (TextView) itemView.findViewById(R.id.textView213);
        tvDiscount = (TextView) itemView.findViewById(R.id.tvDiscount);
        tvBuy = (TextView) itemView.findViewById(R.id.textView215);
        tvLastTime = (TextView) itemView.findViewById(R.id.textView214);
        // middleLineTextView3 must be a MiddleLineTextView in the layout, or this cast throws
        // ClassCastException.
        tvTargetMoney = (MiddleLineTextView) itemView.findViewById(R.id.middleLineTextView3);
        ivStockEmpty = (ImageView) itemView.findViewById(R.id.ivStockEmpty);
        tvManageSelf = (TextView) itemView.findViewById(R.id.tv_manage_self);
        tvManageSelf = (TextView) itemView.findViewById(R.id.tv_manage_self);
        // progressBar must be a MySeckillProgress in the row layout, for the same casting reason.
        progressBar = (MySeckillProgress) itemView.findViewById(R.id.progressBar);
    }
}
