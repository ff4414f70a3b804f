/*
 * Subclass of ShopMallClazzViewHold that inflates item_first_level into itself and assigns
 * node_name_view and checkBox. The constructors register this instance with its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the layout and notifies, which runs
 * onViewChanged to look up both children. The static build methods construct and inflate together,
 * so the returned view can be bound right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallClazzViewHold_
        extends ShopMallClazzViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Marks the layout as inflated on the first onFinishInflate, so later calls neither inflate
     * again nor notify listeners a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public ShopMallClazzViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopMallClazzViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopMallClazzViewHold build(Context context) {
        ShopMallClazzViewHold_ instance = new ShopMallClazzViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_first_level, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Puts this instance's notifier in place as the current one so the listener registration goes
     * to it, then restores the earlier notifier, leaving other views untouched.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Child lookup the notifier calls back into. The cast to T is unchecked, so a wrong expected
     * type throws at the assignment in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMallClazzViewHold build(Context context, AttributeSet attrs) {
        ShopMallClazzViewHold_ instance = new ShopMallClazzViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }
    /**
     * Runs once after inflation. Both fields must be set here, because bind uses node_name_view
     * and checkBox without null checks.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        node_name_view = hasViews.internalFindViewById(R.id.node_name_view);
        checkBox = hasViews.internalFindViewById(R.id.checkBox);
    }

}
