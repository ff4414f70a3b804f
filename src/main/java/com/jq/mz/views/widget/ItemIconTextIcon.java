/*
 * Inflates view_item_icon_text_icon into itself and keeps its four child views, which the setters
 * change directly. setLeftIcon shows the left icon. setLeftWidth can reserve the icon's slot even
 * when no icon is shown. The other setters change the title, the right text and the right arrow.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jq.mz.R;

/**
 * Settings row: optional left icon, title, right text and a right arrow.
 */
public class ItemIconTextIcon extends RelativeLayout {
    ImageView ivLeft;
    TextView txtTitle;
    TextView txtRight;
    ImageView ivRight;

    public ItemIconTextIcon(Context context) {
        // Null attrs let code create the row without XML.
        this(context, null);
    }

    public ItemIconTextIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_item_icon_text_icon, this, true);
        ivLeft = findViewById(R.id.ivLeft);
        txtTitle = findViewById(R.id.txtTitle);
        txtRight = findViewById(R.id.txtRight);
        ivRight = findViewById(R.id.ivRight);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setLeftIcon(@DrawableRes int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
    }

    /** Width in px of the space before the title (the left icon's slot). */
    public void setLeftWidth(int width) {
        ViewGroup.LayoutParams lp = ivLeft.getLayoutParams();
        // Changes only the width of the existing layout params. The height stays as the layout
        // file set it.
        lp.width = width;
        ivLeft.setLayoutParams(lp);
        // A hidden icon becomes INVISIBLE, so it keeps its width and pushes the title right. An
        // icon that is already shown stays visible.
        if (ivLeft.getVisibility() == GONE) {
            ivLeft.setVisibility(INVISIBLE);
        }
    }

    public void setRightText(String text) {
        txtRight.setText(text);
    }

    public String getRightText() {
        return txtRight.getText().toString();
    }

    public TextView getTxtRight() {
        return txtRight;
    }

    public void setRightTextColor(int color) {
        txtRight.setTextColor(color);
    }

    public void setRightImgGone() {
        // GONE rather than INVISIBLE, so the arrow's space is given up as well.
        ivRight.setVisibility(View.GONE);
    }
}
