/*
 * Shows two lines of text passed in by the caller; the second line is only ever set, never
 * cleared.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.viewhold_brandgrouplist_time)
public class BrandGroupListTimeViewHold extends LinearLayout {

    @ViewById(R.id.tvLastTime)
    TextView tvLastTime;

    @ViewById(R.id.tvTop)
    TextView tvTop;

    public BrandGroupListTimeViewHold(Context context) {
        super(context);
    }

    public BrandGroupListTimeViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String endtiem, String top) {
        tvLastTime.setText(endtiem);
        // A null or empty top leaves tvTop unchanged, so a reused view keeps its earlier text or
        // the layout's text.
        if (!TextUtils.isEmpty(top)){
            tvTop.setText(top);
        }

    }
}
