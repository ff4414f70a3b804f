/*
 * Shows one decorate module picture in a DrawPathView, wired to a select-area click listener, and
 * for gif URLs adds a GifImageView stacked with it. Both bind overloads tag the two views with the
 * picture URL and request a bitmap from Glide through a QiNiuImage wrapper. The callbacks act only
 * while the tag still equals the URL, so a late result for an earlier bound item is dropped. The
 * second overload also hands DrawPathView a type, two bitmaps and the model before the load
 * starts.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.jq.mz.R;
import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.DrawPathView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import pl.droidsonroids.gif.GifImageView;

@EViewGroup(R.layout.adapter_decorate)
public class DecorateModuleViewHold extends LinearLayout {
    @ViewById(R.id.mDrawPathView)
    DrawPathView mDrawPathView;
    @ViewById(R.id.mGifImageView)
    GifImageView mGifImageView;
    /**
     * Kept for Glide.with and for reading the screen width inside the load callback.
     */
    private Context mContenxt;

    public DecorateModuleViewHold(Context context) {
        super(context);
        mContenxt = context;
    }

    public DecorateModuleViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContenxt = context;
    }

    public void bind(final DecorateModuleListModel item, SelectAreaClickListener selectListener, int position) {

        // Hides the gif view up front, so a reused row shows no gif until the new load proves the
        // URL is a gif.
        mGifImageView.setVisibility(GONE);
        final String pictureUrl = item.getDecorateModulePic();
        // The tag is the identity check used by both callbacks below; rebinding the view to
        // another item changes it and silences the older request.
        mDrawPathView.setTag(R.id.tag_image_url, pictureUrl);
        mGifImageView.setTag(R.id.tag_image_url, pictureUrl);

        final List listModel = item.getModuleMapList();
        SimpleBitmapTarget target = new SimpleBitmapTarget(pictureUrl) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation, String url) {
                // Compares against the current tag rather than the captured pictureUrl, because
                // this view may have been rebound to a different picture while Glide was loading.
                if (url.equals(mDrawPathView.getTag(R.id.tag_image_url))) {
                    mDrawPathView.setVisibility(VISIBLE);
                    mDrawPathView.setImageBitmap(resource, listModel);
                    mDrawPathView.setLayoutPara();
                    // indexOf > 0 matches ".gif" anywhere after the first character, not only as a
                    // suffix; a URL starting with ".gif" does not count.
                    if (url.indexOf(".gif") > 0) {
                        // Height is screen width divided by the bitmap's aspect ratio. For
                        // example, a 1080 px screen and a 750x1500 bitmap give a ratio of 0.5 and
                        // a height of 2160 px.
                        mGifImageView.getLayoutParams().height = (int) (Tool.getScreenWidth(mContenxt) / (resource.getWidth() / (float) resource.getHeight()));
                        mGifImageView.setLayoutParams(mGifImageView.getLayoutParams());
                        // The decoded bitmap only feeds DrawPathView and the sizing above; the
                        // animated content is loaded separately by ImageLoader into the gif view.
                        ImageLoader.loadImage(pictureUrl, mGifImageView);
                        mGifImageView.setVisibility(VISIBLE);
                    } else {
                        mGifImageView.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onFail(Exception e, Drawable errorDrawable, String url) {
                // On failure both views are hidden, but only if the view still shows this URL.
                if (url.equals(mDrawPathView.getTag(R.id.tag_image_url))) {
                    mGifImageView.setVisibility(GONE);
                    mDrawPathView.setVisibility(GONE);
                }
            }

        };
        // Gif URLs keep the source data in Glide's disk cache (SOURCE), while other URLs keep only
        // the transformed result (RESULT).
        if (pictureUrl.indexOf(".gif") > 0) {
            Glide.with(mContenxt).load(new QiNiuImage(pictureUrl)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
        } else {
            Glide.with(mContenxt).load(new QiNiuImage(pictureUrl)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(target);
        }
        mDrawPathView.setOnSelectAreaClickListener(selectListener);
    }

    /**
     * Holds the type last passed to the second bind overload.
     */
    private String type;

    /**
     * Same load-and-check flow as the first overload. DrawPathView gets its type, both bitmaps and
     * the model before the request, so they are in place when the callback hands it the picture.
     */
    public void bind(final DecorateModuleListModel item, SelectAreaClickListener selectListener, int position, String type, Bitmap bitmapOn, Bitmap bitmapNo) {
        this.type = type;
        mGifImageView.setVisibility(GONE);
        final String pictureUrl = item.getDecorateModulePic();
        mDrawPathView.setTag(R.id.tag_image_url, pictureUrl);
        mDrawPathView.setType(type);
        mDrawPathView.setBitmapAlreadyReceived(bitmapOn);
        mDrawPathView.setDecorateModuleListModel(item);
        mDrawPathView.setBitmapNoStock(bitmapNo);
        mGifImageView.setTag(R.id.tag_image_url, pictureUrl);
        final List listModel = item.getModuleMapList();
        SimpleBitmapTarget target = new SimpleBitmapTarget(pictureUrl) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation, String url) {
                // Unlike the first overload, the bitmap is given to DrawPathView before the view
                // is made visible.
                if (url.equals(mDrawPathView.getTag(R.id.tag_image_url))) {
                    mDrawPathView.setImageBitmap(resource, listModel);
                    mDrawPathView.setVisibility(VISIBLE);
                    mDrawPathView.setLayoutPara();
                    if (url.indexOf(".gif") > 0) {
                        mGifImageView.getLayoutParams().height = (int) (Tool.getScreenWidth(mContenxt) / (resource.getWidth() / (float) resource.getHeight()));
                        mGifImageView.setLayoutParams(mGifImageView.getLayoutParams());
                        ImageLoader.loadImage(pictureUrl, mGifImageView);
                        mGifImageView.setVisibility(VISIBLE);
                    } else {
                        mGifImageView.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onFail(Exception e, Drawable errorDrawable, String url) {
                if (url.equals(mDrawPathView.getTag(R.id.tag_image_url))) {
                    mGifImageView.setVisibility(GONE);
                    mDrawPathView.setVisibility(GONE);
                }
            }
        };
        if (pictureUrl.indexOf(".gif") > 0) {
            Glide.with(mContenxt).load(new QiNiuImage(pictureUrl)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
        } else {
            Glide.with(mContenxt).load(new QiNiuImage(pictureUrl)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).into(target);
        }
        mDrawPathView.setOnSelectAreaClickListener(selectListener);
    }
}
