/*
 * Makes LetterViewHold fill itself from R.layout.item_letter and set its homeTitle field. The
 * constructors register the instance on a private notifier. onFinishInflate inflates once and
 * fires that notifier, so onViewChanged finds homeTitle by id. The build factories call
 * onFinishInflate at once, so bind works on the returned view.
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

public final class LetterViewHold_
    extends LetterViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes later onFinishInflate calls skip inflation and only reach the superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LetterViewHold_(Context context) {
        super(context);
        init_();
    }

    public LetterViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LetterViewHold build(Context context) {
        LetterViewHold_ instance = new LetterViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_letter, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just for the registration, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static LetterViewHold build(Context context, AttributeSet attrs) {
        LetterViewHold_ instance = new LetterViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        homeTitle = ((TextView) hasViews.internalFindViewById(R.id.homeTitle));
    }

}
