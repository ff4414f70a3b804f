/*
 * Declares a LinearLayout whose content, R.layout.nomal_empty_line_layout, is inflated by its
 * EmptyLineViewHold_ subclass; it binds no views.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.nomal_empty_line_layout)
public class EmptyLineViewHold extends LinearLayout {
    private Context mContext;

    public EmptyLineViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public EmptyLineViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Called from EmptyLineViewHold_.onViewChanged once the layout is inflated; the body is empty.
     */
    @AfterViews
    void afterView() {

    }
}
