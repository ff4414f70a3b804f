/*
 * Thumbnail of one SKU in a logistics picker. bind loads the SKU picture or a default, and frames
 * it red when the entry is selected and light gray otherwise. Taps are reported to the caller with
 * the row position and the entry.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.ExpressItemInfoBySubOrderIdResponose;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 选择物流sku图片
 */
@EViewGroup(R.layout.adapter_logistics_sku_picture)
public class LogisticsSkuPictureViewHold extends LinearLayout {
    @ViewById(R.id.iv_sku_picture)
    ImageView ivSkuPicture;


    public LogisticsSkuPictureViewHold(Context context) {
        super(context);
    }

    public LogisticsSkuPictureViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final ExpressItemInfoBySubOrderIdResponose logistics, final int position, final AdapterClickListener adapterClickListener) {
        // A null or empty picture URL shows the defaultmage drawable instead of loading.
        if (!TextUtils.isEmpty(logistics.getSkuPic()))
            ImageLoader.loadImage(logistics.getSkuPic(), ivSkuPicture);
        else
            ivSkuPicture.setImageResource(R.drawable.defaultmage);

        // The frame is set on every bind, so a reused view always shows the current entry's
        // selection state.
        if (logistics.isSelect())
            ivSkuPicture.setBackgroundResource(R.drawable.shape_color_red_retange);
        else
            ivSkuPicture.setBackgroundResource(R.drawable.shape_color_fafafa_rectangle);


        // Each bind sets a new listener, replacing the previous item's when the view is reused. A
        // null adapterClickListener makes taps do nothing.
        ivSkuPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener != null)
                    adapterClickListener.setOnItemClickListener(position, logistics);
            }
        });
    }
}
