/*
 * Builds a mini-program share card with a cover, a circular merchant logo and three texts, then
 * tells a ShareWechatListener when the card is ready. bindView sets the texts at once and starts
 * two Glide bitmap loads. Each success or failure callback sets its own flag and calls
 * shareWechatMiniprogram only if the other load has already ended, so the call comes from
 * whichever load ends second. A cover that loads also resizes the root area to the screen width's
 * proportions. The view fields are bound by a subclass that inflates the layout, and bindView
 * needs them set.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.R;
import com.jq.mz.interfaces.ShareWechatListener;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 转发微信朋友圈小程序码
 */
@EViewGroup(R.layout.view_share_video_wechat_mini)
public class ShareWechatMiniView extends LinearLayout {

    public ShareWechatMiniView(Context context) {
        super(context);
    }

    public ShareWechatMiniView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.ivVideoCover)
    ImageView ivVideoCover;
    @ViewById(R.id.ivVideoCoverPlay)
    ImageView ivVideoCoverPlay;
    @ViewById(R.id.ivMechatLogo)
    ImageView ivMechatLogo;
    @ViewById(R.id.tvMechatName)
    TextView tvMechatName;
    @ViewById(R.id.tvMsg)
    TextView tvMsg;
    @ViewById(R.id.tvZan)
    TextView tvZan;
    @ViewById(R.id.rlroot)
    RelativeLayout rlroot;

    /**
     * Set by the load callbacks whether each load succeeds or fails, and checked by the other
     * load's callback to decide which one triggers the share.
     */
    private boolean loadImageLogo = false;
    private boolean loadImageCover = false;

    public void bindView(String cover, String mechatLogo, String mechatName, String msg, String zan, final ShareWechatListener shareWechatListener) {
        tvMechatName.setText(mechatName);
        tvMsg.setText(msg);
        tvZan.setText(zan);

        // The logo is requested as a square 19dp bitmap, converted to pixels.
        final int logoSize = Utils.dip2px(getContext(), 19);

        //加载封面
        Glide.with(getContext()).load(cover).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // cover area height is 4/5 of the screen width
                int heightNew = Tool.getScreenWidth(getContext()) * 4 / 5;
                // The multiply comes before the divide in integer math: a 1080-pixel screen gives
                // 864, and a 1079-pixel one gives 863 (4316 / 5 truncated). LayoutParams here is
                // LinearLayout.LayoutParams, so the cast holds only while rlroot's parent is a
                // LinearLayout. The root is resized only on success, so a failed cover leaves its
                // layout height unchanged.
                LayoutParams layoutParams = (LayoutParams) rlroot.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = heightNew;
                rlroot.setLayoutParams(layoutParams);

                ivVideoCover.setImageBitmap(bitmap);
                loadImageCover = true;
                if (loadImageLogo) {
                    shareWechatListener.shareWechatMiniprogram();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed cover still counts as finished, so the share is not held back by a
                // missing cover.
                loadImageCover = true;
                if (loadImageLogo) {
                    shareWechatListener.shareWechatMiniprogram();
                }
            }
        });

        //加载logo
        Glide.with(getContext()).load(mechatLogo).asBitmap().into(new SimpleTarget<Bitmap>(logoSize, logoSize) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Crops the square bitmap to a circle without changing the bitmap itself.
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                roundedBitmapDrawable.setCircular(true);//方形转圆形图片
                ivMechatLogo.setImageDrawable(roundedBitmapDrawable);
                loadImageLogo = true;
                if (loadImageCover) {
                    shareWechatListener.shareWechatMiniprogram();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed logo falls back to shop_default_logo and still counts as finished, so
                // on every path through these callbacks the share call comes once both loads have
                // ended.
                ivMechatLogo.setImageResource(R.drawable.shop_default_logo);
                loadImageLogo = true;
                if (loadImageCover) {
                    shareWechatListener.shareWechatMiniprogram();
                }
            }
        });
    }
}
