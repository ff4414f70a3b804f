/*
 * Shows one membership-rights item as a picture with a caption and reports taps on it. bind loads
 * the picture or the default drawable and colors the caption by the item's selected flag. It also
 * installs a click listener on ll_content that hands the bound position and item to an
 * AdapterClickListener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.SvipRightsInfomationItemResponse;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_right_bottom_picture_picture)
public class SvipRightBottomPictureViewHold extends LinearLayout {

    @ViewById(R.id.ll_content)
    LinearLayout ll_content;

    @ViewById(R.id.iv_picture)
    ImageView ivPicture;

    @ViewById(R.id.tv_title)
    TextView tvTitle;


    public SvipRightBottomPictureViewHold(Context context) {
        super(context);
    }

    public SvipRightBottomPictureViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final SvipRightsInfomationItemResponse logistics, final int position, final AdapterClickListener adapterClickListener) {

        // The empty case sets defaultmage directly, replacing whatever the image view showed from
        // an earlier bind.
        if (!TextUtils.isEmpty(logistics.getPic())) {
            ImageLoader.loadImage(logistics.getPic(), ivPicture);
        } else {
            ivPicture.setImageResource(R.drawable.defaultmage);
        }

        if (logistics.isSelect()) {
            tvTitle.setTextColor(getResources().getColor(R.color.color_C5833D));
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.color_666666));
        }

        // An empty description clears the caption instead of leaving the text from a previous
        // item.
        if (TextUtils.isEmpty(logistics.getPicDesc())) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(logistics.getPicDesc());
        }

        // Each bind installs a new listener that replaces the previous one and captures this
        // call's position and item. With a null listener the tap does nothing.
        ll_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener != null) {
                    adapterClickListener.setOnItemClickListener(position, logistics);
                }
            }
        });

    }


}
