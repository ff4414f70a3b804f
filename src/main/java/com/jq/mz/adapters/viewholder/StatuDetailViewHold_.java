/*
 * Makes StatuDetailViewHold usable by inflating R.layout.adapter_statu_detail into itself and
 * binding its six view fields by id. The constructor registers the instance with a private
 * notifier. onFinishInflate inflates the layout and fires that notifier, which runs onViewChanged.
 * The build factories call onFinishInflate straight after construction.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatuDetailViewHold_ extends StatuDetailViewHold implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate call, from build and then from the framework, from inflating
     * the layout again and adding duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StatuDetailViewHold_(Context context) {
        super(context);
        init_();
    }

    public static StatuDetailViewHold build(Context context) {
        StatuDetailViewHold_ instance = new StatuDetailViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_statu_detail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only while registering and is then restored, so
        // views registering later are not tied to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public StatuDetailViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StatuDetailViewHold build(Context context, AttributeSet attrs) {
        StatuDetailViewHold_ instance = new StatuDetailViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * An id missing from the layout leaves its field null, and bind then fails on first use.
     */
    public void onViewChanged(HasViews hasViews) {
        imageView37 = (ImageView) hasViews.internalFindViewById(R.id.imageView37);
        topText = (TextView) hasViews.internalFindViewById(R.id.topText);
        orderStatu = (TextView) hasViews.internalFindViewById(R.id.orderStatu);
        textView144 = (EditText) hasViews.internalFindViewById(R.id.textView144);
        textView145 = (TextView) hasViews.internalFindViewById(R.id.textView145);
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
    }

}
