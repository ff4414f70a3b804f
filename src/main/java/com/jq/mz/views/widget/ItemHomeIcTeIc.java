package com.jq.mz.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;

/**
 * Message entry of a title bar: icon, label under it and a red dot for unread messages.
 * android:src and android:text in XML give the icon and label.
 */
public class ItemHomeIcTeIc extends RelativeLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    ImageView ivIcon;
    TextView txtBottom;
    TextView txtCicle;

    public ItemHomeIcTeIc(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_item_home_icteic, this, true);
        ivIcon = findViewById(R.id.ivIcon);
        txtBottom = findViewById(R.id.txtBottom);
        txtCicle = findViewById(R.id.txtCicle);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int src = a.getResourceId(0, 0);
        if (src != 0) {
            ivIcon.setImageResource(src);
        }
        CharSequence text = a.getText(1);
        if (text != null) {
            txtBottom.setText(text);
        }
        a.recycle();
    }

    public void setImageViewBackGround(@DrawableRes int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setBottomText(String text) {
        txtBottom.setText(text);
    }

    public void setBottomTextColor(int color) {
        txtBottom.setTextColor(color);
    }

    public void setTxtCicleBackGroud(@DrawableRes int resId) {
        txtCicle.setBackgroundResource(resId);
    }

    /** Shows the dot when any message kind has a newer server time than the one last seen. */
    public void setUnreadCount() {
        UserSpreManager sp = UserSpreManager.getInstance();
        boolean unread = sp.getTranTime() > sp.getTranTimeLocal()
                || sp.getSystemTime() > sp.getSystemTimeLocal()
                || sp.getSelectedActivitiesTime() > sp.getSelectedActivitiesTimeLocal();
        txtCicle.setVisibility(unread ? VISIBLE : GONE);
    }
}
