/*
 * A cell that loads one image from a string path into myImageView, inside the big-image layout
 * that ImageViewPicHold4BigImg_ inflates and binds. Each bind call starts a new load into the same
 * view and does no sizing or bookkeeping.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_imageview_bigimg)
public class ImageViewPicHold4BigImg extends LinearLayout {

    @ViewById(R.id.myImageView)
    ImageView myImageView;

    public ImageViewPicHold4BigImg(Context context) {
        super(context);
    }

    public ImageViewPicHold4BigImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String model, int position){
        ImageLoader.loadImage(model,myImageView);
    }
}
