/*
 * Keeps all of NavBar's behaviour with a layout that also holds an unread-message badge, injected
 * into txtUnreadMsg.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * NavBar with an unread-message badge.
 */
@EViewGroup(R.layout.view_nav_bar_msg)
public class NavBarMessage extends NavBar {
    /**
     * Bound by field name to the view with that id; no method here changes it.
     */
    @ViewById
    TextView txtUnreadMsg;

    public NavBarMessage(Context context) {
        super(context);
    }

    public NavBarMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
