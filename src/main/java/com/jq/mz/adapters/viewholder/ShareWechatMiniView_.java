/*
 * Extends ShareWechatMiniView so that it inflates view_share_video_wechat_mini into itself once
 * and then fills its view fields by id. Each constructor registers this object as the listener of
 * its own notifier. onFinishInflate inflates the layout and fires that notifier, which calls
 * onViewChanged to look the views up. The build factories call onFinishInflate themselves, so an
 * instance made in code has its fields set when it is returned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareWechatMiniView_
    extends ShareWechatMiniView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a repeated call does not inflate the layout's
     * children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShareWechatMiniView_(Context context) {
        super(context);
        init_();
    }

    public ShareWechatMiniView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShareWechatMiniView build(Context context) {
        ShareWechatMiniView_ instance = new ShareWechatMiniView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_share_video_wechat_mini, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped for this instance's own only while registering and then
        // restored, so the listener lands on this view's notifier and an outer one is left as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public < T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ShareWechatMiniView build(Context context, AttributeSet attrs) {
        ShareWechatMiniView_ instance = new ShareWechatMiniView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation, so each lookup finds the child in the layout just added; before
        // that these fields are null.
        ivVideoCover = hasViews.internalFindViewById(R.id.ivVideoCover);
        rlroot = hasViews.internalFindViewById(R.id.rlroot);
        ivVideoCoverPlay = hasViews.internalFindViewById(R.id.ivVideoCoverPlay);
        ivMechatLogo = hasViews.internalFindViewById(R.id.ivMechatLogo);
        tvMechatName = hasViews.internalFindViewById(R.id.tvMechatName);
        tvMsg = hasViews.internalFindViewById(R.id.tvMsg);
        tvZan = hasViews.internalFindViewById(R.id.tvZan);
    }

}
