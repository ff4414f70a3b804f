/*
 * Shows one reminded video entry: its cover image, title, shop logo and shop name, plus an
 * off-shelf badge. Its fields are set by id in the wrapping subclass, so bind can only run after
 * build. Every field is written on each call, because rows are reused and would otherwise keep
 * text or visibility from a previous item.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.jq.mz.R;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_collect_viedeo_item)
public class RemindVideoViewHold extends LinearLayout {
    @ViewById(R.id.iv_video_cover)
    ImageView iv_video_cover;
    @ViewById(R.id.iv_video_off_the_shelves)
    ImageView iv_video_off_the_shelves;
    @ViewById(R.id.tv_video_title)
    TextView tv_video_title;
    @ViewById(R.id.iv_shop_logo)
    ImageView iv_shop_logo;
    @ViewById(R.id.tv_shopname)
    TextView tv_shopname;

    public RemindVideoViewHold(Context context) {
        super(context);
    }

    public RemindVideoViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(RemindSaleModel model) {
        // Taking the context from a bound view means iv_shop_logo must already be set. The Glide
        // bitmap pool is passed to the circle crop so it can reuse bitmaps.
        Context context = iv_shop_logo.getContext();
        BitmapPool mPool = Glide.get(context).getBitmapPool();
        // trim runs on getShopLogo's result, so a null logo throws NullPointerException. The same
        // default drawable is used as the placeholder and as the error image. RESULT caches the
        // transformed round image on disk, not the source.
        Glide.with(context)
                .load(new QiNiuImage(model.getShopLogo().trim()))
                .fitCenter()
                .bitmapTransform(new ImageLoader.CropCircleTransformation(mPool))
                .error(R.drawable.icon_default_mall)
                .placeholder(R.drawable.icon_default_mall)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv_shop_logo);

        // Only the status string "0" shows the off-shelf badge. Any other value, including null,
        // hides it.
        if("0".equals(model.getStatus())){
            iv_video_off_the_shelves.setVisibility(VISIBLE);
        }else{
            iv_video_off_the_shelves.setVisibility(GONE);
        }

        // An empty or null name is written as "" so a reused row does not keep the last shop's
        // name.
        if (!TextUtils.isEmpty(model.getShopName())){
            tv_shopname.setText(model.getShopName());
        }else{
            tv_shopname.setText("");
        }


        // The cover goes through the shared image helper without the circle crop used for the
        // logo.
        ImageLoader.loadImage(model.getVideoCover(), iv_video_cover);

        if (!TextUtils.isEmpty(model.getVideoTitle())){
            tv_video_title.setText(model.getVideoTitle());
        }else{
            tv_video_title.setText("");
        }
    }


}
