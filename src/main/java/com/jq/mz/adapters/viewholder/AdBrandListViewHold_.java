/*
 * Inflates adapter_adbrandlist into AdBrandListViewHold and fills its imgBrandPic field. The
 * constructors register with a private notifier, onFinishInflate inflates once and fires it, and
 * onViewChanged looks the image up. build runs these steps before returning, so bind can follow
 * straight away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdBrandListViewHold_
    extends AdBrandListViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when onFinishInflate is called both by build and by the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdBrandListViewHold_(Context context) {
        super(context);
        init_();
    }

    public AdBrandListViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AdBrandListViewHold build(Context context) {
        AdBrandListViewHold_ instance = new AdBrandListViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; super.onFinishInflate still runs on every
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_adbrandlist, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers while this instance's notifier is current, then restores the previous one so other
     * views' registrations are left where they were.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AdBrandListViewHold build(Context context, AttributeSet attrs) {
        AdBrandListViewHold_ instance = new AdBrandListViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the layout has no view with this id.
        imgBrandPic = (ImageView) hasViews.internalFindViewById(R.id.imgBrandPic);
    }

}
