/*
 * Builds the report view by inflating its layout into itself once, through either build method or
 * a later onFinishInflate. The notifier is fired after inflation, but this class does not
 * implement OnViewChangedListener and binds no fields.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportDynamicViewHold_
        extends ReportDynamicViewHold
        implements HasViews {

    /**
     * Ensures the layout is added only once, however many times onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public ReportDynamicViewHold_(Context context) {
        super(context);
        init_();
    }

    public ReportDynamicViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ReportDynamicViewHold build(Context context) {
        ReportDynamicViewHold_ instance = new ReportDynamicViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Whether build or the framework calls this first, only that first call inflates the
        // layout. Both paths still reach the parent's onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_report_dynamic, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier and then puts the previous one back without
        // registering anything, so the shared notifier slot ends as it was.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ReportDynamicViewHold build(Context context, AttributeSet attrs) {
        ReportDynamicViewHold_ instance = new ReportDynamicViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
