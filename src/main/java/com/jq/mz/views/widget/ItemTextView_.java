/*
 * Subclass of ItemTextView that fills itself from R.layout.adapter_textview and then binds the
 * textView field from R.id.txtTuihuo. Construction registers this object as a listener on its own
 * notifier. The first onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged to look up the child view. The build factories call onFinishInflate themselves, so
 * views created in code are filled the same way as views inflated from XML.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemTextView_
    extends ItemTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate so that later calls, from build and from the framework,
     * neither inflate nor rebind again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemTextView_(Context context) {
        super(context);
        init_();
    }

    public ItemTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views made with new are not given onFinishInflate by a layout inflater, so it is called here
     * before the instance is returned.
     */
    public static ItemTextView build(Context context) {
        ItemTextView_ instance = new ItemTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_textview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one, registers with it, then restores the
        // previous one, so registration never leaks into another view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View>T internalFindViewById(int id) {
        // Lookup used by onViewChanged; the unchecked generic return lets the result be assigned
        // to any View field type.
        return findViewById(id);
    }

    public static ItemTextView build(Context context, AttributeSet attrs) {
        ItemTextView_ instance = new ItemTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after the layout has been inflated into this view, so the id can be found
        // among its children.
        textView = hasViews.internalFindViewById(R.id.txtTuihuo);
    }

}
