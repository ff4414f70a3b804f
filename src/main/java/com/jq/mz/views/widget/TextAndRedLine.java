/*
 * Inflates a label and an underline into itself. Callers mark the chosen tab through the label
 * colour and the underline's visibility; no state is kept here between calls.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

/**
 * Tab label with a red underline that marks the chosen tab.
 */
public class TextAndRedLine extends LinearLayout {
    private final TextView tvName;
    private final View viewLine;

    public TextAndRedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this layout, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_text_and_red_line, this, true);
        tvName = findViewById(R.id.tvName);
        viewLine = findViewById(R.id.viewLine);
    }

    public void setTvName(String name) {
        tvName.setText(name);
    }

    public void setTvNameColor(int color) {
        tvName.setTextColor(color);
    }

    /**
     * Takes a View visibility constant: GONE also removes the line's space, while INVISIBLE keeps
     * it.
     */
    public void setLineVisiable(int visibility) {
        viewLine.setVisibility(visibility);
    }
}
