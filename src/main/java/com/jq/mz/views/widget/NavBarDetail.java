/*
 * Reuses NavBar's fields, click forwarding and title setters with its own layout, which adds a
 * subtitle view and gives the right icon a different id.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.Click;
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

    /**
     * AndroidAnnotations calls this with the injected imgRight view. Pointing the inherited
     * ivMenuRight at it makes NavBar's right-icon setters and getImageview act on this icon.
     */
    @ViewById(R.id.imgRight)
    void setRightIcon(ImageView imgRight) {
        ivMenuRight = imgRight;
    }

    /**
     * Redeclared to attach the Click binding for imgRight; it still forwards through NavBar's
     * handler to onRightMenuClick.
     */
    @Override
    @Click(R.id.imgRight)
    void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
    }

    public void setTitleName(String title) {
        mTitleTextView.setText(title);
    }

    public void setSubTitleEnable(boolean enable) {
        // subTitle is injected from textView17; GONE also frees its space.
        subTitle.setVisibility(enable ? VISIBLE : GONE);
    }
}
