/*
 * RecyclerView holder that finds ten child views of the row once, in the constructor, and exposes
 * them as public fields. Code that holds the holder can then set them without searching the view
 * tree again on each bind.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

public class NewUserShareViewHold extends RecyclerView.ViewHolder {
    /**
     * Each field is null if the row layout lacks the matching id, because findViewById returns
     * null for a missing view.
     */
    public ImageView priductImg, imageView44,ivOrder;
    public TextView textView96, textView97, textView99, tvExpiredMs, tvOrder, tvManageSelf;
    public MiddleLineTextView mMiddleLineTextView;

    public NewUserShareViewHold(View itemView) {
        // All lookups happen against itemView, so the holder must be created with a row that uses
        // these ids.
        super(itemView);
        // The priductImg field is bound to the priductImg id, whose spelling matches the layout.
        priductImg = (ImageView) itemView.findViewById(R.id.priductImg);
        textView96 = (TextView) itemView.findViewById(R.id.textView96);
        textView97 = (TextView) itemView.findViewById(R.id.textView97);
        mMiddleLineTextView = (MiddleLineTextView) itemView.findViewById(R.id.mMiddleLineTextView);
        textView99 = (TextView) itemView.findViewById(R.id.textView99);
        imageView44 = (ImageView) itemView.findViewById(R.id.imageView44);
        tvExpiredMs = (TextView) itemView.findViewById(R.id.tvExpiredMs);
        ivOrder = (ImageView) itemView.findViewById(R.id.iv_order);
        tvOrder = (TextView) itemView.findViewById(R.id.tv_order);
        tvManageSelf = (TextView) itemView.findViewById(R.id.tv_manage_self);
    }
}
