/*
 * Supplies the image pages of a looping RollPagerView from a list of AdBrandListModel entries.
 * setPicture swaps the list and refreshes, getRealCount reports its size, and getView builds one
 * ImageView per page, loads the entry's picture through Glide and sends taps to the
 * SeckillListener. The inner RoundedCornersTransformation is the Glide step that rounds the
 * picture's corners before it is cached and shown.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.jq.mz.R;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.utils.Utils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SvipMeetingPicAdapter extends LoopPagerAdapter {
    /**
     * Starts empty, so getRealCount returns 0 and no page is built before setPicture is called.
     */
    private List<AdBrandListModel> mList = new ArrayList<>();
    private Context mContext;
    private SeckillListener adapterListener;

    public SvipMeetingPicAdapter(RollPagerView viewPager, Context mContext, SeckillListener adapterListener) {
        super(viewPager);
        this.mContext = mContext;
        this.adapterListener = adapterListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up after
     * the next refresh.
     */
    public void setPicture(List<AdBrandListModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // position indexes mList directly, so it must be below getRealCount; the click listener
        // below captures the same position.
        loadBundleImg(mList.get(position).getPic(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.bundleClickListener(mList.get(position));
            }
        });
        return view;
    }

    public void loadBundleImg(String bundlePicUrl, ImageView imageView) {
        // The transformation's getId goes into the cache key, so with RESULT caching the rounded
        // bitmap for this radius is stored and reused.
        Glide.with(imageView.getContext())
                .load(bundlePicUrl)
                .asBitmap().centerCrop()
                .placeholder(R.drawable.defaultmage)
                .transform(new RoundedCornersTransformation(mContext, Utils.dip2px(mContext, 3.0F)))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }

    /**
     * 圆角
     */
    public class RoundedCornersTransformation implements Transformation<Bitmap> {
        private BitmapPool mBitmapPool;
        private int mRadius;

        public RoundedCornersTransformation(Context context, int radius) {
            this(Glide.get(context).getBitmapPool(), radius);
        }

        public RoundedCornersTransformation(BitmapPool pool, int radius) {
            this.mBitmapPool = pool;
            this.mRadius = radius;
        }

        @Override
        public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap source = resource.get();
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
            return BitmapResource.obtain(bitmap, mBitmapPool);
        }

        @Override
        public String getId() {
            return "RoundedTransformation(radius=" + mRadius + ")";
        }
    }
}
