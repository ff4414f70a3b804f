/*
 * Generated AndroidAnnotations subclass that supplies the inflation and view lookup
 * ShoppingMallWebviewViewHold depends on. Each constructor registers the instance with its private
 * OnViewChangedNotifier. The first onFinishInflate inflates adapter_shoppingmall into this view
 * and fires the notifier, and onViewChanged then assigns mWebView and relaWebView by id.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallWebviewViewHold_ extends ShoppingMallWebviewViewHold
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingMallWebviewViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallWebviewViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * The framework does not call onFinishInflate on views created in code, so build calls it to
     * inflate and bind the views before returning; without it the parent's bind would hit null
     * fields.
     */
    public static ShoppingMallWebviewViewHold build(Context context) {
        ShoppingMallWebviewViewHold_ instance = new ShoppingMallWebviewViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice when both build and XML inflation call this
        // method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call targets the current notifier, so this instance's notifier is
        // swapped in for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects; a wrong view type fails only when
        // the result is used.
        return (T) findViewById(id);
    }

    public static ShoppingMallWebviewViewHold build(Context context, AttributeSet attrs) {
        ShoppingMallWebviewViewHold_ instance = new ShoppingMallWebviewViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mWebView = (WebView) hasViews.internalFindViewById(R.id.webview);
        relaWebView = (RelativeLayout) hasViews.internalFindViewById(R.id.relaWebView);
    }

}
