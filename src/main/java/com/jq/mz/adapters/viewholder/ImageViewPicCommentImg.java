/*
 * Shows one image, loaded from a path, in a square image view. ImageViewPicCommentImg_ inflates
 * the centre-crop layout, assigns myImageView and then calls afterView, which sets the square
 * size. Each bind overload only starts the image load and adds no state.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_imageview_centercrop)
public class ImageViewPicCommentImg extends LinearLayout {

    @ViewById(R.id.myImageView)
    ImageView myImageView;

    public ImageViewPicCommentImg(Context context) {
        super(context);
    }

    public ImageViewPicCommentImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterView(){
        ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
        // The side is the screen width minus the dip2px margin, split three ways with integer
        // division. For example, width 1080 with a margin of 31 gives 1049/3 = 349.
        layoutParams.height = (Tool.getScreenWidth(getContext())-Utils.dip2px(myImageView.getContext(),10))/3;
        layoutParams.width = layoutParams.height;
        myImageView.setLayoutParams(layoutParams);
    }

    public void bind(String path, int position){
        ImageLoader.loadImage(path, myImageView);
    }
    public void bind(String path, int position,int space){
        ImageLoader.loadImage(path, myImageView);
    }
}
