/*
 * Subclass that inflates view_webview into WebviewVH and assigns its webview field. The
 * constructors register this instance with its own notifier. onFinishInflate inflates the layout
 * once, guarded by alreadyInflated_, and the notifier then calls onViewChanged to look up the view
 * by id. Use build to create one in code, since build calls onFinishInflate, which no inflater
 * would call for a view made that way.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.RecyclerViewFitWebSlidingView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebviewVH_
    extends WebviewVH
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WebviewVH_(Context context) {
        super(context);
        init_();
    }

    public WebviewVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WebviewVH build(Context context) {
        WebviewVH_ instance = new WebviewVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_webview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The global current notifier is swapped for this instance's notifier only while
        // registering and is then restored, so the registration applies to this view alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static WebviewVH build(Context context, AttributeSet attrs) {
        WebviewVH_ instance = new WebviewVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast must match the element type used for this id in the layout, or it throws.
        webView = ((RecyclerViewFitWebSlidingView) hasViews.internalFindViewById(R.id.webview));
    }

}
