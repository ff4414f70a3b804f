/*
 * Inflates a fixed row layout into itself and keeps references to its three children. The setters
 * only push text or visibility into those children, so once the constructor has run they can be
 * called in any order.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

/**
 * Row with a label, a red value next to it and a right arrow.
 */
public class ItemRedTextRightPoint extends RelativeLayout {
    private final TextView txtLeft;
    private final TextView txtMiddle;
    private final ImageView ivRightPoint;

    public ItemRedTextRightPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true makes this RelativeLayout the parent of the inflated row, so the
        // findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.view_item_red_text_right_point, this, true);
        txtLeft = findViewById(R.id.txtLeft);
        txtMiddle = findViewById(R.id.txtMiddle);
        ivRightPoint = findViewById(R.id.ivRightPoint);
    }

    public void setLeftTextView(String text) {
        txtLeft.setText(text);
    }

    public void setMiddleTextView(String text) {
        txtMiddle.setText(text);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it straight on.
     */
    public void setRightPointVisiable(int visibility) {
        ivRightPoint.setVisibility(visibility);
    }
}
