/*
 * Adds layout inflation and view binding to BreakCodePreferentialSelectMenu. The constructors
 * register this view with its own notifier. The first onFinishInflate inflates
 * menu_break_code_preferential_selsect and triggers onViewChanged, which binds textView65 and
 * imageView23. The static build methods call onFinishInflate for views created in code.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BreakCodePreferentialSelectMenu_ extends BreakCodePreferentialSelectMenu implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferentialSelectMenu_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_break_code_preferential_selsect, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current just long enough to register this view, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public BreakCodePreferentialSelectMenu_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate at once, because no inflater will call it for a view made in code.
     */
    public static BreakCodePreferentialSelectMenu build(Context context) {
        BreakCodePreferentialSelectMenu_ instance = new BreakCodePreferentialSelectMenu_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BreakCodePreferentialSelectMenu build(Context context, AttributeSet attrs) {
        BreakCodePreferentialSelectMenu_ instance = new BreakCodePreferentialSelectMenu_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView65 = hasViews.internalFindViewById(R.id.textView65);
        imageView23 = hasViews.internalFindViewById(R.id.imageView23);
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
