package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Auto-playing banner of the SVIP pages, keeping horizontal swipes from the outer list.
 */
public class SvipRollPagerView extends MyRollPagerView {

    public SvipRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
