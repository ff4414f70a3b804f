package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * NavBar with a subtitle under the title; its right icon has the id imgRight.
 */
@EViewGroup(R.layout.view_nav_bardetail)
public class NavBarDetail extends NavBar {
    @ViewById(R.id.textView17)
    TextView subTitle;

    public NavBarDetail(Context context) {
        super(context);
    }

    public NavBarDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleName(String title) {
        mTitleTextView.setText(title);
    }

    public void setSubTitleEnable(boolean enable) {
        subTitle.setVisibility(enable ? VISIBLE : GONE);
    }
}
