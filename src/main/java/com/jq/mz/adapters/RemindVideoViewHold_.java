/*
 * Wraps the video row so it can be built in code with its fields filled in. The constructors call
 * init_. init_ registers this object on its own notifier while that notifier is briefly the
 * current one, then restores the earlier notifier. build constructs the view and calls
 * onFinishInflate. The first time, onFinishInflate inflates adapter_collect_viedeo_item into this
 * view and notifies the listener. That reaches onViewChanged, which fills the cover, badge, title,
 * logo and shop-name fields by id. bind on the parent type reads those fields, so it depends on
 * this order being kept.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RemindVideoViewHold_
    extends RemindVideoViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first inflation, so a second onFinishInflate does not add a second copy
     * of the layout.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RemindVideoViewHold_(Context context) {
        super(context);
        init_();
    }

    public RemindVideoViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly because the framework calls it only for views inflated from
     * XML.
     */
    public static RemindVideoViewHold build(Context context) {
        RemindVideoViewHold_ instance = new RemindVideoViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is added as children of this view because this object is passed as the
            // root.
            inflate(getContext(), R.layout.adapter_collect_viedeo_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The current notifier is swapped and then restored, so the listener joins only this object's
     * notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RemindVideoViewHold build(Context context, AttributeSet attrs) {
        RemindVideoViewHold_ instance = new RemindVideoViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once, from the notify call in onFinishInflate. An id missing from the layout leaves its
     * field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        iv_video_cover = hasViews.internalFindViewById(R.id.iv_video_cover);
        iv_video_off_the_shelves = hasViews.internalFindViewById(R.id.iv_video_off_the_shelves);
        tv_video_title = hasViews.internalFindViewById(R.id.tv_video_title);
        iv_shop_logo = hasViews.internalFindViewById(R.id.iv_shop_logo);
        tv_shopname = hasViews.internalFindViewById(R.id.tv_shopname);
    }

}
