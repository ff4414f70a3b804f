package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A horizontal row of three text views, filled through setters for the left, middle and right
 * text.
 */
@EViewGroup(R.layout.view_coupon_item_bottom)
public class CouponItemView extends LinearLayout {

    @ViewById(R.id.textView16)
    TextView textView16;
    @ViewById(R.id.textView44)
    TextView textView44;
    @ViewById(R.id.textView13)
    TextView txtRight;

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty hook that the subclass calls after the views are bound.
     */
    @AfterViews
    public void initView() {

    }

    public void setLeftText(String text) {
        textView16.setText(text);
    }

    /**
     * Writes into the view with id textView13.
     */
    public void setTxtRight(String text) {
        txtRight.setText(text);
    }

    public void setMiddleText(String text) {
        textView44.setText(text);
    }
}
