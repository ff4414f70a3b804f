/*
 * Shows a popup ad image in a centred dialog sized from the screen width. The image comes from the
 * response given at construction and also acts as the positive button. A separate icon is the
 * negative button. The caller attaches both actions through the setters, which only work after
 * onCreate has found the views.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.IndexPopupAdsItemResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

public class MainCustomDialog extends Dialog {

    private Context mContext;
    private IndexPopupAdsItemResponse indexPopupAdsItemResponse;
    private ImageView btn_Get,img_Cancle;

    public MainCustomDialog(Context context, IndexPopupAdsItemResponse response) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        indexPopupAdsItemResponse = response;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_custom);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        btn_Get = findViewById(R.id.imageView45);
        img_Cancle = findViewById(R.id.imageView46);
        // A null response or an empty picture URL leaves the image view as the layout defines it.
        if(indexPopupAdsItemResponse!=null&&!TextUtils.isEmpty(indexPopupAdsItemResponse.getPic())){
            ImageLoader.loadImage(indexPopupAdsItemResponse.getPic(),btn_Get);
        }
    }


    /**
     * btn_Get is only set in onCreate. Before that, the call throws a NullPointerException.
     */
    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        btn_Get.setOnClickListener(positiveClickListener);
    }


    /**
     * Like the positive setter, this needs onCreate to have run first.
     */
    public void setNegtiveClistenerClistener(View.OnClickListener negtiveClistenerClistener) {
        img_Cancle.setOnClickListener(negtiveClistenerClistener);
    }



    private void setViewLocation() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window w = this.getWindow();
        w.setGravity(Gravity.CENTER);
        // The copy starts from the window's current attributes, which now include the centre
        // gravity, so only the size is overridden below.
        lp.copyFrom(w.getAttributes());

        // Example: on a 1080 px wide screen where 1 dp is 3 px, the width is 1080 - 120 = 960 px
        // and the height is 1080 + 30 = 1110 px.
        lp.width = Tool.getScreenWidth(mContext)- Utils.dip2px(mContext,40);
        lp.height = Tool.getScreenWidth(mContext)+ Utils.dip2px(mContext,10);

        w.setAttributes(lp);

    }
}
