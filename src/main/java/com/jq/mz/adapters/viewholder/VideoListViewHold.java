/*
 * Video list item bound from a VideoPlayListResponse. It shows a cover image in a GIF-capable
 * view, the shop logo as a circle, the title, the shop name and the like-count display string. The
 * @ViewById fields are filled after the @EViewGroup layout is inflated, so bind must run only
 * after that.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.VideoPlayListResponse;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifImageView;

@EViewGroup(R.layout.adapter_videolist)
public class VideoListViewHold extends LinearLayout {
    @ViewById(R.id.ivMechtLogo)
    ImageView ivMechtLogo;

    @ViewById(R.id.ivProductImage)
    GifImageView ivProductImage;

    @ViewById(R.id.tvProductName)
    TextView tvProductName;

    @ViewById(R.id.tvMechatName)
    TextView tvMechatName;

    @ViewById(R.id.tvGoodCount)
    TextView tvGoodCount;

    public VideoListViewHold(Context context) {
        super(context);
    }

    public VideoListViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call overwrites all five views, so a reused item shows only the latest response. The
     * circle loader also receives shop_default_logo as its drawable argument.
     */
    public void bind(VideoPlayListResponse mVideoPlayListResponse) {
        ImageLoader.loadImage(mVideoPlayListResponse.getVideoCover(),ivProductImage);
        ImageLoader.loadCircleImage(mVideoPlayListResponse.getShopLogo(),ivMechtLogo, R.drawable.shop_default_logo);
        tvProductName.setText(mVideoPlayListResponse.getTitle());
        tvMechatName.setText(mVideoPlayListResponse.getShopName());
        tvGoodCount.setText(mVideoPlayListResponse.getLikeCountDisplayName());
    }
}
