/*
 * Inflates adapter_svip_privileg_pic into SvipPrivilegPicViewHold and binds its picture view. Each
 * constructor registers the view on its own notifier. onFinishInflate inflates once and fires that
 * notifier, and onViewChanged sets imageView and then runs initView to size it. build does the
 * same for views created in code.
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

public final class SvipPrivilegPicViewHold_
        extends SvipPrivilegPicViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier. It reaches this view's onViewChanged only because init_ registered
     * the view on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SvipPrivilegPicViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipPrivilegPicViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SvipPrivilegPicViewHold build(Context context) {
        SvipPrivilegPicViewHold_ instance = new SvipPrivilegPicViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_privileg_pic, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes through the static notifier slot, so the previous occupant is restored
     * right after to keep nested constructions apart.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SvipPrivilegPicViewHold build(Context context, AttributeSet attrs) {
        SvipPrivilegPicViewHold_ instance = new SvipPrivilegPicViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (ImageView) hasViews.internalFindViewById(R.id.iv_picture);
        // Must follow the lookup, because initView reads imageView's layout params and would fail
        // on a null field.
        initView();
    }

}
