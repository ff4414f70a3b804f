/*
 * Adapts the banner image loader interface to build and fill two kinds of pages: type 1 is a
 * MyJzvdStd player, type 2 an ImageView, and any other type yields null. displayImage takes a
 * PictureModel. For an image page it loads the picture; for a player page it sets up the video
 * URL, the back picture and the listener. It also remembers the last player for getJzvStd. Every
 * displayed view is kept in listImage so that clearGlideCache can later clear their image
 * requests.
 */
package com.jq.mz.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class VideoAndImageLoader implements ImageLoaderInterface {

    private List<View> listImage = new ArrayList<>();
    /**
     * Read at display time, so it must be set before pages are displayed to affect them.
     */
    private ImageView.ScaleType thumbType = ImageView.ScaleType.CENTER_CROP;
    private MyJzvdStd jzvdStd;
    private VideoBtnClickListener videoBtnClickListener;

    public VideoAndImageLoader(VideoBtnClickListener videoBtnClickListener) {
        this.videoBtnClickListener = videoBtnClickListener;
    }

    public MyJzvdStd getJzvStd() {
        return jzvdStd;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // path must be a PictureModel, or the casts below throw ClassCastException.
        listImage.add(imageView);
        if (imageView instanceof ImageView) {
            ImageLoader.loadImage(((PictureModel) path).getPic(), (ImageView) imageView);
        } else if (imageView instanceof MyJzvdStd) {
            PictureModel model = (PictureModel) path;
            MyJzvdStd jzvdStd = (MyJzvdStd) imageView;
            jzvdStd.setInsideToast(Gravity.BOTTOM);
            jzvdStd.setUp(model.getVideoUrl(), "", Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
            jzvdStd.thumbImageView.setScaleType(thumbType);
            ImageLoader.loadImage(model.getBackPicture(), jzvdStd.thumbImageView);
            jzvdStd.setVideoBtnClickListener(videoBtnClickListener);
            jzvdStd.setMyFullscreenVisable(View.VISIBLE);
            // Each call overwrites this field, so getJzvStd returns the player displayed most
            // recently.
            this.jzvdStd = jzvdStd;
        }

    }


    @Override
    public View createImageView(Context context, int type) {
        View imageView = null;
        switch (type) {
            case 1:
                imageView = new MyJzvdStd(context);
                break;
            case 2:
                imageView = new ImageView(context);
                break;
        }
        return imageView;
    }

    public ImageView.ScaleType getThumbType() {
        return thumbType;
    }

    public void setThumbType(ImageView.ScaleType thumbType) {
        this.thumbType = thumbType;
    }

    /**
     * Clears requests on this image view only before loading. Views that
     * are not images are ignored.
     */
    public void notifyViewByPosition(View view, String path) {
        if (view instanceof ImageView) {
            Glide.clear(view);
            ImageLoader.loadImage(path, (ImageView) view);
        }
    }

    public void clearGlideCache() {
        for (View view : listImage) {
            if (view instanceof ImageView) {
                Glide.clear(view);
            }
        }
    }

}
