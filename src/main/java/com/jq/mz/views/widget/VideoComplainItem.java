/*
 * Inflates a title and a check image into itself. The image follows the view's own selected flag
 * only when setSelectOrUnselect is called, so callers change the flag with setSelected and then
 * redraw it with that method.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.jq.mz.R;

/**
 * One complaint reason with a round check mark; setSelectOrUnselect draws isSelected().
 */
public class VideoComplainItem extends LinearLayout {
    private final TextView txtTitle;
    private final ImageView ivSelect;

    public VideoComplainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_complain_item, this, true);
        txtTitle = findViewById(R.id.txtTitle);
        ivSelect = findViewById(R.id.ivSelect);
        // Draws the state at construction time, so the image is set before any caller touches the
        // row.
        setSelectOrUnselect();
    }

    public void setTitle(@StringRes int resId) {
        txtTitle.setText(resId);
    }

    public void setSelectOrUnselect() {
        // Reads View.isSelected rather than a field of its own; setSelected alone does not change
        // the image.
        ivSelect.setImageResource(isSelected() ? R.drawable.ic_check_roundnew : R.drawable.ic_unselected_roundnew);
    }

    public void setVideoComplainListener(OnClickListener listener) {
        // Sets the click listener of the whole row, not just the check image.
        setOnClickListener(listener);
    }
}
