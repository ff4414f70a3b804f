/*
 * A two-button alert with a title and a text body, built from its own layout instead of
 * AlertDialog's builder content. The constructor only stores the context and whether the cancel
 * button is shown. Every view is looked up in onCreate, which runs on the first show(), so the
 * public fields and all setters must wait until after show(). The cancel area dismisses by
 * default. The confirm area does nothing until a listener is set.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class MyAlertCashWithDrawDialog extends AlertDialog {
    private           Context         mContext;
    /**
     * When true, onCreate reveals the cancel area and its divider. When false they keep the
     * layout's own visibility.
     */
    private           boolean         bothbutton = false;
    public TextView       dialogTitle;
    public TextView       txtContent;
    public RelativeLayout relaSure;//确认按钮布局
    public RelativeLayout    relaCancle;//取消按钮布局
    public TextView       btnLeft;
    public TextView       btnRight;
    private View          view_line;

    public MyAlertCashWithDrawDialog(Context context, boolean bothBtn) {
        super(context, R.style.MyDialogTheme2);
        bothbutton = bothBtn;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_cash_with);

        setCanceledOnTouchOutside(true);

        // 初始化控件
        dialogTitle = (TextView) findViewById(R.id.textView59);
        txtContent = (TextView) findViewById(R.id.textView60);
        relaSure = (RelativeLayout) findViewById(R.id.relaSure);
        relaCancle = (RelativeLayout) findViewById(R.id.relaCancle);
        btnLeft = (TextView) findViewById(R.id.textView61);
        btnRight = (TextView) findViewById(R.id.btnCancel);
        view_line = findViewById(R.id.view_line);

        if (bothbutton) {
            // 如果有取消按钮选项，显示取消按钮内容
            this.relaCancle.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }

        relaCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCancleAble(boolean cancle) {
        // Passing false stops both the back key and outside taps from closing the dialog, because
        // Dialog checks cancelable before canceling on an outside touch.
        this.setCancelable(cancle);
    }

    /**
     * This overloads AlertDialog.setTitle(CharSequence). Only String arguments reach the custom
     * title view; other CharSequence values go to the platform title.
     */
    public void setTitle(String strTitle) {
        this.dialogTitle.setText(strTitle);
    }

    public void setContent(String strDefine) {
        this.txtContent.setText(strDefine);
    }

    public void setGravity(int gravity) {
        this.txtContent.setGravity(gravity);
    }

    public void setContentPadding(int height) {
        // The same value goes on the left and right, with none on top and bottom, in pixels: 24
        // gives padding (24, 0, 24, 0).
        this.txtContent.setPadding(height, 0, height, 0);
    }

    public void setContent(Spanned strDefine) {
        // Spanned text also gets a scrolling movement method so long styled text can scroll inside
        // the TextView.
        this.txtContent.setText(strDefine);
        // 设置ScrollView可以滚动
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        this.relaSure.setOnClickListener(onPositiveListener);
    }

    public void setOnNesitiveListener(View.OnClickListener onNesitiveListener) {
        // This replaces the default dismiss listener, so the dialog stays open unless the new
        // listener calls dismiss().
        this.relaCancle.setOnClickListener(onNesitiveListener);
    }

    public void setLeftText(String btnLeftText) {
        this.btnLeft.setText(btnLeftText);
    }

    public void setRightText(String btnRightText) {
        this.btnRight.setText(btnRightText);
    }

    public void setLeftColor(int btnLeftColor) {
        // Takes a color resource id, not a color value, and resolves it through the stored
        // context.
        this.btnLeft.setTextColor(mContext.getResources().getColor(
                btnLeftColor));
    }

    public void setRightColor(int btnRightColor) {
        this.btnRight.setTextColor(mContext.getResources().getColor(
                btnRightColor));
    }


    public void setTopTitlColor(int titleYellow) {
        this.dialogTitle.setTextColor(mContext.getResources().getColor(
                titleYellow));
    }


}
