/*
 * Subclass of MechatStoryItemViewHold that inflates R.layout.adapter_mechat_story_item into itself
 * and then fills the inherited llStory, tvContent and ivContent fields from that layout. Both
 * constructors register this object with its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout and has that notifier call onViewChanged, which looks the three views up
 * through internalFindViewById. The static build methods construct an instance and call
 * onFinishInflate at once, so a view made in Java has its fields set before it is returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatStoryItemViewHold_ extends MechatStoryItemViewHold implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that a second call does not inflate the layout again and
     * add its children twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechatStoryItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public MechatStoryItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MechatStoryItemViewHold build(Context context) {
        MechatStoryItemViewHold_ instance = new MechatStoryItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly under this view.
            inflate(getContext(), R.layout.adapter_mechat_story_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only while registering and then restores the
        // previous one, so the listener is attached to this object's notifier and not to whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MechatStoryItemViewHold build(Context context, AttributeSet attrs) {
        MechatStoryItemViewHold_ instance = new MechatStoryItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.llStory = hasViews.internalFindViewById(R.id.ll_mechat_story);
        this.tvContent = hasViews.internalFindViewById(R.id.tv_content);
        this.ivContent = hasViews.internalFindViewById(R.id.iv_content);
    }
}
