/*
 * Banner row whose bind sizes the poster image to the full screen width at a fixed width-to-height
 * ratio of 2.57, then loads the given picture into it.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_temaitop)
public class TemaiTopViewHolde extends LinearLayout {

    @ViewById(R.id.imgPosterPic)
    ImageView imgPosterPic;

    public TemaiTopViewHolde(Context context) {
        super(context);
    }

    public TemaiTopViewHolde(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String posterPic) {
        //广告图 自动设置比例
        int mWidth = this.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = imgPosterPic.getLayoutParams();
        lp.width = mWidth;
        // The int cast truncates the height; for example, a screen 1080 pixels wide gives 1080 /
        // 2.57 ≈ 420.2, so 420 pixels.
        lp.height = (int) ((double) mWidth / 2.57);
        imgPosterPic.setLayoutParams(lp);
        ImageLoader.loadImage(posterPic, imgPosterPic);
    }

}
