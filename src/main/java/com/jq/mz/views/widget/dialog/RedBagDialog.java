/*
 * Shows a centered, content-sized image dialog whose main image depends on the type string.
 * onCreate inflates the layout, centers the window and finds the two image views. It then picks
 * the image: type "1" gets one drawable and any other value gets the other. Both listener setters
 * attach to views found in initView, so they must be called after onCreate, normally after show().
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;

public class RedBagDialog extends Dialog {
    private Context mContext;
    private ImageView btn_Get;
    private ImageView img_Cancle;
    private String type;

    public RedBagDialog(Context context, String type) {
        super(context, R.style.MyDialogTheme5);
        mContext = context;
        this.type = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redbag);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
        // type must be non-null here, since equals is called on it.
        if (type.equals("1")) {
            btn_Get.setImageResource(R.drawable.icon_home_redbag);
        } else {
            btn_Get.setImageResource(R.drawable.icon_home_redbag_new_user);
        }
    }


    private void initView() {

        btn_Get = (ImageView) findViewById(R.id.imageView45);
        img_Cancle = (ImageView) findViewById(R.id.imageView46);


    }

    /**
     * 设置确定按键 及 监听
     *
     * @param listener 监听
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        btn_Get.setOnClickListener(listener);
    }

    /**
     * 设置取消按键
     *
     * @param listener 监听
     */
    public void setNegtiveClistenerClistener(View.OnClickListener listener) {
        img_Cancle.setOnClickListener(listener);
    }

    /**
     * 设置dialog位置
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();

        // 获取窗口
        Window window = getWindow();

        // 让内容居中
        window.setGravity(Gravity.CENTER);

        // 将属性设置给窗体
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }


}
