/*
 * A LinearLayout rather than a dialog, built from its layout by AndroidAnnotations, with the
 * message TextView injected after inflation.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Progress indicator with a message line (view_progress_dialog).
 */
@EViewGroup(R.layout.view_progress_dialog)
public class ProgressDialog extends LinearLayout {
    /**
     * Package-visible with no setter here; it stays null until injection.
     */
    @ViewById
    TextView tvMsg;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
