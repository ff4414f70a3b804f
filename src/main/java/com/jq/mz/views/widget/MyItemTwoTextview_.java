/*
 * Subclass of MyItemTwoTextview that inflates R.layout.view_myitem_twotext into itself and binds
 * leftText, editText, imageRight and relaItem by id. The constructors register the instance with
 * its own OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which
 * calls onViewChanged. The build methods call onFinishInflate themselves for views created in
 * code, because the framework calls it only after XML inflation.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyItemTwoTextview_
        extends MyItemTwoTextview
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyItemTwoTextview_(Context context) {
        super(context);
        init_();
    }

    public MyItemTwoTextview_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MyItemTwoTextview build(Context context) {
        MyItemTwoTextview_ instance = new MyItemTwoTextview_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ guards this block, so a repeated call does not add the layout's
        // children a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_myitem_twotext, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in only while registering, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MyItemTwoTextview build(Context context, AttributeSet attrs) {
        MyItemTwoTextview_ instance = new MyItemTwoTextview_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the matching field null, and a view of another type throws
        // ClassCastException.
        leftText = (TextView) hasViews.internalFindViewById(R.id.textView5);
        editText = (EditText) hasViews.internalFindViewById(R.id.textView6);
        imageRight = (ImageView) hasViews.internalFindViewById(R.id.imageView4);
        relaItem = (RelativeLayout) hasViews.internalFindViewById(R.id.relaItem);
    }
}
