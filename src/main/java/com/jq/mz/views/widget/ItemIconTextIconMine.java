package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ItemIconTextIcon as used on the "mine" sub pages.
 */
public class ItemIconTextIconMine extends ItemIconTextIcon {

    public ItemIconTextIconMine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
