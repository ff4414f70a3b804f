/*
 * Builds a shareable card for either a product or a red-packet game, chosen by the "fromType"
 * extra, and can save that card to the gallery as an image. For a product, getSharePara first asks
 * the server for a QR code picture. setSaveView then fills the avatar, QR code, product image,
 * name and prices. If the request or the QR image load fails, the screen returns result code 20111
 * with "reviewShare" set to true and closes. For a red packet, every image path comes straight
 * from the extras or the cached user info. Saving draws the cv_share card into a bitmap and
 * records the gallery path in localPictureUrl. On destroy, a sticky RedBagsRainEvent is posted and
 * RedBagRainService is started while the app is in the foreground.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.ProductXcxQrcodeRequest;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.ToastUtil;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are only filled once the layout is set, so they must not be read before
 * afterView runs.
 */
@EActivity(R.layout.activity_product_shsare)
public class ShareLoadBitmapActivity extends BaseActivity {

    @ViewById(R.id.tv_back)
    ImageView tv_back;


    @ViewById(R.id.tv_title)
    TextView tv_title;

    @ViewById(R.id.iv_head)
    ImageView iv_head;

    @ViewById(R.id.tv_user_title)
    TextView tv_user_title;

    @ViewById(R.id.tv_sale_money)
    TextView tv_sale_money;

    @ViewById(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @ViewById(R.id.iv_product)
    ImageView iv_product;

    @ViewById(R.id.tv_qrcode_text)
    TextView tv_qrcode_text;

    @ViewById(R.id.tv_product_name)
    TextView tv_product_name;

    @ViewById(R.id.tv_sale_money_des)
    TextView tv_sale_money_des;

    @ViewById(R.id.cv_share)
    CardView cv_share;

    @ViewById(R.id.tv_share_content)
    TextView tv_share_content;

    @ViewById(R.id.tv_targetprice)
    MiddleLineTextView tv_targetprice;

    /**
     * Expected values of the "fromType" extra. Any other value, including the default 0, skips
     * both branches, so only the back button gets wired.
     */
    public static int ACTIVITY_TYPE_PRODUCT=1001;

    public static int ACTIVITY_TYPE_REDPACKET=1002;
    @AfterViews
    void afterView() {

        // Above KitKat, the translucent flag is cleared and the content is laid out under a
        // transparent status bar. On Lollipop and later the bar colour itself is also set to
        // transparent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//4.4
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(), true);
        // A missing extra yields 0, which matches neither type constant.
        int fromType = getIntent().getIntExtra("fromType", 0);
        if (ACTIVITY_TYPE_PRODUCT == fromType) {//商品类型使用
            tv_title.setText("商品图片");
            tv_user_title.setText("推荐给你一个好物！");
            tv_qrcode_text.setText("长按识别购买");
            String productPath = getIntent().getStringExtra("productPath");
            String productId = getIntent().getStringExtra("productId");
            String productName = getIntent().getStringExtra("productName");
            String productSaleMoney = getIntent().getStringExtra("productSaleMoney");
            String productTargetMoney = getIntent().getStringExtra("productTargetMoney");
            tv_sale_money_des.setVisibility(View.VISIBLE);
            // The request is asynchronous, so the product views stay empty until setSaveView runs
            // from the success callback.
            getSharePara(productPath, productName, productSaleMoney, productTargetMoney, productId);
        } else if (ACTIVITY_TYPE_REDPACKET == fromType) {//红包类型使用
            tv_title.setText("活动图片");
            tv_user_title.setText("推荐给你一个游戏！");
            tv_qrcode_text.setText("长按识别下载");
            tv_share_content.setText("我在敏猪正在抢红包雨，赶快来看看吧。");
            String redpacketPic = getIntent().getStringExtra("redpacketPic");
            String qrcodePic = getIntent().getStringExtra("qrcodePath");
            getIntent().getStringExtra("redpacketContent");
            // The user-info cache is dereferenced directly, so it must be populated before this
            // screen opens. An empty picture path falls back to the default icon.
            String userPic = UserSpreManager.getInstance().getUserInfoResponseCache().getPic();
            if (TextUtils.isEmpty(userPic)) {
                iv_head.setImageResource(R.drawable.icon_default);
            } else {
                ImageLoader.loadCircleImage(userPic, iv_head, R.drawable.icon_default);
            }
            ImageLoader.loadImage(qrcodePic,iv_qrcode);
            // The red-packet image is loaded through QiNiuImage with result caching, and shows a
            // fixed drawable if the load fails.
            Glide.with(this).load(new QiNiuImage(redpacketPic))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.ico_redbagrain_default)
                    .into(iv_product);
            tv_sale_money_des.setVisibility(View.GONE);
        }

        tv_back.setOnClickListener(v -> finish());
    }

    /**
     * The progress indicator shown here is closed by both callbacks. Failure finishes the screen,
     * so only the success path leads on to setSaveView.
     */
    private void getSharePara(String productPath, String productName, String productSaleMoney, String productTargetMoney, String productId) {
        showProgress();
        ProductXcxQrcodeRequest productXcxQrcodeRequest = new ProductXcxQrcodeRequest();
        // The invitation code sent with the request is the logged-in member id.
        productXcxQrcodeRequest.setInvitationCode(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        productXcxQrcodeRequest.setId(productId);
        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.getProductXcxQrcode(productXcxQrcodeRequest, new ResultResponseListener<PictureModel>() {
            @Override
            public void success(PictureModel responseBodyModel, String message, String code, String returnDataType) {
                closeProgress();
                String picPath=responseBodyModel.getPic();
                setSaveView(productPath,productName,picPath,productSaleMoney,productTargetMoney);
            }
            @Override
            public void fialed(String message, String code, boolean isNullData) {
                // The launcher receives result code 20111 with reviewShare=true rather than a
                // plain cancel.
                closeProgress();
                LogUtil.E("onLoadFailed", "分享二维码");
                ToastUtil.showToast(getActivity(), "分享二维码不存在，请稍后重试");
                Intent intent = new Intent();
                intent.putExtra("reviewShare", true);
                setResult(20111, intent);
                finish();
            }
        });
    }

    /**
     * Here path is the QR code picture returned by the server, not the product image. The product
     * image, name and prices are set right away, while the QR code arrives later through the
     * bitmap target.
     */
    public void setSaveView(String productPath, String productName, String path, String productSaleMoney, String productTargetMoney) {
        String userPic = UserSpreManager.getInstance().getUserInfoResponseCache().getPic();
        if (TextUtils.isEmpty(userPic)) {
            iv_head.setImageResource(R.drawable.icon_default);
        } else {
            ImageLoader.loadCircleImage(userPic, iv_head, R.drawable.icon_default);
        }

        LogUtil.E("onLoadFailed", path);
        // The QR code is loaded as a raw Bitmap into a SimpleTarget, so it is set on iv_qrcode by
        // hand. DiskCacheStrategy.ALL keeps both the source and the transformed result.
        Glide.with(getActivity()).load(new QiNiuImage(path))
                .asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        iv_qrcode.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        LogUtil.E("onLoadFailed", "分享二维码不存在");
                        ToastUtil.showToast(getActivity(), "分享二维码不存在，请稍后重试");
                        Intent intent = new Intent();
                        intent.putExtra("reviewShare", true);
                        setResult(20111, intent);
                        finish();
                    }
                });
        ImageLoader.loadImage(productPath, iv_product);
        tv_product_name.setText(productName);
        tv_sale_money.setText(productSaleMoney);
        tv_targetprice.setText(productTargetMoney);
    }

    /**
     * This holds the gallery path of the saved card. It stays null until the first save, which is
     * what the check in clickListener tests.
     */
    private String localPictureUrl;

    @Click(R.id.tv_save)
    void clickListener() {
        // The card is written only when no path is stored yet. The media-scanner broadcast makes
        // the new file show up in gallery apps. The toast and finish() run in either case.
        if (TextUtils.isEmpty(localPictureUrl)) {
            // The card is captured as it looks at this moment, so if the QR image has not loaded
            // yet it is missing from the saved picture.
            localPictureUrl = Tool.saveImageToGallery(loadBitmapFromView(cv_share));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(localPictureUrl);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        }
        ToastUtil.showToast(getActivity(), "已保存到相册");
        finish();
    }

    /**
     * The bitmap takes the view's current laid-out size: a 720x1280 card gives 720*1280*4 =
     * 3,686,400 bytes in ARGB_8888. A zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Filling with white first means transparent areas, such as the card's rounded corners,
        // come out white in the saved image.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, whichever type was shown.
        EventBus.getDefault().postSticky(new RedBagsRainEvent(0L, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
        Intent redBagRainService = new Intent(this, RedBagRainService.class);
        // The service is started only while the application reports itself as in the foreground.
        if (MyApplication.getInstance().isForeground()) {
            startService(redBagRainService);
        }
    }
}
