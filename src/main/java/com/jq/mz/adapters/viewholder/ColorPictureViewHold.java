/*
 * Shows one selectable color option: a picture, its name, and one of three looks. The look is
 * chosen from the model's status, its click flag and the number argument. bind sets that look and
 * installs a tap handler that reports a selection or a cancellation through OnColorSelectListener.
 * The view never changes its own state, so a new look appears only after the caller updates the
 * model and binds again.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.OnColorSelectListener;
import com.jq.mz.models.ColorModle;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_colorviewhold)
public class ColorPictureViewHold extends LinearLayout {

    @ViewById(R.id.ivColorPicture)
    ImageView ivColorPicture;
    @ViewById(R.id.tvColor)
    TextView tvColor;
    @ViewById(R.id.tvBack)
    TextView tvBack;
    @ViewById(R.id.viewLine)
    View viewLine;

    /**
     * Shown only in the blocked case of bind and hidden on every other path.
     */
    @ViewById(R.id.tvTop)
    TextView tvTop;//暂时无货

    public ColorPictureViewHold(Context context) {
        super(context);
    }

    public ColorPictureViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs for each recycled row, so every branch sets all four views again; skipping one would
     * leave the previous option's styling behind. The blocked case needs status false and number
     * exactly "1"; a null number never blocks. Otherwise isClick picks the selected styling (white
     * text on the red stroke, tvBack shown) or the plain grey styling.
     */
    public void bind(ColorModle mode, int position, String number, OnColorSelectListener listener) {
        ImageLoader.loadImage(mode.getSpecPic(), ivColorPicture);
        tvColor.setText(mode.getPropValue());
        if (!mode.isStatus() && number != null && number.equals("1")) {
            tvTop.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            tvBack.setVisibility(View.GONE);
            tvColor.setTextColor(getResources().getColor(R.color.color_333333));
            tvColor.setBackgroundResource(R.drawable.shape_color_fafafa);
        } else {
            tvTop.setVisibility(View.GONE);
            if (mode.isClick()) {
                viewLine.setVisibility(View.INVISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                tvColor.setTextColor(getResources().getColor(R.color.white));
                tvColor.setBackgroundResource(R.drawable.shape_color_red_stroke);
            } else {
                viewLine.setVisibility(View.INVISIBLE);
                tvBack.setVisibility(View.INVISIBLE);
                tvColor.setTextColor(getResources().getColor(R.color.color_333333));
                tvColor.setBackgroundResource(R.drawable.shape_color_fafafa);
            }
        }

        // A new listener replaces the old one on each bind and captures this call's mode and
        // position. The blocked check repeats the one above, so a blocked option ignores taps. A
        // selected option asks to cancel, and any other reports onSelected with its position.
        ivColorPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mode.isStatus() && number != null && number.equals("1")) {
                    return;
                }
                if (mode.isClick()) {
                    listener.cancleSelect(mode, false);

                } else {
                    listener.onSelected(position, mode, true);
                }

            }
        });

    }

}
