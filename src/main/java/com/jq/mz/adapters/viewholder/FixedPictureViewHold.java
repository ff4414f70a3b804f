/*
 * Item view that shows one picture: bind passes an image string to ImageLoader.loadImage with
 * ivPicture as the target. FixedPictureViewHold_ looks up ivPicture once view_holder_fixed_picture
 * is inflated, then calls afterView, which is empty here.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_holder_fixed_picture)
public class FixedPictureViewHold extends LinearLayout {
    @ViewById(R.id.iv_picture)
    ImageView ivPicture;
    private Context mContext;

    public FixedPictureViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public FixedPictureViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @AfterViews
    void afterView() {

    }


    /**
     * The string goes to ImageLoader as it is, with no null or empty check in this method.
     */
    public void bind(String bean) {
        ImageLoader.loadImage(bean, ivPicture);

    }
}
