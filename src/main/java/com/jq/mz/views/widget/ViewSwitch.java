/*
 * Inflates a title and a SwitchCompat into itself. The switch's checked state is the only state:
 * ischecked reads it, and setswitch, setchecked and setunchecked change it.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jq.mz.R;

/**
 * Title with an on/off switch. The switch takes no touches itself: the row's click handler
 * flips it through setswitch.
 */
public class ViewSwitch extends RelativeLayout {
    private final TextView txtTitle;
    private final SwitchCompat mSwitch;

    public ViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_switch, this, true);
        txtTitle = findViewById(R.id.txtTitle);
        mSwitch = findViewById(R.id.mSwitch);
        // Clearing clickable stops a tap from toggling the switch through its own click, and
        // clearing focusable keeps focus off it.
        mSwitch.setClickable(false);
        mSwitch.setFocusable(false);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setswitch() {
        // Inverts the current state, so two calls in a row leave it unchanged.
        mSwitch.setChecked(!mSwitch.isChecked());
    }

    public void setchecked() {
        mSwitch.setChecked(true);
    }

    public void setunchecked() {
        mSwitch.setChecked(false);
    }

    public boolean ischecked() {
        // Reads the switch itself, so it also reflects setchecked and setunchecked.
        return mSwitch.isChecked();
    }
}
