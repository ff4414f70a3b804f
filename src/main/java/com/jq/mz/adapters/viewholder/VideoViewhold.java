/*
 * List item that wraps one MyJzvdStd player. bind configures the player for a VideoModel, and
 * getJzvdStd hands it to callers. The mJzvdStd field is assigned by the VideoViewhold_ subclass
 * after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.models.VideoModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.video.JZMediaIjk;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.video.VideoBtnClickListener;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_video)
public class VideoViewhold extends LinearLayout {
    @ViewById(R.id.mJzvdStd)
    MyJzvdStd mJzvdStd;

    public VideoViewhold(Context context) {
        super(context);
    }

    public VideoViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the player with the video URL, an empty title, 0 as the third argument and
     * JZMediaIjk as the media class. It then loads the cover into the player's thumbnail and fixes
     * a 16:9 ratio. The position is stored as the player's tag, and the click listener is passed
     * on to the player.
     */
    public void  bind(VideoModel videoModel, int position, VideoBtnClickListener videoBtnClickListener) {
        mJzvdStd.setInsideToast(Gravity.TOP);
        mJzvdStd.setUp(videoModel.getVideoUrl(), "", 0, JZMediaIjk.class);
        ImageLoader.loadImage(videoModel.getVideoCover(),mJzvdStd.thumbImageView);
        mJzvdStd.widthRatio = 16;
        mJzvdStd.heightRatio = 9;
        mJzvdStd.setTag(position);
        mJzvdStd.setVideoBtnClickListener(videoBtnClickListener);
    }

    public MyJzvdStd getJzvdStd() {
        return mJzvdStd;
    }


}
