/*
 * Generated subclass of FeedbackItem that inflates R.layout.view_feedback_item into itself and
 * binds its four view fields. The constructor registers this object with its own notifier.
 * onFinishInflate inflates once, guarded by alreadyInflated_, then fires the notifier so
 * onViewChanged looks up the views.
 */
package com.jq.mz.views.widget;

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

public final class FeedbackItem_
    extends FeedbackItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FeedbackItem_(Context context) {
        super(context);
        init_();
    }

    public FeedbackItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate call from the framework, so build makes that
     * call itself. Without it, every FeedbackItem setter would hit null fields.
     */
    public static FeedbackItem build(Context context) {
        FeedbackItem_ instance = new FeedbackItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_feedback_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the statically held notifier makes the registration land on this instance's
        // notifier. Restoring it keeps an enclosing view's notifier active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static FeedbackItem build(Context context, AttributeSet attrs) {
        FeedbackItem_ instance = new FeedbackItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is looked up among the freshly inflated children. An id missing from the layout
        // leaves its field null.
        feedBack = ((LinearLayout) hasViews.internalFindViewById(R.id.feedBack));
        imageView2 = ((ImageView) hasViews.internalFindViewById(R.id.imageView2));
        txtLeft = ((TextView) hasViews.internalFindViewById(R.id.txtLeft));
        txtMiddle = ((TextView) hasViews.internalFindViewById(R.id.txtMiddle));
    }

}
