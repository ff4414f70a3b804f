/*
 * Subclass that inflates adapter_pretitygoods_ads and assigns the banner and product-list fields.
 * Construction attaches the instance to a private notifier. The first onFinishInflate inflates the
 * layout and notifies, which runs onViewChanged to assign the two fields and then afterView. The
 * build methods call onFinishInflate themselves, so the returned view is ready for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.recyclerviewbanner.BannerLayout;
import com.youth.banner.Banner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PelityGodosViewHold_ extends PelityGodosViewHold
    implements HasViews, OnViewChangedListener
{
    /**
     * Blocks a second inflation when onFinishInflate runs again. Without it, afterView would also
     * run again and replace bannerUtil and the adapter.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public PelityGodosViewHold_(Context context) {
        super(context);
        init_();
    }

    public PelityGodosViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PelityGodosViewHold build(Context context) {
        PelityGodosViewHold_ instance = new PelityGodosViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_pretitygoods_ads, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The private notifier is installed only while this instance registers, then the previous
        // one is restored for other objects being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static PelityGodosViewHold build(Context context, AttributeSet attrs) {
        PelityGodosViewHold_ instance = new PelityGodosViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBanner = ((Banner) hasViews.internalFindViewById(R.id.mBanner));
        mRecyclerView = ((BannerLayout) hasViews.internalFindViewById(R.id.mRecyclerView));
        // afterView is called only here, right after both fields are assigned, which is why it can
        // rely on mBanner and mRecyclerView. It therefore runs once per inflation.
        afterView();
    }

}
