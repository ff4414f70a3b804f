package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * NavBar of the presell screen: left button, one right icon and the title.
 */
@EViewGroup(R.layout.view_nav_bar_presell)
public class NavBarPresell extends NavBar {

    public NavBarPresell(Context context) {
        super(context);
    }

    public NavBarPresell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
