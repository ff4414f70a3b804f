/*
 * Inflates the video-list row layout into this view and fills the parent's view fields once the
 * children exist. Each constructor calls init_, which registers this view as a listener on its own
 * notifier without disturbing whichever notifier was globally active. onFinishInflate inflates the
 * layout, then notifies, which runs onViewChanged to look up the five child views by id. The build
 * factories construct an instance and call onFinishInflate directly, so views made in code are
 * ready on return.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.droidsonroids.gif.GifImageView;

public final class VideoListViewHold_
    extends VideoListViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, because onFinishInflate can run both from build and from the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoListViewHold_(Context context) {
        super(context);
        init_();
    }

    public VideoListViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VideoListViewHold build(Context context) {
        VideoListViewHold_ instance = new VideoListViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are attached to this view as their root, so the id lookups
            // that the next line triggers search this view's own subtree.
            inflate(getContext(), ((R.layout.adapter_videolist)), this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only for the registration and the previous one is
        // put back, so the listener is attached here and not to another view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; if an id refers to a different view type, the ClassCastException
        // surfaces at the assignment in onViewChanged.
        return ((T)findViewById(id));
    }

    public static VideoListViewHold build(Context context, AttributeSet attrs) {
        VideoListViewHold_ instance = new VideoListViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These parent fields stay null until onFinishInflate has run.
        ivProductImage = ((GifImageView) hasViews.internalFindViewById(R.id.ivProductImage));
        tvProductName = ((TextView) hasViews.internalFindViewById(R.id.tvProductName));
        ivMechtLogo = ((ImageView) hasViews.internalFindViewById(R.id.ivMechtLogo));
        tvMechatName = ((TextView) hasViews.internalFindViewById(R.id.tvMechatName));
        tvGoodCount = ((TextView) hasViews.internalFindViewById(R.id.tvGoodCount));
    }

}
