/*
 * Shows a bottom sheet with three share actions for the video set through setShareData: WeChat
 * mini-program, WeChat moments and a QR-code picture. Each action dismisses the sheet, builds an
 * off-screen card view, binds the share data to it and passes this dialog as its
 * ShareWechatListener. The callbacks shareWechatMiniprogram and shareWechatQrcode then size the
 * card to the screen width, draw it onto a white bitmap and save it. They either share the saved
 * picture or hand its path to the VideoplayClickListener. The moments and QR actions share one
 * card field and the toWechatComment flag, which tells shareWechatQrcode which of the two started
 * the render, and QR pictures are cached per video id.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.ShareWechatComment;
import com.jq.mz.adapters.viewholder.ShareWechatComment_;
import com.jq.mz.adapters.viewholder.ShareWechatMiniView;
import com.jq.mz.adapters.viewholder.ShareWechatMiniView_;
import com.jq.mz.interfaces.ShareWechatListener;
import com.jq.mz.interfaces.VideoplayClickListener;
import com.jq.mz.network.models.responses.VideoShareInfoResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.Tool;

import java.util.HashMap;

/**
 * 正在观看视频页面分享
 */
public class VideoPlayShareDialog extends Dialog implements ShareWechatListener {
    /**
     * Cast to AppCompatActivity in layoutView, so the dialog must be built
     * with an activity of that type.
     */
    private Context mContext;

    /**
     * Card views built by the button handlers. Each callback renders its card once and then clears
     * the field, so a repeated callback does nothing until a button builds a new card.
     */
    private ShareWechatMiniView shareWechatMiniView;
    private ShareWechatComment shareWechatComment;

    /**
     * Rendered picture paths keyed by video id. Only shareWechatQrcode calls that came from the
     * QR button fill it.
     */
    private HashMap<Integer, String> hashQrcodePictureUrl = new HashMap<>();
    /**
     * Set through setShareData; while it is null, every share button only dismisses the sheet.
     */
    private VideoShareInfoResponse videoShareInfo;

    private RelativeLayout rlShareWechat, rlShareWechatmoments, rlShareQrcode;
    private TextView tvCancleShare;

    private VideoplayClickListener videoplayClickListener;

    /**
     * 是否是分享到微信或朋友圈
     * true分享到微信 或者朋友圈，false 是生成二维码分享
     */
    private boolean toWechatComment = true;

    /**
     * videoplayClickListener is where QR-code picture paths are delivered, both cached and freshly
     * rendered ones.
     */
    public VideoPlayShareDialog(Context context, VideoplayClickListener videoplayClickListener) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        this.videoplayClickListener = videoplayClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_play_share);

        setViewLocation();
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        /*取消*/
        tvCancleShare = (TextView) findViewById(R.id.tvCancleShare);
        /*微信*/
        rlShareWechat = (RelativeLayout) findViewById(R.id.rlShareWechat);
        /*微信朋友圈*/
        rlShareWechatmoments = (RelativeLayout) findViewById(R.id.rlShareWechatmoments);
        /*下载二维码*/
        rlShareQrcode = (RelativeLayout) findViewById(R.id.rlShareQrcode);

        tvCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //微信
        rlShareWechat.setOnClickListener(view -> {

            // Dismissing comes before the null check, so a tap always closes the sheet even when
            // there is no share data.
            dismiss();

            if (null == videoShareInfo) return;

            // shareWechatMiniprogram is the only method that reads shareWechatMiniView; this
            // action leaves toWechatComment unchanged.
            shareWechatMiniView = ShareWechatMiniView_.build(mContext);
            //显示对象赋值
            shareWechatMiniView.bindView(videoShareInfo.getVideoCover(), videoShareInfo.getShopLogo(),
                    videoShareInfo.getShopName(), videoShareInfo.getCommentCountDisplayName(),
                    videoShareInfo.getLikeCountDisplayName(), this);
        });

        //微信朋友圈
        rlShareWechatmoments.setOnClickListener(view -> {
            dismiss();

            if (null == videoShareInfo) return;

            // true makes shareWechatQrcode share the rendered card to moments instead of caching
            // it as a QR picture.
            toWechatComment = true;
            shareWechatComment = ShareWechatComment_.build(mContext);
            //显示对象赋值 // videoTitle
            shareWechatComment.bindView(videoShareInfo.getVideoCover(), videoShareInfo.getSmallProceduresCode(),
                    videoShareInfo.getShopName(), videoShareInfo.getVideoTitle(), this);
        });

        //下载二维码
        rlShareQrcode.setOnClickListener(view -> {
            dismiss();

            if (null == videoShareInfo) return;

            // false routes the next shareWechatQrcode call to the QR path, where the picture is
            // cached under the video id and passed to the listener.
            toWechatComment = false;

            // A video that already has a rendered QR picture reuses its saved path. For example,
            // tapping QR twice for video 42 renders once, and the second tap goes straight to
            // showQrcodeDialog.
            if (hashQrcodePictureUrl.containsKey(videoShareInfo.getVideoId())) {
                if (null != videoplayClickListener) {
                    videoplayClickListener.showQrcodeDialog(hashQrcodePictureUrl.get(videoShareInfo.getVideoId()), videoShareInfo);
                }
            } else {
                // Same card type as the moments action, but bound with the description instead of
                // the title.
                shareWechatComment = ShareWechatComment_.build(mContext);
                //显示对象赋值 // description
                shareWechatComment.bindView(videoShareInfo.getVideoCover(), videoShareInfo.getSmallProceduresCode(),
                        videoShareInfo.getShopName(), videoShareInfo.getDescription(), this);
            }
        });
    }

    /*底部显示*/
    private void setViewLocation() {
        // Window attributes are changed in place and then reapplied; the sheet sits at the bottom.
        WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        p.x = 0;
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
    }

    /**
     * 设置视频分享信息
     *
     * @param videoShareInfo
     */
    public void setShareData(VideoShareInfoResponse videoShareInfo) {
        // Replacing the data does not clear the QR cache; cached pictures stay keyed by their
        // video id.
        this.videoShareInfo = videoShareInfo;
    }

    /**
     * 截图前布局
     *
     * @param view
     */
    private void layoutView(View view, boolean isSquare) {
        // Gives a detached card a size so it can be drawn. Width is the screen width, and height
        // is capped at the screen height, or at 4/5 of the width for the square card; for example,
        // 1080 px wide gives at most 864 px.
        DisplayMetrics dm = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (isSquare) {//高度限制为宽度的4/5
            screenHeight = screenWidth * 4 / 5;
        }
        // First a layout at the full bounds, then a measure with width EXACTLY and height AT_MOST,
        // so the card keeps the screen width and is as tall as its content up to the cap. The
        // final layout uses the measured size.
        view.layout(0, 0, screenWidth, screenHeight);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 微信 朋友圈 保存本地 view转bitmap
     *
     * @param view
     */
    private Bitmap loadBitmapFromView(View view) {
        // The size comes from the earlier layoutView call. Without it a detached view reports 0,
        // and Bitmap.createBitmap throws for a zero width or height.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        /**如果不设置canvas画布为白色，则生成透明*/
        c.drawColor(Color.WHITE);

        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    /*分享微信小程序*/
    @Override
    public void shareWechatMiniprogram() {
        // Returns when no card is pending, such as on a repeated callback after the field was
        // cleared.
        if (null == shareWechatMiniView) return;

        // true selects the 4/5-of-width height cap for the mini-program picture.
        layoutView(shareWechatMiniView, true);
        // The bitmap is saved, and the path returned by the saving and scaling helpers becomes the
        // share picture.
        String picturePath = FileUtil.scaleFile(Tool.saveImageToGallery(loadBitmapFromView(shareWechatMiniView)));

        shareWechatMiniView = null;
        //小程序分享
        Tool.shareWechatMiniprogram(videoShareInfo.getVideoTitle(), videoShareInfo.getWebpageUrl(),
                "", videoShareInfo.getOriginalId(), videoShareInfo.getWxPath(), videoShareInfo.getXcxShareType(), picturePath);
    }

    /*分享微信朋友圈 或者显示二维码图片*/
    @Override
    public void shareWechatQrcode() {
        if (null == shareWechatComment) return;

        // false keeps the full screen height as the cap.
        layoutView(shareWechatComment, false);
        String picturePath = FileUtil.scaleFile(Tool.saveImageToGallery(loadBitmapFromView(shareWechatComment)));
        //存放所有生成二维码图片
        if (!toWechatComment) {
            hashQrcodePictureUrl.put(videoShareInfo.getVideoId(), picturePath);
        }
        shareWechatComment = null;
        if (toWechatComment) {
            //朋友圈分享
            Tool.shareWechatMoments(videoShareInfo.getVideoTitle(), videoShareInfo.getWebpageUrl(), "", picturePath);
        } else {
            videoplayClickListener.showQrcodeDialog(picturePath, videoShareInfo);
        }
    }
}
