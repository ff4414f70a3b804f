/*
 * Concrete ShopMallSelectMenu that inflates R.layout.menu_trailer_selsect into itself and fills
 * textView65 and imageView23 through the HasViews and OnViewChangedNotifier handshake. The
 * constructors register the view on its own notifier, onFinishInflate inflates the layout and
 * fires the notifier, and onViewChanged resolves the children. The static build methods run that
 * sequence for views made in code.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallSelectMenu_ extends ShopMallSelectMenu
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a second onFinishInflate call skips straight to super without
     * adding the children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopMallSelectMenu_(Context context) {
        super(context);
        init_();
    }

    public ShopMallSelectMenu_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopMallSelectMenu build(Context context) {
        ShopMallSelectMenu_ instance = new ShopMallSelectMenu_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_trailer_selsect, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMallSelectMenu build(Context context, AttributeSet attrs) {
        ShopMallSelectMenu_ instance = new ShopMallSelectMenu_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups must happen before any setter or click handler of the parent runs, since
        // those use these fields without null checks. findViewById gives null for an id missing
        // from the layout.
        textView65 = ((TextView) hasViews.internalFindViewById(R.id.textView65));
        imageView23 = ((ImageView) hasViews.internalFindViewById(R.id.imageView23));
    }

}
