/*
 * Inflates R.layout.view_no_more into a NoMoreViewHold and assigns its two view fields. It then
 * runs the parent's afterView hook. The constructors register the instance on a private
 * OnViewChangedNotifier, and onFinishInflate inflates once and notifies. Notifying drives
 * onViewChanged.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoMoreViewHold_
    extends NoMoreViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation and a second afterView call if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NoMoreViewHold_(Context context) {
        super(context);
        init_();
    }

    public NoMoreViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Builds the view in code and forces onFinishInflate, so the returned instance already has its
     * layout, its fields and the afterView step.
     */
    public static NoMoreViewHold build(Context context) {
        NoMoreViewHold_ instance = new NoMoreViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NoMoreViewHold build(Context context, AttributeSet attrs) {
        NoMoreViewHold_ instance = new NoMoreViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is made current, this instance is registered, and the previous notifier is
        // restored. Only onViewChangedNotifier_ ever calls this listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The layout must exist before notifying, because onViewChanged looks the views up among
        // the newly inflated children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_no_more, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_no_more_content = (TextView) hasViews.internalFindViewById(R.id.tv_no_more_content);
        rl_no_more = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_no_more);
        // afterView runs last, so it always sees both fields already assigned.
        afterView();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
