/*
 * Wraps Glide calls for the app's pictures: each public method builds a Glide request for a URL,
 * file or resource and sends the result to an ImageView, to a view background or to a listener.
 * Circle, rounded-corner and blur effects come from three nested BitmapTransformation subclasses.
 * These draw onto a new ARGB_8888 bitmap through the shared shaderPaint and strokePaint helpers.
 * Their getId strings go into Glide's cache keys, so each field that changes the output appears in
 * them. registerQiNiuImage has to run on the Glide instance before QiNiuImage models can be
 * loaded.
 */
package com.jq.mz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.R;
import com.jq.mz.interfaces.ImageLoadListener;
import com.jq.mz.models.QiNiuImage;

import java.io.File;
import java.io.InputStream;

/**
 * Picture loading through Glide: plain, circle, rounded corners, blurred and as view backgrounds.
 */
public class ImageLoader {

    /**
     * Placeholder used by the overloads that take none.
     */
    private static final int DEFAULT = R.drawable.defaultmage;

    /** Lets Glide load QiNiuImage models (by their picture url). */
    public static void registerQiNiuImage(Context context) {
        // The factory builds a BaseGlideUrlLoader whose getUrl ignores the requested width and
        // height and returns the model's picture URL, so QiNiuImage objects download like plain
        // URL strings.
        Glide.get(context).register(QiNiuImage.class, InputStream.class, new ModelLoaderFactory<QiNiuImage, InputStream>() {
            @Override
            public ModelLoader<QiNiuImage, InputStream> build(Context c, GenericLoaderFactory factories) {
                return new BaseGlideUrlLoader<QiNiuImage>(c) {
                    @Override
                    protected String getUrl(QiNiuImage model, int width, int height) {
                        return model.getImageUrl();
                    }
                };
            }

            // The factory holds no resources, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }

    // ---------------- network pictures ----------------

    public static void loadImage(String url, ImageView view) {
        loadImage(url, view, DEFAULT);
    }

    public static void loadImage(String url, ImageView view, int placeholder) {
        // The same resource serves as placeholder and error picture, so a failed load keeps
        // showing it.
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loaded at width x height pixels; listener (may be null) hears the result. */
    public static void loadImage(String url, ImageView view, RequestListener<String, GlideDrawable> listener, int width, int height) {
        // override fixes the decode size in pixels, whatever the view's size is.
        Glide.with(view.getContext()).load(url).placeholder(DEFAULT).override(width, height).listener(listener).into(view);
    }

    /** Circle picture with a ring of borderWidth pixels in borderColor. */
    public static void loadImage(String url, ImageView view, int placeholder, int borderWidth, int borderColor) {
        Context context = view.getContext();
        // The transformation draws with bitmaps from Glide's pool; border has to be set before the
        // request starts, because getId, and so the cache key, reads it.
        CropCircleTransformation circle = new CropCircleTransformation(Glide.get(context).getBitmapPool());
        circle.border(borderWidth, borderColor);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).bitmapTransform(circle).into(view);
    }

    /** withPlaceholder false shows nothing until the picture arrives. */
    public static void loadImage(String url, ImageView view, boolean withPlaceholder) {
        if (withPlaceholder) {
            loadImage(url, view);
        } else {
            // No placeholder and no error picture are set on this path.
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /** Loads the picture as a bitmap and hands it to the listener (onFail when it cannot). */
    public static void loadImage(View view, String url, ImageLoadListener listener) {
        // The listener must not be null, since both callbacks call it without a check;
        // SimpleTarget asks for the original size, so large pictures decode at full resolution.
        Glide.with(view.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                listener.onFail();
            }
        });
    }

    /**
     * Passes everything unchanged to loadImage(url, view, placeholder), as do loadImageWithDefault
     * and loadShopLogoImage below.
     */
    public static void loadImage4defaultmage(String url, ImageView view, int placeholder) {
        loadImage(url, view, placeholder);
    }

    public static void loadImageWithDefault(String url, ImageView view, int placeholder) {
        loadImage(url, view, placeholder);
    }

    public static void loadShopLogoImage(String url, ImageView view, int placeholder) {
        loadImage(url, view, placeholder);
    }

    /** Keeps decoded pictures in memory and disk caches, both sizes. */
    public static void loadImageWithMemoryCache(String url, ImageView view, RequestListener<String, GlideDrawable> listener) {
        // DiskCacheStrategy.ALL stores both the original download and the transformed result on
        // disk, so later requests at other sizes skip the network.
        Glide.with(view.getContext()).load(url).placeholder(DEFAULT).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener).into(view);
    }

    /** Shown at its own aspect ratio: the view's height follows its width. */
    public static void loadImageAuto(String url, ImageView view) {
        // adjustViewBounds lets the ImageView resize to the drawable's aspect ratio when one of
        // its dimensions is wrap_content.
        view.setAdjustViewBounds(true);
        Glide.with(view.getContext()).load(url).placeholder(DEFAULT).into(view);
    }

    /** Screen-wide picture whose height follows its aspect ratio (product detail pictures). */
    public static void loadImageAutoFixedScreenWidthProductDetail(String url, ImageView view) {
        Glide.with(view.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = Tool.getScreenWidth(view.getContext());
                view.getLayoutParams().width = width;
                // Example: an 800x1200 bitmap on a 1080px-wide screen gets height 1080*1200/800 =
                // 1620. The multiplication comes before the division so the ratio is not truncated
                // to an integer.
                view.getLayoutParams().height = width * resource.getHeight() / resource.getWidth();
                // Setting the params object again calls requestLayout; changing its fields alone
                // would not lay the view out again.
                view.setLayoutParams(view.getLayoutParams());
                view.setImageBitmap(resource);
            }
        });
    }

    public static void loadCircleImage(String url, ImageView view) {
        loadCircleImage(url, view, DEFAULT);
    }

    public static void loadCircleImage(String url, ImageView view, int placeholder) {
        // A border width of 0 skips the ring, so this is a plain circle crop.
        loadImage(url, view, placeholder, 0, 0);
    }

    /** Circle picture, with a 1dp ring of borderColor when withBorder. */
    public static void loadCircleImageView(String url, ImageView view, boolean withBorder, int borderColor, int placeholder) {
        // withBorder false passes width 0, which skips the ring, so borderColor has no effect
        // then.
        loadImage(url, view, placeholder, withBorder ? Utils.dip2px(view.getContext(), 1) : 0, borderColor);
    }

    /** Centre-cropped with radiusDp corners. */
    public static void loadImageRadio(String url, ImageView view, int radiusDp, int placeholder) {
        Context context = view.getContext();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        // CenterCrop runs first, so the corners are cut from the cropped bitmap that fills the
        // view; in the other order the rounded corners could be cropped away.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(pool), new CornersTransformation(pool, Utils.dip2px(context, radiusDp), true, true, true, true))
                .into(view);
    }

    /** Banner picture. */
    public static void loadBundleImg(String url, ImageView view) {
        loadBundleImg(url, view, 0);
    }

    /** Banner picture with cornerDp rounded corners (none for 0). */
    public static void loadBundleImg(String url, ImageView view, int cornerDp) {
        // A cornerDp of 0 or less takes the plain centre-crop path, which has no error picture.
        if (cornerDp <= 0) {
            Glide.with(view.getContext()).load(url).placeholder(DEFAULT).centerCrop().into(view);
        } else {
            loadImageRadio(url, view, cornerDp, DEFAULT);
        }
    }

    /** Rounds only the chosen corners (top-left, top-right, bottom-left, bottom-right) by radiusDp. */
    public static void loadPartBundleImg(String url, ImageView view, boolean tl, boolean tr, boolean bl, boolean br, int radiusDp) {
        Context context = view.getContext();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        // Only the corners whose flag is true get radiusDp, converted to pixels; the others stay
        // square.
        Glide.with(context).load(url).placeholder(DEFAULT)
                .bitmapTransform(new CenterCrop(pool), new CornersTransformation(pool, Utils.dip2px(context, radiusDp), tl, tr, bl, br))
                .into(view);
    }

    /** Rounded picture of the given size with a border of borderColor. */
    public static void loadGlideRoundCornersTransWithBorder(ImageView view, String url, int borderWidth, int radius, int placeholder,
                                                             int borderColor, int width, int height) {
        BitmapPool pool = Glide.get(view.getContext()).getBitmapPool();
        // Here radius and borderWidth are used directly as pixels, unlike the dp arguments of the
        // other rounded-corner loaders.
        CornersTransformation corners = new CornersTransformation(pool, radius, true, true, true, true);
        corners.border(borderWidth, borderColor);
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).override(width, height)
                .bitmapTransform(new CenterCrop(pool), corners).into(view);
    }

    /** Blurred picture: scaled down by sampling, then box-blurred with the given radius. */
    public static void loadImageBlur(String url, ImageView view, int placeholder, int radius, int sampling) {
        Context context = view.getContext();
        // radius is given in pixels of the full picture; the transformation divides it by sampling
        // along with the size.
        Glide.with(context).load(url).placeholder(placeholder)
                .bitmapTransform(new BlurTransformation(Glide.get(context).getBitmapPool(), radius, sampling)).into(view);
    }

    /** Loads the picture as the view's background (placeholder background meanwhile). */
    public static void loadRealBackresouse(String url, View view, int placeholder) {
        // The placeholder background is set at once and replaced only when loading succeeds, so a
        // failed load leaves it showing.
        view.setBackgroundResource(placeholder);
        loadRealBackresouse(url, view);
    }

    public static void loadRealBackresouse(String url, View view) {
        Glide.with(view.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Building the BitmapDrawable with the view's Resources gives it the screen
                // density, so the bitmap is not rescaled as if it had default density.
                view.setBackground(new BitmapDrawable(view.getResources(), resource));
            }
        });
    }

    // ---------------- local pictures ----------------

    public static void loadLocalImage(File file, ImageView view) {
        Glide.with(view.getContext()).load(file).into(view);
    }

    /** Local picture as the view's background; the colour is used until it loads or when it fails. */
    public static void loadLocalImage(File file, View view, int color) {
        // The colour stays when loading fails, since only success replaces the background.
        view.setBackgroundColor(color);
        Glide.with(view.getContext()).load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                view.setBackground(new BitmapDrawable(view.getResources(), resource));
            }
        });
    }

    /** Home top picture shown centre-cropped, on the colour until it loads. */
    public static void loadLocalImageHome(File file, ImageView view, int color) {
        view.setBackgroundColor(color);
        // The colour is the view's background, so it shows behind the picture; centerCrop makes
        // the picture fill the view.
        Glide.with(view.getContext()).load(file).centerCrop().into(view);
    }

    public static void loadLocalImage4Circle(Context context, File file, ImageView view) {
        // The request is tied to the lifecycle of the given context rather than the view's
        // context.
        Glide.with(context).load(file).bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(view);
    }

    public static void loadResourceImage(int resId, ImageView view) {
        Glide.with(view.getContext()).load(resId).into(view);
    }

    public static void loadResourceImage(int resId, ImageView view, int radiusDp) {
        Context context = view.getContext();
        // The same all-corner rounding as loadImageRadio, but with no crop step, so the corners
        // are cut from the bitmap as decoded.
        Glide.with(context).load(resId).bitmapTransform(new CornersTransformation(Glide.get(context).getBitmapPool(), Utils.dip2px(context, radiusDp), true, true, true, true))
                .into(view);
    }

    // ---------------- transformations ----------------

    /** Crops the picture to a centred circle, optionally with a ring. */
    public static class CropCircleTransformation extends BitmapTransformation {

        /**
         * Ring settings, 0 by default (no ring); set through border before the request starts.
         */
        private int borderWidth;
        private int borderColor;

        public CropCircleTransformation(BitmapPool pool) {
            super(pool);
        }

        void border(int width, int color) {
            borderWidth = width;
            borderColor = color;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The diameter is the shorter side, and the shader is shifted by half the size
            // difference so the middle of the picture lands in the circle. Example: 400x300 gives
            // size 300, dx=(300-400)/2=-50 and dy=0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = shaderPaint(toTransform, (size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderWidth > 0) {
                // A stroke is centred on its path, so radius r - borderWidth/2 keeps the whole
                // ring inside the bitmap; for example r=150 and borderWidth=4 stroke from 146 to
                // 150.
                canvas.drawCircle(r, r, r - borderWidth / 2f, strokePaint(borderWidth, borderColor));
            }
            // outWidth and outHeight are not used; the result's size follows the source's shorter
            // side.
            return result;
        }

        @Override
        public String getId() {
            // Ring width and colour are part of the id, so circles that differ only in their ring
            // never share a cached result.
            return "CropCircle" + borderWidth + "_" + borderColor;
        }
    }

    /** Rounds the chosen corners, optionally with a border. */
    static class CornersTransformation extends BitmapTransformation {

        /**
         * radius is in pixels, and each flag turns on rounding for one corner.
         */
        private final int radius;
        private final boolean tl, tr, bl, br;
        private int borderWidth;
        private int borderColor;

        CornersTransformation(BitmapPool pool, int radius, boolean tl, boolean tr, boolean bl, boolean br) {
            super(pool);
            this.radius = radius;
            this.tl = tl;
            this.tr = tr;
            this.bl = bl;
            this.br = br;
        }

        void border(int width, int color) {
            borderWidth = width;
            borderColor = color;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // Path.addRoundRect takes x/y radius pairs clockwise from top-left (top-left,
            // top-right, bottom-right, bottom-left), which is why br comes before bl.
            float[] radii = {tl ? radius : 0, tl ? radius : 0, tr ? radius : 0, tr ? radius : 0,
                    br ? radius : 0, br ? radius : 0, bl ? radius : 0, bl ? radius : 0};
            Path path = new Path();
            // The rect is inset by half the border so the centred stroke stays inside the bitmap;
            // with no border the inset is 0 and the rect covers the whole bitmap.
            float inset = borderWidth / 2f;
            path.addRoundRect(new RectF(inset, inset, w - inset, h - inset), radii, Path.Direction.CW);
            // Filling the path with the picture shader paints only inside the rounded shape, so
            // the cut corners stay transparent in the ARGB_8888 result.
            canvas.drawPath(path, shaderPaint(toTransform, 0, 0));
            if (borderWidth > 0) {
                canvas.drawPath(path, strokePaint(borderWidth, borderColor));
            }
            return result;
        }

        @Override
        public String getId() {
            // The flags join as "true"/"false" text; radius 12 with all corners and no border
            // gives "Corners12truetruetruetrue0_0".
            return "Corners" + radius + tl + tr + bl + br + borderWidth + "_" + borderColor;
        }
    }

    /** Scales down by sampling and box-blurs the pixels. */
    static class BlurTransformation extends BitmapTransformation {

        private final int radius;
        private final int sampling;

        BlurTransformation(BitmapPool pool, int radius, int sampling) {
            super(pool);
            this.radius = radius;
            // A sampling below 1 is raised to 1, so transform never divides by zero.
            this.sampling = Math.max(sampling, 1);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Each side is divided by sampling but kept at 1 pixel or more. Example: 1000x600 with
            // sampling 4 blurs a 250x150 bitmap, and radius 20 becomes 20/4=5 there.
            int w = Math.max(toTransform.getWidth() / sampling, 1);
            int h = Math.max(toTransform.getHeight() / sampling, 1);
            // copy returns a mutable ARGB_8888 bitmap, which setPixels needs.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int r = Math.max(1, radius / sampling);
            // A horizontal pass followed by a vertical one averages over a (2r+1)x(2r+1) square
            // away from the edges.
            boxBlur(pixels, w, h, r, true);
            boxBlur(pixels, w, h, r, false);
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            // The result stays at the reduced size; the ImageView scales it up when it draws.
            return small;
        }

        /** One pass of a running-sum box blur along rows (horizontal) or columns. */
        private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
            // lines counts rows for a horizontal pass and columns for a vertical one; len is the
            // length of each line.
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            int[] out = new int[len];
            for (int line = 0; line < lines; line++) {
                // The channel sums are long, and count holds the number of pixels in the window,
                // so at the edges the average divides by the real window size instead of padding.
                long a = 0, red = 0, g = 0, b = 0;
                int count = 0;
                // i runs from -r to len+r-1: index i+r enters the window and i-r-1 leaves it, so
                // at each output i the sums cover max(0,i-r)..min(len-1,i+r). Example with r=1 and
                // len=3: at i=0 the window is {0,1}, at i=1 it is {0,1,2} and at i=2 it is {1,2}.
                for (int i = -r; i < len + r; i++) {
                    int add = i + r;
                    if (add < len) {
                        int c = px[horizontal ? line * w + add : add * w + line];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        count++;
                    }
                    int drop = i - r - 1;
                    if (drop >= 0) {
                        int c = px[horizontal ? line * w + drop : drop * w + line];
                        a -= c >>> 24;
                        red -= (c >> 16) & 0xff;
                        g -= (c >> 8) & 0xff;
                        b -= c & 0xff;
                        count--;
                    }
                    if (i >= 0 && i < len) {
                        // Each channel average is in 0–255, so shifting the averages back into
                        // place rebuilds the ARGB int; alpha is averaged like the colours.
                        out[i] = (int) ((a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count));
                    }
                }
                // Results collect in out and are copied back only after the whole line, because
                // the window still reads original values on both sides of i.
                for (int i = 0; i < len; i++) {
                    px[horizontal ? line * w + i : i * w + line] = out[i];
                }
            }
        }

        @Override
        public String getId() {
            return "Blur" + radius + "_" + sampling;
        }
    }

    /**
     * CLAMP repeats the edge pixels beyond the bitmap; the translation lets the circle crop shift
     * the picture and is skipped when both offsets are 0.
     */
    private static Paint shaderPaint(Bitmap source, float dx, float dy) {
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (dx != 0 || dy != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
        }
        // Anti-aliasing smooths the curved edges of circles and rounded corners.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        return paint;
    }

    private static Paint strokePaint(int width, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke style draws only the outline, centred on the path, at the given width in pixels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        return paint;
    }
}
