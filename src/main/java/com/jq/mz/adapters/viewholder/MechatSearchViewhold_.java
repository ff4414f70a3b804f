/*
 * Inflates R.layout.adapter_viewhold_mechatsearch into a MechatSearchViewhold and binds
 * tv_itemname and the TagFlowLayout. build() runs the constructor, where init_() registers this
 * object on its own OnViewChangedNotifier. It then runs onFinishInflate(), which inflates once and
 * notifies, so onViewChanged() assigns both fields. bind() in the parent uses both, so it needs an
 * instance that has gone through this path.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatSearchViewhold_
    extends MechatSearchViewhold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechatSearchViewhold_(Context context) {
        super(context);
        init_();
    }

    public MechatSearchViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MechatSearchViewhold build(Context context) {
        MechatSearchViewhold_ instance = new MechatSearchViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate() from adding the layout's children again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_viewhold_mechatsearch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only for the duration of the registration and
        // then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's hierarchy. T is taken from the caller through an unchecked cast.
        return ((T) findViewById(id));
    }

    public static MechatSearchViewhold build(Context context, AttributeSet attrs) {
        MechatSearchViewhold_ instance = new MechatSearchViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_itemname = ((TextView) hasViews.internalFindViewById(R.id.tv_itemname));
        mFlowLayout = ((TagFlowLayout) hasViews.internalFindViewById(R.id.id_flowlayoutsize));
    }

}
