/*
 * Subclass of TrailerViewHolde that inflates R.layout.adapter_trailer into itself and fills its
 * seven view fields. The constructor registers this instance on a private notifier.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * look up the views by id. Both build methods return an instance on which onFinishInflate has
 * already run, so bind can be called right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerViewHolde_ extends TrailerViewHolde
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice; a second inflate would add a duplicate set of child views to
     * this layout.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerViewHolde_(Context context) {
        super(context);
        init_();
    }

    public TrailerViewHolde_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Use this rather than the constructor when creating the view in code, because the bare
     * constructor leaves every view field null until onFinishInflate runs.
     */
    public static TrailerViewHolde build(Context context) {
        TrailerViewHolde_ instance = new TrailerViewHolde_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflation and the notifier call happen only on the first call; later calls pass straight to
     * super.onFinishInflate.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes through a static current notifier. So this swaps in the private one,
     * registers this object, and restores the prior notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static TrailerViewHolde build(Context context, AttributeSet attrs) {
        TrailerViewHolde_ instance = new TrailerViewHolde_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * relaCenter takes the view whose id is center, and itemlogo takes bg_itemlogo. Any missing id
     * leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        itemlogo = ((ImageView) hasViews.internalFindViewById(R.id.bg_itemlogo));
        imageView3 = ((ImageView) hasViews.internalFindViewById(R.id.imageView3));
        logoImg = ((ImageView) hasViews.internalFindViewById(R.id.logoImg));
        descrip = ((TextView) hasViews.internalFindViewById(R.id.descrip));
        lasttime = ((TextView) hasViews.internalFindViewById(R.id.lasttime));
        bg_textcontext = ((TextView) hasViews.internalFindViewById(R.id.bg_textcontext));
        relaCenter = ((RelativeLayout) hasViews.internalFindViewById(R.id.center));
    }

}
