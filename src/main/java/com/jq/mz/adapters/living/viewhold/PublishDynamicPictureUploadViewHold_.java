/*
 * Builds the picture-slot view by inflating its layout into itself and copying six child views
 * into fields of its parent class. Construction registers this object with its own notifier.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up the children. The static build methods construct the view and call onFinishInflate in
 * one step, so callers get a view whose fields are already set.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishDynamicPictureUploadViewHold_
        extends PublishDynamicPictureUploadViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that any later call does not inflate the layout again
     * and add a second copy of the child views.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this instance; init_ registers this view as its listener, and
     * onFinishInflate fires it once.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public PublishDynamicPictureUploadViewHold_(Context context) {
        super(context);
        init_();
    }

    public PublishDynamicPictureUploadViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PublishDynamicPictureUploadViewHold build(Context context) {
        PublishDynamicPictureUploadViewHold_ instance = new PublishDynamicPictureUploadViewHold_(context);
        // This call inflates the layout and fills the view fields. An instance made with only the
        // constructor keeps those fields null until onFinishInflate runs.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_publish_dynamic_picture_upload, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. The
        // method installs this instance's notifier, registers, then puts the previous one back, so
        // the shared slot is left as it was.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. If the caller assigns the result to the wrong view type, a
        // ClassCastException is thrown at that assignment.
        return (T) findViewById(id);
    }

    public static PublishDynamicPictureUploadViewHold build(Context context, AttributeSet attrs) {
        PublishDynamicPictureUploadViewHold_ instance = new PublishDynamicPictureUploadViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged right after inflation. Each id must exist in the inflated
        // layout, or the field is left null.
        picImg = (ImageView) hasViews.internalFindViewById(R.id.picImg);
        picImgBg = (ImageView) hasViews.internalFindViewById(R.id.picImgBg);
        ivClose = (ImageView) hasViews.internalFindViewById(R.id.ivClose);
        rlFirst = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_first);
        rlMoreOne = (LinearLayout) hasViews.internalFindViewById(R.id.rl_more_one);
        tvNum = (TextView) hasViews.internalFindViewById(R.id.tv_num);
    }

}
