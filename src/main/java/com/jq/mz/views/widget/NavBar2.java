package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * The common title bar: left button, right text, right icon and title. Same views and callbacks
 * as NavBarFaultCode2, laid out by view_nav_bar2.
 */
@EViewGroup(R.layout.view_nav_bar2)
public class NavBar2 extends NavBarFaultCode2 {

    public NavBar2(Context context) {
        super(context);
    }

    public NavBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getIvMenuRightTxt() {
        return ivMenuRightTxt;
    }

    public void setRightTxtColor(int color) {
        ivMenuRightTxt.setTextColor(color);
    }

    public void hideRightIcon() {
        imgMenuRight.setVisibility(GONE);
    }

    public void setTopBackGroundDrawable(@DrawableRes int resId) {
        root.setBackgroundResource(resId);
    }
}
