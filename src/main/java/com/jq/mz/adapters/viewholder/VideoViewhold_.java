/*
 * Subclass of VideoViewhold that inflates adapter_video into itself and assigns the single player
 * field. The constructor registers the instance on its own notifier. The first onFinishInflate
 * inflates the layout and fires that notifier, which calls onViewChanged to look up the player.
 * build does construction and inflation together.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.video.MyJzvdStd;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoViewhold_
    extends VideoViewhold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated only once per instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoViewhold_(Context context) {
        super(context);
        init_();
    }

    public VideoViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VideoViewhold build(Context context) {
        VideoViewhold_ instance = new VideoViewhold_(context);
        // Inflates and binds the field immediately, since views made in code get no framework
        // inflation callback.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_video, this);
            // Must follow inflate; before it, the player view is not yet a child and the lookup
            // would return null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier by making that notifier the static current one
        // for a moment, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static VideoViewhold build(Context context, AttributeSet attrs) {
        VideoViewhold_ instance = new VideoViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view with this id that is not a MyJzvdStd throws ClassCastException here.
        mJzvdStd = ((MyJzvdStd) hasViews.internalFindViewById(R.id.mJzvdStd));
    }

}
