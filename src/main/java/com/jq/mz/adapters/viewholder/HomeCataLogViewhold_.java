/*
 * Inflates the category row layout into itself and assigns txtCatalog. The constructors register
 * this object with its own OnViewChangedNotifier. onFinishInflate inflates the layout once and
 * notifies, which runs onViewChanged. The build factories call onFinishInflate themselves, so a
 * row made in code has its field set before bind is called.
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

public final class HomeCataLogViewhold_
    extends HomeCataLogViewhold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a later framework call does not inflate the layout a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeCataLogViewhold_(Context context) {
        super(context);
        init_();
    }

    public HomeCataLogViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeCataLogViewhold build(Context context) {
        HomeCataLogViewhold_ instance = new HomeCataLogViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_homecatalog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only while registering, then restores whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeCataLogViewhold build(Context context, AttributeSet attrs) {
        HomeCataLogViewhold_ instance = new HomeCataLogViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only lookup here; bind depends on it having run.
        txtCatalog = ((TextView) hasViews.internalFindViewById(R.id.txtCatalog));
    }

}
