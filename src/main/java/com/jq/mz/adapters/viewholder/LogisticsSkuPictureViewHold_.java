/*
 * Builds the SKU picture row view. build() constructs the view and calls onFinishInflate(), which
 * inflates R.layout.adapter_logistics_sku_picture into this view once and then fires the
 * instance's own OnViewChangedNotifier. init_() made this object that notifier's listener, so
 * onViewChanged() runs next and looks up ivSkuPicture by id through internalFindViewById(). The
 * inherited field stays null until onFinishInflate() has run, whether through build() or through
 * the framework after inflating from XML.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogisticsSkuPictureViewHold_
    extends LogisticsSkuPictureViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate(), so later calls skip inflation and notification and the
     * layout's children are never added twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LogisticsSkuPictureViewHold_(Context context) {
        super(context);
        init_();
    }

    public LogisticsSkuPictureViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LogisticsSkuPictureViewHold build(Context context) {
        LogisticsSkuPictureViewHold_ instance = new LogisticsSkuPictureViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_logistics_sku_picture, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static shared state. The own notifier is swapped in only while
        // this listener registers, then the previous one is restored, so the global notifier is
        // left as it was before the call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static LogisticsSkuPictureViewHold build(Context context, AttributeSet attrs) {
        LogisticsSkuPictureViewHold_ instance = new LogisticsSkuPictureViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivSkuPicture = ((ImageView) hasViews.internalFindViewById(R.id.iv_sku_picture));
    }

}
