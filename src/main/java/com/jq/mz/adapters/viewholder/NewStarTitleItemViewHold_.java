/*
 * Inflates R.layout.item_new_star_title_item into a NewStarTitleItemViewHold and fills its line,
 * tvTitleName and tvSubTitleName fields. Each constructor registers the instance as a listener on
 * its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that
 * notifier, which calls onViewChanged to look the views up by id. The fields stay null until
 * onFinishInflate has run, so code that creates this view in Java should use build.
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

public final class NewStarTitleItemViewHold_
    extends NewStarTitleItemViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a second call neither inflates the layout again nor
     * looks the views up again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewStarTitleItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewStarTitleItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made in code is not inflated from XML, so nothing else would call onFinishInflate.
     * Calling it here means the returned instance already has its layout and fields.
     */
    public static NewStarTitleItemViewHold build(Context context) {
        NewStarTitleItemViewHold_ instance = new NewStarTitleItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewStarTitleItemViewHold build(Context context, AttributeSet attrs) {
        NewStarTitleItemViewHold_ instance = new NewStarTitleItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and hands back the one
        // it displaced. This instance is therefore registered on its own notifier, and the
        // previous notifier is restored straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Inflating first and notifying second matters, because onViewChanged can only find views
        // that the layout has already added.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_new_star_title_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        line = hasViews.internalFindViewById(R.id.line);
        tvTitleName = (TextView) hasViews.internalFindViewById(R.id.tv_title_name);
        tvSubTitleName = (TextView) hasViews.internalFindViewById(R.id.tv_subtitle_name);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to. A wrong id or type fails with
        // ClassCastException at the assignment in onViewChanged, not here.
        return ((T) findViewById(id));
    }

}
