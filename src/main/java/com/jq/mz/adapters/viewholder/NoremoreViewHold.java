/*
 * Marker view for the end of a list, using R.layout.view_no_more. It has no fields or methods of
 * its own, so the layout alone decides what it shows, and NoremoreViewHold_ does the inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_no_more)
public class NoremoreViewHold extends LinearLayout {

    public NoremoreViewHold(Context context) {
        super(context);
    }

    public NoremoreViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
