/*
 * A plain container that names the report layout and holds no fields or logic. The layout is added
 * by the subclass's onFinishInflate, not by these constructors.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_report_dynamic)
public class ReportDynamicViewHold extends LinearLayout {
    public ReportDynamicViewHold(Context context) {
        super(context);
    }

    public ReportDynamicViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
