/*
 * Builds the video-slot view by inflating its layout into itself and filling seven fields of its
 * parent, including the progress view. The constructors register this object with a private
 * notifier. onFinishInflate inflates the layout once and fires that notifier, which runs
 * onViewChanged to look up the children. build creates the view and calls onFinishInflate, so bind
 * on the returned object finds every field set.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.LoadingProgressImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublishDynamicVideoUploadViewHold_
        extends PublishDynamicVideoUploadViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if onFinishInflate is called again after build, which would add
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public PublishDynamicVideoUploadViewHold_(Context context) {
        super(context);
        init_();
    }

    public PublishDynamicVideoUploadViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PublishDynamicVideoUploadViewHold build(Context context) {
        PublishDynamicVideoUploadViewHold_ instance = new PublishDynamicVideoUploadViewHold_(context);
        // Skipping this call would leave every field null, and the first bind would throw a
        // NullPointerException.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_publish_dynamic_video_upload, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier only long enough to register with it, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic cast is unchecked, so a mismatched target type fails at the caller's
        // assignment.
        return (T) findViewById(id);
    }

    public static PublishDynamicVideoUploadViewHold build(Context context, AttributeSet attrs) {
        PublishDynamicVideoUploadViewHold_ instance = new PublishDynamicVideoUploadViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        picImg = (ImageView) hasViews.internalFindViewById(R.id.picImg);
        // Matches the custom progress widget by its id. If the layout puts a different view type
        // there, this cast throws a ClassCastException.
        loaddingView = (LoadingProgressImageView) hasViews.internalFindViewById(R.id.customView);
        ivClose = (ImageView) hasViews.internalFindViewById(R.id.ivClose);
        rlFirst = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_first);
        rlSuccess = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_success);
        tvSelectCover = (TextView) hasViews.internalFindViewById(R.id.tv_select_cover);
        tvTime = (TextView) hasViews.internalFindViewById(R.id.tv_time);
    }

}
