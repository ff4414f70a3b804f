/*
 * Builds a share card with a cover image, a QR code image, a shop name and a description, then
 * tells a ShareWechatListener that the card is ready. bindView sets the texts at once and starts
 * two Glide bitmap loads. Each load's callback sets its own flag and calls shareWechatQrcode only
 * if the other flag is already set, so the call comes from whichever load ends second. The view
 * fields are bound by ShareWechatComment_ and must be set before bindView runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.R;
import com.jq.mz.interfaces.ShareWechatListener;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ToastUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 转发微信朋友圈二维码
 */
@EViewGroup(R.layout.view_share_video_wechat_qrcod)
public class ShareWechatComment extends LinearLayout {

    public ShareWechatComment(Context context) {
        super(context);
    }

    public ShareWechatComment(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.ivVideoCover)
    ImageView ivVideoCover;
    @ViewById(R.id.ivShareQrcode)
    ImageView ivShareQrcode;
    @ViewById(R.id.tvShopName)
    TextView tvShopName;
    @ViewById(R.id.tvShopDes)
    TextView tvShopDes;

    /**
     * Completion flags written by the load callbacks. loadImageLogo tracks the QR code load and
     * loadImageCover the cover load.
     */
    private boolean loadImageLogo = false;
    private boolean loadImageCover = false;

    public void bindView(String cover, String qrcodeUrl, String shopDes, String shopName, final ShareWechatListener shareWechatListener) {
        tvShopName.setText(shopName);
        tvShopDes.setText(shopDes);

        // Target sizes in pixels handed to Glide: 80dp square for the QR code and 315dp square for
        // the cover.
        final int width = Utils.dip2px(getContext(), 80);
        final int coverSize = Utils.dip2px(getContext(), 315);

        //加载封面
        Glide.with(getContext()).load(cover).asBitmap().into(new SimpleTarget<Bitmap>(coverSize, coverSize) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                ivVideoCover.setImageBitmap(bitmap);
                loadImageCover = true;
                if (loadImageLogo) {
                    shareWechatListener.shareWechatQrcode();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed cover still counts as finished, so the card can be shared with no cover
                // image rather than waiting.
                loadImageCover = true;
                if (loadImageLogo) {
                    shareWechatListener.shareWechatQrcode();
                }
            }
        });

        //加载二维码
        Glide.with(getContext()).load(qrcodeUrl).asBitmap().into(new SimpleTarget<Bitmap>(width, width) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ivShareQrcode.setImageBitmap(resource);
                loadImageLogo = true;
                if (loadImageCover) {
                    shareWechatListener.shareWechatQrcode();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On a QR code failure only a toast is shown. loadImageLogo stays false, so this
                // path never leads to shareWechatQrcode.
                ToastUtil.showToast(getContext(), "图片生成失败");
            }
        });
    }
}
