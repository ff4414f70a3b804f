/*
 * Shows a shareable product card with the user's avatar, product image, QR code, name and prices,
 * and lets the user save it to the gallery. Callers fill the card with setSaveView after the
 * dialog is created, since the views are bound in onCreate. The save button draws the cv_share
 * card into a bitmap with loadBitmapFromView, writes it through Tool.saveImageToGallery and
 * broadcasts a media scan. The saved path is kept, so later taps only show the toast.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.ToastUtil;

import java.io.File;

public class ProductSavepicDialog extends Dialog {

    private Context mContext;
    private ImageView iv_head,iv_product,iv_qrcode,tv_back;
    private TextView tv_product_name,tv_sale_money,tv_save;
    private MiddleLineTextView tv_targetprice;
    /**
     * Path of the saved card image; once set, later save taps skip rendering and saving.
     */
    private String localPictureUrl;
    private CardView cv_share;

    public ProductSavepicDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_product_save_pic);
        this.setCanceledOnTouchOutside(true);
        initView();
        tv_save.setOnClickListener(v -> {
            // First tap renders and saves the card; every tap, first or not, ends with the "saved"
            // toast.
            if (TextUtils.isEmpty(localPictureUrl)) {
                Bitmap bitmap = loadBitmapFromView(cv_share);
                localPictureUrl = Tool.saveImageToGallery(bitmap);
                //保存文件后刷新相册
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Builds a file Uri from the saved path and broadcasts a scan request so the
                // gallery lists the new image.
                intent.setData(Uri.fromFile(new File(localPictureUrl)));
                mContext.sendBroadcast(intent);
            }
            ToastUtil.showToast(mContext, "已保存到相册");
        });

        tv_back.setOnClickListener(v -> ProductSavepicDialog.this.dismiss());
    }

    private void initView() {
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_sale_money = (TextView) findViewById(R.id.tv_sale_money);
        tv_save = (TextView) findViewById(R.id.tv_save);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_product = (ImageView) findViewById(R.id.iv_product);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_targetprice = (MiddleLineTextView) findViewById(R.id.tv_targetprice);
        cv_share = (CardView) findViewById(R.id.cv_share);
        tv_back = (ImageView) findViewById(R.id.tv_back);

    }


    public void setSaveView(String img, String productName,  String qrCode,String saleMoney,
                            String targetPrice){
        String headPic = UserSpreManager.getInstance().getUserInfoResponseCache().getPic();
        // No avatar URL gives the default icon; otherwise the avatar is loaded cropped to a
        // circle, with the default icon as fallback.
        if (TextUtils.isEmpty(headPic)){
            iv_head.setImageResource(R.drawable.icon_default);
        }else{
            ImageLoader.loadCircleImage(headPic, iv_head, R.drawable.icon_default);
        }
        // Product image and QR code are loaded by URL; the text fields take the given strings
        // unchanged.
        ImageLoader.loadImage(qrCode,iv_qrcode);
        ImageLoader.loadImage(img,iv_product);
        tv_product_name.setText(productName);
        tv_sale_money.setText(saleMoney);
        tv_targetprice.setText(targetPrice);
    }

    private void layoutView(View v) {
        // Measures the view at exactly the screen width with height capped at 10000 px, then lays
        // it out at its measured size so it can be drawn off screen. The context must be an
        // AppCompatActivity for the cast to work.
        DisplayMetrics dm = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // 指定固定宽度
        int widthspec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels,
                View.MeasureSpec.EXACTLY);
        // 将宽度与屏幕等宽，高度不限制
        int heightspec = View.MeasureSpec.makeMeasureSpec(
                10000, View.MeasureSpec.AT_MOST);
        // 指定view的宽高
        v.layout(0, 0, dm.widthPixels, dm.heightPixels);
        // 将显示的view重新measure
        v.measure(widthspec, heightspec);
        //调整View在屏幕中的位置，默认是（0,0,mesureWidth,mesureHeight）
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * @param v 需要截屏的view
     */
    private Bitmap loadBitmapFromView(View v) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap takes the view's current width and height, so the card must already be laid
        // out; a zero size makes Bitmap.createBitmap throw.
        Canvas canvas = new Canvas(bitmap);
        // Fills the ARGB_8888 bitmap with white first so transparent parts of the card are saved
        // as white rather than transparent.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }
}
