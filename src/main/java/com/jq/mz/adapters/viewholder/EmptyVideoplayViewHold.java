/*
 * Declares a LinearLayout whose content, R.layout.nomal_empty_videoplay_layout, is inflated by
 * EmptyVideoplayViewHold_; it has no view fields and no methods beyond its two constructors.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.nomal_empty_videoplay_layout)
public class EmptyVideoplayViewHold extends LinearLayout {
    public EmptyVideoplayViewHold(Context context) {
        super(context);
    }

    public EmptyVideoplayViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
