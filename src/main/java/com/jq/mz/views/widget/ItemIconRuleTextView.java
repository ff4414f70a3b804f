package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ItemIconTextIcon as a platform-rule list row.
 */
public class ItemIconRuleTextView extends ItemIconTextIcon {

    public ItemIconRuleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
