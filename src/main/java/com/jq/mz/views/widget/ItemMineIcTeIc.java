/*
 * Inflates view_item_mine_icteic into this LinearLayout and keeps its icon, label and badge views,
 * which the setters change directly. Clicks are set on the whole entry, not on the child views.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jq.mz.R;

/**
 * Icon above a label, with a red count badge (the "mine" page entries).
 */
public class ItemMineIcTeIc extends LinearLayout {
    private final ImageView ivIcon;
    private final TextView txtText;
    private final TextView txtCicle;

    public ItemMineIcTeIc(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_item_mine_icteic, this, true);
        ivIcon = findViewById(R.id.ivIcon);
        txtText = findViewById(R.id.txtText);
        txtCicle = findViewById(R.id.txtCicle);
    }

    public void setIcon(@DrawableRes int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setText(String text) {
        txtText.setText(text);
    }

    /** Label size in sp. */
    public void setTextSize(int sp) {
        // The unit is set explicitly as sp, so 12 means 12sp, not 12px.
        txtText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Badge count; 0 or less hides the badge, above 99 shows "99+". */
    public void setCicleText(int count) {
        txtCicle.setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even when the badge is hidden. 150 shows "99+", 5 shows "5", and 0 hides
        // a badge that reads "0".
        txtCicle.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setOnclickItemListener(OnClickListener listener) {
        // The listener goes on the whole layout, so a tap on the icon or the label reaches it
        // unless that child is made clickable itself.
        setOnClickListener(listener);
    }
}
