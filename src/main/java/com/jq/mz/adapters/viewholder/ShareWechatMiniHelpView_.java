/*
 * A concrete ShareWechatMiniHelpView that inflates view_share_help_wechat_mini into itself and
 * binds its picture and price views. Each constructor registers the instance with a private
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires the notifier, whose
 * callback onViewChanged assigns both fields by id. The static build methods run onFinishInflate
 * right after construction, so instances created in code are ready for bindView.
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

public final class ShareWechatMiniHelpView_ extends ShareWechatMiniHelpView implements HasViews, OnViewChangedListener {

    /**
     * Makes onFinishInflate inflate only on its first call, even when both build and the framework
     * invoke it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShareWechatMiniHelpView_(Context context) {
        super(context);
        init_();
    }

    public ShareWechatMiniHelpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate by hand since a view made with new never receives it; the fields would
     * otherwise stay null.
     */
    public static ShareWechatMiniHelpView build(Context context) {
        ShareWechatMiniHelpView_ instance = new ShareWechatMiniHelpView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the children here, so findViewById in
            // internalFindViewById can reach them.
            inflate(getContext(), R.layout.view_share_help_wechat_mini, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is replaced only around the registration and then restored, so this
        // listener is tied to this instance's notifier and no other.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; null when the id is not present.
        return (T) findViewById(id);
    }

    public static ShareWechatMiniHelpView build(Context context, AttributeSet attrs) {
        ShareWechatMiniHelpView_ instance = new ShareWechatMiniHelpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_product_pic = (ImageView) hasViews.internalFindViewById(R.id.img_product_pic);
        tv_product_price = (TextView) hasViews.internalFindViewById(R.id.tv_product_price);
    }

}
