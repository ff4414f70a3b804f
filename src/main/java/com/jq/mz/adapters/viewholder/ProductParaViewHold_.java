/*
 * Inflates the parameter-row layout and looks up its name and value text views. Its constructors
 * register the instance with a private notifier, and onFinishInflate inflates once and fires it.
 * onViewChanged then assigns both fields. The build methods trigger this at once for views created
 * in code.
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

public final class ProductParaViewHold_ extends ProductParaViewHold
        implements HasViews, OnViewChangedListener {


    /**
     * Stops repeated inflation when onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductParaViewHold_(Context context) {
        super(context);
        init_();
    }

    public ProductParaViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ProductParaViewHold build(Context context) {
        ProductParaViewHold_ instance = new ProductParaViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.viewhold_productpara, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one just long enough for the registration
        // below to target it, then puts the old one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ProductParaViewHold build(Context context, AttributeSet attrs) {
        ProductParaViewHold_ instance = new ProductParaViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fails with a ClassCastException if the layout puts a non-TextView under either id.
        tv_name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        tv_value = (TextView) hasViews.internalFindViewById(R.id.tv_value);
    }

}
