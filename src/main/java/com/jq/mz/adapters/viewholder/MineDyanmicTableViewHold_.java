/*
 * Inflates view_mine_dynamic_table into MineDyanmicTableViewHold and fills its only view field.
 * build creates the instance and calls onFinishInflate, which inflates once and then notifies
 * onViewChanged. init_ registers the instance with its own OnViewChangedNotifier, swapping the
 * shared current notifier only during that call. There is no after-views step here, so all tab
 * set-up waits for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineDyanmicTableViewHold_
    extends MineDyanmicTableViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MineDyanmicTableViewHold_(Context context) {
        super(context);
        init_();
    }

    public MineDyanmicTableViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MineDyanmicTableViewHold build(Context context) {
        MineDyanmicTableViewHold_ instance = new MineDyanmicTableViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_mine_dynamic_table, this);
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
        return ((T) findViewById(id));
    }

    public static MineDyanmicTableViewHold build(Context context, AttributeSet attrs) {
        MineDyanmicTableViewHold_ instance = new MineDyanmicTableViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only field filled here; bind depends on it being found, or its first call throws.
        mTabLayoutStatic = ((HomeTaobaokeSlidingTabLayout) hasViews.internalFindViewById(R.id.mTabLayoutStatic));
    }

}
