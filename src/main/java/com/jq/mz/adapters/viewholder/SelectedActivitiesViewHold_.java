/*
 * A concrete SelectedActivitiesViewHold that inflates adapter_selectedactivities into itself and
 * assigns the annotated view fields. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that notifier,
 * which calls onViewChanged to look up each child by id. The static build methods run this
 * sequence, so code that needs a row gets an instance whose fields are ready for bind.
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

public final class SelectedActivitiesViewHold_ extends SelectedActivitiesViewHold implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation when onFinishInflate runs both from build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectedActivitiesViewHold_(Context context) {
        super(context);
        init_();
    }

    public SelectedActivitiesViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view built in code gets no such callback. Without it
     * the fields stay null and bind throws.
     */
    public static SelectedActivitiesViewHold build(Context context) {
        SelectedActivitiesViewHold_ instance = new SelectedActivitiesViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this view, so the id
            // lookups in onViewChanged search them.
            inflate(getContext(), R.layout.adapter_selectedactivities, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the static current notifier, so the registration lands on this
        // instance's own notifier. The previous notifier is put back afterwards, so views being
        // set up elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast to whatever type the caller assigns the result to; findViewById
        // returns null when the id is not in the inflated layout.
        return (T) findViewById(id);
    }

    public static SelectedActivitiesViewHold build(Context context, AttributeSet attrs) {
        SelectedActivitiesViewHold_ instance = new SelectedActivitiesViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // viewTop is declared as a plain View, so it needs no cast, unlike the other fields.
        viewTop = hasViews.internalFindViewById(R.id.view_top);
        tvTime = (TextView) hasViews.internalFindViewById(R.id.tv_time);
        tvActivitiesTitle = (TextView) hasViews.internalFindViewById(R.id.tv_activities_title);
        imgActivities = (ImageView) hasViews.internalFindViewById(R.id.img_activities);
        tvActivitiesDec = (TextView) hasViews.internalFindViewById(R.id.tv_activities_dec);
        llSelectedactivities = (LinearLayout) hasViews.internalFindViewById(R.id.ll_selectedactivities);
        llActivitiesContent = (LinearLayout) hasViews.internalFindViewById(R.id.ll_activities_content);
    }

}
