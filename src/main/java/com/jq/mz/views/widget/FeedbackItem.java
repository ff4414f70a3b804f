/*
 * Feedback row widget: a clickable layout with a left title, a middle text and a round check
 * image. Its view fields are bound only by the generated FeedbackItem_ after inflation, so the
 * setters need an inflated FeedbackItem_ instance.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：
 * 意见反馈
 */
@EViewGroup(R.layout.view_feedback_item)
public class FeedbackItem extends LinearLayout {

    @ViewById(R.id.feedBack)
    LinearLayout feedBack;

    @ViewById(R.id.imageView2)
    ImageView imageView2;

    @ViewById(R.id.txtLeft)
    TextView txtLeft;

    @ViewById(R.id.txtMiddle)
    TextView txtMiddle;


    /**
     * The listener is attached to the inner feedBack layout rather than to this view itself.
     */
    public void setonFeedbackListener(View.OnClickListener onFeedbackListener) {
        this.feedBack.setOnClickListener(onFeedbackListener);
    }

    public void setTitle(@StringRes int string) {
        txtLeft.setText(string);
    }

    public void setMiddle(@StringRes int string) {
        txtMiddle.setText(string);
    }

    /**
     * setselect and setunselect only swap the drawable. The row stores no selected flag, so
     * callers track selection themselves.
     */
    public void setselect() {
        imageView2.setImageResource(R.drawable.ic_check_roundnew);
    }

    public void setunselect() {

        imageView2.setImageResource(R.drawable.ic_unselected_round);
    }


    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE, passed straight to the image.
     */
    public void setImgVisiable(int visiable) {
        imageView2.setVisibility(visiable);
    }

    public FeedbackItem(Context context) {
        super(context);
    }

    public FeedbackItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
