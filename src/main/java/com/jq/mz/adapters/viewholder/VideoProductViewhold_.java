/*
 * Subclass of VideoProductViewhold that inflates adapter_videoplay_product into itself and assigns
 * the four product view fields. Each constructor registers the instance on its own notifier. The
 * first onFinishInflate inflates the layout and fires that notifier, which calls onViewChanged to
 * do the lookups. build runs both steps at once for instances made in code.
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

public final class VideoProductViewhold_
    extends VideoProductViewhold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice; only the first onFinishInflate adds the children and binds
     * the fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public VideoProductViewhold_(Context context) {
        super(context);
        init_();
    }

    public VideoProductViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VideoProductViewhold build(Context context) {
        VideoProductViewhold_ instance = new VideoProductViewhold_(context);
        // Forces inflation now, because a view built in code gets no onFinishInflate from the
        // framework.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_videoplay_product, this);
            // Runs after inflate so the lookups in onViewChanged find the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this instance's notifier as the static current one so the
        // registration goes to it, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's subtree, where the inflated layout now lives.
        return findViewById(id);
    }

    public static VideoProductViewhold build(Context context, AttributeSet attrs) {
        VideoProductViewhold_ instance = new VideoProductViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and bind would then fail on it. This class has no
        // afterView step, so bind does all of the setup.
        ivProductImage = ((ImageView) hasViews.internalFindViewById(R.id.ivProductImage));
        tvProductName = ((TextView) hasViews.internalFindViewById(R.id.tvProductName));
        tvMoney = ((TextView) hasViews.internalFindViewById(R.id.tvMoney));
        ivProductXJ = ((ImageView) hasViews.internalFindViewById(R.id.ivProductXJ));
    }

}
