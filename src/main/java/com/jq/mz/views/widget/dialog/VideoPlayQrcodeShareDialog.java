/*
 * Shows a full-screen dialog that previews a video share card with the cover, a code image, the
 * title and the shop name, and offers sharing to WeChat, sharing to WeChat Moments, or saving. The
 * constructor takes qrCodePicture, a local image file path. That path is the image sent in both
 * shares and the file announced to the media scanner on save. Share data arrives separately
 * through setShareData, which stores it and refreshes the views. Both share buttons dismiss the
 * dialog, then do nothing if no share data has been set; tapping the root layout just closes it.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.VideoShareInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoPlayQrcodeShareDialog extends Dialog {

    private RelativeLayout rlShareWechat, rlShareWechatmoments;

    private RelativeLayout rlShareDownload;

    private ImageView ivQrcode;

    private TextView tvShopName;

    private ImageView ivShareQrcode;

    private TextView tvShopDes;

    private Context mContext;

    private VideoShareInfoResponse videoShareInfo;

    /**
     * Filesystem path, used with new File for the scanner broadcast and passed to the Tool share
     * calls as the image to share.
     */
    private String qrCodePicture;

    public VideoPlayQrcodeShareDialog(Context context, String qrCodePicture) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
        this.qrCodePicture = qrCodePicture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_play_share_qrcode);
        // Runs after setContentView and before initView, so the window is centered and sized to
        // full width and height before the views are filled.
        setViewLocation();
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        rlShareWechat = (RelativeLayout) findViewById(R.id.rlShareWechat);
        rlShareWechatmoments = (RelativeLayout) findViewById(R.id.rlShareWechatmoments);
        rlShareDownload = (RelativeLayout) findViewById(R.id.rlShareQrcode);
        ivQrcode = (ImageView) findViewById(R.id.ivQrcode);
        tvShopName = (TextView) findViewById(R.id.tvShopName);
        ivShareQrcode = (ImageView) findViewById(R.id.ivShareQrcode);
        tvShopDes = (TextView) findViewById(R.id.tvShopDes);

        // Fills the views from videoShareInfo if setShareData ran earlier; otherwise they keep the
        // layout's defaults until setShareData is called.
        setView();

        findViewById(R.id.rlRoot).setOnClickListener(v -> {
            dismiss();
        });

        rlShareWechat.setOnClickListener(v -> {
            // Dismisses first, so the dialog closes even when there is no share data to send.
            dismiss();
            if (videoShareInfo == null) {
                return;
            }
            Tool.shareWechat("", videoShareInfo.getWebpageUrl(), "", qrCodePicture);
        });

        rlShareWechatmoments.setOnClickListener(v -> {
            dismiss();
            if (videoShareInfo == null) {
                return;
            }
            Tool.shareWechatMoments("", videoShareInfo.getWebpageUrl(), "", qrCodePicture);
        });

        rlShareDownload.setOnClickListener(v -> {
            // Writes no file itself; it asks the media scanner to index the existing file at
            // qrCodePicture so the gallery can list it, then shows the saved toast.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(qrCodePicture)));
            mContext.sendBroadcast(intent);
            ToastUtil.showToast(mContext, "已保存到相册");
        });


    }

    //填充分享信息（封面、小程序码、标题和店铺名）
    private void setView() {
        // The null check lets this run from onCreate before any share data has been set.
        if (videoShareInfo != null) {
            ImageLoader.loadImage(videoShareInfo.getVideoCover(), ivQrcode);
            ImageLoader.loadImage(videoShareInfo.getSmallProceduresCode(), ivShareQrcode);
            tvShopName.setText(videoShareInfo.getVideoTitle());
            tvShopDes.setText(videoShareInfo.getShopName());
        }
    }

    /**
     * Opens the path as a stream that try-with-resources closes, and returns null when the file
     * cannot be opened or read; BitmapFactory.decodeStream also returns null for data it cannot
     * decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    private void setViewLocation() {
        // The cast below requires the dialog to be built with an AppCompatActivity context; any
        // other context throws ClassCastException here.
        DisplayMetrics metric = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;//设置位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽

        params.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高
        // Applies the changed attributes to the window so the centered, match-parent size takes
        // effect.
        this.onWindowAttributesChanged(params);
    }

    /**
     * Can be called after the dialog has been created to replace the share data and redraw the
     * card.
     */
    public void setShareData(VideoShareInfoResponse videoShareInfo) {
        this.videoShareInfo = videoShareInfo;
        setView();
    }
}
