/*
 * A concrete ShareWechatComment that inflates view_share_video_wechat_qrcod into itself and
 * assigns its four view fields. Each constructor registers the instance with a private
 * OnViewChangedNotifier. onFinishInflate inflates once and fires the notifier, whose callback
 * onViewChanged looks up the images and texts by id. The build methods run this right after
 * construction, so bindView can use the fields.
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

public final class ShareWechatComment_ extends ShareWechatComment implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so a second call, from build and then the framework, does
     * not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShareWechatComment_(Context context) {
        super(context);
        init_();
    }

    public ShareWechatComment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because a view created in code gets no such callback; without
     * it the fields stay null.
     */
    public static ShareWechatComment build(Context context) {
        ShareWechatComment_ instance = new ShareWechatComment_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The third argument attaches the layout's children to this view, which is what the id
            // lookups search.
            inflate(getContext(), R.layout.view_share_video_wechat_qrcod, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes registration land on this instance's notifier, and restoring the previous
        // notifier leaves the global state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the assigned type; returns null if the id is absent from the layout.
        return (T) findViewById(id);
    }

    public static ShareWechatComment build(Context context, AttributeSet attrs) {
        ShareWechatComment_ instance = new ShareWechatComment_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivVideoCover = (ImageView) hasViews.internalFindViewById(R.id.ivVideoCover);
        ivShareQrcode = (ImageView) hasViews.internalFindViewById(R.id.ivShareQrcode);
        tvShopName = (TextView) hasViews.internalFindViewById(R.id.tvShopName);
        tvShopDes = (TextView) hasViews.internalFindViewById(R.id.tvShopDes);
    }

}
