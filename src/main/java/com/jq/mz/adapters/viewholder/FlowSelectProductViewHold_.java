/*
 * Concrete subclass that inflates adapter_flowselect and then looks up the title, tag layout,
 * arrow area and arrow image used by the parent's bind. The constructors register this view with
 * its own notifier and leave whichever notifier was current before unchanged. onFinishInflate
 * inflates the layout and fires the notifier, which assigns the four fields in onViewChanged.
 * build wraps construction and inflation so the result can be bound straight away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlowSelectProductViewHold_ extends FlowSelectProductViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Once true, any further onFinishInflate call skips both the inflate and the field lookups.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FlowSelectProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public FlowSelectProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view built in code never gets onFinishInflate from the framework, so it is called here to
     * inflate and bind the fields.
     */
    public static FlowSelectProductViewHold build(Context context) {
        FlowSelectProductViewHold_ instance = new FlowSelectProductViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_flowselect, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this view's notifier in just long enough to register the listener on it, then
        // reinstates the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static FlowSelectProductViewHold build(Context context, AttributeSet attrs) {
        FlowSelectProductViewHold_ instance = new FlowSelectProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four lookups run after the layout is attached; until then the fields are null and
        // bind would fail on them.
        title = hasViews.internalFindViewById(R.id.textView12);
        flowlayout = hasViews.internalFindViewById(R.id.id_flowlayoutsize);
        relaRight = hasViews.internalFindViewById(R.id.relaRight);
        imgAlow = hasViews.internalFindViewById(R.id.imageView26);
    }

}
