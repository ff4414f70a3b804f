/*
 * A help card for sharing a product as a mini program. It shows a formatted price and a product
 * picture, and reports through ShareWechatHelpListener whether the picture download worked. Its
 * two views are bound by ShareWechatMiniHelpView_, so bindView must run on a built or inflated
 * instance.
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
import com.jq.mz.interfaces.ShareWechatHelpListener;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 分享 sku 小程序 浏览 使用帮助
 */
@EViewGroup(R.layout.view_share_help_wechat_mini)
public class ShareWechatMiniHelpView extends LinearLayout {

    public ShareWechatMiniHelpView(Context context) {
        super(context);
    }

    public ShareWechatMiniHelpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.img_product_pic)
    ImageView img_product_pic;
    @ViewById(R.id.tv_product_price)
    TextView tv_product_price;


    public void bindView(String price, String url, final ShareWechatHelpListener shareWechatListener) {
        // The price goes through Tool.formatPrice with 2 as its second argument, and a yuan sign
        // is put in front.
        tv_product_price.setText("¥" + Tool.formatPrice(price, 2));

        //加载封面
        Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                img_product_pic.setImageBitmap(resource);
                if (shareWechatListener != null) {
                    // Sent only after the bitmap is on the image view, so the listener can capture
                    // the finished card.
                    shareWechatListener.downPicSuccess();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (shareWechatListener != null) {
                    // The image view keeps whatever it showed before, and the caller decides what
                    // to do on failure.
                    shareWechatListener.downPicFail();
                }
            }
        });
    }
}
