/*
 * A cell that loads one image into myImageView, either from a PictureModel's getPic value or
 * directly from a URL string. ImageViewPicHold_ inflates the plain image layout and assigns
 * myImageView. No size is set here, so the layout decides the image dimensions.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_imageview)
public class ImageViewPicHold extends LinearLayout {

    @ViewById(R.id.myImageView)
    ImageView myImageView;

    public ImageViewPicHold(Context context) {
        super(context);
    }

    public ImageViewPicHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void bind(PictureModel model, int position){
        ImageLoader.loadImage(model.getPic(),myImageView);
    }
    public void bind(String imageUrl, int position){
        ImageLoader.loadImage(imageUrl,myImageView);
    }

}
