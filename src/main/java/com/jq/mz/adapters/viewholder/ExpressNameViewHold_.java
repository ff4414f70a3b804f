/*
 * Builds ExpressNameViewHold views. Each constructor registers the instance as listener on a
 * private notifier, onFinishInflate inflates the layout into the view and fires that notifier, and
 * onViewChanged binds homeTitle. Calling build is the usual path, since it chains construction and
 * inflation so bind can be used right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExpressNameViewHold_
        extends ExpressNameViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating so a second onFinishInflate call, from build followed by framework
     * inflation, skips adding the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExpressNameViewHold_(Context context) {
        super(context);
        init_();
    }

    public ExpressNameViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ExpressNameViewHold build(Context context) {
        ExpressNameViewHold_ instance = new ExpressNameViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_textview_expressname, this);
            // Must follow inflate, because onViewChanged looks homeTitle up among the children
            // just added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no child has the id, leaving the field null.
        return ((T) findViewById(id));
    }

    public static ExpressNameViewHold build(Context context, AttributeSet attrs) {
        ExpressNameViewHold_ instance = new ExpressNameViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        homeTitle = ((TextView) hasViews.internalFindViewById(R.id.homeTitle));
    }

}
