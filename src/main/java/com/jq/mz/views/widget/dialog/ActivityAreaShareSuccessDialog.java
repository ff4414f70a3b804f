/*
 * Shows a centred, full-width share-success dialog whose window is sized and whose views are
 * looked up in onCreate, so callers must show() it before using the setters. The caller supplies
 * the message as styled text and the OK click behaviour; tapping outside cancels it.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;

public class ActivityAreaShareSuccessDialog extends Dialog {
    private TextView tv_ok, tv_content;
    private Context mContext;

    /**
     * The context is cast to AppCompatActivity when the window is sized, so it must be one or
     * onCreate throws ClassCastException.
     */
    public ActivityAreaShareSuccessDialog(Context context) {
        //必须传入自定义样式
        super(context, R.style.MyDialogTheme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_area_share_success);
        setViewLocation();
        //按空白处可以取消
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tv_ok = findViewById(R.id.tv_ok);
        tv_content = findViewById(R.id.tv_content);
    }

    public void setOkClickListener(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }

    public void setTv_contentText(Spanned str) {
        tv_content.setText(str);
    }

    /**
     * Copies the current window attributes before changing width and height, so the theme's other
     * attributes are kept; MATCH_PARENT spans the screen width and the height follows the layout.
     */
    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕宽、高用
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window dialogwindow = getWindow();
        dialogwindow.setGravity(Gravity.CENTER);// 设置对话框居中显示
        p.copyFrom(dialogwindow.getAttributes());
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度设置为全屏
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度自适应内容
        dialogwindow.setAttributes(p);
    }
}
