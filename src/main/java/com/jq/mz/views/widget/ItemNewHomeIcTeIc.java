package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

/**
 * ItemHomeIcTeIc of the home title bar, whose badge can carry a count.
 */
public class ItemNewHomeIcTeIc extends ItemHomeIcTeIc {

    public ItemNewHomeIcTeIc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCicleBackGround(@DrawableRes int resId) {
        setTxtCicleBackGroud(resId);
    }

    /** 0 or less hides the badge, above 99 shows "99+". */
    public void setCicleText(int count) {
        txtCicle.setVisibility(count > 0 ? VISIBLE : GONE);
        txtCicle.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
