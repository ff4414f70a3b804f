/*
 * Builds the usable menu row: it inflates the layout into itself once, then looks up the three
 * child views and stores them in the parent's fields. build constructs the view and runs
 * onFinishInflate at once, so bind can be called on the returned object right away. An instance
 * made only through a constructor keeps null fields until onFinishInflate runs.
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

public final class BreakCodePreferentialCatalogueViewHold_ extends BreakCodePreferentialCatalogueViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate call, so any later call skips adding the layout's
     * children again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Belongs to this instance and holds only this view as listener, so notifyViewChanged reaches
     * just this object's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferentialCatalogueViewHold_(Context context) {
        super(context);
        init_();
    }

    public BreakCodePreferentialCatalogueViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BreakCodePreferentialCatalogueViewHold build(Context context) {
        BreakCodePreferentialCatalogueViewHold_ instance = new BreakCodePreferentialCatalogueViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BreakCodePreferentialCatalogueViewHold build(Context context, AttributeSet attrs) {
        BreakCodePreferentialCatalogueViewHold_ instance = new BreakCodePreferentialCatalogueViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the inflated children directly to this
            // LinearLayout, and the lookups in onViewChanged depend on that.
            inflate(getContext(), R.layout.adapter_break_code_prefential_catagoryl_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Briefly makes this instance's notifier the current one so that the registration below lands
     * on it. It then restores the previously current notifier, leaving other views under
     * construction unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Reached through the notifier right after inflation; each lookup searches this view's subtree
     * by id, and an id not found leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        viewReaLine = hasViews.internalFindViewById(R.id.view17);
        txtMenuItem = (TextView) hasViews.internalFindViewById(R.id.txtMenuItem);
        relaItem = (RelativeLayout) hasViews.internalFindViewById(R.id.relaItem);
    }

}
